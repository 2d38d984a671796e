// Stand-in helper, no server of its own: one HTTP exchange of the stand-in servers (query, form,
// JSON and multipart bodies in; JSON, bytes, redirects out), on the JDK's com.sun.net.httpserver.
package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

final class Http {

    static final ObjectMapper JSON = new ObjectMapper();

    /** Thrown by handlers to answer with a status and an error document. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        final int status;
        final String code;

        Fail(int status, String code) {
            super(code);
            this.status = status;
            this.code = code;
        }
    }

    /** One part of a multipart body. */
    record Part(String name, String contentType, byte[] body) {
    }

    final HttpExchange exchange;
    /** Request path below the handler's prefix, without leading slash, still URL-encoded. */
    final String rest;
    private final Map<String, String> query = new LinkedHashMap<>();
    private byte[] body;

    Http(HttpExchange exchange, String prefix) {
        this.exchange = exchange;
        String path = exchange.getRequestURI().getRawPath();
        String r = path.length() > prefix.length() ? path.substring(prefix.length()) : "";
        while (r.startsWith("/")) {
            r = r.substring(1);
        }
        this.rest = r;
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            // a client that appends "?a=b" to a URL that already has a query gets both read
            parseForm(raw.replace('?', '&'), query);
        }
    }

    String method() {
        return exchange.getRequestMethod().toUpperCase(Locale.ROOT);
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    String q(String name) {
        return query.get(name);
    }

    Map<String, String> query() {
        return query;
    }

    long qLong(String name, long fallback) {
        String v = query.get(name);
        if (v == null || v.isEmpty()) {
            return fallback;
        }
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw new Fail(400, "INVALID_PARAMETER_" + name);
        }
    }

    /** The path segments below the prefix, decoded. */
    List<String> segments() {
        List<String> out = new ArrayList<>();
        for (String s : rest.split("/")) {
            if (!s.isEmpty()) {
                out.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    /** The access token of the Authorization header, with or without the "Bearer " prefix. */
    String bearer() {
        String a = header("Authorization");
        if (a == null || a.isBlank()) {
            return null;
        }
        a = a.trim();
        return a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : a;
    }

    byte[] body() throws IOException {
        if (body == null) {
            try (InputStream in = exchange.getRequestBody()) {
                byte[] raw = in.readAllBytes();
                boolean gzip = "gzip".equalsIgnoreCase(header("Content-Encoding"))
                        || (raw.length > 2 && (raw[0] & 0xff) == 0x1f && (raw[1] & 0xff) == 0x8b);
                body = gzip ? new GZIPInputStream(new ByteArrayInputStream(raw)).readAllBytes() : raw;
            }
        }
        return body;
    }

    String bodyText() throws IOException {
        return new String(body(), StandardCharsets.UTF_8);
    }

    JsonNode json() throws IOException {
        byte[] b = body();
        if (b.length == 0) {
            return JSON.createObjectNode();
        }
        try {
            return JSON.readTree(b);
        } catch (IOException e) {
            throw new Fail(400, "MALFORMED_JSON");
        }
    }

    Map<String, String> form() throws IOException {
        Map<String, String> out = new LinkedHashMap<>();
        parseForm(bodyText(), out);
        return out;
    }

    /**
     * The body as named JSON items: the parts of a multipart body (named by their form name or
     * Content-ID), the items of a JSON array (named by index), or a single JSON object ("0").
     */
    Map<String, JsonNode> items() throws IOException {
        Map<String, JsonNode> out = new LinkedHashMap<>();
        String type = header("Content-Type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            int i = 0;
            for (Part p : parts()) {
                String key = p.name() != null ? p.name() : String.valueOf(i);
                i++;
                try {
                    JsonNode n = JSON.readTree(p.body());
                    if (n != null && n.isArray()) {
                        int j = 0;
                        for (JsonNode e : n) {
                            out.put(key + (n.size() > 1 ? "." + j++ : ""), e);
                        }
                    } else if (n != null) {
                        out.put(key, n);
                    }
                } catch (IOException e) {
                    throw new Fail(400, "MALFORMED_JSON");
                }
            }
            return out;
        }
        JsonNode n = json();
        if (n.isArray()) {
            int i = 0;
            for (JsonNode e : n) {
                out.put(String.valueOf(i++), e);
            }
        } else {
            out.put("0", n);
        }
        return out;
    }

    List<Part> parts() throws IOException {
        String type = header("Content-Type");
        int b = type.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (b < 0) {
            throw new Fail(400, "MISSING_BOUNDARY");
        }
        String boundary = type.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] data = body();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> out = new ArrayList<>();
        int pos = indexOf(data, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') {
                break;
            }
            int headerStart = start + 2;
            int headerEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(data, delim, headerEnd);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(data, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            String name = null;
            String partType = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    int n = lower.indexOf("name=\"");
                    if (n >= 0) {
                        name = line.substring(n + 6, line.indexOf('"', n + 6));
                    }
                } else if (lower.startsWith("content-id:") && name == null) {
                    name = line.substring(11).trim().replace("<", "").replace(">", "");
                } else if (lower.startsWith("content-type:")) {
                    partType = line.substring(13).trim();
                }
            }
            int bodyEnd = next - 2;
            byte[] partBody = new byte[Math.max(0, bodyEnd - (headerEnd + 4))];
            System.arraycopy(data, headerEnd + 4, partBody, 0, partBody.length);
            out.add(new Part(name, partType, partBody));
            pos = next;
        }
        return out;
    }

    void send(int status, String contentType, byte[] bytes) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        boolean noBody = bytes == null || status == 204 || status == 304 || "HEAD".equals(method());
        exchange.sendResponseHeaders(status, noBody ? -1 : bytes.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    void json(int status, JsonNode node) throws IOException {
        send(status, "application/json; charset=utf-8", JSON.writeValueAsBytes(node));
    }

    void text(int status, String contentType, String text) throws IOException {
        send(status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    void empty(int status) throws IOException {
        send(status, null, null);
    }

    void redirect(String location) throws IOException {
        exchange.getResponseHeaders().set("Location", location);
        empty(302);
    }

    void setHeader(String name, String value) {
        exchange.getResponseHeaders().set(name, value);
    }

    static ObjectNode obj() {
        return JSON.createObjectNode();
    }

    static ArrayNode arr() {
        return JSON.createArrayNode();
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    static String appendQuery(String url, String query) {
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    static String text(JsonNode node, String... names) {
        for (String n : names) {
            JsonNode v = node == null ? null : node.get(n);
            if (v != null && !v.isNull()) {
                return v.asText();
            }
        }
        return null;
    }

    private static void parseForm(String raw, Map<String, String> out) {
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
