// Stand-in for the sign-in server: OAuth2 token endpoint (password grant, authorization code with
// PKCE S256, refresh token; DELETE with a "refresh_token" header revokes), the authorization page
// of the multi-factor login, the mobile-context service map (base address and at-hint of every
// other service, all pointing at these stand-ins, plus "at-scopes"), the one-time-token (OTT)
// web login and the sign-up page. Accounts and passwords come from Stubs.Options (the sign-up page
// adds to them); tokens are kept in memory.
package stubs;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class SignIn {

    /** The at-hints the service map names, each resolved to its scope through "at-scopes". */
    static final List<String> HINTS = List.of("restfs", "mobsi", "traco", "accountinfo", "cloudpush", "quota",
            "oov", "obfuscation", "iapfacade", "tracking2", "ott");

    static String scopeOf(String hint) {
        return "cloud." + hint;
    }

    private record AccessToken(Stubs.Account account, Set<String> scopes, long expiresAt, String refreshToken) {
    }

    private record Code(Stubs.Account account, String clientId, String redirectUri, String challenge, long expiresAt) {
    }

    private record Ott(Stubs.Account account, String service, long expiresAt) {
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Stubs stubs;
    private final Map<String, AccessToken> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Stubs.Account> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, Code> codes = new ConcurrentHashMap<>();
    private final Map<String, Ott> otts = new ConcurrentHashMap<>();

    SignIn(Stubs stubs) {
        this.stubs = stubs;
    }

    static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** The account of the request's access token, which must carry the scope of the hint. */
    Stubs.Account authorize(Http h, String hint) {
        String token = h.bearer();
        if (token == null) {
            throw new Http.Fail(401, "MISSING_TOKEN");
        }
        AccessToken at = accessTokens.get(token);
        if (at == null || at.expiresAt() < System.currentTimeMillis() || !refreshTokens.containsKey(at.refreshToken())) {
            throw new Http.Fail(401, "INVALID_TOKEN");
        }
        if (hint != null && !at.scopes().contains(scopeOf(hint))) {
            throw new Http.Fail(403, "INSUFFICIENT_SCOPE");
        }
        return at.account();
    }

    Stubs.Account accountByOsServiceId(String osServiceId) {
        for (Stubs.Account a : stubs.options.accounts.values()) {
            if (a.osServiceId.equals(osServiceId)) {
                return a;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- /oauth2

    void handleOAuth2(Http h) throws Exception {
        String what = h.rest;
        if (what.equals("token") && h.method().equals("POST")) {
            token(h);
        } else if (what.equals("token") && h.method().equals("DELETE")) {
            revoke(h);
        } else if (what.equals("authorize") && h.method().equals("GET")) {
            authorizationPage(h, h.query(), null);
        } else if (what.equals("authorize") && h.method().equals("POST")) {
            authorizationSubmit(h);
        } else if (what.equals("context") && h.method().equals("GET")) {
            mobileContext(h);
        } else {
            throw new Http.Fail(404, "NOT_FOUND");
        }
    }

    private void token(Http h) throws Exception {
        Map<String, String> form = h.form();
        String clientId = checkClient(h, form);
        if (clientId == null) {
            tokenError(h, 401, "invalid_client", "Client authentication failed");
            return;
        }
        String grant = form.getOrDefault("grant_type", "");
        switch (grant) {
            case "password" -> {
                Stubs.Account a = stubs.account(form.getOrDefault("username", ""));
                if (a == null || !a.password.equals(form.get("password"))) {
                    tokenError(h, 400, "invalid_grant", "Perm.LOGIN_FAILED");
                } else if (a.locked) {
                    tokenError(h, 400, "invalid_grant", "Perm.ACCOUNT_LOCKED");
                } else if (a.authorizationCodeOnly) {
                    tokenError(h, 400, "invalid_grant", "Perm.USE_AUTHORIZATION_CODE_GRANT");
                } else if (refreshTokenCount(a) >= stubs.options.refreshTokenLimit) {
                    tokenError(h, 400, "invalid_grant", "Perm.TOKEN_LIMIT_EXCEEDED");
                } else {
                    issue(h, a, form.get("scope"), null);
                }
            }
            case "authorization_code" -> {
                Code c = codes.remove(form.getOrDefault("code", ""));
                String verifier = form.get("code_verifier");
                if (c == null || c.expiresAt() < System.currentTimeMillis()) {
                    tokenError(h, 400, "invalid_grant", "Unknown or expired authorization code");
                } else if (!c.clientId().equals(clientId) && !stubs.options.clients.isEmpty()) {
                    tokenError(h, 400, "invalid_grant", "Code was issued to another client");
                } else if (!c.redirectUri().equals(form.getOrDefault("redirect_uri", ""))) {
                    tokenError(h, 400, "invalid_grant", "redirect_uri does not match");
                } else if (verifier == null || !c.challenge().equals(s256(verifier))) {
                    tokenError(h, 400, "invalid_grant", "PKCE verification failed");
                } else if (refreshTokenCount(c.account()) >= stubs.options.refreshTokenLimit) {
                    tokenError(h, 400, "invalid_grant", "Perm.TOKEN_LIMIT_EXCEEDED");
                } else {
                    issue(h, c.account(), form.get("scope"), null);
                }
            }
            case "refresh_token" -> {
                String rt = form.getOrDefault("refresh_token", "");
                Stubs.Account a = refreshTokens.get(rt);
                if (a == null) {
                    tokenError(h, 400, "invalid_grant", "Unknown refresh token");
                } else if (a.locked) {
                    tokenError(h, 400, "invalid_grant", "Perm.ACCOUNT_LOCKED");
                } else {
                    issue(h, a, form.get("scope"), rt);
                }
            }
            default -> tokenError(h, 400, "unsupported_grant_type", "grant_type " + grant + " is not supported");
        }
    }

    /** The client id the request authenticates as, or null if it fails. */
    private String checkClient(Http h, Map<String, String> form) {
        String id = form.get("client_id");
        String secret = form.get("client_secret");
        String auth = h.header("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "Basic ", 0, 6)) {
            String pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = pair.indexOf(':');
            id = colon < 0 ? pair : pair.substring(0, colon);
            secret = colon < 0 ? "" : pair.substring(colon + 1);
        }
        Map<String, String> clients = stubs.options.clients;
        if (clients.isEmpty()) {
            return id == null ? "" : id;
        }
        // RFC 6749 form-encodes id and secret inside the Basic header; some clients send them raw
        for (String[] pair : new String[][]{{id, secret}, {decode(id), decode(secret)}}) {
            if (pair[0] != null && clients.containsKey(pair[0]) && clients.get(pair[0]).equals(pair[1])) {
                return pair[0];
            }
        }
        return null;
    }

    private static String decode(String s) {
        return s == null ? null : java.net.URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void issue(Http h, Stubs.Account a, String scope, String refreshToken) throws Exception {
        boolean newRefresh = refreshToken == null;
        String rt = newRefresh ? random(32) : refreshToken;
        refreshTokens.put(rt, a);
        String at = random(32);
        Set<String> scopes = scope == null || scope.isBlank() ? Set.of() : Set.of(scope.trim().split("\\s+"));
        long seconds = stubs.options.accessTokenSeconds;
        accessTokens.put(at, new AccessToken(a, scopes, System.currentTimeMillis() + seconds * 1000, rt));
        ObjectNode out = Http.obj().put("access_token", at).put("token_type", "Bearer").put("expires_in", seconds);
        if (newRefresh) {
            out.put("refresh_token", rt);
        }
        if (!scopes.isEmpty()) {
            out.put("scope", String.join(" ", scopes));
        }
        h.setHeader("Cache-Control", "no-store");
        h.json(200, out);
    }

    private static void tokenError(Http h, int status, String error, String description) throws Exception {
        h.json(status, Http.obj().put("error", error).put("error_description", description));
    }

    private void revoke(Http h) throws Exception {
        String rt = h.header("refresh_token");
        if (rt == null || refreshTokens.remove(rt) == null) {
            throw new Http.Fail(404, "UNKNOWN_TOKEN");
        }
        accessTokens.values().removeIf(t -> t.refreshToken().equals(rt));
        h.empty(204);
    }

    private void authorizationPage(Http h, Map<String, String> params, String error) throws Exception {
        String redirect = params.get("redirect_uri");
        if (redirect == null || redirect.isEmpty()) {
            throw new Http.Fail(400, "MISSING_REDIRECT_URI");
        }
        if (!"code".equals(params.get("response_type"))) {
            h.redirect(Http.appendQuery(redirect, "error=unsupported_response_type" + stateParam(params)));
            return;
        }
        if (params.get("code_challenge") == null || !"S256".equals(params.get("code_challenge_method"))) {
            h.redirect(Http.appendQuery(redirect, "error=invalid_request" + stateParam(params)));
            return;
        }
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><body><h1>Sign in</h1>");
        if (error != null) {
            page.append("<p id=\"error\">").append(esc(error)).append("</p>");
        }
        page.append("<form method=\"post\" action=\"authorize\">");
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!e.getKey().equals("password")) {
                page.append("<input type=\"hidden\" name=\"").append(esc(e.getKey())).append("\" value=\"")
                        .append(esc(e.getValue())).append("\">");
            }
        }
        String hint = params.getOrDefault("login_hint", params.getOrDefault("username", ""));
        page.append("<input name=\"username\" value=\"").append(esc(hint)).append("\">")
                .append("<input name=\"password\" type=\"password\"><button type=\"submit\">Sign in</button>")
                .append("</form></body></html>");
        h.text(200, "text/html; charset=utf-8", page.toString());
    }

    private void authorizationSubmit(Http h) throws Exception {
        Map<String, String> form = h.form();
        String redirect = form.get("redirect_uri");
        Stubs.Account a = stubs.account(form.getOrDefault("username", ""));
        if (a == null || !a.password.equals(form.get("password"))) {
            authorizationPage(h, form, "E-mail address or password is wrong");
            return;
        }
        if (a.locked) {
            h.redirect(Http.appendQuery(redirect, "error=access_denied" + stateParam(form)));
            return;
        }
        String code = random(24);
        codes.put(code, new Code(a, form.getOrDefault("client_id", ""), redirect, form.get("code_challenge"),
                System.currentTimeMillis() + 600_000));
        h.redirect(Http.appendQuery(redirect, "code=" + Http.enc(code) + stateParam(form)));
    }

    private static String stateParam(Map<String, String> params) {
        String state = params.get("state");
        return state == null ? "" : "&state=" + Http.enc(state);
    }

    static String s256(String verifier) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.ISO_8859_1));
        return Base64.getUrlEncoder().withoutPadding().encodeToString(d);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The service map of the token's account. */
    private void mobileContext(Http h) throws Exception {
        Stubs.Account a = authorize(h, null);
        String b = stubs.baseUrl();
        ObjectNode m = Http.obj();
        m.put("restfsBaseUri", stubs.serviceBase("restfs")).put("restfsAtHint", "restfs");
        m.put("mobsiBaseUri", stubs.serviceBase("mobsi")).put("mobsiAtHint", "mobsi");
        m.put("tracoUri", stubs.serviceBase("traco")).put("tracoAtHint", "traco");
        m.put("accountInfoBaseUri", stubs.serviceBase("accountinfo")).put("accountInfoAtHint", "accountinfo");
        m.put("cloudPushBaseUri", stubs.serviceBase("cloudpush")).put("cloudPushAtHint", "cloudpush");
        m.put("increaseCloudQuotaUri", stubs.serviceBase("quota") + "increase").put("increaseCloudQuotaAtHint", "quota");
        m.put("openOfficeViewerBaseUri", stubs.serviceBase("oov")).put("openOfficeViewerAtHint", "oov");
        m.put("userIdObfuscationBaseUri", stubs.serviceBase("obfuscation")).put("userIdObfuscationAtHint", "obfuscation");
        m.put("iapFacadeBaseUri", stubs.serviceBase("iapfacade")).put("iapFacadeAtHint", "iapfacade");
        m.put("tracking2BaseUri", stubs.serviceBase("tracking2")).put("tracking2AtHint", "tracking2");
        m.put("ottLoginUri", b + Stubs.OTT + "/ott").put("ottAtHint", "ott");
        // the app puts "@" + osServiceId in place of <osServiceId>, giving the link's /@<owner>/<token>
        m.put("sharingUri", b + "/<osServiceId>/<token>");
        if (a.onboardingFlavor != null) {
            m.put("onboardingFlavor", a.onboardingFlavor);
        }
        ObjectNode scopes = m.putObject("at-scopes");
        for (String hint : HINTS) {
            scopes.put(hint, scopeOf(hint));
        }
        h.json(200, m);
    }

    // ---------------------------------------------------------------- /login (one-time tokens)

    void handleOtt(Http h) throws Exception {
        if (h.rest.equals("ott") && h.method().equals("POST")) {
            Map<String, String> form = h.form();
            Stubs.Account a;
            try {
                a = authorize(h, "ott");
            } catch (Http.Fail f) {
                String failed = form.get("loginFailedURL");
                if (failed == null || failed.isEmpty()) {
                    throw f;
                }
                h.redirect(failed);
                return;
            }
            String ott = random(24);
            otts.put(ott, new Ott(a, form.getOrDefault("service", ""), System.currentTimeMillis() + 300_000));
            String success = form.get("successURL");
            String target = success == null || success.isEmpty() ? stubs.baseUrl() + Stubs.OTT + "/landing" : success;
            h.redirect(Http.appendQuery(target, "ott=" + Http.enc(ott)));
        } else if (h.rest.equals("landing") && h.method().equals("GET")) {
            Ott o = otts.remove(h.q("ott") == null ? "" : h.q("ott"));
            if (o == null || o.expiresAt() < System.currentTimeMillis()) {
                h.text(410, "text/html; charset=utf-8", "<!DOCTYPE html><html><body>Link expired</body></html>");
                return;
            }
            h.text(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><body>Signed in as "
                    + esc(o.account().email) + (o.service().isEmpty() ? "" : " for " + esc(o.service()))
                    + "</body></html>");
        } else if (h.rest.equals("delete") && h.method().equals("GET")) {
            // account deletion page, entered with a one-time token
            Ott o = otts.remove(h.q("ott") == null ? "" : h.q("ott"));
            if (o == null || o.expiresAt() < System.currentTimeMillis()) {
                h.text(410, "text/html; charset=utf-8", "<!DOCTYPE html><html><body>Link expired</body></html>");
                return;
            }
            String confirm = random(24);
            otts.put(confirm, new Ott(o.account(), "delete", System.currentTimeMillis() + 600_000));
            h.text(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><body><h1>Delete account "
                    + esc(o.account().email) + "</h1><form method=\"post\" action=\"delete\"><input type=\"hidden\" name=\"confirm\" value=\""
                    + confirm + "\"><button type=\"submit\">Delete</button></form></body></html>");
        } else if (h.rest.equals("delete") && h.method().equals("POST")) {
            Ott o = otts.remove(h.form().getOrDefault("confirm", ""));
            if (o == null || !o.service().equals("delete") || o.expiresAt() < System.currentTimeMillis()) {
                throw new Http.Fail(403, "NOT_CONFIRMED");
            }
            Stubs.Account a = o.account();
            stubs.options.accounts.values().remove(a);
            refreshTokens.values().removeIf(x -> x == a);
            accessTokens.values().removeIf(t -> t.account() == a);
            stubs.fileStore.drop(a);
            h.redirect("web://account-deletion-success");
        } else {
            throw new Http.Fail(404, "NOT_FOUND");
        }
    }

    // ---------------------------------------------------------------- /signup

    /**
     * The sign-up page the app shows in its WebView: a form that creates the account, then a page
     * whose script hands the new credentials to the app's JavaScript interface (MaM_Mail_App) and
     * goes to the close address the interface gives.
     */
    void handleSignUp(Http h) throws Exception {
        if (h.method().equals("GET")) {
            signUpPage(h, "", null);
            return;
        }
        if (!h.method().equals("POST")) {
            throw new Http.Fail(405, "METHOD_NOT_ALLOWED");
        }
        Map<String, String> form = h.form();
        String email = form.getOrDefault("email", "").trim();
        String password = form.getOrDefault("password", "");
        if (!email.matches("[^@\\s]+@[^@\\s]+") || password.isEmpty()) {
            signUpPage(h, email, "Enter an e-mail address and a password");
            return;
        }
        synchronized (stubs.options.accounts) {
            if (stubs.account(email) != null) {
                signUpPage(h, email, "This e-mail address is taken");
                return;
            }
            stubs.options.account(email, password);
        }
        h.text(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><body><h1>Welcome, " + esc(email)
                + "</h1><script>MaM_Mail_App.handleUserLoginCreated(" + js(email) + ", " + js(password)
                + ");location.href = MaM_Mail_App.getTargetUri();</script></body></html>");
    }

    private static void signUpPage(Http h, String email, String error) throws Exception {
        h.text(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><body><h1>Sign up</h1>"
                + (error == null ? "" : "<p id=\"error\">" + esc(error) + "</p>")
                + "<form method=\"post\" action=\"signup\"><input name=\"email\" value=\"" + esc(email) + "\">"
                + "<input name=\"password\" type=\"password\"><button type=\"submit\">Sign up</button></form></body></html>");
    }

    /** A JavaScript string literal that cannot end the page's script element. */
    private static String js(String s) throws Exception {
        return Http.JSON.writeValueAsString(s).replace("<", "\\u003c");
    }

    /** Number of live refresh tokens (signed-in devices) of an account. */
    int refreshTokenCount(Stubs.Account a) {
        return (int) refreshTokens.values().stream().filter(x -> x == a).count();
    }
}
