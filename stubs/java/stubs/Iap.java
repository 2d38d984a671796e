// Stand-in for the in-app-purchase facade service (template V3: the paywall content of an entry
// point, reduced to the offers whose SKUs the app can sell) and for the user-id obfuscation
// service (a stable, non-reversible id per account for the billing library). Templates come from
// Stubs.Options; nothing here grants or confirms a purchase.
package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Iap {

    private static final Set<String> BRANDS = Set.of("gmx", "webde", "mailcom");
    private static final Set<String> LANGUAGES = Set.of("en", "de", "es", "fr");

    private final Stubs stubs;
    private final byte[] secret = SignIn.random(32).getBytes(StandardCharsets.US_ASCII);

    Iap(Stubs stubs) {
        this.stubs = stubs;
    }

    void handleFacade(Http h) throws Exception {
        if (!h.method().equals("GET")) {
            throw new Http.Fail(405, "METHOD_NOT_ALLOWED");
        }
        Stubs.Account a = stubs.signIn.authorize(h, "iapfacade");
        String uuid = h.q("accountUuid");
        if (uuid != null && !uuid.equals(a.uuid)) {
            throw new Http.Fail(403, "ACCOUNT_MISMATCH");
        }
        String entryPoint = h.q("entryPoint");
        String brand = h.q("appbrand");
        String skus = h.q("skus");
        if (entryPoint == null || entryPoint.isEmpty() || brand == null || !BRANDS.contains(brand) || skus == null) {
            throw new Http.Fail(400, "INVALID_PARAMS");
        }
        String language = h.q("platform");
        if (language == null || !LANGUAGES.contains(language)) {
            throw new Http.Fail(406, "INVALID_LOCALE");
        }
        JsonNode template = stubs.options.iapTemplates.get(entryPoint);
        if (template == null) {
            template = stubs.options.iapTemplates.get(entryPoint.replaceFirst("_t\\d+$", ""));
        }
        if (template == null) {
            throw new Http.Fail(404, "FACADE_NOT_FOUND");
        }
        Set<String> sellable = new HashSet<>(List.of(skus.split(",")));
        ObjectNode out = template.deepCopy();
        JsonNode content = out.path("content");
        int offers = 0;
        if (content.has("cards")) {
            offers += filterCards((ArrayNode) content.get("cards"), sellable);
            clampIndex((ObjectNode) content, "preselectedCard", content.get("cards").size());
        }
        if (content.has("toggles")) {
            Iterator<JsonNode> toggles = content.get("toggles").iterator();
            while (toggles.hasNext()) {
                JsonNode t = toggles.next();
                int n = t.has("cards") ? filterCards((ArrayNode) t.get("cards"), sellable) : 0;
                if (n == 0) {
                    toggles.remove();
                }
                offers += n;
            }
            clampIndex((ObjectNode) content, "preselectedToggle", content.get("toggles").size());
        }
        if (offers == 0) {
            throw new Http.Fail(404, "NO_OFFERS_AFTER_SKU_FILTER");
        }
        ObjectNode debug = out.has("debugInfo") ? (ObjectNode) out.get("debugInfo") : out.putObject("debugInfo");
        debug.put("brand", brand).put("platform", "android").put("language", language).put("templateVersion", "v3");
        h.json(200, out);
    }

    /** Drops the offers whose SKU isn't sellable and the cards left without offers; returns the offers kept. */
    private static int filterCards(ArrayNode cards, Set<String> sellable) {
        int kept = 0;
        Iterator<JsonNode> it = cards.iterator();
        while (it.hasNext()) {
            JsonNode card = it.next();
            Iterator<JsonNode> offers = card.path("offers").iterator();
            while (offers.hasNext()) {
                if (!sellable.contains(offers.next().path("sku").asText())) {
                    offers.remove();
                }
            }
            int n = card.path("offers").size();
            if (n == 0) {
                it.remove();
            }
            kept += n;
        }
        return kept;
    }

    private static void clampIndex(ObjectNode content, String field, int size) {
        if (content.has(field) && content.get(field).asInt() >= size) {
            content.put(field, Math.max(0, size - 1));
        }
    }

    void handleObfuscation(Http h) throws Exception {
        if (!h.method().equals("GET")) {
            throw new Http.Fail(405, "METHOD_NOT_ALLOWED");
        }
        Stubs.Account a = stubs.signIn.authorize(h, "obfuscation");
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret, "HmacSHA256"));
        StringBuilder id = new StringBuilder();
        for (byte b : mac.doFinal(a.uuid.getBytes(StandardCharsets.UTF_8))) {
            id.append(String.format("%02x", b));
        }
        h.json(200, Http.obj().put("obfuscatedUserId", id.substring(0, 32)));
    }
}
