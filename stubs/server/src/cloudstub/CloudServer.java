// Stand-in for the app's cloud HTTP server, which can't be had (it commands the real diffusers and is
// not rebuilt). It answers the endpoints the app's requests send (request/**, request/ServiceApi.kt,
// app/ServiceApi.java) from an in-memory store, in the envelope the app parses:
//   {"status":"200","message":"…","data":…,"next":bool}
// Binds the loopback address only. Start: CloudServer.start(port) in tests, or
//   java -cp <classes>:<gson.jar> cloudstub.CloudServer [port (default 8090)] [seed data file]
// Seed data (types, a few devices with SNs and coordinates, version, SIM prices) is read from the
// file named by -Dcloudstub.data, the second argument, or stubs/server/data.json when present.
package cloudstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CloudServer {
    /** One endpoint: returns the envelope's data (a Page for lists) or throws ApiError. */
    interface Route { Object handle(Req q) throws ApiError; }

    static final String AUTH_FAILED = "Authentication failed.";

    final Store store = new Store();
    private final Map<String, Route> open = new HashMap<>(), authed = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool;
    private final boolean verbose = Boolean.getBoolean("cloudstub.verbose");

    private CloudServer(int port, Path data) throws IOException {
        if (data != null) store.load(data);
        AccountRoutes.register(this);
        DeviceRoutes.register(this);
        GroupRoutes.register(this);
        SharingRoutes.register(this);
        ServiceRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "cloudstub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Endpoint anyone may call. */
    void open(String path, Route r) { open.put(path, r); }

    /** Endpoint that needs the session from the Cookie header; q.user is set when it runs. */
    void auth(String path, Route r) { authed.put(path, r); }

    /** Starts on the loopback address; port 0 takes any free port. Loads the default seed file if there is one. */
    public static CloudServer start(int port) { return start(port, defaultData()); }

    public static CloudServer start(int port, Path data) {
        try { return new CloudServer(port, data); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last verification code code.do issued for an account (as typed, or areaCode_account), or null. */
    public String lastCode(String account) { synchronized (store) { return store.lastCode(account); } }

    /** Marks a WeChat order from sim/create.do paid (by orderId or prepayid); the server itself never does. */
    public boolean markPaid(String orderId) { synchronized (store) { return store.markPaid(orderId); } }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        CloudServer s = start(port, args.length > 1 ? Paths.get(args[1]) : defaultData());
        System.out.println("Cloud stand-in listening on http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + s.port() + "/");
    }

    private static Path defaultData() {
        String prop = System.getProperty("cloudstub.data");
        if (prop != null && !prop.isEmpty()) return Paths.get(prop);
        Path p = Paths.get("stubs", "server", "data.json");
        return Files.isRegularFile(p) ? p : null;
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.startsWith("/")) path = path.substring(1);
            if (path.startsWith("files/")) {
                serveFile(ex, path.substring(6));
                return;
            }
            Req q = Req.parse(ex, path);
            Map<String, Object> env;
            synchronized (store) { env = dispatch(q); }
            if (verbose) System.out.println("cloudstub " + path + " " + q.p + " -> " + env.get("status"));
            send(ex, 200, "application/json;charset=UTF-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "application/json;charset=UTF-8", gson.toJson(envelope("500", "Server error: " + e, null, false)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> dispatch(Req q) {
        Route r = open.get(q.path);
        boolean needsSession = false;
        if (r == null) { r = authed.get(q.path); needsSession = r != null; }
        if (r == null) return envelope("404", "No such endpoint: " + q.path, null, false);
        try {
            if (needsSession && (q.user = sessionUser(q)) == null) return envelope("400", AUTH_FAILED, null, false);
            Object out = r.handle(q);
            if (out instanceof Page) return envelope("200", "success", ((Page) out).items, ((Page) out).next);
            return envelope("200", "success", out, false);
        } catch (ApiError e) {
            return envelope(e.status, e.getMessage(), null, false);
        }
    }

    private static Map<String, Object> envelope(String status, String message, Object data, boolean next) {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("status", status);
        env.put("message", message);
        if (data != null) env.put("data", data);
        env.put("next", next);
        return env;
    }

    /** The session named by SESSIONID (or token), which must agree with the cookie's uid and token. */
    private Store.User sessionUser(Req q) {
        String sid = q.cookie.getOrDefault("SESSIONID", ""), token = q.cookie.getOrDefault("token", ""), uid = q.cookie.getOrDefault("uid", "");
        Store.Session s = sid.isEmpty() ? null : store.sessions.get(sid);
        if (s == null && !token.isEmpty())
            for (Store.Session x : store.sessions.values()) if (x.token.equals(token)) s = x;
        if (s == null) return null;
        if (!token.isEmpty() && !token.equals(s.token)) return null;
        if (!uid.isEmpty() && !uid.equals(String.valueOf(s.uid))) return null;
        return store.users.get(s.uid);
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Store.Upload u;
        synchronized (store) { u = store.files.get(name); }
        if (u == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, u.type, u.data);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /** Keeps an uploaded file and returns the URL this server serves it under. */
    static String keep(Store st, Req q, String prefix) throws ApiError {
        Store.Upload u = q.files.get("file");
        if (u == null || u.data.length == 0) throw new ApiError("No file was uploaded.");
        String name = q.str("file");
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 && name.length() - dot <= 6 ? name.substring(dot).toLowerCase(java.util.Locale.ROOT) : u.type.contains("png") ? ".png" : ".jpg";
        String file = prefix + "-" + (st.nextFile++) + ext.replaceAll("[^a-z0-9.]", "");
        if (u.type.startsWith("application/octet-stream")) u.type = ext.equals(".png") ? "image/png" : "image/jpeg";
        st.files.put(file, u);
        return q.url(file);
    }
}
