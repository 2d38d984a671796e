// Entry point of the stand-in servers: starts every stand-in (sign-in, file storage, config,
// in-app-purchase facade, mobile services, tracking collectors) on one HTTPS port on loopback, with
// a self-signed certificate made at start-up by the JDK's keytool, and hands back their addresses
// and the trust store the app's JVM must be given. Usable from a JUnit test (Stubs.start) and from
// the command line (main).
package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class Stubs implements AutoCloseable {

    /** Handles the requests below one path prefix. */
    interface Handler {
        void handle(Http h) throws Exception;
    }

    /** One account the sign-in stand-in accepts; everything but e-mail and password is optional. */
    public static final class Account {
        final String email;
        final String password;
        final String uuid = UUID.randomUUID().toString();
        final String osServiceId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        boolean locked;
        boolean authorizationCodeOnly;
        long quotaBytes = 2L * 1024 * 1024 * 1024;
        final List<String> aliases = new ArrayList<>();
        final Map<String, String> profile = new LinkedHashMap<>();
        final Map<String, Boolean> tracoFeatures = new LinkedHashMap<>();
        String onboardingFlavor;

        Account(String email, String password) {
            this.email = email;
            this.password = password;
        }

        /** Password grant answers invalid_grant "Perm.ACCOUNT_LOCKED". */
        public Account locked() {
            locked = true;
            return this;
        }

        /** Password grant is refused; only the authorization-code grant (PKCE) signs in. */
        public Account authorizationCodeOnly() {
            authorizationCodeOnly = true;
            return this;
        }

        public Account quota(long bytes) {
            quotaBytes = bytes;
            return this;
        }

        /** Further addresses of the mailbox (mail account-info identities). */
        public Account alias(String address) {
            aliases.add(address);
            return this;
        }

        /** Mobsi user data: firstName, lastName, gender (MALE/FEMALE), birthDate (yyyy-MM-dd), zipCode, countryIso. */
        public Account profile(String key, String value) {
            profile.put(key, value);
            return this;
        }

        /** Traco consent flag (TracoFlag name) and its value. */
        public Account traco(String flag, boolean value) {
            tracoFeatures.put(flag, value);
            return this;
        }

        public Account onboardingFlavor(String flavor) {
            onboardingFlavor = flavor;
            return this;
        }

        public String uuid() {
            return uuid;
        }

        public String osServiceId() {
            return osServiceId;
        }
    }

    /** What the caller sets: port, host name, accounts, keys and the documents the services answer from. */
    public static final class Options {
        int port;
        String host = "localhost";
        Path keyDir;
        boolean installTrustStore;
        boolean serviceHosts;
        long accessTokenSeconds = 3600;
        long quotaIncreaseBytes = 1024L * 1024 * 1024;
        int refreshTokenLimit = 50;
        final Map<String, Account> accounts = new java.util.concurrent.ConcurrentHashMap<>();
        final Map<String, String> clients = new LinkedHashMap<>();
        final List<String> apiKeys = new ArrayList<>();
        final Map<String, JsonNode> cocos = new TreeMap<>();
        final Map<String, JsonNode> cocosDrafts = new TreeMap<>();
        JsonNode legacyCocos;
        JsonNode legacyConfig;
        JsonNode pcl;
        final Map<String, JsonNode> iapTemplates = new TreeMap<>();

        /** 0 (default) picks a free port. */
        public Options port(int port) {
            this.port = port;
            return this;
        }

        /** Host name used in the addresses and the certificate (default "localhost"). */
        public Options host(String host) {
            this.host = host;
            return this;
        }

        /** Folder for key store and trust store; kept and reused across runs (default: a new temp folder). */
        public Options keyDir(Path dir) {
            this.keyDir = dir;
            return this;
        }

        /** Also set javax.net.ssl.trustStore/-Password/-Type of this JVM to the generated trust store. */
        public Options installTrustStore() {
            this.installTrustStore = true;
            return this;
        }

        /**
         * Gives each service of the service map a host of its own ("mobsi.localhost" ...) at the
         * root path, and writes a hosts file for them (hostsFile()). For services the app reaches
         * through MobileServiceInterceptor, which keeps only the host of the map's address.
         */
        public Options serviceHosts() {
            this.serviceHosts = true;
            return this;
        }

        public Options accessTokenSeconds(long seconds) {
            this.accessTokenSeconds = seconds;
            return this;
        }

        /** Sign-ins (live refresh tokens) per account before the token endpoint answers "Perm.TOKEN_LIMIT_EXCEEDED". */
        public Options refreshTokenLimit(int limit) {
            this.refreshTokenLimit = limit;
            return this;
        }

        public Options quotaIncrease(long bytes) {
            this.quotaIncreaseBytes = bytes;
            return this;
        }

        public Account account(String email, String password) {
            Account a = new Account(email, password);
            accounts.put(email.toLowerCase(java.util.Locale.ROOT), a);
            return a;
        }

        /** OAuth2 client the token endpoint accepts (HTTP Basic). With none set, any client id is accepted. */
        public Options client(String clientId, String clientSecret) {
            clients.put(clientId, clientSecret);
            return this;
        }

        /** X-UI-API-KEY values the file store accepts. With none set, any non-empty key is accepted. */
        public Options apiKey(String key) {
            apiKeys.add(key);
            return this;
        }

        /** Document the config service answers for a bundle id (generic CoCoS look-up). */
        public Options cocos(String bundleId, String json) {
            cocos.put(bundleId, parse(json));
            return this;
        }

        /** Draft document for a bundle id, answered when the look-up asks for drafts. */
        public Options cocosDraft(String bundleId, String json) {
            cocosDrafts.put(bundleId, parse(json));
            return this;
        }

        /** Document of the legacy look-up ("lookUp"). */
        public Options legacyCocos(String json) {
            legacyCocos = parse(json);
            return this;
        }

        /** The legacy app-config file. */
        public Options legacyConfig(String json) {
            legacyConfig = parse(json);
            return this;
        }

        /** The legacy pcl.json array. */
        public Options pcl(String json) {
            pcl = parse(json);
            return this;
        }

        /** IAP facade template (template V3 JSON) for an entry point, e.g. "cloud_navdrawer_t1". */
        public Options iapTemplate(String entryPoint, String json) {
            iapTemplates.put(entryPoint, parse(json));
            return this;
        }

        private static JsonNode parse(String json) {
            try {
                return Http.JSON.readTree(json);
            } catch (IOException e) {
                throw new IllegalArgumentException("not JSON: " + e.getMessage(), e);
            }
        }
    }

    // Path prefixes of the stand-ins on the one port.
    static final String SIGN_IN = "/oauth2";
    static final String OTT = "/login";
    static final String SIGN_UP = "/signup";
    static final String RESTFS = "/restfs";
    static final String CGATE = "/cgate";
    static final String GUEST = "/guest";
    /** A share link is /@<owner osServiceId>/<token> (the app reads its first segment as the owner). */
    static final String SHARE_PAGE = "/@";
    static final String COCOS = "/cocos";
    static final String CONFIG = "/config";
    static final String PCL = "/pcl";
    static final String IAP = "/iap";
    static final String OBFUSCATION = "/obfuscation";
    static final String PUSH = "/push";
    static final String ACCOUNT_INFO = "/accountinfo";
    static final String MOBSI = "/mobsi";
    static final String TRACO = "/traco";
    static final String QUOTA = "/quota";
    static final String OOV = "/oov";
    static final String PIXEL = "/pixel";
    static final String TRACKING2 = "/tracking2";
    static final String APPMON = "/appmon";

    /** Service name (its own host name's first label with serviceHosts()) to path prefix. */
    static final Map<String, String> SERVICES = new LinkedHashMap<>();

    static {
        SERVICES.put("restfs", RESTFS);
        SERVICES.put("mobsi", MOBSI);
        SERVICES.put("traco", TRACO);
        SERVICES.put("accountinfo", ACCOUNT_INFO);
        SERVICES.put("cloudpush", PUSH);
        SERVICES.put("quota", QUOTA);
        SERVICES.put("oov", OOV);
        SERVICES.put("obfuscation", OBFUSCATION);
        SERVICES.put("iapfacade", IAP);
        SERVICES.put("tracking2", TRACKING2);
    }

    private static final String STORE_PASSWORD = "stubs-store";

    final Options options;
    final SignIn signIn;
    final FileStore fileStore;
    final TrackingCollectors collectors;
    final MobileServices mobileServices;
    private final HttpsServer server;
    private final ExecutorService executor;
    private final Path trustStore;
    private final Path hostsFile;
    private final SSLContext sslContext;
    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private String baseUrl;

    private Stubs(Options options) throws Exception {
        this.options = options;
        System.setProperty("java.awt.headless", "true");
        Path dir = options.keyDir != null ? options.keyDir : Files.createTempDirectory("stubs-tls");
        Files.createDirectories(dir);
        Path keyStore = dir.resolve("stubs-server.p12");
        trustStore = dir.resolve("stubs-truststore.p12");
        hostsFile = dir.resolve("stubs-hosts");
        List<String> names = new ArrayList<>(List.of(options.host, "localhost"));
        if (options.serviceHosts) {
            SERVICES.keySet().forEach(k -> names.add(k + "." + options.host));
            String loopback = InetAddress.getLoopbackAddress().getHostAddress();
            Files.writeString(hostsFile, loopback + " " + String.join(" ", new java.util.LinkedHashSet<>(names)) + "\n");
        }
        makeKeys(new java.util.LinkedHashSet<>(names), keyStore, trustStore);
        sslContext = sslContext(keyStore, trustStore);
        if (options.installTrustStore) {
            System.setProperty("javax.net.ssl.trustStore", trustStore.toString());
            System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        }

        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), options.port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubs-http");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        int port = server.getAddress().getPort();
        baseUrl = "https://" + options.host + (port == 443 ? "" : ":" + port);

        signIn = new SignIn(this);
        fileStore = new FileStore(this);
        collectors = new TrackingCollectors();
        mobileServices = new MobileServices(this);
        ConfigService config = new ConfigService(options);
        Iap iap = new Iap(this);

        handlers.put(SIGN_IN, signIn::handleOAuth2);
        handlers.put(OTT, signIn::handleOtt);
        handlers.put(SIGN_UP, signIn::handleSignUp);
        handlers.put(RESTFS, fileStore::handleRestFs);
        handlers.put(CGATE, fileStore::handleCGate);
        handlers.put(GUEST, fileStore::handleGuest);
        handlers.put(SHARE_PAGE, fileStore::handleSharePage);
        handlers.put(COCOS, config::handleCocos);
        handlers.put(CONFIG, config::handleConfigFile);
        handlers.put(PCL, config::handlePcl);
        handlers.put(IAP, iap::handleFacade);
        handlers.put(OBFUSCATION, iap::handleObfuscation);
        handlers.put(PUSH, mobileServices::handlePush);
        handlers.put(ACCOUNT_INFO, mobileServices::handleAccountInfo);
        handlers.put(MOBSI, mobileServices::handleMobsi);
        handlers.put(TRACO, mobileServices::handleTraco);
        handlers.put(QUOTA, mobileServices::handleQuota);
        handlers.put(OOV, mobileServices::handleOov);
        handlers.put(PIXEL, collectors::handlePixel);
        handlers.put(TRACKING2, collectors::handleTracking2);
        handlers.put(APPMON, collectors::handleAppMon);
        server.createContext("/", this::dispatch);
        server.start();
    }

    /** Starts all stand-ins on one loopback port. */
    public static Stubs start(Options options) throws Exception {
        return new Stubs(options);
    }

    /** "https://host:port", the root every stand-in hangs under. */
    public String baseUrl() {
        return baseUrl;
    }

    /** Base address of a service of the service map: its own host with serviceHosts(), else its prefix. */
    String serviceBase(String service) {
        if (!options.serviceHosts) {
            return baseUrl + SERVICES.get(service) + "/";
        }
        int port = server.getAddress().getPort();
        return "https://" + service + "." + options.host + (port == 443 ? "" : ":" + port) + "/";
    }

    /** Hosts file naming the service hosts (with serviceHosts()); give it to the app's JVM as -Djdk.net.hosts.file. */
    public Path hostsFile() {
        return hostsFile;
    }

    /** The address of each stand-in, by name (see the README, "Stand-ins"). */
    public Map<String, String> urls() {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("oauth2.token", baseUrl + SIGN_IN + "/token");
        m.put("oauth2.authorize", baseUrl + SIGN_IN + "/authorize");
        m.put("oauth2.mobileContext", baseUrl + SIGN_IN + "/context");
        m.put("ott.login", baseUrl + OTT + "/ott");
        m.put("restfs", serviceBase("restfs"));
        m.put("guest", baseUrl + GUEST + "/");
        m.put("cocos.lookup", baseUrl + COCOS + "/lookup");
        m.put("cocos.legacy", baseUrl + COCOS + "/legacy/");
        m.put("config.legacy", baseUrl + CONFIG + "/config.json");
        m.put("pcl", baseUrl + PCL + "/");
        m.put("iap.facade", serviceBase("iapfacade"));
        m.put("obfuscation", serviceBase("obfuscation"));
        m.put("push", serviceBase("cloudpush"));
        m.put("accountinfo", serviceBase("accountinfo"));
        m.put("mobsi", serviceBase("mobsi"));
        m.put("traco", serviceBase("traco"));
        m.put("quota.increase", serviceBase("quota") + "increase");
        m.put("oov", serviceBase("oov"));
        m.put("tracking.brain", baseUrl + PIXEL + "/brain");
        m.put("tracking.trop", baseUrl + PIXEL + "/trop");
        m.put("tracking2", serviceBase("tracking2"));
        m.put("appmon", baseUrl + APPMON + "/");
        return m;
    }

    /** PKCS12 trust store holding the stand-ins' certificate (password: trustStorePassword()). */
    public Path trustStore() {
        return trustStore;
    }

    public String trustStorePassword() {
        return STORE_PASSWORD;
    }

    /** An SSL context that trusts the stand-ins, for clients built by a test itself. */
    public SSLContext sslContext() {
        return sslContext;
    }

    /** The trust manager behind sslContext(), for a client that takes both (OkHttp's sslSocketFactory). */
    public X509TrustManager trustManager() throws Exception {
        return trustManager(trustStore);
    }

    /** Access to an account set in the options, e.g. for its uuid or osServiceId. */
    public Account account(String email) {
        return options.accounts.get(email.toLowerCase(java.util.Locale.ROOT));
    }

    /** What the tracking collectors and push registration received so far. */
    public TrackingCollectors collectors() {
        return collectors;
    }

    public List<Map<String, String>> pushRegistrations() {
        return mobileServices.registrations();
    }

    /** Number of live refresh tokens (signed-in devices) of an account; revoking lowers it. */
    public int refreshTokens(String email) {
        return signIn.refreshTokenCount(account(email));
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String prefix = null;
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        String service = host.endsWith("." + options.host) ? host.substring(0, host.length() - options.host.length() - 1) : "";
        if (options.serviceHosts && SERVICES.containsKey(service)) {
            // a service on its own host is served at the root path
            run(new Http(exchange, ""), handlers.get(SERVICES.get(service)));
            return;
        }
        if (path.startsWith(SHARE_PAGE)) {
            // the owner segment is no prefix: the page gets the whole path
            run(new Http(exchange, ""), handlers.get(SHARE_PAGE));
            return;
        }
        for (String p : handlers.keySet()) {
            if ((path.equals(p) || path.startsWith(p + "/")) && (prefix == null || p.length() > prefix.length())) {
                prefix = p;
            }
        }
        run(new Http(exchange, prefix == null ? "" : prefix), prefix == null ? null : handlers.get(prefix));
    }

    private static void run(Http h, Handler handler) throws IOException {
        HttpExchange exchange = h.exchange;
        try {
            if (handler == null) {
                throw new Http.Fail(404, "NOT_FOUND");
            }
            handler.handle(h);
        } catch (Http.Fail f) {
            h.json(f.status, Http.obj().put("code", f.code).put("status", f.status));
        } catch (Exception e) {
            h.json(500, Http.obj().put("code", "INTERNAL_ERROR").put("message", String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private static void makeKeys(java.util.Set<String> names, Path keyStore, Path trustStore) throws Exception {
        String loopback = InetAddress.getLoopbackAddress().getHostAddress();
        String san = "SAN=dns:" + String.join(",dns:", names) + ",ip:" + loopback;
        Path sanFile = keyStore.resolveSibling("stubs-server.san");
        if (Files.exists(keyStore) && Files.exists(trustStore) && Files.exists(sanFile) && Files.readString(sanFile).equals(san)) {
            return;
        }
        Files.deleteIfExists(keyStore);
        Files.deleteIfExists(trustStore);
        Path cert = keyStore.resolveSibling("stubs-server.crt");
        Files.deleteIfExists(cert);
        keytool("-genkeypair", "-alias", "stubs", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=" + names.iterator().next(), "-ext", san, "-keystore", keyStore.toString(), "-storetype", "PKCS12",
                "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD);
        keytool("-exportcert", "-rfc", "-alias", "stubs", "-file", cert.toString(), "-keystore", keyStore.toString(),
                "-storetype", "PKCS12", "-storepass", STORE_PASSWORD);
        keytool("-importcert", "-noprompt", "-alias", "stubs", "-file", cert.toString(), "-keystore",
                trustStore.toString(), "-storetype", "PKCS12", "-storepass", STORE_PASSWORD);
        Files.writeString(sanFile, san);
    }

    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add(Path.of(System.getProperty("java.home"), "bin", "keytool").toString());
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IllegalStateException("keytool failed: " + out);
        }
    }

    private static SSLContext sslContext(Path keyStore, Path trustStore) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore.toFile())) {
            ks.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, STORE_PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), new TrustManager[] {trustManager(trustStore)}, null);
        return ctx;
    }

    private static X509TrustManager trustManager(Path trustStore) throws Exception {
        KeyStore ts = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(trustStore.toFile())) {
            ts.load(in, STORE_PASSWORD.toCharArray());
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ts);
        return (X509TrustManager) tmf.getTrustManagers()[0];
    }

    /**
     * Start command. Arguments: --port N, --host NAME, --dir KEYDIR, --account EMAIL:PASSWORD
     * (repeatable), --client ID:SECRET, --api-key KEY, --cocos BUNDLE=FILE, --cocos-draft BUNDLE=FILE,
     * --legacy-cocos FILE, --legacy-config FILE, --pcl FILE, --iap ENTRYPOINT=FILE.
     */
    public static void main(String[] args) throws Exception {
        Options o = new Options();
        for (int i = 0; i + 1 < args.length; i += 2) {
            String v = args[i + 1];
            switch (args[i]) {
                case "--port" -> o.port(Integer.parseInt(v));
                case "--host" -> o.host(v);
                case "--service-hosts" -> {
                    if (Boolean.parseBoolean(v)) {
                        o.serviceHosts();
                    }
                }
                case "--dir" -> o.keyDir(Path.of(v));
                case "--account" -> o.account(v.substring(0, v.indexOf(':')), v.substring(v.indexOf(':') + 1));
                case "--client" -> o.client(v.substring(0, v.indexOf(':')), v.substring(v.indexOf(':') + 1));
                case "--api-key" -> o.apiKey(v);
                case "--cocos" -> o.cocos(v.substring(0, v.indexOf('=')), read(v.substring(v.indexOf('=') + 1)));
                case "--cocos-draft" -> o.cocosDraft(v.substring(0, v.indexOf('=')), read(v.substring(v.indexOf('=') + 1)));
                case "--legacy-cocos" -> o.legacyCocos(read(v));
                case "--legacy-config" -> o.legacyConfig(read(v));
                case "--pcl" -> o.pcl(read(v));
                case "--iap" -> o.iapTemplate(v.substring(0, v.indexOf('=')), read(v.substring(v.indexOf('=') + 1)));
                default -> throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        Stubs stubs = start(o);
        System.out.println("Stand-ins running at " + stubs.baseUrl());
        stubs.urls().forEach((k, v) -> System.out.println("  " + k + " = " + v));
        System.out.println("Trust store: -Djavax.net.ssl.trustStore=" + stubs.trustStore()
                + " -Djavax.net.ssl.trustStorePassword=" + STORE_PASSWORD + " -Djavax.net.ssl.trustStoreType=PKCS12"
                + (o.serviceHosts ? " -Djdk.net.hosts.file=" + stubs.hostsFile() : ""));
        for (Account a : o.accounts.values()) {
            System.out.println("Account " + a.email + " uuid=" + a.uuid + " osServiceId=" + a.osServiceId);
        }
        Thread.currentThread().join();
    }

    private static String read(String file) throws IOException {
        return Files.readString(Path.of(file));
    }
}
