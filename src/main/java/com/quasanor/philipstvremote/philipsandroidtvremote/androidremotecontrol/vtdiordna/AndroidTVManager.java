/*
 * Keeps one shared connection to a TV and turns Android key codes into remote protocol messages.
 * connect() advances the session counter and starts a thread that opens TLS on the remote port; if
 * the TV closes that connection, the thread pairs on the next port, blocking on the code queue
 * that setSecret() fills, then reopens the remote port. After the start, that same thread keeps
 * reading and answering the TV's messages until the socket fails, while sendKeyPress() writes
 * through a single sender thread. disconnect() closes the tracked socket and advances the session,
 * so an older thread ends without reporting to the listener.
 */
package com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol.vtdiordna;

import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Client of the Android TV Remote protocol: v2 for services of type _androidtvremote2._tcp., v1
 * for _androidtvremote._tcp. Both run over TLS with the app's self-signed certificate, kept across
 * runs. A TV that does not know the certificate yet closes the remote connection; the remote then
 * pairs on the port after the remote port: the TV shows a hex code, and the remote proves it knows
 * that code by sending a SHA-256 over both certificates' RSA keys and the code's last bytes.
 * Afterwards the TV takes key presses on the remote port.
 */
public class AndroidTVManager {
    private static final String TAG = "AndroidTVManager";
    /** The number that v2 remotes put in their configure and set-active messages. */
    private static final int V2_REMOTE_CODE = 622;
    private static final int V2_PROTOCOL_VERSION = 2;
    private static final int STATUS_OK = 200;
    /**
     * Encoding type sent in both pairing versions, always together with codeLength as the number
     * of symbols.
     */
    private static final int ENCODING_HEXADECIMAL = 3;
    /**
     * Role value sent as the preferred and the chosen role in both pairing versions.
     */
    private static final int ROLE_INPUT = 1;
    /**
     * The only direction sendKeyPress uses in v2, so each key becomes a single message rather than
     * a press and a release.
     */
    private static final int DIRECTION_SHORT = 3;
    /**
     * Kept in the app's files directory, so the same certificate is presented on every run and a
     * paired TV keeps accepting it.
     */
    private static final String KEYSTORE_FILE = "androidtv_remote.p12";
    /**
     * Protects both the saved file and the key entry; sslContext() needs the same password to
     * unlock the key.
     */
    private static final char[] KEYSTORE_PASSWORD = "androidtvremote".toCharArray();
    private static final int CONNECT_TIMEOUT_MS = 5000;
    /** Stands for a cancelled pairing in the queue of codes. */
    private static final String CANCELLED = "";

