// Stand-in for the property-management web service behind http://pms.example,
// http://pms.property.example and http://pms.estate.example. JDK HTTP server on a free 127.0.0.1
// port; the app reaches it through the JVM proxy (http.proxyHost / http.proxyPort), so requests
// arrive with absolute URIs and are routed by path alone.
package com.welvolix.server;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class StandInServer {

    private final HttpServer http;
    private HttpsFront https;
    private final ExecutorService pool;
    private final Data data;
    private final Map<String, ApiHandler> handlers = new HashMap<String, ApiHandler>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    private StandInServer(Data data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(pool);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
    }

    /** Starts a server with fresh data from stubs/server/data and every area's endpoints. */
    public static StandInServer start() {
        try {
            Data d = Data.load();
            StandInServer s = new StandInServer(d);
            // Each area registers its own paths.
            UserApi.register(s, d);
            IndexApi.register(s, d);
            SectionApi.register(s, d);
            ComplainApi.register(s, d);
            RepairApi.register(s, d);
            SectionGroupApi.register(s, d);
            MailApi.register(s, d);
            NoticeApi.register(s, d);
            RegionApi.register(s, d);
            SectionStaffApi.register(s, d);
            s.http.start();
            s.https = HttpsFront.start(s.port());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The https front (https.proxyHost / https.proxyPort) for the https:// addresses. */
    public int httpsPort() {
        return https.port();
    }

    public void stop() {
        https.stop();
        http.stop(0);
        pool.shutdownNow();
    }

    public Data data() {
        return data;
    }

    /** Registers the handler of one path (e.g. "/Api/User/Login"). */
    public synchronized void handle(String path, ApiHandler h) {
        handlers.put(path, h);
    }

    /** Serves a JPEG picture at one path (e.g. "/Uploads/staff/2001.jpg"). */
    public void picture(String path, byte[] jpeg) {
        http.createContext(path, ex -> {
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(200, jpeg.length);
            ex.getResponseBody().write(jpeg);
            ex.close();
        });
    }

    /** "METHOD path" of every request served so far, oldest first. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<String>(requests);
        }
    }

    private synchronized ApiHandler find(String path) {
        ApiHandler h = handlers.get(path);
        if (h == null) {
            for (Map.Entry<String, ApiHandler> e : handlers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(path)) {
                    return e.getValue();
                }
            }
        }
        return h;
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        String answer;
        String path = ex.getRequestURI().getPath();
        requests.add(ex.getRequestMethod() + " " + path);
        try {
            byte[] body = Request.readAll(ex.getRequestBody());
            ApiHandler h = find(path);
            if (h == null) {
                code = 404;
                answer = "Not Found: " + path;
            } else {
                Request r = new Request(ex.getRequestMethod(), ex.getRequestURI(),
                        ex.getRequestHeaders().getFirst("Content-Type"), body, data);
                try {
                    answer = h.answer(r);
                } catch (Request.Expired e) {
                    answer = Json.expired();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            answer = "Server error: " + e;
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        String type = path.endsWith(".html") ? "text/html; charset=utf-8"
                : code == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(out);
            os.close();
        }
        ex.close();
    }
}
