/*
 * Stand-in for an Android TV, the device this app remote-controls: a small program speaking the
 * server side of the Android TV Remote protocol, v2 (or v1 when told "v1"), on this machine only.
 * It makes its own certificate, pairs on the port after the remote port (it prints the code a TV
 * would show and checks the secret as a TV does: a wrong code fails the pairing), then prints each
 * key code it receives on the remote port from a paired remote.
 * Start it with: bash stubs/start.sh tv [REMOTE_PORT] [v1]    (tests start it on free ports)
 */
package com.quasanor.philipstvremote.host;

import static com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol.vtdiordna.AndroidTVManager.pairingHash;

import android.util.Base64;

import com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol.vtdiordna.AndroidTVManager;
import com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol.vtdiordna.Proto;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

public class StandInTv implements Closeable {
    private static final int STATUS_OK = 200;
    private static final int STATUS_BAD_SECRET = 402;

    /** The key codes received, in order. */
    public final BlockingQueue<Integer> keys = new LinkedBlockingQueue<>();
    /** The code shown for the pairing under way. */
    public volatile String code;
    public final int port;

    private final boolean v2;
    private final Certificate certificate;
    private final SSLServerSocket remote;
    private final SSLServerSocket pairing;
    private final Set<Certificate> paired = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();

    public StandInTv(int port, boolean v2) throws Exception {
        this.port = port;
        this.v2 = v2;
        KeyStore keyStore = AndroidTVManager.newKeyStore("StandInTv");
        certificate = keyStore.getCertificate(AndroidTVManager.alias(keyStore));
        SSLContext ssl = AndroidTVManager.sslContext(keyStore);
        remote = listen(ssl, port);
        try {
            pairing = listen(ssl, port + 1);
        } catch (IOException e) {
            remote.close();
            throw e;
        }
        accept(remote, false);
        accept(pairing, true);
    }

