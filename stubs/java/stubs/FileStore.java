// Stand-in for the file-storage service: the RestFS REST API (user info with system-folder
// aliases, fast quota, list/resource info with paging and ETag, create folder/file, rename,
// properties such as the description, move, copy, trash, restore, delete, empty trash, search,
// photo timeline and its daily aggregation, geo suggestions, shares with PIN and expiry, connected
// shares), the CGate upload/download/thumbnail host, the guest API behind a share link and the
// public share page. Real files and metadata are kept in memory per account.
package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

final class FileStore {

    static final class Node {
        final long id;
        final String alias;
        final boolean container;
        Node parent;
        String name;
        byte[] content = new byte[0];
        String contentETag;
        long created = System.currentTimeMillis();
        long modified = created;
        Long userCreated;
        int rev = 1;
        boolean pending;
        Node trashedFrom;
        Share share;
        final Map<String, Map<String, String>> props = new TreeMap<>();
        final List<Node> children = new ArrayList<>();

        Node(long id, String alias, boolean container, String name) {
            this.id = id;
            this.alias = alias;
            this.container = container;
            this.name = name;
        }

        String ref() {
            return alias != null ? "resourceAlias/" + alias : "resource/" + id;
        }

        String uri() {
            return "../" + ref();
        }

        String metaETag() {
            return "m" + id + "-" + rev;
        }

        long date() {
            return userCreated != null ? userCreated : created;
        }

        String description() {
            Map<String, String> p = props.get("ui:photoalbum");
            return p == null ? null : p.get("description");
        }
    }

    static final class Share {
        final String token = SignIn.random(12);
        final long created = System.currentTimeMillis();
        String pin;
        long expiration = -1;
        boolean readable = true;
        boolean writable;
        boolean deletable;
        boolean notificationsEnabled;

        boolean expired() {
            return expiration > 0 && expiration < System.currentTimeMillis();
        }
    }

    static final class Space {
        final Stubs.Account account;
        final Map<Long, Node> nodes = new LinkedHashMap<>();
        final Node root;
        final Node trash;
        final Map<String, ObjectNode> connected = new LinkedHashMap<>();

        Space(Stubs.Account account, AtomicLong ids) {
            this.account = account;
            root = new Node(ids.incrementAndGet(), "ROOT", true, "/");
            trash = new Node(ids.incrementAndGet(), "TRASH", true, "Trash");
            nodes.put(root.id, root);
            nodes.put(trash.id, trash);
        }
    }

    private record Ticket(Space space, long nodeId, String contentETag, long expiresAt) {
    }

    private static final long MAX_FILE_SIZE = 2L * 1024 * 1024 * 1024;
    private static final int MAX_RESOURCES = 100_000;
    private static final int MAX_PER_CONTAINER = 10_000;
    private static final int MAX_CONNECTED_SHARES = 100;
    private static final int CHUNK = 4 * 1024 * 1024;

    private final Stubs stubs;
    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<String, Space> spaces = new ConcurrentHashMap<>();
    private final Map<String, Ticket> uploads = new ConcurrentHashMap<>();
    private final Map<String, Ticket> downloads = new ConcurrentHashMap<>();
    private final Map<String, String> downloadKeys = new ConcurrentHashMap<>();

    FileStore(Stubs stubs) {
        this.stubs = stubs;
    }

    private Space space(Stubs.Account a) {
        return spaces.computeIfAbsent(a.uuid, k -> new Space(a, ids));
    }

    private void checkApiKey(Http h) {
        String key = h.header("X-UI-API-KEY");
        List<String> keys = stubs.options.apiKeys;
        if (key == null || key.isBlank() || (!keys.isEmpty() && !keys.contains(key))) {
            throw new Http.Fail(403, "INVALID_API_KEY");
        }
    }

    // ---------------------------------------------------------------- /restfs

    void handleRestFs(Http h) throws Exception {
        checkApiKey(h);
        Space s = space(stubs.signIn.authorize(h, "restfs"));
        List<String> seg = h.segments();
        synchronized (s) {
            if (seg.isEmpty()) {
                h.json(200, Http.obj().put("apiEntryPoint", stubs.serviceBase("restfs")));
                return;
            }
            String head = seg.get(0);
            String m = h.method();
            switch (head) {
                case "userinfo" -> h.json(200, userInfo(s));
                case "fastquota" -> h.json(200, Http.obj().set("contentSize", quota(used(s), s.account.quotaBytes)));
                case "search" -> {
                    if (seg.size() > 1 && seg.get(1).equals("geo")) {
                        h.json(200, geo(s, h.q("q")));
                    } else {
                        search(h, s);
                    }
                }
                case "timeline" -> timeline(h, s, seg.size() > 1 && seg.get(1).equals("daily"));
                case "move", "copy", "trash", "restore" -> {
                    if (!m.equals("POST")) {
                        throw new Http.Fail(405, "METHOD_NOT_ALLOWED");
                    }
                    batch(h, s, head, null);
                }
                case "share" -> shares(h, s, seg.size() > 1 ? seg.get(1) : null);
                case "connectedshares" -> connectedShares(h, s, seg.size() > 1 ? seg.get(1) : null);
                case "resource", "resourceAlias" -> {
                    if (seg.size() < 2) {
                        throw new Http.Fail(404, "NOT_FOUND");
                    }
                    Node n = node(s, head + "/" + seg.get(1));
                    String sub = seg.size() > 2 ? seg.get(2) : "";
                    resource(h, s, n, sub, m);
                }
                default -> throw new Http.Fail(404, "NOT_FOUND");
            }
        }
    }

    /** True when an If-None-Match / If-Match header names the tag ("*", weak and quoted forms too). */
    static boolean etagMatches(String header, String tag) {
        for (String t : header.split(",")) {
            String v = t.trim().replaceFirst("^W/", "").replace("\"", "");
            if (v.equals("*") || v.equals(tag)) {
                return true;
            }
        }
        return false;
    }

