// Stand-in for the https side of the property-management web service (https://pms.example, as
// MyPushMessageReceiver and a few screens call it). The app reaches it through the JVM's https
// proxy setting (https.proxyHost / https.proxyPort): the front answers the proxy's CONNECT, ends
// TLS with the stand-in's own certificate (data/tls/standin.p12, made with keytool for the
// service's host names) and relays the plain HTTP inside to the stand-in HTTP server.
// trustThisJvm() makes the JVM's default trust (which the app's OkHttp client takes when it is
// built) the stand-in's certificate (data/tls/standin-trust.p12).
package com.welvolix.server;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class HttpsFront {

    private static final char[] PASSWORD = "standin".toCharArray();
    private static String sTrustStore;

    private final ServerSocket listener;
    private final SSLContext tls;
    private final int backendPort;
    private volatile boolean stopped;

    private HttpsFront(int backendPort) throws Exception {
        this.backendPort = backendPort;
        KeyStore ks = KeyStore.getInstance("PKCS12");
        InputStream in = resource("tls/standin.p12");
        try {
            ks.load(in, PASSWORD);
        } finally {
            in.close();
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD);
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        listener = new ServerSocket();
        listener.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
    }

    /** A front on a free 127.0.0.1 port that relays to the stand-in HTTP server on backendPort. */
    public static HttpsFront start(int backendPort) {
        try {
            final HttpsFront f = new HttpsFront(backendPort);
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    f.acceptLoop();
                }
            }, "stand-in-https-front");
            t.setDaemon(true);
            t.start();
            return f;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in https front did not start", e);
        }
    }

    public int port() {
        return listener.getLocalPort();
    }

    public void stop() {
        stopped = true;
        try {
            listener.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Points the JVM's default trust store at the stand-in's certificate. Call it before the app's
     * HTTP client is first built (the client keeps the trust it was built with).
     */
    public static synchronized void trustThisJvm() {
        try {
            if (sTrustStore == null) {
                File f = File.createTempFile("standin-trust", ".p12");
                f.deleteOnExit();
                InputStream in = resource("tls/standin-trust.p12");
                OutputStream out = new FileOutputStream(f);
                try {
                    in.transferTo(out);
                } finally {
                    in.close();
                    out.close();
                }
                sTrustStore = f.getAbsolutePath();
            }
            System.setProperty("javax.net.ssl.trustStore", sTrustStore);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        } catch (IOException e) {
            throw new IllegalStateException("cannot write the stand-in trust store", e);
        }
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = HttpsFront.class.getResourceAsStream("data/" + name);
        if (in == null) {
            throw new IOException("missing resource com/welvolix/server/data/" + name);
        }
        return in;
    }

    private void acceptLoop() {
        while (!stopped) {
            final Socket client;
            try {
                client = listener.accept();
            } catch (IOException e) {
                return;
            }
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    serve(client);
                }
            }, "stand-in-https-conn");
            t.setDaemon(true);
            t.start();
        }
    }

    /** CONNECT host:port, then TLS, then the plain HTTP relayed both ways. */
    private void serve(Socket client) {
        Socket backend = null;
        try {
            InputStream in = client.getInputStream();
            String head = readHead(in);
            OutputStream out = client.getOutputStream();
            if (!head.startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                        .getBytes(StandardCharsets.US_ASCII));
                out.flush();
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            String authority = head.substring(8, head.indexOf(' ', 8));
            String host = authority.contains(":") ? authority.substring(0, authority.lastIndexOf(':')) : authority;
            SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(client, host, client.getPort(), true);
            secure.setUseClientMode(false);
            secure.startHandshake();
            backend = new Socket(InetAddress.getLoopbackAddress(), backendPort);
            final Socket b = backend;
            final SSLSocket s = secure;
            Thread up = new Thread(new Runnable() {
                @Override
                public void run() {
                    pump(s, b);
                }
            }, "stand-in-https-up");
            up.setDaemon(true);
            up.start();
            pump(b, s);
        } catch (IOException e) {
            // The client went away or refused the handshake.
        } finally {
            close(client);
            close(backend);
        }
    }

    private static String readHead(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            sb.append((char) c);
            if (sb.length() >= 4 && sb.substring(sb.length() - 4).equals("\r\n\r\n")) {
                break;
            }
            if (sb.length() > 16384) {
                throw new IOException("proxy request head too long");
            }
        }
        return sb.toString();
    }

    private static void pump(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // One side closed.
        } finally {
            close(from);
            close(to);
        }
    }

    private static void close(Socket s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
