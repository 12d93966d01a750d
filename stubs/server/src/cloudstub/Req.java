// Stand-in for the app's cloud server, which can't be had: one parsed HTTP request. Reads the query
// string and the body the app's two HTTP layers send (x-www-form-urlencoded, multipart/form-data with
// text fields and a `file` part, or one JSON body), and the comma-separated Cookie header
// (uid=…,token=…,username=…,ver=10,appid=…,SESSIONID=…).
package cloudstub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

final class Req {
    final String path, host;
    final Map<String, String> p = new HashMap<>();
    final Map<String, Store.Upload> files = new HashMap<>();
    final Map<String, String> cookie = new HashMap<>();
    String json = "";
    Store.User user;

    private Req(String path, String host) { this.path = path; this.host = host; }

    static Req parse(HttpExchange ex, String path) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty())
            host = ex.getLocalAddress().getAddress().getHostAddress() + ":" + ex.getLocalAddress().getPort();
        Req q = new Req(path, host);
        q.form(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (ct.contains("multipart/form-data")) q.multipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
        else if (ct.contains("json") || text.startsWith("[") || text.startsWith("{")) q.json(text);
        else q.form(text);
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null)
            for (String c : cookies)
                for (String kv : c.split("[,;]")) {
                    int eq = kv.indexOf('=');
                    if (eq > 0) q.cookie.put(kv.substring(0, eq).trim(), decode(kv.substring(eq + 1).trim()));
                }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (UnsupportedEncodingException | IllegalArgumentException e) { return s; }
    }

    private void form(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) p.put(decode(kv.substring(0, eq)).trim(), decode(kv.substring(eq + 1)));
            else if (!kv.isEmpty()) p.put(decode(kv).trim(), "");
        }
    }

    /** A JSON array is kept whole (setGroupTimer.do); a JSON object's plain members become parameters. */
    private void json(String text) {
        json = text;
        if (!text.startsWith("{")) return;
        try {
            JsonObject o = new Gson().fromJson(text, JsonObject.class);
            for (Map.Entry<String, JsonElement> e : o.entrySet())
                if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
        } catch (RuntimeException ignored) { }
    }

    private void multipart(byte[] body, String contentType) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd >= 0 && headEnd < end) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
                String name = attr(head, "name"), filename = attr(head, "filename"), type = "application/octet-stream";
                for (String line : head.split("\r\n"))
                    if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) type = line.substring(13).trim();
                if (name != null) {
                    if (filename != null) {
                        Store.Upload u = new Store.Upload();
                        u.data = data;
                        u.type = type;
                        files.put(name, u);
                        p.put(name, filename);
                    } else p.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static String attr(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition")) continue;
            for (String part : line.split(";")) {
                part = part.trim();
                if (part.startsWith(key + "=")) return part.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ parameter access

    /** The value sent, or "" when absent or sent as the text "null" (the app sends nulls for a missing location). */
    String str(String k) {
        String v = p.get(k);
        return v == null || v.equals("null") ? "" : v;
    }

    String need(String k) throws ApiError {
        String v = str(k).trim();
        if (v.isEmpty()) throw new ApiError("Missing parameter: " + k);
        return v;
    }

    long lng(String k, long def) throws ApiError {
        String v = str(k).trim();
        if (v.isEmpty()) return def;
        try { return Long.parseLong(v); } catch (NumberFormatException e) {
            try { return (long) Double.parseDouble(v); } catch (NumberFormatException e2) { throw new ApiError("Bad parameter: " + k); }
        }
    }

    long needLong(String k) throws ApiError { need(k); return lng(k, 0); }

    int num(String k, int def) throws ApiError { return (int) lng(k, def); }

    double dbl(String k, double def) {
        try { double d = Double.parseDouble(str(k).trim()); return Double.isNaN(d) ? def : d; } catch (NumberFormatException e) { return def; }
    }

    boolean bool(String k) {
        String v = str(k).trim().toLowerCase(Locale.ROOT);
        return v.equals("true") || v.equals("1") || v.equals("on") || v.equals("yes");
    }

    boolean has(String k) { return !str(k).trim().isEmpty(); }

    List<Long> ids(String k) throws ApiError {
        List<Long> out = new ArrayList<>();
        for (String s : str(k).split("[,\\s]+"))
            if (!s.isEmpty()) {
                try { out.add(Long.parseLong(s)); } catch (NumberFormatException e) { throw new ApiError("Bad parameter: " + k); }
            }
        return out;
    }

    /** One page of a list: pageId from 1, size default 10; next is true while more remain. */
    Page page(List<?> all) throws ApiError {
        int pageId = Math.max(1, num("pageId", 1)), size = num("size", 10);
        if (size <= 0) size = 10;
        int from = (int) Math.min((long) (pageId - 1) * size, all.size()), to = Math.min(from + size, all.size());
        return new Page(new ArrayList<>(all.subList(from, to)), to < all.size());
    }

    String url(String file) { return "http://" + host + "/files/" + file; }
}
