/*
 * Stand-in for the phone's IR emitter, the host's part: a Robolectric shadow of ConsumerIrManager
 * that reports an emitter and records each transmit(carrier, pattern) instead of sending light.
 * Tests and the start launcher install it with @Config(shadows = ShadowConsumerIrManager.class).
 */
package com.quasanor.philipstvremote.host;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {
    /** One frame sent: its carrier in Hz and its on/off durations in microseconds. */
    public static final class Frame {
        public final int carrier;
        public final int[] pattern;

        Frame(int carrier, int[] pattern) {
            this.carrier = carrier;
            this.pattern = pattern.clone();
        }
    }

    /** Every frame sent in this process, the latest last. */
    public static final List<Frame> frames = new ArrayList<>();

    public static Frame last() {
        return frames.get(frames.size() - 1);
    }

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return true;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        frames.add(new Frame(carrierFrequency, pattern));
        System.out.println("IR emitter: " + carrierFrequency + " Hz, " + pattern.length + " pulses");
    }
}