    private void resource(Http h, Space s, Node n, String sub, String m) throws Exception {
        String ifMatch = h.header("If-Match");
        if (ifMatch != null && !m.equals("GET") && !m.equals("HEAD") && !etagMatches(ifMatch, n.metaETag())) {
            throw new Http.Fail(412, "PRECONDITION_FAILED");
        }
        switch (sub + " " + m) {
            case " GET", " HEAD" -> {
                int offset = (int) h.qLong("offset", 0);
                int max = (int) h.qLong("max", Integer.MAX_VALUE);
                h.setHeader("ETag", "\"" + n.metaETag() + "\"");
                String ifNoneMatch = h.header("If-None-Match");
                if (ifNoneMatch != null && etagMatches(ifNoneMatch, n.metaETag())) {
                    h.empty(304);
                    return;
                }
                h.json(200, info(s, n, true, offset, max, null));
            }
            case " PATCH" -> {
                ObjectNode out = Http.obj();
                out.set(n.ref(), patch(s, n, h.json(), null));
                h.json(207, out);
            }
            case "properties PATCH" -> {
                ObjectNode body = Http.obj();
                body.set("properties", h.json());
                ObjectNode out = Http.obj();
                out.set(n.ref(), patch(s, n, body, null));
                h.json(207, out);
            }
            case "overwrite POST" -> {
                if (n.container || n.pending) {
                    throw new Http.Fail(409, "NOT_A_FILE");
                }
                JsonNode p = h.json();
                long size = p.path("size").asLong(0);
                if (size > MAX_FILE_SIZE) {
                    throw new Http.Fail(413, "FILE_TOO_BIG");
                }
                checkSpace(s, size - n.content.length);
                applyProperties(n, p.get("properties"));
                h.json(200, Http.obj().put("uploadURI", uploadUri(s, n)));
            }
            case " DELETE" -> {
                if (n.alias != null) {
                    throw new Http.Fail(403, "SYSTEM_FOLDER");
                }
                remove(s, n);
                h.empty(204);
            }
            case "children POST" -> h.json(207, createChildren(h, s, n, null));
            case "children DELETE" -> {
                if (n != s.trash) {
                    throw new Http.Fail(405, "ONLY_TRASH_CAN_BE_EMPTIED");
                }
                for (Node c : new ArrayList<>(n.children)) {
                    remove(s, c);
                }
                h.empty(204);
            }
            case "upload POST" -> {
                if (n.container || n.pending) {
                    throw new Http.Fail(409, "NOT_A_FILE");
                }
                long size = h.json().path("size").asLong(h.qLong("size", 0));
                checkSpace(s, size - n.content.length);
                h.json(200, Http.obj().put("uploadURI", uploadUri(s, n)));
            }
            case "share POST" -> shareCreate(h, s, n);
            default -> throw new Http.Fail(404, "NOT_FOUND");
        }
    }

    private Node node(Space s, String ref) {
        String r = ref.trim();
        while (r.startsWith("../") || r.startsWith("/")) {
            r = r.substring(r.indexOf('/') + 1);
        }
        if (r.startsWith("resourceAlias/") || r.equals("ROOT") || r.equals("TRASH")) {
            String alias = r.substring(r.indexOf('/') + 1);
            if (alias.equals("ROOT")) {
                return s.root;
            }
            if (alias.equals("TRASH")) {
                return s.trash;
            }
            throw new Http.Fail(404, "NOT_FOUND");
        }
        if (r.startsWith("resource/")) {
            r = r.substring(9);
        }
        try {
            Node n = s.nodes.get(Long.parseLong(r));
            if (n == null || n.pending) {
                throw new Http.Fail(404, "NOT_FOUND");
            }
            return n;
        } catch (NumberFormatException e) {
            throw new Http.Fail(404, "NOT_FOUND");
        }
    }

    // ---------------------------------------------------------------- rendering

    private ObjectNode info(Space s, Node n, boolean withChildren, int offset, int max, Node shareRoot) {
        ObjectNode r = Http.obj();
        ObjectNode i = r.putObject("info");
        i.put("resourceURI", n.uri()).put("name", n.name)
                .put("resourceType", n.alias != null ? "ALIASCONTAINER" : n.container ? "CONTAINER" : "FILE")
                .put("metaETag", n.metaETag())
                .put("creationMillis", n.created).put("modificationMillis", n.modified)
                .put("size", n.container ? 0 : n.content.length).put("version", n.rev);
        if (!n.container) {
            i.put("contentETag", n.contentETag);
        }
        ArrayNode children = i.putArray("children");
        if (withChildren && n.container) {
            List<Node> sorted = new ArrayList<>();
            for (Node c : n.children) {
                if (!c.pending) {
                    sorted.add(c);
                }
            }
            sorted.sort(Comparator.comparing((Node c) -> !c.container).thenComparing(c -> c.name.toLowerCase(Locale.ROOT)));
            for (int k = offset; k < sorted.size() && k - (long) offset < max; k++) {
                children.add(info(s, sorted.get(k), false, 0, 0, shareRoot));
            }
            i.put("childCount", sorted.size());
        }
        ArrayNode parents = i.putArray("parents");
        if (n.parent != null && n != shareRoot) {
            parents.add(info(s, n.parent, false, 0, 0, shareRoot));
        }
        if (!n.container) {
            ObjectNode meta = r.putObject("meta");
            meta.put("downloadURI", downloadUri(s, n, "download"));
            String mime = mime(n.name);
            if (mime.startsWith("image/")) {
                meta.put("thumbnailURI", downloadUri(s, n, "thumb"));
            }
            r.putObject("metaResource").put("mimetype", mime);
        }
        if (n.userCreated != null) {
            r.putObject("metaUser").put("creationTimeGMT", n.userCreated);
        }
        Share sh = shareRoot != null ? shareRoot.share : n.share;
        if (sh != null && (shareRoot != null || n.share != null)) {
            r.putObject("share").putArray("share").add(shareEntry(sh));
        }
        if (n.description() != null) {
            r.putObject("description").put("description", n.description());
        }
        return r;
    }

    private static ObjectNode shareEntry(Share sh) {
        ObjectNode e = Http.obj().put("hasPin", sh.pin != null);
        if (sh.expiration > 0) {
            e.put("expirationMillis", sh.expiration);
        }
        e.putObject("resourcePermission").put("readable", sh.readable).put("writable", sh.writable)
                .put("deletable", sh.deletable).put("notificationsEnabled", sh.notificationsEnabled);
        return e;
    }

    private ObjectNode userInfo(Space s) {
        ObjectNode u = Http.obj();
        u.putObject("account").put("language", "de").put("lastAccessMillis", System.currentTimeMillis())
                .put("systemVersion", 2).put("schemaVersion", 1).put("osServiceId", s.account.osServiceId);
        u.putObject("aliases").put("ROOT", s.root.ref()).put("TRASH", s.trash.ref());
        u.putObject("limits").put("fileSize", MAX_FILE_SIZE).put("pathLength", 1024)
                .put("resourcesPerContainer", MAX_PER_CONTAINER).put("maxGuestsPerRequest", 100);
        ObjectNode q = u.putObject("quotas");
        q.set("contentSize", quota(used(s), s.account.quotaBytes));
        q.set("numberResource", quota(s.nodes.size() - 2, MAX_RESOURCES));
        q.set("guestTraffic", quota(0, s.account.quotaBytes));
        q.set("userTrafficDownload", quota(0, s.account.quotaBytes * 10));
        q.set("userTrafficUpload", quota(0, s.account.quotaBytes * 10));
        boolean indexed = s.nodes.values().stream().noneMatch(n -> mime(n.name).startsWith("image/") && !n.props.containsKey("ui:geo"));
        u.putObject("settings").putObject("ui:geo").put("reverseGeocodingFullyIndexed", indexed);
        return u;
    }