    /** A stand-in TV on two free consecutive loopback ports. */
    public static StandInTv start(boolean v2) throws Exception {
        while (true) {
            int port;
            try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                port = probe.getLocalPort();
            }
            try {
                return new StandInTv(port, v2);
            } catch (BindException taken) {
                // The port after it is in use: try another pair.
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 6466;
        boolean v2 = !(args.length > 1 && args[1].equals("v1"));
        new StandInTv(port, v2);
        System.out.println("Stand-in TV (protocol " + (v2 ? "v2" : "v1") + ") on 127.0.0.1, remote port " + port
                + ", pairing port " + (port + 1));
        Thread.currentThread().join();
    }

    private static SSLServerSocket listen(SSLContext ssl, int port) throws IOException {
        // The socket binds to the loopback address only, so a remote on another machine cannot
        // reach it. A real TV listens on its network.
        SSLServerSocket socket = (SSLServerSocket) ssl.getServerSocketFactory()
                .createServerSocket(port, 5, InetAddress.getLoopbackAddress());
        socket.setNeedClientAuth(true);
        return socket;
    }

    private void accept(final SSLServerSocket server, final boolean isPairing) {
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!server.isClosed()) {
                    try {
                        final SSLSocket client = (SSLSocket) server.accept();
                        Thread session = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try (SSLSocket socket = client) {
                                    socket.startHandshake();
                                    Certificate remoteCertificate = socket.getSession().getPeerCertificates()[0];
                                    if (isPairing) {
                                        pair(socket, remoteCertificate);
                                    } else if (paired.contains(remoteCertificate)) {
                                        control(socket);
                                    }
                                } catch (Exception e) {
                                    // The remote went away.
                                }
                            }
                        });
                        session.setDaemon(true);
                        session.start();
                    } catch (IOException closed) {
                        return;
                    }
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private void pair(SSLSocket socket, Certificate client) throws Exception {
        InputStream in = socket.getInputStream();
        OutputStream out = socket.getOutputStream();
        byte[] codeTail = null;
        while (true) {
            Proto reply = new Proto();
            JSONObject v1Reply = new JSONObject();
            int status = STATUS_OK;
            byte[] secret;
            int type;
            Proto message = v2 ? Proto.readFrom(in) : null;
            JSONObject v1Message = v2 ? null : AndroidTVManager.readJson(in);
            if (v2) {
                type = message.has(10) ? 10 : message.has(20) ? 20 : message.has(30) ? 30 : message.has(40) ? 40 : 0;
                secret = type == 40 ? message.getMessage(40).getBytes(1) : null;
            } else {
                type = v1Message.getInt("type");
                secret = type == 40 ? Base64.decode(v1Message.getJSONObject("payload").getString("secret"), Base64.NO_WRAP) : null;
            }
            if (type == 10) {
                reply.add(11, new Proto().add(1, "StandInTv"));
                v1Reply.put("type", 11);
            } else if (type == 20) {
                reply.add(20, message == null ? new Proto() : message.getMessage(20));
                v1Reply.put("type", 20).put("payload", v1Message == null ? null : v1Message.getJSONObject("payload"));
            } else if (type == 30) {
                codeTail = new byte[v2 ? 2 : 1];
                random.nextBytes(codeTail);
                byte[] hash = pairingHash(client, certificate, codeTail);
                code = String.format("%02X", hash[0]) + toHex(codeTail);
                System.out.println("Pairing code shown on the TV: " + code);
                reply.add(31, new Proto());
                v1Reply.put("type", 31);
            } else if (type == 40) {
                boolean right = codeTail != null && Arrays.equals(secret, pairingHash(client, certificate, codeTail));
                if (right) {
                    paired.add(client);
                    reply.add(41, new Proto().add(1, secret));
                    v1Reply.put("type", 41);
                } else {
                    status = STATUS_BAD_SECRET;
                }
                System.out.println(right ? "Paired" : "Wrong pairing code");
            } else {
                return;
            }
            if (v2) {
                out.write(reply.add(1, 2).add(2, status).frame());
            } else {
                out.write(AndroidTVManager.jsonFrame(v1Reply.put("protocol_version", 1).put("status", status)));
            }
            out.flush();
            if (type == 40) {
                return;
            }
        }
    }

    private void control(SSLSocket socket) throws IOException {
        InputStream in = socket.getInputStream();
        OutputStream out = socket.getOutputStream();
        if (!v2) {
            while (true) {
                byte[] message = AndroidTVManager.readV1(in);
                DataInputStream body = new DataInputStream(new ByteArrayInputStream(message, 4, message.length - 4));
                if (message[1] == 0) {
                    out.write(AndroidTVManager.v1Frame(7, new byte[0]));
                    out.flush();
                } else if (message[1] == 2) {
                    body.readInt();
                    int action = body.readInt();
                    body.readInt();
                    received(body.readInt(), action == 0);
                }
            }
        }
        Proto deviceInfo = new Proto().add(1, "StandInTv").add(2, "Stand-in").add(6, "1.0");
        out.write(new Proto().add(1, new Proto().add(1, 622).add(2, deviceInfo)).frame());
        out.flush();
        while (true) {
            Proto message = Proto.readFrom(in);
            if (message.has(1)) {
                // The remote introduced itself: make it the active remote, then check it is alive.
                out.write(new Proto().add(2, new Proto().add(1, 622)).frame());
                // This ping goes out once each time the remote introduces itself. A real TV keeps
                // pinging a connected remote at intervals.
                out.write(new Proto().add(8, new Proto().add(1, 1).add(2, 1)).frame());
                out.flush();
            } else if (message.has(9)) {
                System.out.println("Ping answered");
            } else if (message.has(10)) {
                Proto key = message.getMessage(10);
                received(key.getInt(1), key.getInt(2) != 2);
            }
        }
    }

    private void received(int keyCode, boolean down) {
        if (down) {
            System.out.println("Key pressed: " + keyCode);
            keys.add(keyCode);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02X", b));
        }
        return text.toString();
    }

    @Override
    public void close() throws IOException {
        remote.close();
        pairing.close();
    }
}
