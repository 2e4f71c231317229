package stubs.instance;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A stand-in for the instance server (the customer's server the app signs in to), written from the
 * calls the app makes: its Retrofit interfaces (ServiceGraphApi, PreAuthService), its OAuth use
 * through AppAuth (AuthEndpointProvider: oauth_auth.do, oauth_token.do) and the model classes it
 * parses the answers into. It is not the real server and knows only those calls.
 *
 * One server answers for one instance of seed.json, on 127.0.0.1 at a given or a free port; the app
 * reaches it through the instance URL the user adds (http://127.0.0.1:PORT). Users, settings, the
 * user client and the home pages come from the seed and live in memory ({@link InstanceStore});
 * sign-in state (codes, tokens) is made while it runs. Signing in through an outside identity
 * provider (SSO) is served by the same plain login page: there is no identity provider here.
 *
 * In a test: {@code InstanceServer s = InstanceServer.start(InstanceServer.loadSeed(path), "alpha", 0);
 * s.url(); ... s.stop();}. By hand: see main.
 */
public final class InstanceServer {

    /** One request as a route sees it. */
    public static final class Call {
        public final String method, path, body;
        /** The body as sent (an upload's raw bytes). */
        public byte[] bytes = new byte[0];
        public final Map<String, String> query;
        public final HttpExchange exchange;
        /** The signed-in user of the bearer token; null on the routes that need none. */
        public final String userName;

        Call(HttpExchange exchange, String path, Map<String, String> query, String body, String userName) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = path;
            this.query = query;
            this.body = body;
            this.userName = userName;
        }

        public String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

        public JsonObject json() { return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject(); }
    }

    /** An answer: a status, a content type, a body and extra headers. */
    public static final class Reply {
        final int status;
        final String type, body;
        final Map<String, String> headers = new LinkedHashMap<>();
        /** A body of raw bytes (a file served back), sent in place of body when set. */
        byte[] data;

        Reply(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json;charset=UTF-8", GSON.toJson(body));
        }

        public static Reply html(int status, String body) { return new Reply(status, "text/html;charset=UTF-8", body); }

        public static Reply bytes(int status, String type, byte[] data) {
            Reply r = new Reply(status, type, "");
            r.data = data;
            return r;
        }

        public static Reply redirect(String location) {
            Reply r = new Reply(302, "text/plain", "");
            r.headers.put("Location", location);
            return r;
        }
    }

    public interface Route {
        Reply handle(Call call) throws Exception;
    }

    private static final Gson GSON = new Gson();
    private static final AtomicLong TRANSACTIONS = new AtomicLong();

    private final InstanceStore store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Route> open = new LinkedHashMap<>();
    private final Map<String, Route> signedIn = new LinkedHashMap<>();
    private final WebPages webPages = new WebPages(this);

    private InstanceServer(InstanceStore store, int port) throws IOException {
        this.store = store;
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "instance-" + store.name());
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        addRoutes();
        HomePage.addRoutes(this);
    }

    /** Starts the instance named {@code name} of the seed on 127.0.0.1; port 0 picks a free one. */
    public static InstanceServer start(JsonObject seed, String name, int port) throws IOException {
        for (JsonElement e : InstanceStore.array(seed, "instances")) {
            if (name.equals(InstanceStore.str(e.getAsJsonObject(), "name", null))) {
                InstanceServer s = new InstanceServer(new InstanceStore(e.getAsJsonObject()), port);
                s.http.start();
                return s;
            }
        }
        throw new IllegalArgumentException("No instance named " + name + " in the seed");
    }

    /** Reads a seed file (default stubs/instance/seed.json, or the system property instance.seed). */
    public static JsonObject loadSeed(Path path) throws IOException {
        try (Reader r = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    public static Path defaultSeed() {
        return Path.of(System.getProperty("instance.seed", "stubs/instance/seed.json"));
    }

    public int port() { return http.getAddress().getPort(); }

    /** The instance URL to add in the app. */
    public String url() { return "http://127.0.0.1:" + port(); }

    public InstanceStore store() { return store; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Adds or replaces a route; {@code needsSignIn} routes get 401 without a live bearer token. */
    public void route(String method, String path, boolean needsSignIn, Route route) {
        (needsSignIn ? signedIn : open).put(method + " " + path, route);
    }

    private void addRoutes() {
        // PreAuthService.getSupportedClients (VerifyInstanceRestClient): the probe made when an
        // instance is added, before any sign-in.
        route("GET", "api/now/sg/pre_auth", false, c -> Reply.json(200, store.preAuth(c.query.get("sn_mobile_properties"))));
        // AppAuth authorization request (AuthEndpointProvider.buildAuthEndpoint), shown in the browser.
        route("GET", "oauth_auth.do", false, this::loginPage);
        route("POST", "login.do", false, this::login);
        // AppAuth token request (AuthEndpointProvider.buildTokenEndpoint): code exchange and refresh.
        route("POST", "oauth_token.do", false, this::token);
        route("POST", "oauth_revoke_token.do", false, c -> {
            String token = form(c.body).get("token");
            if (token != null) store.revoke(token);
            return Reply.json(200, new JsonObject());
        });
        // ServiceGraphApi.logout3: ends the web session of the calling token.
        route("GET", "logout.do", false, c -> {
            String token = bearer(c);
            if (token != null) store.endSession(token);
            return Reply.html(200, "<html><body>Logged out</body></html>");
        });

        // ServiceGraphApi.registerPushNotification (at sign-in, PushBravoTecListener.injectInto) and
        // deactivatePushNotification / PushNotificationApi.deactivatePush (at log-out, its
        // onBravoTecRequested): the device's push installation, body {"token": ...}.
        route("POST", "api/now/v1/push/{appName}/installation", true, c -> !c.json().has("token") ? error(400, "token is required")
                : Reply.json(200, result(store.registerPush(c.userName, c.path.split("/")[4], c.json().get("token").getAsString()))));
        route("POST", "api/now/v1/push/{appName}/removeInstallation", true, c -> !c.json().has("token") ? error(400, "token is required")
                : Reply.json(200, result(store.removePush(c.userName, c.path.split("/")[4], c.json().get("token").getAsString()))));

        // ServiceGraphApi.getServerProperties2 (ServerPropertiesResponse: the properties under "result").
        route("GET", "api/now/sg/properties", true, c -> Reply.json(200, result(store.properties())));
        // ServiceGraphApi.getCurrentUser2 (UserResponse: the user under "result").
        route("GET", "api/now/ui/user/current_user", true, c -> Reply.json(200, result(store.userModel(c.userName))));
        // ServiceGraphApi.getUserClient2 / getUserClientV2 (UserClientModel): tabs and home page.
        Route userClient = c -> Reply.json(200, store.userClient(c.userName));
        route("GET", "api/now/sg/user_client", true, userClient);
        route("GET", "api/now/v2/sg/user_client", true, userClient);
        // ServiceGraphApi.getAppletLauncher (AlpModel): a home page by id.
        route("GET", "api/now/sg/applet_launcher", true, c -> {
            JsonObject alp = store.alp(c.query.get("applet_launcher_id"));
            return alp == null ? error(404, "No applet launcher " + c.query.get("applet_launcher_id")) : Reply.json(200, alp);
        });
        // ServiceGraphApi.getAppletLauncherFeed (AlpFeeds), initialize/refresh v1 and v2: its feeds.
        Route feeds = c -> {
            JsonObject f = store.alpFeeds(c.query.get("applet_launcher_id"));
            return f == null ? error(404, "No applet launcher " + c.query.get("applet_launcher_id")) : Reply.json(200, f);
        };
        for (String p : List.of("api/now/sg/applet_launcher/feed", "api/now/sg/applet_launcher/initialize",
                "api/now/sg/applet_launcher/refresh", "api/now/v2/sg/applet_launcher/initialize",
                "api/now/v2/sg/applet_launcher/refresh")) {
            route("GET", p, true, feeds);
        }
        Records.register(this);
        Settings.register(this);
        Impersonation.register(this);
        DeviceRegistration.addRoutes(this);
        Push.addRoutes(this);
        Location.addRoutes(this);
        Analytics.register(this);
        Transactions.register(this);
        Search.addRoutes(this);
        Favorites.register(this);
        DeepLinks.register(this);
        Visuals.register(this);
        Attachments.register(this);
        Chat.register(this);
        Offline.register(this);
        IndoorMaps.register(this);
        Scripts.register(this);
        ScriptIncludes.register(this);
        Filters.register(this);
        Videos.register(this);
        References.register(this);
    }

    // ---- sign-in ----

    /** The instance's login page; it carries the OAuth request on to login.do in hidden fields. */
    private Reply loginPage(Call c) {
        Map<String, String> q = c.query;
        if (!"code".equals(q.get("response_type")) || q.get("client_id") == null || q.get("redirect_uri") == null) {
            return Reply.html(400, "<html><body>Invalid OAuth request</body></html>");
        }
        StringBuilder hidden = new StringBuilder();
        for (Map.Entry<String, String> e : q.entrySet()) {
            hidden.append("<input type=\"hidden\" name=\"").append(esc(e.getKey())).append("\" value=\"")
                    .append(esc(e.getValue())).append("\">\n");
        }
        String heading = q.containsKey("force_sso_id") ? "Single sign-on (stand-in)" : "Log in";
        return Reply.html(200, "<html><head><title>" + esc(store.title()) + "</title></head><body>\n<h1>" + heading
                + " - " + esc(store.title()) + "</h1>\n<form method=\"post\" action=\"/login.do\">\n" + hidden
                + "<input type=\"text\" name=\"user_name\">\n<input type=\"password\" name=\"user_password\">\n"
                + "<button type=\"submit\">Log in</button>\n</form>\n</body></html>");
    }

    /**
     * Checks the user name and password and sends the browser back to the app's redirect URI: with a
     * code on success, with error=access_denied otherwise (the app shows its own login error).
     */
    private Reply login(Call c) {
        Map<String, String> p = new LinkedHashMap<>(c.query);
        p.putAll(form(c.body));
        String redirect = p.get("redirect_uri");
        if (redirect == null) return Reply.html(400, "<html><body>Invalid OAuth request</body></html>");
        Map<String, String> back = new LinkedHashMap<>();
        String refused = store.checkPassword(p.get("user_name"), p.get("user_password"));
        if (refused == null) {
            back.put("code", store.issueCode(p.get("user_name"), p.get("client_id"), redirect,
                    p.get("code_challenge"), p.get("code_challenge_method")));
        } else {
            back.put("error", "access_denied");
            back.put("error_description", refused);
        }
        if (p.get("state") != null) back.put("state", p.get("state"));
        return Reply.redirect(redirect + (redirect.contains("?") ? "&" : "?") + encode(back));
    }

    /** The token endpoint, answering as AppAuth's TokenResponse / TokenRequestErrors read it. */
    private Reply token(Call c) {
        Map<String, String> p = form(c.body);
        InstanceStore.Session s;
        try {
            if ("authorization_code".equals(p.get("grant_type"))) {
                s = store.redeemCode(p.get("code"), p.get("client_id"), p.get("redirect_uri"), p.get("code_verifier"));
            } else if ("refresh_token".equals(p.get("grant_type"))) {
                s = store.refresh(p.get("refresh_token"));
            } else {
                throw new IllegalArgumentException("unsupported_grant_type:" + p.get("grant_type"));
            }
        } catch (IllegalArgumentException e) {
            String[] err = e.getMessage().split(":", 2);
            JsonObject body = new JsonObject();
            body.addProperty("error", err[0]);
            body.addProperty("error_description", err[1]);
            // A refresh refused with a non-standard error is the one the app answers by logging out.
            return Reply.json(err[0].equals("access_denied") ? 401 : 400, body);
        }
        JsonObject body = new JsonObject();
        body.addProperty("access_token", s.accessToken);
        body.addProperty("refresh_token", s.refreshToken);
        body.addProperty("token_type", "Bearer");
        body.addProperty("expires_in", store.tokenLifetimeSeconds());
        body.addProperty("scope", "useraccount");
        return Reply.json(200, body);
    }

    // ---- plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        long started = System.nanoTime();
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String key = ex.getRequestMethod() + " " + path;
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            byte[] raw = ex.getRequestBody().readAllBytes();
            String body = new String(raw, StandardCharsets.UTF_8);
            Route route = find(open, key);
            if (route != null) {
                reply = route.handle(new Call(ex, path, query, body, null));
            } else if ((route = find(signedIn, key)) != null) {
                InstanceStore.Session s = store.sessionFor(bearer(ex));
                Call call = new Call(ex, path, query, body, s == null ? null : s.userName);
                call.bytes = raw;
                reply = s == null ? error(401, "User Not Authenticated")
                        : route.handle(call);
                if (s != null) webPages.setCookie(reply, s.userName);
            } else {
                reply = error(404, "No such endpoint: " + key);
            }
        } catch (Exception e) {
            reply = error(500, String.valueOf(e));
        }
        byte[] bytes = reply.data != null ? reply.data : reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        long transaction = TRANSACTIONS.incrementAndGet();
        Transactions.record(store, Long.toHexString(transaction), transaction, (System.nanoTime() - started) / 1_000_000);
        ex.getResponseHeaders().set("X-Transaction-ID", Long.toHexString(transaction));
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().put(k, List.of(v.split("\n"))));
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    /** The route of "METHOD path": the exact one, else one whose {name} segments take any one segment. */
    private static Route find(Map<String, Route> routes, String key) {
        Route exact = routes.get(key);
        if (exact != null) return exact;
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            if (e.getKey().contains("{") && key.matches(e.getKey().replaceAll("\\{[^/]+}", "[^/]+"))) return e.getValue();
        }
        return null;
    }

    /** The instance's error shape: {"error":{"message":...},"status":"failure"}. */
    public static Reply error(int status, String message) {
        JsonObject err = new JsonObject();
        err.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", err);
        body.addProperty("status", "failure");
        return Reply.json(status, body);
    }

    private static JsonObject result(JsonElement value) {
        JsonObject o = new JsonObject();
        o.add("result", value);
        return o;
    }

    private static String bearer(Call c) { return bearer(c.exchange); }

    private static String bearer(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        return h != null && h.startsWith("Bearer ") ? h.substring(7).trim() : null;
    }

    static Map<String, String> form(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String encode(Map<String, String> params) {
        List<String> parts = new ArrayList<>();
        params.forEach((k, v) -> parts.add(URLEncoder.encode(k, StandardCharsets.UTF_8) + "="
                + URLEncoder.encode(v, StandardCharsets.UTF_8)));
        return String.join("&", parts);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * By hand: {@code java -cp <gson.jar>:<classes> stubs.instance.InstanceServer [--seed FILE] [NAME=PORT ...]}.
     * With no NAME=PORT, every instance of the seed starts on a free port. Prints each instance URL.
     */
    public static void main(String[] args) throws Exception {
        Path seedPath = defaultSeed();
        Map<String, Integer> wanted = new LinkedHashMap<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--seed")) {
                seedPath = Path.of(args[++i]);
            } else {
                String[] kv = args[i].split("=", 2);
                wanted.put(kv[0], kv.length > 1 ? Integer.parseInt(kv[1]) : 0);
            }
        }
        JsonObject seed = loadSeed(seedPath);
        if (wanted.isEmpty()) {
            for (JsonElement e : InstanceStore.array(seed, "instances")) {
                wanted.put(e.getAsJsonObject().get("name").getAsString(), 0);
            }
        }
        for (Map.Entry<String, Integer> w : wanted.entrySet()) {
            InstanceServer s = start(seed, w.getKey(), w.getValue());
            System.out.println("instance " + w.getKey() + " at " + s.url());
        }
        Thread.currentThread().join();
    }
}