    private static ObjectNode quota(long current, long max) {
        return Http.obj().put("current", current).put("max", max);
    }

    private static long used(Space s) {
        long sum = 0;
        for (Node n : s.nodes.values()) {
            if (!n.container && !n.pending) {
                sum += n.content.length;
            }
        }
        return sum;
    }

    private static void checkSpace(Space s, long more) {
        if (more > 0 && used(s) + more > s.account.quotaBytes) {
            throw new Http.Fail(507, "QUOTA_EXCEEDED");
        }
    }

    // ---------------------------------------------------------------- changes

    private static void touch(Node n) {
        n.rev++;
        n.modified = System.currentTimeMillis();
        if (n.parent != null) {
            n.parent.rev++;
        }
    }

    private static ObjectNode part(int status, String reason, Node location) {
        ObjectNode p = Http.obj().put("statusCode", status).put("reason", reason);
        ObjectNode headers = p.putObject("headers");
        if (location != null) {
            headers.put("location", location.uri());
        }
        return p;
    }

    private static Node childNamed(Node parent, String name) {
        for (Node c : parent.children) {
            if (!c.pending && c.name.equalsIgnoreCase(name)) {
                return c;
            }
        }
        return null;
    }

    private static void checkName(String name) {
        if (name == null || name.isBlank() || name.contains("/") || name.equals(".") || name.equals("..")
                || name.length() > 255) {
            throw new Http.Fail(400, "INVALID_NAME");
        }
    }

