package org.apache.thrift.transport;

/**
 * Holder for backported library methods used by {@link TEndpointTransport}.
 */
public final class TEndpointTransportBackport {}
