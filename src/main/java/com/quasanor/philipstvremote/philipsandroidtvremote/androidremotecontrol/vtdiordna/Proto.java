/*
 * Encodes and decodes the part of protocol buffers the remote protocol needs: varint and
 * length-delimited fields. A built Proto appends encoded fields to mOut, while a parsed one keeps
 * them in mFields, so has() and the getters work only on parsed messages and toByteArray() only on
 * built ones. Nested messages travel as length-delimited bytes and are parsed again on demand by
 * getMessage(). A field that repeats keeps only its last value when parsed.
 */
package com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol.vtdiordna;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The protocol buffers wire format as far as the remote protocol's messages use it: varint and
 * length-delimited fields. A Proto is either built with add() or read with parse()/readFrom().
 * On the wire each message is preceded by its length as a varint.
 */
public class Proto {
    /**
     * Encoded fields in the order add() was called.
     */
    private final ByteArrayOutputStream mOut = new ByteArrayOutputStream();
    /** Parsed fields: a Long for a varint, a byte[] for a length-delimited field. */
    private final Map<Integer, Object> mFields = new HashMap<>();

    public Proto add(int field, long value) {
        // Key is the field number shifted by 3 with wire type 0; field 10 gives key 80.
        varint(mOut, (long) field << 3);
        varint(mOut, value);
        return this;
    }

    public Proto add(int field, byte[] value) {
        // Wire type 2 in the low bits: field 10 gives key 82, followed by the length and the
        // bytes.
        varint(mOut, (long) field << 3 | 2);
        varint(mOut, value.length);
        mOut.write(value, 0, value.length);
        return this;
    }

    public Proto add(int field, String value) {
        return add(field, value.getBytes(StandardCharsets.UTF_8));
    }

    public Proto add(int field, Proto value) {
        // A nested message is written as the bytes of its fields, length-delimited.
        return add(field, value.toByteArray());
    }

    public byte[] toByteArray() {
        return mOut.toByteArray();
    }

    /** The message preceded by its length, as sent on the wire. */
    public byte[] frame() {
        ByteArrayOutputStream framed = new ByteArrayOutputStream();
        byte[] body = toByteArray();
        // Example: a 3-byte body gets prefix 03, a 300-byte body gets AC 02.
        varint(framed, body.length);
        framed.write(body, 0, body.length);
        return framed.toByteArray();
    }

    public boolean has(int field) {
        return mFields.containsKey(field);
    }

    public int getInt(int field) {
        Object value = mFields.get(field);
        // A missing or length-delimited field reads as 0; larger varints are cut to their low 32
        // bits.
        return value instanceof Long ? (int) (long) (Long) value : 0;
    }

    public byte[] getBytes(int field) {
        Object value = mFields.get(field);
        // A missing field gives an empty array, so getMessage() then returns a Proto with no
        // fields.
        return value instanceof byte[] ? (byte[]) value : new byte[0];
    }

    public Proto getMessage(int field) throws IOException {
        return parse(getBytes(field));
    }

    public static Proto parse(byte[] data) throws IOException {
        Proto message = new Proto();
        // One-element array so varint() can advance the position for the caller.
        int[] position = {0};
        while (position[0] < data.length) {
            long key = varint(data, position);
            int field = (int) (key >>> 3);
            switch ((int) key & 7) {
                case 0:
                    message.mFields.put(field, varint(data, position));
                    break;
                case 2:
                    int length = (int) varint(data, position);
                    // Rejects a length that runs past the end, including a negative one from a
                    // huge varint cast to int.
                    if (length < 0 || position[0] + length > data.length) {
                        throw new IOException("Truncated field " + field);
                    }
                    byte[] value = new byte[length];
                    System.arraycopy(data, position[0], value, 0, length);
                    position[0] += length;
                    message.mFields.put(field, value);
                    break;
                default:
                    // Fixed 32- and 64-bit fields and other wire types are not supported and end
                    // the parse.
                    throw new IOException("Unsupported wire type in field " + field);
            }
        }
        return message;
    }

    /** Reads one length-prefixed message; EOFException when the stream ends first. */
    public static Proto readFrom(InputStream in) throws IOException {
        long length = 0;
        // Same varint decoding as below, but read byte by byte from the stream.
        for (int shift = 0; ; shift += 7) {
            int b = in.read();
            if (b < 0) {
                throw new EOFException();
            }
            length |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                break;
            }
        }
        byte[] body = new byte[(int) length];
        // Loops because read() may return fewer bytes than asked for.
        for (int read = 0; read < body.length; ) {
            int n = in.read(body, read, body.length - read);
            if (n < 0) {
                throw new EOFException();
            }
            read += n;
        }
        return parse(body);
    }

    private static void varint(ByteArrayOutputStream out, long value) {
        // Seven bits per byte, low bits first, high bit set on every byte but the last; 300
        // becomes AC 02.
        while ((value & ~0x7fL) != 0) {
            out.write((int) (value & 0x7f) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    private static long varint(byte[] data, int[] position) throws IOException {
        long value = 0;
        // At most 10 bytes are read; a longer varint is an error.
        for (int shift = 0; shift < 64; shift += 7) {
            if (position[0] >= data.length) {
                throw new IOException("Truncated varint");
            }
            byte b = data[position[0]++];
            value |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IOException("Varint too long");
    }
}