    private static boolean inside(Node n, Node ancestor) {
        for (Node p = n; p != null; p = p.parent) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    private Node add(Space s, Node parent, String name, boolean container) {
        Node n = new Node(ids.incrementAndGet(), null, container, name);
        n.parent = parent;
        parent.children.add(n);
        s.nodes.put(n.id, n);
        touch(parent);
        return n;
    }

    /** Creates the files and folders a children POST names; one result part per item. */
    private ObjectNode createChildren(Http h, Space s, Node parent, Share guestShare) throws Exception {
        ObjectNode out = Http.obj();
        for (Map.Entry<String, JsonNode> item : h.items().entrySet()) {
            JsonNode p = item.getValue();
            String source = Http.text(p, "sourceURI");
            if (source != null) {
                // move or copy into this container: {"sourceURI", "action": "move" | "copy"}; a move
                // into the trash alias moves the item to the trash
                try {
                    Node src = node(s, source);
                    if (src.alias != null || guestShare != null) {
                        throw new Http.Fail(403, "NOT_ALLOWED");
                    }
                    boolean copy = "copy".equalsIgnoreCase(Http.text(p, "action"));
                    Node result = copy ? copyTo(s, src, parent, false)
                            : parent == s.trash ? trash(s, src) : moveTo(s, src, parent, false);
                    out.set(source, part(copy ? 201 : 200, copy ? "Created" : "OK", result));
                } catch (Http.Fail f) {
                    out.set(source, part(f.status, f.code, null));
                }
                continue;
            }
            String given = Http.text(p, "path", "name");
            String key = item.getKey().matches("\\d+(\\.\\d+)?") && given != null ? given : item.getKey();
            try {
                if (!parent.container || inside(parent, s.trash)) {
                    throw new Http.Fail(409, "PARENT_NOT_WRITABLE");
                }
                String name = Http.text(p, "path", "name");
                checkName(name);
                String type = Http.text(p, "resourceType");
                boolean container = type != null ? type.equalsIgnoreCase("CONTAINER") : p.get("uploadType") == null;
                Node existing = childNamed(parent, name);
                if (container) {
                    if (existing != null) {
                        throw new Http.Fail(409, "NAME_CONFLICT");
                    }
                    if (s.nodes.size() - 2 >= MAX_RESOURCES) {
                        throw new Http.Fail(507, "QUOTA_EXCEEDED_FOLDER_COUNT");
                    }
                    if (parent.children.size() >= MAX_PER_CONTAINER) {
                        throw new Http.Fail(507, "QUOTA_EXCEEDED_RESOURCES_PER_CONTAINER");
                    }
                    Node n = add(s, parent, name, true);
                    applyProperties(n, p.get("properties"));
                    out.set(key, part(201, "Created", n));
                    continue;
                }
                long size = p.path("size").asLong(0);
                if (size > MAX_FILE_SIZE) {
                    throw new Http.Fail(413, "FILE_TOO_BIG");
                }
                if (existing != null) {
                    if (existing.container || !p.path("forceOverwrite").asBoolean(false)) {
                        throw new Http.Fail(409, "NAME_CONFLICT");
                    }
                    checkSpace(s, size - existing.content.length);
                    applyProperties(existing, p.get("properties"));
                    ObjectNode r = part(200, "OK", existing);
                    r.putObject("entity").put("uploadURI", uploadUri(s, existing));
                    out.set(key, r);
                    continue;
                }
                checkSpace(s, size);
                Node n = add(s, parent, name, false);
                n.pending = true;
                applyProperties(n, p.get("properties"));
                ObjectNode r = part(201, "Created", n);
                r.putObject("entity").put("uploadURI", uploadUri(s, n));
                out.set(key, r);
            } catch (Http.Fail f) {
                out.set(key, part(f.status, f.code, null));
            }
        }
        return out;
    }

    /** Applies "properties": numbers lastModified/creationTimeGMT set the user's creation time; objects are namespaces. */
    private static void applyProperties(Node n, JsonNode props) {
        if (props == null || !props.isObject()) {
            return;
        }
        Iterator<Map.Entry<String, JsonNode>> it = props.fields();
        while (it.hasNext()) {
            Map.Entry<String, JsonNode> e = it.next();
            JsonNode v = e.getValue();
            if (v.isObject()) {
                JsonNode lastModified = v.get("lastModified");
                Long t = lastModified == null || lastModified.isNull() ? null : millis(lastModified.asText());
                if (t != null) {
                    n.userCreated = t;
                }
                Map<String, String> ns = n.props.computeIfAbsent(e.getKey(), k -> new TreeMap<>());
                v.fields().forEachRemaining(kv -> {
                    if (kv.getValue().isNull()) {
                        ns.remove(kv.getKey());
                    } else {
                        ns.put(kv.getKey(), kv.getValue().asText());
                    }
                });
                if (ns.isEmpty()) {
                    n.props.remove(e.getKey());
                }
            } else if (e.getKey().equals("lastModified") || e.getKey().equals("creationTimeGMT")) {
                long t = v.asLong(0);
                if (t > 0) {
                    n.userCreated = t;
                }
            }
        }
    }

    /** A time as milliseconds or ISO-8601; null when it is neither. */
    private static Long millis(String t) {
        if (t.matches("\\d{1,15}")) {
            return Long.parseLong(t);
        }
        try {
            return java.time.OffsetDateTime.parse(t).toInstant().toEpochMilli();
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
    }

    /** Rename ("name"/"path") and properties (under "properties" or as top-level "ns:" keys). */
    private ObjectNode patch(Space s, Node n, JsonNode body, Share guestShare) {
        try {
            String name = Http.text(body, "name", "path");
            if (name != null && !name.equals(n.name)) {
                if (n.alias != null) {
                    throw new Http.Fail(403, "SYSTEM_FOLDER");
                }
                checkName(name);
                Node other = childNamed(n.parent, name);
                if (other != null && other != n) {
                    throw new Http.Fail(409, "NAME_CONFLICT");
                }
                n.name = name;
            }
            if (guestShare == null) {
                applyProperties(n, body.get("properties"));
                ObjectNode top = Http.obj();
                body.fields().forEachRemaining(e -> {
                    if (e.getKey().contains(":") && e.getValue().isObject()) {
                        top.set(e.getKey(), e.getValue());
                    }
                });
                applyProperties(n, top);
            }
            touch(n);
            return part(200, "OK", n);
        } catch (Http.Fail f) {
            return part(f.status, f.code, null);
        }
    }

    /** move / copy / trash / restore of {"resources": [...], "target": ref, "conflict": fail|rename}. */
    private void batch(Http h, Space s, String op, Node guestRoot) throws Exception {
        JsonNode body = h.json();
        boolean rename = "rename".equalsIgnoreCase(Http.text(body, "conflict"));
        Node target = null;
        if (op.equals("move") || op.equals("copy")) {
            String t = Http.text(body, "target");
            if (t == null) {
                throw new Http.Fail(400, "MISSING_TARGET");
            }
            target = node(s, t);
        }
        ObjectNode out = Http.obj();
        for (JsonNode r : body.path("resources")) {
            String ref = r.asText();
            try {
                Node n = node(s, ref);
                if (n.alias != null || (guestRoot != null && (!inside(n, guestRoot) || n == guestRoot))) {
                    throw new Http.Fail(403, "NOT_ALLOWED");
                }
                Node result = switch (op) {
                    case "move" -> moveTo(s, n, target, rename);
                    case "copy" -> copyTo(s, n, target, rename);
                    case "trash" -> trash(s, n);
                    default -> restore(s, n);
                };
                out.set(ref, part(op.equals("copy") ? 201 : 200, "OK", result));
            } catch (Http.Fail f) {
                out.set(ref, part(f.status, f.code, null));
            }
        }
        h.json(207, out);
    }

    private static String freeName(Node parent, String name) {
        if (childNamed(parent, name) == null) {
            return name;
        }
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        for (int i = 1; ; i++) {
            String candidate = base + " (" + i + ")" + ext;
            if (childNamed(parent, candidate) == null) {
                return candidate;
            }
        }
    }

    private static void detach(Node n) {
        n.parent.children.remove(n);
        touch(n.parent);
    }

    private static void attach(Node n, Node parent, String name) {
        n.name = name;
        n.parent = parent;
        parent.children.add(n);
        touch(n);
    }

    private Node moveTo(Space s, Node n, Node target, boolean rename) {
        if (!target.container || inside(target, n) || inside(target, s.trash)) {
            throw new Http.Fail(409, "INVALID_TARGET");
        }
        if (n.parent == target) {
            return n;
        }
        String name = n.name;
        if (childNamed(target, name) != null) {
            if (!rename) {
                throw new Http.Fail(409, "NAME_CONFLICT");
            }
            name = freeName(target, name);
        }
        detach(n);
        attach(n, target, name);
        return n;
    }

    private Node copyTo(Space s, Node n, Node target, boolean rename) {
        if (!target.container || inside(target, n) || inside(target, s.trash)) {
            throw new Http.Fail(409, "INVALID_TARGET");
        }
        String name = n.name;
        if (childNamed(target, name) != null) {
            if (!rename && n.parent != target) {
                throw new Http.Fail(409, "NAME_CONFLICT");
            }
            name = freeName(target, name);
        }
        checkSpace(s, size(n));
        return copyTree(s, n, target, name);
    }

    private static long size(Node n) {
        long sum = n.container ? 0 : n.content.length;
        for (Node c : n.children) {
            sum += size(c);
        }
        return sum;
    }

    private Node copyTree(Space s, Node n, Node target, String name) {
        Node c = add(s, target, name, n.container);
        c.content = n.content;
        c.contentETag = n.contentETag;
        c.userCreated = n.userCreated;
        n.props.forEach((k, v) -> c.props.put(k, new TreeMap<>(v)));
        for (Node child : new ArrayList<>(n.children)) {
            if (!child.pending) {
                copyTree(s, child, c, child.name);
            }
        }
        return c;
    }

    private Node trash(Space s, Node n) {
        if (inside(n, s.trash)) {
            throw new Http.Fail(409, "ALREADY_IN_TRASH");
        }
        Node from = n.parent;
        detach(n);
        attach(n, s.trash, freeName(s.trash, n.name));
        n.trashedFrom = from;
        return n;
    }

    private Node restore(Space s, Node n) {
        if (n.parent != s.trash) {
            throw new Http.Fail(409, "NOT_IN_TRASH");
        }
        Node to = n.trashedFrom != null && s.nodes.containsKey(n.trashedFrom.id) && !inside(n.trashedFrom, s.trash)
                ? n.trashedFrom : s.root;
        detach(n);
        attach(n, to, freeName(to, n.name));
        n.trashedFrom = null;
        return n;
    }

    private void remove(Space s, Node n) {
        for (Node c : new ArrayList<>(n.children)) {
            remove(s, c);
        }
        detach(n);
        s.nodes.remove(n.id);
    }

    // ---------------------------------------------------------------- search and timeline

    private void search(Http h, Space s) throws Exception {
        String q = h.q("q") == null ? "" : h.q("q").toLowerCase(Locale.ROOT);
        String type = h.q("type");
        String cdash = h.q("cdash64");
        Node under = h.q("parent") != null ? node(s, h.q("parent")) : s.root;
        List<Node> hits = new ArrayList<>();
        for (Node n : s.nodes.values()) {
            if (n.alias != null || n.pending || !inside(n, under) || n == under || (inside(n, s.trash) && under != s.trash)) {
                continue;
            }
            if (!n.name.toLowerCase(Locale.ROOT).contains(q)) {
                continue;
            }
            if (type != null && !type.equalsIgnoreCase(n.container ? "CONTAINER" : "FILE")) {
                continue;
            }
            if (cdash != null && (n.container || !cdash.equals(n.contentETag))) {
                continue;
            }
            hits.add(n);
        }
        hits.sort(Comparator.comparing((Node n) -> n.name.toLowerCase(Locale.ROOT)).thenComparing(n -> n.id));
        boolean properties = "properties".equals(h.q("view"));
        page(h, hits, n -> {
            if (!properties) {
                return info(s, n, false, 0, 0, null);
            }
            ObjectNode r = Http.obj();
            r.set("ui:fs", info(s, n, false, 0, 0, null).get("info"));
            n.props.forEach((ns, kv) -> {
                ObjectNode o = r.putObject(ns);
                kv.forEach((k, v) -> {
                    if (v.matches("-?\\d{1,9}")) {
                        o.put(k, Integer.parseInt(v));
                    } else {
                        o.put(k, v);
                    }
                });
            });
            return r;
        });
    }

    private void page(Http h, List<Node> hits, java.util.function.Function<Node, ObjectNode> render) throws Exception {
        int offset = (int) h.qLong("offset", 0);
        int max = (int) h.qLong("max", Integer.MAX_VALUE);
        StringBuilder tag = new StringBuilder();
        for (Node n : hits) {
            tag.append(n.id).append('.').append(n.rev).append(',');
        }
        String etag = sha(tag.toString().getBytes(StandardCharsets.UTF_8)).substring(0, 16) + "-" + offset + "-" + max;
        h.setHeader("ETag", "\"" + etag + "\"");
        if (h.header("If-None-Match") != null && etagMatches(h.header("If-None-Match"), etag)) {
            h.empty(304);
            return;
        }
        ObjectNode out = Http.obj().put("hitCount", hits.size());
        ArrayNode results = out.putArray("results");
        for (int k = offset; k < hits.size() && k - (long) offset < max; k++) {
            results.add(render.apply(hits.get(k)));
        }
        h.json(200, out);
    }

    private void timeline(Http h, Space s, boolean daily) throws Exception {
        long to = h.qLong("to", Long.MAX_VALUE);
        String media = h.q("mediaType") == null ? "ALL" : h.q("mediaType");
        long fromYear = h.qLong("fromYear", Long.MIN_VALUE);
        long toYear = h.qLong("toYear", Long.MAX_VALUE);
        String geo = h.q("geo") == null ? null : h.q("geo").toLowerCase(Locale.ROOT);
        String phrase = h.q("q") == null ? null : h.q("q").toLowerCase(Locale.ROOT);
        List<String> geoIds = h.q("geoIds") == null ? List.of() : List.of(h.q("geoIds").split(","));
        java.util.Calendar cal = java.util.Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        List<Node> hits = new ArrayList<>();
        for (Node n : s.nodes.values()) {
            String mime = mime(n.name);
            boolean photo = mime.startsWith("image/");
            boolean video = mime.startsWith("video/");
            if (n.container || n.pending || inside(n, s.trash) || n.date() > to || !(photo || video)
                    || (media.equals("PHOTOS") && !photo) || (media.equals("VIDEOS") && !video)) {
                continue;
            }
            cal.setTimeInMillis(n.date());
            int year = cal.get(java.util.Calendar.YEAR);
            Map<String, String> g = n.props.getOrDefault("ui:geo", Map.of());
            if (year < fromYear || year > toYear
                    || (phrase != null && !n.name.toLowerCase(Locale.ROOT).contains(phrase)
                        && !String.valueOf(n.description()).toLowerCase(Locale.ROOT).contains(phrase))
                    || (geo != null && g.values().stream().noneMatch(v -> v.toLowerCase(Locale.ROOT).contains(geo)))
                    || !geoIds.stream().allMatch(id -> id.equals(geoId(id, g)))) {
                continue;
            }
            hits.add(n);
        }
        hits.sort(Comparator.comparingLong(Node::date).thenComparingLong(n -> n.id).reversed());
        if (!daily) {
            page(h, hits, n -> info(s, n, false, 0, 0, null));
            return;
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        day.setTimeZone(TimeZone.getTimeZone("GMT"));
        Map<String, Integer> counts = new TreeMap<>(Comparator.reverseOrder());
        for (Node n : hits) {
            counts.merge(day.format(new Date(n.date())), 1, Integer::sum);
        }
        ObjectNode out = Http.obj();
        ObjectNode days = out.putObject("namespacesToProperties").putObject("createdate");
        counts.forEach((d, c) -> days.putObject(d).put("count", c));
        h.json(200, out);
    }

    /** The id ("cityIdName:Berlin") a file's place has at the level the given id names, or null. */
    private static String geoId(String id, Map<String, String> geo) {
        String level = id.contains("IdName:") ? id.substring(0, id.indexOf("IdName:")) : "";
        return geo.containsKey(level) ? level + "IdName:" + geo.get(level) : null;
    }

    /** Places of the files (namespace "ui:geo": country, state, city, street, suburb) matching q. */
    private ObjectNode geo(Space s, String q) {
        String query = q == null ? "" : q.toLowerCase(Locale.ROOT);
        ObjectNode out = Http.obj();
        for (String level : List.of("country", "state", "city", "street", "suburb")) {
            Map<String, Integer> counts = new TreeMap<>();
            for (Node n : s.nodes.values()) {
                Map<String, String> g = n.props.get("ui:geo");
                String v = g == null ? null : g.get(level);
                if (v != null && !inside(n, s.trash) && v.toLowerCase(Locale.ROOT).contains(query)) {
                    counts.merge(v, 1, Integer::sum);
                }
            }
            ArrayNode list = out.putArray(level + "Query");
            counts.forEach((v, c) -> {
                ObjectNode e = list.addObject();
                e.putObject("osmLocation").put("id", level + "IdName:" + v).put("name", v);
                e.put("count", c);
            });
        }
        return out;
    }

    // ---------------------------------------------------------------- shares

    private void shareCreate(Http h, Space s, Node n) throws Exception {
        if (n.alias != null || inside(n, s.trash)) {
            throw new Http.Fail(403, "NOT_SHAREABLE");
        }
        ObjectNode out = Http.obj();
        for (Map.Entry<String, JsonNode> item : h.items().entrySet()) {
            JsonNode p = item.getValue();
            String key = Http.text(p, "guestEmail", "guest", "email", "mail");
            key = key == null ? item.getKey() : key;
            try {
                Share sh = n.share != null ? n.share : new Share();
                updateShare(sh, p);
                boolean created = n.share == null;
                n.share = sh;
                touch(n);
                ObjectNode r = part(created ? 201 : 200, created ? "Created" : "OK", n);
                r.set("entity", shareDetail(s, n));
                out.set(key, r);
            } catch (Http.Fail f) {
                out.set(key, part(f.status, f.code, null));
            }
        }
        h.json(207, out);
    }

    private static void updateShare(Share sh, JsonNode p) {
        if (p.has("pin")) {
            String pin = p.get("pin").isNull() ? null : p.get("pin").asText();
            if (pin != null && !pin.isEmpty() && !pin.matches("[A-Za-z0-9]{5,15}")) {
                throw new Http.Fail(400, "INVALID_PIN");
            }
            sh.pin = pin == null || pin.isEmpty() ? null : pin;
        }
        for (String k : List.of("expirationMillis", "expiration", "expirationDate")) {
            if (p.has(k)) {
                long e = p.get(k).isNull() ? -1 : p.get(k).asLong(-1);
                if (e > 0 && e < System.currentTimeMillis()) {
                    throw new Http.Fail(400, "EXPIRATION_IN_THE_PAST");
                }
                sh.expiration = e > 0 ? e : -1;
            }
        }
        JsonNode perm = p.has("permission") ? p.get("permission") : p.get("resourcePermission");
        if (perm != null) {
            sh.readable = perm.path("readable").asBoolean(sh.readable);
            sh.writable = perm.path("writable").asBoolean(sh.writable);
            sh.deletable = perm.path("deletable").asBoolean(sh.deletable);
            sh.notificationsEnabled = perm.path("notificationsEnabled").asBoolean(sh.notificationsEnabled);
        }
        if (p.has("writable")) {
            sh.writable = p.get("writable").asBoolean();
        }
        if (p.has("notificationsEnabled")) {
            sh.notificationsEnabled = p.get("notificationsEnabled").asBoolean();
        }
    }

    private ObjectNode shareDetail(Space s, Node n) {
        Share sh = n.share;
        // the share id ends with the token the public link is built from (ShareUrlConstructor)
        ObjectNode d = Http.obj().put("shareURI", "../share/" + sh.token).put("resourceURI", n.uri());
        ObjectNode info = info(s, n, false, 0, 0, null);
        d.set("responseInfo", info);
        d.putObject("permission").put("readable", sh.readable).put("writable", sh.writable)
                .put("deletable", sh.deletable).put("notificationsEnabled", sh.notificationsEnabled);
        d.put("hasPin", sh.pin != null);
        if (sh.pin != null) {
            d.put("pin", sh.pin);
        }
        if (sh.expiration > 0) {
            d.put("expirationMillis", sh.expiration);
        }
        d.put("creationMillis", sh.created).put("guestToken", sh.token)
                .put("shareLink", stubs.baseUrl() + Stubs.SHARE_PAGE + s.account.osServiceId + "/" + sh.token)
                .put("guestURI", guestUri(s, sh));
        return d;
    }

    private String guestUri(Space s, Share sh) {
        return stubs.baseUrl() + Stubs.GUEST + "/" + s.account.osServiceId + "/" + sh.token + "/";
    }

    private void shares(Http h, Space s, String id) throws Exception {
        if (id == null) {
            if (!h.method().equals("GET")) {
                throw new Http.Fail(405, "METHOD_NOT_ALLOWED");
            }
            ArrayNode out = Http.arr();
            for (Node n : s.nodes.values()) {
                if (n.share != null) {
                    out.add(shareDetail(s, n));
                }
            }
            h.json(200, out);
            return;
        }
        Node n = null;
        for (Node c : s.nodes.values()) {
            if (c.share != null && c.share.token.equals(id)) {
                n = c;
            }
        }
        if (n == null) {
            throw new Http.Fail(404, "SHARE_NOT_FOUND");
        }
        switch (h.method()) {
            case "GET" -> h.json(200, shareDetail(s, n));
            case "PATCH", "PUT" -> {
                updateShare(n.share, h.json());
                touch(n);
                h.json(200, shareDetail(s, n));
            }
            case "DELETE" -> {
                n.share = null;
                touch(n);
                h.empty(204);
            }
            default -> throw new Http.Fail(405, "METHOD_NOT_ALLOWED");
        }
    }

    private record Found(Space space, Node node) {
    }

    private Found findShare(String osServiceId, String token) {
        Stubs.Account owner = stubs.signIn.accountByOsServiceId(osServiceId.startsWith("@") ? osServiceId.substring(1) : osServiceId);
        if (owner == null) {
            throw new Http.Fail(404, "SHARE_NOT_FOUND");
        }
        Space s = space(owner);
        synchronized (s) {
            for (Node n : s.nodes.values()) {
                if (n.share != null && n.share.token.equals(token) && !inside(n, s.trash)) {
                    return new Found(s, n);
                }
            }
        }
        throw new Http.Fail(404, "SHARE_NOT_FOUND");
    }

    private void connectedShares(Http h, Space s, String hash) throws Exception {
        switch (h.method() + (hash == null ? "" : " one")) {
            case "GET" -> {
                ArrayNode out = Http.arr();
                for (ObjectNode c : s.connected.values()) {
                    ObjectNode live = connectedView(c);
                    if (live != null) {
                        out.add(live);
                    }
                }
                h.json(200, out);
            }
            case "POST" -> {
                JsonNode b = h.json();
                String token = Http.text(b, "guestToken", "shareHash", "hash");
                String owner = Http.text(b, "owner", "ownerId", "osServiceId");
                if (token == null || owner == null) {
                    throw new Http.Fail(400, "MISSING_SHARE");
                }
                findShare(owner, token);
                if (s.connected.containsKey(token)) {
                    throw new Http.Fail(409, "ALREADY_CONNECTED");
                }
                if (s.connected.size() >= MAX_CONNECTED_SHARES) {
                    throw new Http.Fail(507, "LIMIT_REACHED");
                }
                ObjectNode c = Http.obj().put("owner", owner).put("guestToken", token)
                        .put("connectedMillis", System.currentTimeMillis());
                String name = Http.text(b, "name");
                if (name != null) {
                    c.put("name", name);
                }
                s.connected.put(token, c);
                ObjectNode r = Http.obj().put("statusCode", 201).put("reason", "Created");
                r.putObject("headers").put("location", "../connectedshares/" + token);
                h.json(201, r);
            }
            case "PATCH one", "PUT one" -> {
                ObjectNode c = s.connected.get(hash);
                if (c == null) {
                    throw new Http.Fail(404, "NOT_FOUND");
                }
                String name = Http.text(h.json(), "name");
                if (name != null) {
                    c.put("name", name);
                }
                ObjectNode r = Http.obj().put("statusCode", 200).put("reason", "OK");
                r.putObject("headers").put("location", "../connectedshares/" + hash);
                h.json(200, r);
            }
            case "DELETE one" -> {
                if (s.connected.remove(hash) == null) {
                    throw new Http.Fail(404, "NOT_FOUND");
                }
                h.empty(204);
            }
            default -> throw new Http.Fail(405, "METHOD_NOT_ALLOWED");
        }
    }

    /** A connected share as it stands now at its owner, or null when the owner stopped sharing. */
    private ObjectNode connectedView(ObjectNode c) {
        Found f;
        try {
            f = findShare(c.get("owner").asText(), c.get("guestToken").asText());
        } catch (Http.Fail e) {
            return null;
        }
        Node n = f.node();
        Share sh = n.share;
        ObjectNode v = Http.obj().put("creationMillis", n.created).put("modificationMillis", n.modified)
                .put("shareCreationMillis", sh.created);
        if (sh.expiration > 0) {
            v.put("shareExpirationMillis", sh.expiration);
        } else {
            v.putNull("shareExpirationMillis");
        }
        v.put("name", c.has("name") ? c.get("name").asText() : n.name).put("ownerName", f.space().account.email)
                .put("guestToken", sh.token);
        v.putObject("permission").put("writable", sh.writable).put("readable", sh.readable).put("deletable", sh.deletable);
        v.put("hasPin", sh.pin != null).put("guestURI", guestUri(f.space(), sh))
                .put("resourceType", n.container ? "CONTAINER" : "FILE");
        return v;
    }

    // ---------------------------------------------------------------- /guest

    void handleGuest(Http h) throws Exception {
        List<String> seg = h.segments();
        if (seg.size() < 2) {
            throw new Http.Fail(404, "NOT_FOUND");
        }
        Found f = findShare(seg.get(0), seg.get(1));
        Space s = f.space();
        synchronized (s) {
            Node root = f.node();
            Share sh = root.share;
            if (sh == null) {
                throw new Http.Fail(404, "SHARE_NOT_FOUND");
            }
            if (sh.expired()) {
                throw new Http.Fail(410, "SHARE_EXPIRED");
            }
            String pin = h.header("X-UI-SHARE-PIN") != null ? h.header("X-UI-SHARE-PIN") : h.q("pin");
            if (sh.pin != null && (pin == null || pin.isEmpty())) {
                throw new Http.Fail(401, "PIN_REQUIRED");
            }
            if (sh.pin != null && !sh.pin.equals(pin)) {
                throw new Http.Fail(403, "PIN_WRONG");
            }
            List<String> rest = seg.subList(2, seg.size());
            if (!rest.isEmpty() && rest.get(0).equals("trash") && h.method().equals("POST")) {
                if (!sh.deletable && !sh.writable) {
                    throw new Http.Fail(403, "NOT_ALLOWED");
                }
                batch(h, s, "trash", root);
                return;
            }
            Node n = root;
            int used = 0;
            if (rest.size() >= 2 && (rest.get(0).equals("resource") || rest.get(0).equals("resourceAlias"))) {
                used = 2;
                if (rest.get(0).equals("resource")) {
                    n = node(s, "resource/" + rest.get(1));
                    if (!inside(n, root)) {
                        throw new Http.Fail(404, "NOT_FOUND");
                    }
                }
            }
            String sub = rest.size() > used ? rest.get(used) : "";
            switch (sub + " " + h.method()) {
                case " GET" -> h.json(200, info(s, n, true, (int) h.qLong("offset", 0),
                        (int) h.qLong("max", Integer.MAX_VALUE), root));
                case " PATCH" -> {
                    if (!sh.writable || n == root) {
                        throw new Http.Fail(403, "NOT_ALLOWED");
                    }
                    ObjectNode out = Http.obj();
                    out.set(n.ref(), patch(s, n, h.json(), sh));
                    h.json(207, out);
                }
                case "children POST" -> {
                    if (!sh.writable) {
                        throw new Http.Fail(403, "NOT_ALLOWED");
                    }
                    h.json(207, createChildren(h, s, n, sh));
                }
                default -> throw new Http.Fail(404, "NOT_FOUND");
            }
        }
    }

    /** The public page of a share link (/@<owner>/<token>): names and download links of the shared files. */
    void handleSharePage(Http h) throws Exception {
        List<String> seg = h.segments();
        if (seg.size() < 2) {
            throw new Http.Fail(404, "NOT_FOUND");
        }
        Found f = findShare(seg.get(0), seg.get(1));
        Space s = f.space();
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><body>");
        synchronized (s) {
            Share sh = f.node().share;
            if (sh.expired()) {
                h.text(410, "text/html; charset=utf-8", "<!DOCTYPE html><html><body>This share has expired</body></html>");
                return;
            }
            if (sh.pin != null && !sh.pin.equals(h.q("pin"))) {
                h.text(sh.pin != null && h.q("pin") != null ? 403 : 401, "text/html; charset=utf-8",
                        "<!DOCTYPE html><html><body><form><input name=\"pin\"><button>Open</button></form></body></html>");
                return;
            }
            Node n = f.node();
            page.append("<h1>").append(n.name).append("</h1><ul>");
            List<Node> files = n.container ? n.children : List.of(n);
            for (Node c : files) {
                if (!c.pending) {
                    page.append("<li>").append(c.container ? c.name : "<a href=\"" + downloadUri(s, c, "download") + "\">" + c.name + "</a>")
                            .append("</li>");
                }
            }
        }
        h.text(200, "text/html; charset=utf-8", page.append("</ul></body></html>").toString());
    }

    // ---------------------------------------------------------------- /cgate

    private String uploadUri(Space s, Node n) {
        String t = SignIn.random(24);
        uploads.put(t, new Ticket(s, n.id, null, System.currentTimeMillis() + 3_600_000));
        return stubs.baseUrl() + Stubs.CGATE + "/upload?t=" + t;
    }

    private String downloadUri(Space s, Node n, String kind) {
        String key = kind + "/" + s.account.uuid + "/" + n.id + "/" + n.contentETag;
        String t = downloadKeys.get(key);
        Ticket ticket = t == null ? null : downloads.get(t);
        if (ticket == null || ticket.expiresAt() < System.currentTimeMillis() + 3_600_000) {
            t = SignIn.random(24);
            downloads.put(t, new Ticket(s, n.id, n.contentETag, System.currentTimeMillis() + 25 * 3_600_000L));
            downloadKeys.put(key, t);
        }
        String base = stubs.baseUrl() + Stubs.CGATE + "/" + kind + "/" + t;
        return kind.equals("thumb") ? base + "?v=" + n.contentETag : base + "/" + Http.enc(n.name).replace("+", "%20");
    }

    void handleCGate(Http h) throws Exception {
        List<String> seg = h.segments();
        String kind = seg.isEmpty() ? "" : seg.get(0);
        if (kind.equals("upload") && h.method().equals("POST")) {
            upload(h);
            return;
        }
        if (seg.size() < 2 || !(kind.equals("download") || kind.equals("thumb")) || !(h.method().equals("GET") || h.method().equals("HEAD"))) {
            throw new Http.Fail(404, "NOT_FOUND");
        }
        Ticket t = downloads.get(seg.get(1));
        if (t == null || t.expiresAt() < System.currentTimeMillis()) {
            throw new Http.Fail(403, "DOWNLOAD_URL_EXPIRED");
        }
        byte[] content;
        String name;
        synchronized (t.space()) {
            Node n = t.space().nodes.get(t.nodeId());
            if (n == null || n.pending || n.container) {
                throw new Http.Fail(404, "NOT_FOUND");
            }
            if (!String.valueOf(n.contentETag).equals(String.valueOf(t.contentETag()))) {
                throw new Http.Fail(410, "CONTENT_CHANGED");
            }
            content = n.content;
            name = n.name;
        }
        h.setHeader("ETag", "\"" + t.contentETag() + "\"");
        if (kind.equals("thumb")) {
            thumbnail(h, content);
            return;
        }
        h.setHeader("Accept-Ranges", "bytes");
        h.setHeader("Content-Disposition", "attachment; filename*=UTF-8''" + Http.enc(name).replace("+", "%20"));
        String range = h.header("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] r = range.substring(6).split("-", -1);
            long len = content.length;
            long from = r[0].isEmpty() ? Math.max(0, len - Long.parseLong(r[1])) : Long.parseLong(r[0]);
            long to = r[0].isEmpty() || r[1].isEmpty() ? len - 1 : Math.min(len - 1, Long.parseLong(r[1]));
            if (from >= len || from > to) {
                h.setHeader("Content-Range", "bytes */" + len);
                h.empty(416);
                return;
            }
            byte[] slice = new byte[(int) (to - from + 1)];
            System.arraycopy(content, (int) from, slice, 0, slice.length);
            h.setHeader("Content-Range", "bytes " + from + "-" + to + "/" + len);
            h.send(206, mime(name), slice);
            return;
        }
        h.send(200, mime(name), content);
    }

    private void upload(Http h) throws Exception {
        checkApiKey(h);
        Ticket t = uploads.get(h.q("t") == null ? "" : h.q("t"));
        if (t == null || t.expiresAt() < System.currentTimeMillis()) {
            throw new Http.Fail(403, "UPLOAD_URL_EXPIRED");
        }
        byte[] body = h.body();
        String size = h.q("x_size");
        if (size != null && Long.parseLong(size) != body.length) {
            throw new Http.Fail(400, "SIZE_MISMATCH");
        }
        String cdash64 = cdash64(body);
        String expected = h.q("x_cdash64");
        if (expected != null && !expected.equals(cdash64)) {
            throw new Http.Fail(400, "CHECKSUM_MISMATCH");
        }
        Space s = t.space();
        synchronized (s) {
            Node n = s.nodes.get(t.nodeId());
            if (n == null) {
                throw new Http.Fail(404, "NOT_FOUND");
            }
            checkSpace(s, body.length - (n.pending ? 0 : n.content.length));
            if (n.pending && childNamed(n.parent, n.name) != null) {
                uploads.remove(h.q("t"));
                throw new Http.Fail(409, "NAME_CONFLICT");
            }
            uploads.remove(h.q("t"));
            n.content = body;
            n.contentETag = cdash64;
            n.pending = false;
            touch(n);
            h.json(201, info(s, n, false, 0, 0, null));
        }
    }

    private static void thumbnail(Http h, byte[] content) throws Exception {
        BufferedImage src = ImageIO.read(new ByteArrayInputStream(content));
        if (src == null) {
            throw new Http.Fail(415, "NO_THUMBNAIL");
        }
        int w = (int) firstLong(h, 256, "width", "w", "size", "thumbnailSize");
        int hh = (int) firstLong(h, w, "height", "h", "size", "thumbnailSize");
        double scale = Math.min(1.0, Math.min((double) w / src.getWidth(), (double) hh / src.getHeight()));
        int tw = Math.max(1, (int) Math.round(src.getWidth() * scale));
        int th = Math.max(1, (int) Math.round(src.getHeight() * scale));
        BufferedImage out = new BufferedImage(tw, th, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(src, 0, 0, tw, th, java.awt.Color.WHITE, null);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(out, "jpg", bytes);
        h.send(200, "image/jpeg", bytes.toByteArray());
    }

    private static long firstLong(Http h, long fallback, String... names) {
        for (String n : names) {
            if (h.q(n) != null && h.q(n).matches("\\d{1,5}")) {
                return Long.parseLong(h.q(n));
            }
        }
        return fallback;
    }

    // ---------------------------------------------------------------- helpers

    /** The CDash checksum the app computes (CDashCalculatorInputStream): 4 MiB chunks, SHA-256 over (hash, size) pairs. */
    static String cdash64(byte[] data) throws Exception {
        MessageDigest outer = MessageDigest.getInstance("SHA-256");
        int off = 0;
        do {
            int len = Math.min(CHUNK, data.length - off);
            MessageDigest d = MessageDigest.getInstance("SHA-256");
            d.update(data, off, len);
            ByteBuffer b = ByteBuffer.allocate(36);
            b.put(d.digest());
            b.putInt(len);
            outer.update(b.array());
            off += len;
        } while (off < data.length);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(outer.digest());
    }

    static String sha(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String mime(String name) {
        String ext = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        return switch (ext) {
            case "jpg", "jpeg" -> "image/jpeg";
            case "png" -> "image/png";
            case "gif" -> "image/gif";
            case "bmp" -> "image/bmp";
            case "webp" -> "image/webp";
            case "heic" -> "image/heic";
            case "mp4", "m4v" -> "video/mp4";
            case "mov" -> "video/quicktime";
            case "3gp" -> "video/3gpp";
            case "mp3" -> "audio/mpeg";
            case "pdf" -> "application/pdf";
            case "txt" -> "text/plain";
            case "csv" -> "text/csv";
            case "html", "htm" -> "text/html";
            case "doc" -> "application/msword";
            case "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "xls" -> "application/vnd.ms-excel";
            case "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            case "ppt" -> "application/vnd.ms-powerpoint";
            case "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            case "odt" -> "application/vnd.oasis.opendocument.text";
            case "zip" -> "application/zip";
            default -> "application/octet-stream";
        };
    }

    /** The content of a file of an account, for the office-viewer stand-in; null if there is none. */
    byte[] contentOf(Stubs.Account a, String fileId, String[] nameOut) {
        Space s = space(a);
        synchronized (s) {
            Node n;
            try {
                n = node(s, fileId.contains("/") || !fileId.matches("\\d+") ? fileId : "resource/" + fileId);
            } catch (Http.Fail f) {
                return null;
            }
            if (n.container) {
                return null;
            }
            nameOut[0] = n.name;
            return n.content;
        }
    }

    /** Forgets the files of a deleted account. */
    void drop(Stubs.Account a) {
        spaces.remove(a.uuid);
    }

    /** Adds quota to an account (quota-increase stand-in). */
    long[] increaseQuota(Stubs.Account a, long bytes) {
        Space s = space(a);
        synchronized (s) {
            a.quotaBytes += bytes;
            return new long[]{used(s), a.quotaBytes};
        }
    }
}
