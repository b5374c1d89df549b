// Stand-in for the app's servers: one loopback server answering every endpoint the app calls,
// whatever host name or IP the app's URL names. The app's requests reach it through
// the JVM proxy settings (see useAsProxy): plain requests arrive in proxy form, the https calls
// (to futures-api.example) as a CONNECT tunnel to an internal HTTPS listener (certificate for futures-api.example in
// stubs/backend.p12, trusted through stubs/backend-trust.p12). It never connects off loopback.
// The state and the endpoints are in Store.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class Backend {
    private static final char[] PASSWORD = "backend".toCharArray();
    private static final int[] DIGIT_SEGMENTS = {63, 6, 91, 79, 102, 109, 125, 7, 127, 111}; // bits a..g

    private final String dataFile;
    private volatile Store store;
    private final File dir;   // holds the data file and the key stores
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private ServerSocket front;
    private HttpServer http;
    private HttpsServer https;

    private Backend(String dataFile) throws IOException {
        this.dataFile = dataFile;
        store = new Store(dataFile);
        dir = new File(dataFile).getAbsoluteFile().getParentFile();
    }

    /** Starts a stand-in seeded from the system property backend.data (default stubs/backend-data.json). */
    public static Backend start() throws Exception {
        return start(System.getProperty("backend.data", "stubs/backend-data.json"));
    }

    /** Starts a stand-in seeded from dataFile; backend.p12 and backend-trust.p12 sit beside it. */
    public static Backend start(String dataFile) throws Exception {
        Backend b = new Backend(dataFile);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        b.http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        b.https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        b.https.setHttpsConfigurator(new HttpsConfigurator(b.sslContext()));
        for (HttpServer s : new HttpServer[]{b.http, b.https}) {
            s.createContext("/", b::handle);
            s.setExecutor(b.pool);
            s.start();
        }
        b.front = new ServerSocket(0, 50, loopback);
        b.pool.execute(b::accept);
        return b;
    }

    /** The port of the proxy-facing listener on 127.0.0.1. */
    public int port() { return front.getLocalPort(); }

    public void stop() throws IOException {
        front.close();
        http.stop(0);
        https.stop(0);
        pool.shutdownNow();
    }

    /**
     * Points this JVM's http and https proxies at the stand-in (nothing else is excluded from them)
     * and makes it trust the stand-in's certificate. Call it before the first https request.
     */
    public Backend useAsProxy() {
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(port()));
        }
        System.clearProperty("http.nonProxyHosts");
        System.setProperty("javax.net.ssl.trustStore", new File(dir, "backend-trust.p12").getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "backend");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return this;
    }

    /** Back to the seed: a fresh state from the data file, and no requests seen. */
    public void reset() throws IOException {
        store = new Store(dataFile);
        requests.clear();
    }

    /** The captcha last drawn for a session ("" = the empty JSESSIONID), or null. */
    public String captcha(String sessionId) { return store.captcha(sessionId); }

    /** The last SMS code "sent" to a phone, or null. */
    public String smsCode(String phone) { return store.smsCode(phone); }

    /** The phone of the user logged in under a session, or null. */
    public String sessionUser(String sessionId) { return store.sessionUser(sessionId); }

    /** Every request seen so far, as "METHOD full-URL". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    // ---- the proxy-facing front: CONNECT goes to the HTTPS listener, the rest to the HTTP one ----

    private void accept() {
        while (true) {
            final Socket client;
            try {
                client = front.accept();
            } catch (IOException e) {
                return;
            }
            pool.execute(() -> relay(client));
        }
    }

    private void relay(Socket client) {
        try {
            InputStream in = client.getInputStream();
            byte[] first = readLine(in);
            int port = http.getAddress().getPort();
            if (new String(first, "ISO-8859-1").startsWith("CONNECT ")) {
                while (readLine(in).length > 2) {
                    // skip the CONNECT headers up to the blank line
                }
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("ISO-8859-1"));
                port = https.getAddress().getPort();
                first = new byte[0];
            }
            final Socket server = new Socket(InetAddress.getLoopbackAddress(), port);
            server.getOutputStream().write(first);
            pool.execute(() -> {
                copy(server, client);
                close(client);
                close(server);
            });
            copy(client, server);
            server.shutdownOutput();
        } catch (IOException e) {
            close(client);
        }
    }

    private static byte[] readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1; b = in.read()) {
            line.write(b);
            if (b == '\n') break;
        }
        return line.toByteArray();
    }

    private static void copy(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // the other side closed
        }
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private SSLContext sslContext() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir, "backend.p12"))) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        // Own trust managers: with none, the provider (Conscrypt under Robolectric) would fix its
        // default trust manager now, before useAsProxy names the trust store.
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return ssl;
    }

    // ---- requests: dispatch on the last path segment, whatever the host and prefixes ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            requests.add(ex.getRequestMethod() + " " + (uri.getHost() != null ? uri.toString()
                    : (ex instanceof HttpsExchange ? "https://" : "http://") + ex.getRequestHeaders().getFirst("Host") + uri));
            Map<String, String> params = form(uri.getRawQuery());
            params.putAll(form(new String(readAll(ex.getRequestBody()), "UTF-8")));
            String sid = sessionId(ex.getRequestHeaders().getFirst("Cookie"));
            String path = uri.getPath().replaceAll("/+$", "");
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (name.matches("(?i).*\\.(jpg|jpeg|png|gif)")) {
                send(ex, 200, "image/png", placeholder(name));
            } else if (name.equals("authCode_app")) {
                send(ex, 200, "image/png", captchaImage(store.newCaptcha(sid)));
            } else if (name.endsWith(".html") || name.equals("player")) {
                send(ex, 200, "text/html; charset=utf-8", store.page(path, params).getBytes("UTF-8"));
            } else {
                Object reply = store.call(name.replaceAll("\\.do$", ""), params, sid);
                send(ex, reply == null ? 404 : 200, "application/json; charset=utf-8", gson.toJson(
                        reply == null ? Store.m("status", 0, "errorMsg", "没有该接口: " + path) : reply).getBytes("UTF-8"));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes("UTF-8"));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    /** "JSESSIONID=x" in a Cookie header; no cookie or an empty one is the empty session "". */
    private static String sessionId(String cookie) {
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                if (part.trim().startsWith("JSESSIONID=")) return part.trim().substring("JSESSIONID=".length());
            }
        }
        return "";
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n = in.read(buffer); n != -1; n = in.read(buffer)) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    // ---- images ----

    /** A solid rectangle whose colour follows the file name. */
    private static byte[] placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x404040 | (name.hashCode() & 0xbfbfbf)));
        g.fillRect(0, 0, 120, 80);
        g.dispose();
        return png(img);
    }

    /** The code's digits as seven-segment figures made of filled rectangles (no fonts needed). */
    private static byte[] captchaImage(String code) throws IOException {
        BufferedImage img = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEEEEE));
        g.fillRect(0, 0, 80, 30);
        g.setColor(new Color(0x1F3F8F));
        int w = 12, h = 20, t = 3, y = 5;
        for (int i = 0; i < code.length(); i++) {
            int x = 6 + i * 18, bits = DIGIT_SEGMENTS[code.charAt(i) - '0'];
            int[][] segments = {{x, y, w, t}, {x + w - t, y, t, h / 2}, {x + w - t, y + h / 2, t, h / 2},
                    {x, y + h - t, w, t}, {x, y + h / 2, t, h / 2}, {x, y, t, h / 2}, {x, y + (h - t) / 2, w, t}};
            for (int s = 0; s < 7; s++) {
                if ((bits & (1 << s)) != 0) g.fillRect(segments[s][0], segments[s][1], segments[s][2], segments[s][3]);
            }
        }
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