    /** TVs present self-signed certificates: the pairing code is what binds the two sides. */
    public static final X509TrustManager TRUST_ALL = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };

    /**
     * Created lazily by getInstance(); every caller shares it.
     */
    private static AndroidTVManager sInstance;

    public interface ConnectionListener {
        /** The TV shows a code: pass it to setSecret(). */
        void onPinRequested();

        void onConnected();

        void onConnectionFailed();
    }

    /**
     * Set only through getInstance(); while it is null, clientKeyStore() makes a new key each time
     * and saves nothing.
     */
    private Context mContext;
    /**
     * Volatile because the caller, the session thread and the sender thread all read it.
     */
    private volatile ConnectionListener mListener;
    /**
     * The socket of the current session, set by open() before it connects and cleared by
     * disconnect().
     */
    private volatile SSLSocket mSocket;
    /**
     * True only between a successful start and the next disconnect(); sendKeyPress() drops keys
     * while it is false.
     */
    private volatile boolean mConnected;
    /** Counts connect and disconnect calls: a session whose number is no longer current is over. */
    private volatile int mSession;
    /**
     * Written by connect() and read by sendKeyPress(), which copies it into each queued task.
     */
    private boolean mV2;
    /**
     * pair() blocks on take() until setSecret() or disconnect() adds an entry.
     */
    private final BlockingQueue<String> mCodes = new LinkedBlockingQueue<>();
    /**
     * One thread, so key messages reach the TV in the order sendKeyPress() was called.
     */
    private final ExecutorService mSender = Executors.newSingleThreadExecutor();

    public AndroidTVManager() {
    }

    /** The shared manager; a null context keeps the one it has. */
    public static synchronized AndroidTVManager getInstance(Context context) {
        // Lazy creation inside a synchronized method, so concurrent first calls share one
        // instance.
        if (sInstance == null) {
            sInstance = new AndroidTVManager();
        }
        if (context != null) {
            // The application context is kept rather than the caller's, so holding it does not tie
            // the manager to one activity.
            sInstance.mContext = context.getApplicationContext();
        }
        return sInstance;
    }

    public void setListener(ConnectionListener listener) {
        mListener = listener;
    }

    /**
     * Connects in the background, pairing first when the TV asks for it. The listener hears the
     * outcome.
     */
    public void connect(final String ip, final int port, final boolean v2) {
        // Ends any earlier session first; its thread sees a newer session number and stops
        // quietly.
        disconnect();
        // Cleared after disconnect(), which removes the cancel marker disconnect() just queued as
        // well as any stale code, so the new pairing waits for a fresh one.
        mCodes.clear();
        mV2 = v2;
        final int session;
        synchronized (this) {
            // Taken under the same lock as disconnect() and open(), so a disconnect() that comes
            // later always invalidates this number.
            session = ++mSession;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                session(session, ip, port, v2);
            }
        }).start();
    }

    /** The code the TV shows, as the user typed it. */
    public void setSecret(String code) {
        // A code queued after connect() but before onPinRequested is still taken by the next
        // pair().
        mCodes.add(code);
    }

    public void disconnect() {
        SSLSocket socket;
        synchronized (this) {
            socket = mSocket;
            // Advancing the number makes open() of an older session throw. Example: session 3 is
            // pairing, disconnect() sets 4, and session 3's error path sees 3 != 4 and returns
            // without calling the listener.
            mSession++;
            mSocket = null;
            mConnected = false;
        }
        // Wakes a pair() blocked in take(); it then fails with "Pairing cancelled".
        mCodes.add(CANCELLED);
        if (socket != null) {
            try {
                // Closing makes blocked reads on the session thread throw, which ends its read
                // loop.
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Sends a short press of the Android key code; nothing is sent without a connection. */
    public void sendKeyPress(final int keyCode) {
        // Read once, so the queued task writes to the socket that was current at call time even if
        // a new session starts later.
        final SSLSocket socket = mSocket;
        if (socket == null || !mConnected) {
            Log.w(TAG, "Not connected: key " + keyCode + " dropped");
            return;
        }
        // Copied so the task builds messages for the version of the connection it was queued for.
        final boolean v2 = mV2;
        mSender.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (v2) {
                        // Field 10 wraps the key code in field 1 and the direction in field 2,
                        // framed with a varint length.
                        send(socket, new Proto().add(10, new Proto().add(1, keyCode).add(2, DIRECTION_SHORT)).frame());
                    } else {
                        // v1 TVs expect the configuration before each command.
                        send(socket, v1Frame(0, v1Configuration()));
                        // v1Key action 0 is the press and action 1 the release, so each key takes
                        // two command frames after the configuration.
                        send(socket, v1Frame(2, v1Key(keyCode, 0)));
                        send(socket, v1Frame(2, v1Key(keyCode, 1)));
                    }
                } catch (IOException e) {
                    // Failures are only logged; the caller is not told.
                    Log.w(TAG, "Key " + keyCode + " not sent", e);
                }
            }
        });
    }

    private void session(int session, String ip, int port, boolean v2) {
        SSLSocket socket = null;
        try {
            // The same key store serves the pairing and both remote connections, so the
            // certificate that was paired is the one presented afterwards.
            KeyStore keyStore = clientKeyStore();
            SSLContext ssl = sslContext(keyStore);
            // Throws if disconnect() ran since connect(), so a cancelled session never reaches the
            // TV.
            socket = open(session, ssl, ip, port);
            // False means the TV closed the connection, taken as an unpaired certificate.
            if (!startRemote(socket, v2)) {
                socket.close();
                // Pairing uses the next port up, e.g. 6466 gives 6467; pair() closes that socket
                // when it finishes.
                pair(open(session, ssl, ip, port + 1), keyStore, v2);
                socket = open(session, ssl, ip, port);
                // A second refusal after pairing is an error rather than another pairing round.
                if (!startRemote(socket, v2)) {
                    throw new IOException("The TV refused the paired certificate");
                }
            }
            // Set before the listener hears of it, so sendKeyPress() called from onConnected() is
            // not dropped.
            mConnected = true;
            // The listener is called on this background thread, not on the main thread.
            notifyListener(true);
        } catch (Exception e) {
            Log.w(TAG, "Connection to " + ip + ":" + port + " failed", e);
            // Only the current session reports; a session that disconnect() already replaced ends
            // quietly.
            if (session == mSession) {
                disconnect();
                notifyListener(false);
            }
            return;
        }
        try {
            // Answers configure, set-active and ping messages for as long as the connection lasts;
            // the loop ends only through an IOException.
            while (true) {
                if (v2) {
                    answerV2(socket, Proto.readFrom(socket.getInputStream()));
                } else {
                    readV1(socket.getInputStream());
                }
            }
        } catch (IOException e) {
            Log.i(TAG, "Connection closed: " + e);
        }
        // Same check as above, so a dying old session never closes the socket of a newer one.
        if (session == mSession) {
            disconnect();
        }
    }

    private void notifyListener(boolean connected) {
        ConnectionListener listener = mListener;
        if (listener != null) {
            if (connected) {
                listener.onConnected();
            } else {
                listener.onConnectionFailed();
            }
        }
    }

    /** Opens a connection; it becomes the one disconnect() closes while its session is current. */
    private SSLSocket open(int session, SSLContext ssl, String ip, int port) throws IOException {
        // Created unconnected so it can be recorded in mSocket before the blocking connect,
        // letting disconnect() close it during connect or handshake.
        SSLSocket socket = (SSLSocket) ssl.getSocketFactory().createSocket();
        synchronized (this) {
            // The session check and the assignment share the lock with disconnect(), so a socket
            // is never recorded for a session that has already been ended.
            if (session != mSession) {
                throw new IOException("Disconnected");
            }
            mSocket = socket;
        }
        socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT_MS);
        // An explicit handshake makes TLS failures appear here rather than on the first write.
        socket.startHandshake();
        return socket;
    }

    /**
     * Opens the remote session; false when the TV closes the connection first, as it does with a
     * certificate that is not paired.
     */
    private boolean startRemote(SSLSocket socket, boolean v2) throws IOException {
        // Only end of stream and TLS errors mean "not paired"; other IOExceptions propagate and
        // fail the session.
        try {
            if (!v2) {
                send(socket, v1Frame(0, v1Configuration()));
                // The TV acknowledges the configuration with a message of type 7.
                byte[] message;
                // Other messages are skipped; message[1] is the type byte of the header that
                // v1Frame() writes.
                do {
                    message = readV1(socket.getInputStream());
                } while (message[1] != 7);
                return true;
            }
            // Every message is answered before it is checked, so the TV gets its reply even to the
            // message that ends the wait.
            while (true) {
                Proto message = Proto.readFrom(socket.getInputStream());
                answerV2(socket, message);
                // Field 2 is the set-active message, which counts as the start of the remote
                // session.
                if (message.has(2)) {
                    return true;
                }
            }
        } catch (EOFException | SSLException e) {
            return false;
        }
    }

    /** Answers the v2 TV's configure, set-active and ping messages. */
    private void answerV2(SSLSocket socket, Proto message) throws IOException {
        // Field 1: answer the configure message with this phone's model and manufacturer.
        if (message.has(1)) {
            Proto deviceInfo = new Proto().add(1, Build.MODEL).add(2, Build.MANUFACTURER).add(3, 1).add(4, "1")
                    .add(5, "com.quasanor.philipstvremote").add(6, "1.0");
            send(socket, new Proto().add(1, new Proto().add(1, V2_REMOTE_CODE).add(2, deviceInfo)).frame());
        } else if (message.has(2)) {
            send(socket, new Proto().add(2, new Proto().add(1, V2_REMOTE_CODE)).frame());
        } else if (message.has(8)) {
            send(socket, new Proto().add(9, new Proto().add(1, message.getMessage(8).getInt(1))).frame());
        }
    }

    private void pair(SSLSocket socket, KeyStore keyStore, boolean v2) throws Exception {
        // Codes are hex, so 6 digits carry 3 bytes and 4 digits carry 2.
        int codeLength = v2 ? 6 : 4;
        // Three exchanges, fields 10, 20 and 30; each must be answered with status 200 before the
        // next is sent.
        if (v2) {
            Proto encoding = new Proto().add(1, ENCODING_HEXADECIMAL).add(2, codeLength);
            exchangeV2(socket, new Proto().add(10, new Proto().add(1, "atvremote").add(2, Build.MODEL)));
            exchangeV2(socket, new Proto().add(20, new Proto().add(1, encoding).add(2, encoding).add(3, ROLE_INPUT)));
            exchangeV2(socket, new Proto().add(30, new Proto().add(1, encoding).add(2, ROLE_INPUT)));
        } else {
            // The same encoding object is offered for output and input and then chosen.
            JSONObject encoding = new JSONObject().put("symbol_length", codeLength).put("type", ENCODING_HEXADECIMAL);
            exchangeV1(socket, 10, new JSONObject().put("service_name", "androidtvremote").put("client_name", Build.MODEL));
            exchangeV1(socket, 20, new JSONObject().put("output_encodings", new JSONArray().put(encoding))
                    .put("input_encodings", new JSONArray().put(encoding)).put("preferred_role", ROLE_INPUT));
            exchangeV1(socket, 30, new JSONObject().put("encoding", encoding).put("client_role", ROLE_INPUT));
        }
        // The user is asked for the code only after all three exchanges succeeded.
        ConnectionListener listener = mListener;
        if (listener != null) {
            listener.onPinRequested();
        }
        // Blocks this session thread until setSecret() or disconnect() adds an entry; trim() drops
        // spaces typed around the code.
        String code = mCodes.take().trim();
        if (CANCELLED.equals(code)) {
            throw new IOException("Pairing cancelled");
        }
        // hex() throws NumberFormatException on an odd length or a non-hex digit, which session()
        // treats as a failed connection.
        byte[] codeBytes = hex(code);
        // Example: v2 code "A1B2C3" gives 3 bytes and codeLength / 2 is 3, so it passes.
        if (codeBytes.length != codeLength / 2) {
            throw new IOException("The code has " + code.length() + " characters, not " + codeLength);
        }
        // The hash takes the client certificate and the TV's first certificate plus the code bytes
        // after the first; for "A1B2C3" the tail is B2 C3.
        byte[] secret = pairingHash(keyStore.getCertificate(alias(keyStore)),
                socket.getSession().getPeerCertificates()[0], Arrays.copyOfRange(codeBytes, 1, codeBytes.length));
        // The first code byte acts as a check: for "A1B2C3" the hash must start with A1, so a
        // mistyped code fails here before anything is sent.
        if (secret[0] != codeBytes[0]) {
            throw new IOException("Wrong pairing code");
        }
        if (v2) {
            // The whole 32-byte hash is sent; v1 carries it as Base64 text inside the JSON.
            exchangeV2(socket, new Proto().add(40, new Proto().add(1, secret)));
        } else {
            exchangeV1(socket, 40, new JSONObject().put("secret", Base64.encodeToString(secret, Base64.NO_WRAP)));
        }
        // The pairing connection is closed; session() then reopens the remote port.
        socket.close();
    }

    private void exchangeV2(SSLSocket socket, Proto message) throws IOException {
        // Version and status are appended after the payload field, as every v2 pairing message
        // carries them; field order does not matter in protocol buffers.
        message.add(1, V2_PROTOCOL_VERSION).add(2, STATUS_OK);
        send(socket, message.frame());
        // A reply without field 2 reads as 0 and so fails the check.
        int status = Proto.readFrom(socket.getInputStream()).getInt(2);
        if (status != STATUS_OK) {
            throw new IOException("The TV answered with status " + status);
        }
    }

    private void exchangeV1(SSLSocket socket, int type, JSONObject payload) throws IOException, JSONException {
        // Each v1 message wraps its payload with version, type and status, framed by jsonFrame().
        send(socket, jsonFrame(new JSONObject().put("protocol_version", 1).put("payload", payload)
                .put("type", type).put("status", STATUS_OK)));
        int status = readJson(socket.getInputStream()).getInt("status");
        if (status != STATUS_OK) {
            throw new IOException("The TV answered with status " + status);
        }
    }

    private static void send(SSLSocket socket, byte[] frame) throws IOException {
        // Locking on the socket keeps a key frame from the sender thread and a reply from the
        // session thread from interleaving.
        synchronized (socket) {
            OutputStream out = socket.getOutputStream();
            out.write(frame);
            out.flush();
        }
    }

    private KeyStore clientKeyStore() throws Exception {
        // Without a context there is no file, so a new key is made each time and nothing is saved.
        File file = mContext == null ? null : new File(mContext.getFilesDir(), KEYSTORE_FILE);
        if (file != null && file.exists()) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(file)) {
                keyStore.load(in, KEYSTORE_PASSWORD);
            }
            return keyStore;
        }
        // First run: the key is created and saved, and later runs load the same certificate.
        KeyStore keyStore = newKeyStore("atvremote");
        if (file != null) {
            try (OutputStream out = new FileOutputStream(file)) {
                keyStore.store(out, KEYSTORE_PASSWORD);
            }
        }
        return keyStore;
    }

    /** A key store holding one RSA key with its self-signed certificate, valid for ten years. */
    public static KeyStore newKeyStore(String commonName) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // 2048-bit RSA; its modulus and exponent are what pairingHash() digests.
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        X500Name name = new X500Name("CN=" + commonName);
        long now = System.currentTimeMillis();
        // Serial number is the current time in ms; the certificate is valid from one day (86400000
        // ms) before now until 3650 days after.
        X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(
                new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now), new Date(now - 86400000L),
                        new Date(now + 3650 * 86400000L), name, keys.getPublic())
                        .build(new JcaContentSignerBuilder("SHA256WithRSA").build(keys.getPrivate())));
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        // load(null, null) initialises an empty store, which setKeyEntry() needs.
        keyStore.load(null, null);
        // The alias is commonName; alias() later finds it as the store's first alias.
        keyStore.setKeyEntry(commonName, keys.getPrivate(), KEYSTORE_PASSWORD, new Certificate[]{certificate});
        return keyStore;
    }

    public static SSLContext sslContext(KeyStore keyStore) throws Exception {
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, KEYSTORE_PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        // The key managers present the client certificate from the store during every handshake.
        ssl.init(keyManagers.getKeyManagers(), new TrustManager[]{TRUST_ALL}, null);
        return ssl;
    }

    public static String alias(KeyStore keyStore) throws Exception {
        // Stores from newKeyStore() hold one entry, so the first alias is that key.
        return keyStore.aliases().nextElement();
    }

    /**
     * SHA-256 over the client's then the server's RSA modulus and exponent, then the code's bytes
     * after the first. The code's first byte must equal the hash's first byte.
     */
    public static byte[] pairingHash(Certificate client, Certificate server, byte[] codeTail) throws Exception {
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        // Client first, then server; swapping the two certificates gives a different hash.
        for (Certificate certificate : new Certificate[]{client, server}) {
            RSAPublicKey key = (RSAPublicKey) certificate.getPublicKey();
            sha256.update(unsigned(key.getModulus()));
            sha256.update(unsigned(key.getPublicExponent()));
        }
        sha256.update(codeTail);
        return sha256.digest();
    }

    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        // toByteArray() adds a zero sign byte when the top bit is set: a 2048-bit modulus comes
        // out as 257 bytes and is trimmed to 256, while exponent 65537 stays 01 00 01.
        return bytes[0] == 0 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    public static byte[] hex(String text) {
        if (text.length() % 2 != 0) {
            throw new NumberFormatException("Odd number of hex digits: " + text);
        }
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Each pair of digits becomes one byte, upper or lower case; "ff" becomes -1 as a
            // signed byte.
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** A v1 pairing message: its length in four bytes, then its JSON text. */
    public static byte[] jsonFrame(JSONObject message) throws IOException {
        byte[] body = message.toString().getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(frame);
        // Four-byte big-endian length, which readJson() reads back with readInt().
        out.writeInt(body.length);
        out.write(body);
        return frame.toByteArray();
    }

    public static JSONObject readJson(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        // The four-byte length decides how many bytes belong to this message, so the stream stays
        // aligned for the next one.
        byte[] body = new byte[data.readInt()];
        data.readFully(body);
        try {
            return new JSONObject(new String(body, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** A v1 remote message: version 1, its type, the body's length in two bytes, the body. */
    public static byte[] v1Frame(int type, byte[] body) {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(1);
        frame.write(type);
        // Only the low 16 bits of the length are written, two bytes big-endian, so bodies must
        // stay under 65536 bytes.
        frame.write(body.length >> 8);
        frame.write(body.length);
        frame.write(body, 0, body.length);
        return frame.toByteArray();
    }

    /** Reads one v1 remote message, header included. */
    public static byte[] readV1(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        byte[] header = new byte[4];
        data.readFully(header);
        // Header and body are returned together; example header 1, 2, 0, 16 gives a 20-byte array.
        byte[] message = Arrays.copyOf(header, 4 + ((header[2] & 0xff) << 8 | (header[3] & 0xff)));
        data.readFully(message, 4, message.length - 4);
        return message;
    }

    private static byte[] v1Configuration() {
        byte[] name = Build.MODEL.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // A fixed 17-byte prefix whose last byte is the name's length, followed by the name's
        // UTF-8 bytes.
        body.write(new byte[]{0, 0, 0, 1, 0, 0, 0, 1, 32, 3, 0, 0, 0, 0, 0, 0, (byte) name.length}, 0, 17);
        body.write(name, 0, name.length);
        return body.toByteArray();
    }

    /** action 0 presses the key, 1 releases it. */
    private static byte[] v1Key(int keyCode, int action) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(body);
        try {
            // Four big-endian ints, 16 bytes: 0, the action twice, then the key code.
            out.writeInt(0);
            out.writeInt(action);
            out.writeInt(action);
            out.writeInt(keyCode);
        } catch (IOException impossible) {
            throw new IllegalStateException(impossible);
        }
        return body.toByteArray();
    }
}
