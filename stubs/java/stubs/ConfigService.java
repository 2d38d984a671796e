// Stand-in for the config service ("CoCoS"): the generic look-up (bundle id + client context ->
// document) used for app settings, IAP products, promotional messages (PCL), rating dialog and FAQ,
// the legacy "lookUp" call, the legacy app-config file and the legacy pcl.json. It answers from the
// documents the caller puts into Stubs.Options and checks the request the app sends.
package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;
import java.util.Locale;

final class ConfigService {

    private final Stubs.Options options;

    ConfigService(Stubs.Options options) {
        this.options = options;
    }

    void handleCocos(Http h) throws Exception {
        if (!h.method().equals("POST")) {
            throw new Http.Fail(405, "METHOD_NOT_ALLOWED");
        }
        List<String> seg = h.segments();
        if (!seg.isEmpty() && seg.get(0).equals("legacy") && seg.size() == 2 && seg.get(1).equals("lookUp")) {
            legacyLookUp(h);
        } else if (!seg.isEmpty() && seg.get(0).equals("lookup")) {
            lookup(h, seg.size() > 1 ? seg.get(1) : null);
        } else {
            throw new Http.Fail(404, "NOT_FOUND");
        }
    }

    /** Generic look-up: bundle id from the body ("bundleId"), the query or the path; context under "context". */
    private void lookup(Http h, String pathBundle) throws Exception {
        JsonNode body = h.json();
        String bundle = Http.text(body, "bundleId", "bundle");
        bundle = bundle != null ? bundle : h.q("bundleId") != null ? h.q("bundleId") : pathBundle;
        if (bundle == null || bundle.isBlank()) {
            throw new Http.Fail(400, "MISSING_BUNDLE_ID");
        }
        JsonNode context = body.has("context") ? body.get("context") : body;
        JsonNode app = context.path("client").path("app");
        if (app.path("name").asText("").isEmpty() || !context.path("client").path("device").isObject()) {
            throw new Http.Fail(400, "INVALID_CONTEXT");
        }
        boolean draft = body.path("draft").asBoolean(false) || "true".equals(h.q("draft"));
        JsonNode doc = draft && options.cocosDrafts.containsKey(bundle) ? options.cocosDrafts.get(bundle) : options.cocos.get(bundle);
        if (doc == null) {
            throw new Http.Fail(404, "BUNDLE_NOT_FOUND");
        }
        answer(h, doc);
    }

    private void legacyLookUp(Http h) throws Exception {
        String type = h.header("Content-Type");
        if (type == null || !type.toLowerCase(Locale.ROOT).startsWith("application/vnd.com.meltarix.cocos.lookup-v1+json")) {
            throw new Http.Fail(415, "UNSUPPORTED_MEDIA_TYPE");
        }
        JsonNode client = h.json().path("client");
        if (!client.path("app").isObject() || !client.path("device").isObject()) {
            throw new Http.Fail(400, "INVALID_CONTEXT");
        }
        if (options.legacyCocos == null) {
            throw new Http.Fail(404, "BUNDLE_NOT_FOUND");
        }
        answer(h, options.legacyCocos);
    }

    private static void answer(Http h, JsonNode doc) throws Exception {
        String hash = FileStore.sha(Http.JSON.writeValueAsBytes(doc));
        String etag = "\"" + hash + "\"";
        h.setHeader("ETag", etag);
        if (h.header("If-None-Match") != null && FileStore.etagMatches(h.header("If-None-Match"), etag.replace("\"", ""))) {
            h.empty(304);
            return;
        }
        ObjectNode out = Http.obj().put("mergeStatus", "SUCCESS");
        out.putArray("lookupPayload").addObject().set("document", doc);
        h.json(200, out);
    }

    void handleConfigFile(Http h) throws Exception {
        serveFile(h, "config.json", options.legacyConfig);
    }

    void handlePcl(Http h) throws Exception {
        serveFile(h, "pcl.json", options.pcl);
    }

    private static void serveFile(Http h, String name, JsonNode doc) throws Exception {
        if (!h.rest.equals(name) || !h.method().equals("GET") || doc == null) {
            throw new Http.Fail(404, "NOT_FOUND");
        }
        byte[] bytes = Http.JSON.writeValueAsBytes(doc);
        String etag = "\"" + FileStore.sha(bytes).substring(0, 16) + "\"";
        h.setHeader("ETag", etag);
        if (h.header("If-None-Match") != null && FileStore.etagMatches(h.header("If-None-Match"), etag.replace("\"", ""))) {
            h.empty(304);
            return;
        }
        h.send(200, "application/json; charset=utf-8", bytes);
    }
}
