// Stand-in for the tracking collectors: the pixel host of the batched BRAIN and TROP pixels, the
// Tracking 2.0 event collector (gzip JSON batches) and the AppMon monitoring collector. Each keeps
// what it receives so that a test can read it.
package stubs;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TrackingCollectors {

    /** One request a collector received. */
    public record Received(String method, String uri, Map<String, String> query, Map<String, String> headers,
                           String body, JsonNode json) {
    }

    private static final byte[] PIXEL = Base64.getDecoder().decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7");

    private final List<Received> pixels = new ArrayList<>();
    private final List<Received> tracking2 = new ArrayList<>();
    private final List<Received> appMon = new ArrayList<>();

    public synchronized List<Received> pixels() {
        return new ArrayList<>(pixels);
    }

    public synchronized List<Received> tracking2() {
        return new ArrayList<>(tracking2);
    }

    public synchronized List<Received> appMon() {
        return new ArrayList<>(appMon);
    }

    /**
     * The events of the batched BRAIN pixels received so far: a batch is the base URL, then one
     * "?n=section&p=offset&labels" segment per event, then "?t=time"; each event comes back as its
     * parameters.
     */
    public synchronized List<Map<String, String>> brainEvents() {
        List<Map<String, String>> events = new ArrayList<>();
        for (Received r : pixels) {
            int q = r.uri().indexOf('?');
            if (!r.uri().startsWith(Stubs.PIXEL + "/brain") || q < 0) {
                continue;
            }
            for (String segment : r.uri().substring(q + 1).split("\\?")) {
                if (segment.startsWith("n=")) {
                    Map<String, String> e = new LinkedHashMap<>();
                    for (String pair : segment.split("&")) {
                        int eq = pair.indexOf('=');
                        e.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                    }
                    events.add(e);
                }
            }
        }
        return events;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The Tracking 2.0 events received so far, in order, taken out of their batches. */
    public synchronized List<JsonNode> tracking2Events() {
        List<JsonNode> events = new ArrayList<>();
        for (Received r : tracking2) {
            r.json().path("contents").forEach(events::add);
        }
        return events;
    }

    void handlePixel(Http h) throws Exception {
        Received r = received(h, null);
        synchronized (this) {
            pixels.add(r);
        }
        h.send(200, "image/gif", PIXEL);
    }

    void handleTracking2(Http h) throws Exception {
        if (!h.method().equals("POST")) {
            throw new Http.Fail(405, "METHOD_NOT_ALLOWED");
        }
        JsonNode batch = h.json();
        if (!batch.path("contents").isArray()) {
            throw new Http.Fail(400, "MISSING_CONTENTS");
        }
        for (JsonNode e : batch.get("contents")) {
            if (!e.isObject()) {
                throw new Http.Fail(400, "INVALID_EVENT");
            }
        }
        Received r = received(h, batch);
        synchronized (this) {
            tracking2.add(r);
        }
        h.empty(204);
    }

    void handleAppMon(Http h) throws Exception {
        JsonNode json = null;
        String type = h.header("Content-Type");
        if (type != null && type.contains("json")) {
            json = h.json();
        }
        Received r = received(h, json);
        synchronized (this) {
            appMon.add(r);
        }
        h.empty(204);
    }

    private static Received received(Http h, JsonNode json) throws Exception {
        Map<String, String> headers = new LinkedHashMap<>();
        h.exchange.getRequestHeaders().forEach((k, v) -> headers.put(k, String.join(",", v)));
        return new Received(h.method(), h.exchange.getRequestURI().getRawPath()
                + (h.exchange.getRequestURI().getRawQuery() == null ? "" : "?" + h.exchange.getRequestURI().getRawQuery()), new LinkedHashMap<>(h.query()), headers,
                h.bodyText(), json);
    }
}
