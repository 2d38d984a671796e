// Stand-in for the small per-account mobile services named in the mobile-context service map:
// cloud push registration (answers 204), mail account info (server-side identities), Mobsi user
// data, Traco consent flags, quota increase, and the office-viewer conversion service (converts
// what it can, plain text and CSV into PDF, passes PDF through, and refuses every other type as
// unsupported, the way the real service refuses what it can't convert).
package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class MobileServices {

    private static final List<String> CONVERTIBLE = List.of("txt", "csv", "pdf");

    private final Stubs stubs;
    private final List<Map<String, String>> registrations = new ArrayList<>();
    private final Set<String> quotaIncreased = ConcurrentHashMap.newKeySet();
    private final long startedAt = System.currentTimeMillis();

    MobileServices(Stubs stubs) {
        this.stubs = stubs;
    }

    synchronized List<Map<String, String>> registrations() {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> r : registrations) {
            copy.add(new LinkedHashMap<>(r));
        }
        return copy;
    }

    /** POST {osServiceId}/registrations with {pushUrn, accountUuid, osServiceId, applicationType}; DELETE {osServiceId}/registrations/{urn}. */
    void handlePush(Http h) throws Exception {
        Stubs.Account a = stubs.signIn.authorize(h, "cloudpush");
        List<String> seg = h.segments();
        if (seg.isEmpty()) {
            throw new Http.Fail(404, "NOT_FOUND");
        }
        if (!seg.get(0).equals(a.osServiceId)) {
            throw new Http.Fail(403, "OS_SERVICE_ID_MISMATCH");
        }
        synchronized (this) {
            if (h.method().equals("POST") || h.method().equals("PUT")) {
                JsonNode b = h.json();
                String urn = Http.text(b, "pushUrn");
                String type = Http.text(b, "applicationType");
                if (urn == null || !urn.matches("urn:[a-z]+:fcm:.+")) {
                    throw new Http.Fail(400, "INVALID_PUSH_URN");
                }
                if (!"ALL_IN_ONE".equals(type) && !"STANDALONE".equals(type)) {
                    throw new Http.Fail(400, "INVALID_APPLICATION_TYPE");
                }
                // accountUuid is the app's own id of the account (drawn on the device at sign-in),
                // not the server's; the service keeps it as sent.
                String accountUuid = Http.text(b, "accountUuid");
                if (accountUuid == null || accountUuid.isEmpty() || !a.osServiceId.equals(Http.text(b, "osServiceId"))) {
                    throw new Http.Fail(400, "ACCOUNT_MISMATCH");
                }
                registrations.removeIf(r -> r.get("pushUrn").equals(urn));
                Map<String, String> r = new LinkedHashMap<>();
                r.put("pushUrn", urn);
                r.put("accountUuid", accountUuid);
                r.put("osServiceId", a.osServiceId);
                r.put("applicationType", type);
                registrations.add(r);
                h.empty(204);
            } else if (h.method().equals("DELETE")) {
                String urn = h.q("pushReceiverURN") != null ? h.q("pushReceiverURN") : seg.get(seg.size() - 1);
                boolean removed = registrations.removeIf(r -> r.get("pushUrn").equals(urn) && r.get("osServiceId").equals(a.osServiceId));
                if (!removed) {
                    throw new Http.Fail(404, "NOT_REGISTERED");
                }
                h.empty(204);
            } else {
                throw new Http.Fail(405, "METHOD_NOT_ALLOWED");
            }
        }
    }

    void handleAccountInfo(Http h) throws Exception {
        Stubs.Account a = stubs.signIn.authorize(h, "accountinfo");
        ObjectNode out = Http.obj();
        ArrayNode list = out.putArray("addressList");
        list.addObject().put("address", a.email);
        for (String alias : a.aliases) {
            list.addObject().put("address", alias);
        }
        h.json(200, out);
    }

    void handleMobsi(Http h) throws Exception {
        if (!h.rest.equals("accountId")) {
            throw new Http.Fail(404, "NOT_FOUND");
        }
        Stubs.Account a = stubs.signIn.authorize(h, "mobsi");
        Map<String, String> p = a.profile;
        ObjectNode out = Http.obj();
        ObjectNode details = out.putObject("details");
        String birth = p.get("birthDate");
        if (birth != null) {
            details.put("birthDate", birth).put("age", Period.between(LocalDate.parse(birth), LocalDate.now()).getYears());
        }
        details.put("hashedUasAccountId", FileStore.sha(a.uuid.getBytes(StandardCharsets.UTF_8)));
        details.put("registeredSince", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT).format(new Date(startedAt)));
        if (p.containsKey("zipCode") || p.containsKey("countryIso")) {
            ObjectNode address = out.putObject("address");
            putIf(address, "zipCode", p.get("zipCode"));
            putIf(address, "countryIso", p.get("countryIso"));
        }
        // The service always answers the gender; a profile without one reads UNKNOWN.
        ObjectNode contact = out.putObject("contact").put("gender", p.getOrDefault("gender", "UNKNOWN"));
        putIf(contact, "firstName", p.get("firstName"));
        putIf(contact, "lastName", p.get("lastName"));
        out.putObject("permissions").put("optout", Boolean.parseBoolean(p.getOrDefault("optout", "false")) ? 1 : 0);
        h.json(200, out);
    }

    private static void putIf(ObjectNode o, String key, String value) {
        if (value != null) {
            o.put(key, value);
        }
    }

    void handleTraco(Http h) throws Exception {
        if (!h.rest.equals("tcdata") || !h.method().equals("GET")) {
            throw new Http.Fail(404, "NOT_FOUND");
        }
        Stubs.Account a = stubs.signIn.authorize(h, "traco");
        ObjectNode out = Http.obj();
        ObjectNode features = out.putObject("features");
        a.tracoFeatures.forEach(features::put);
        h.send(200, "application/vnd.1and1.mms.tracking-info-v1+json; charset=utf-8", Http.JSON.writeValueAsBytes(out));
    }

    /** Adds the configured amount of storage once per account; a second call is refused. */
    void handleQuota(Http h) throws Exception {
        if (!h.rest.equals("increase")) {
            throw new Http.Fail(404, "NOT_FOUND");
        }
        Stubs.Account a = stubs.signIn.authorize(h, "quota");
        if (!quotaIncreased.add(a.uuid)) {
            throw new Http.Fail(409, "ALREADY_INCREASED");
        }
        long[] q = stubs.fileStore.increaseQuota(a, stubs.options.quotaIncreaseBytes);
        ObjectNode out = Http.obj();
        out.putObject("contentSize").put("current", q[0]).put("max", q[1]);
        h.json(200, out);
    }

    void handleOov(Http h) throws Exception {
        Stubs.Account a = stubs.signIn.authorize(h, "oov");
        if (h.rest.equals("fileTypesAllowed") && h.method().equals("GET")) {
            ObjectNode out = Http.obj();
            ArrayNode types = out.putArray("fileTypesAllowed");
            CONVERTIBLE.forEach(types::add);
            h.json(200, out);
            return;
        }
        if (!h.rest.equals("convert") || !h.method().equals("GET")) {
            throw new Http.Fail(404, "NOT_FOUND");
        }
        String fileId = h.q("fileId");
        if (fileId == null || fileId.isEmpty() || h.q("hid") == null || h.q("hid").isEmpty()) {
            throw new Http.Fail(400, "MISSING_PARAMETER");
        }
        String[] name = new String[1];
        byte[] content = stubs.fileStore.contentOf(a, fileId, name);
        if (content == null) {
            throw new Http.Fail(404, "FILE_NOT_FOUND");
        }
        String ext = name[0].lastIndexOf('.') < 0 ? "" : name[0].substring(name[0].lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if (!CONVERTIBLE.contains(ext)) {
            throw new Http.Fail(415, "UNSUPPORTED_FILE_TYPE");
        }
        byte[] pdf = ext.equals("pdf") ? content : textToPdf(new String(content, StandardCharsets.UTF_8));
        h.send(200, "application/pdf", pdf);
    }

    /** A plain PDF 1.4 with the text in Courier, 60 lines per page. */
    static byte[] textToPdf(String text) {
        List<String> lines = new ArrayList<>();
        for (String line : text.replace("\r\n", "\n").split("\n", -1)) {
            do {
                lines.add(line.substring(0, Math.min(90, line.length())));
                line = line.length() > 90 ? line.substring(90) : "";
            } while (!line.isEmpty());
        }
        int pages = Math.max(1, (lines.size() + 59) / 60);
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages; p++) {
            kids.append(4 + 2 * p).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Courier >>");
        for (int p = 0; p < pages; p++) {
            StringBuilder s = new StringBuilder("BT /F1 10 Tf 40 800 Td 12 TL\n");
            for (int i = p * 60; i < Math.min(lines.size(), (p + 1) * 60); i++) {
                StringBuilder esc = new StringBuilder();
                for (char c : lines.get(i).toCharArray()) {
                    esc.append(c == '(' || c == ')' || c == '\\' ? "\\" + c : c < 32 || c > 255 ? "?" : String.valueOf(c));
                }
                s.append('(').append(esc).append(") Tj T*\n");
            }
            s.append("ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * p) + " 0 R >>");
            objects.add("<< /Length " + s.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + s + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets) {
            x.append(String.format("%010d 00000 n \n", off));
        }
        x.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, x.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }
}
