package stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The in-memory state of one stand-in instance: its users, settings, user client and home pages
 * (copied from its entry in seed.json), plus the sign-in state it builds up while running
 * (authorization codes, access and refresh tokens). Nothing here is written back to disk.
 */
public final class InstanceStore {

    /** One signed-in grant: the user it belongs to and its two tokens. */
    public static final class Session {
        public final String userName;
        public final String accessToken;
        public final String refreshToken;
        public final long expiresAtMillis;

        Session(String userName, String accessToken, String refreshToken, long expiresAtMillis) {
            this.userName = userName;
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.expiresAtMillis = expiresAtMillis;
        }
    }

    private static final class Code {
        final String userName, clientId, redirectUri, challenge, challengeMethod;

        Code(String userName, String clientId, String redirectUri, String challenge, String challengeMethod) {
            this.userName = userName;
            this.clientId = clientId;
            this.redirectUri = redirectUri;
            this.challenge = challenge;
            this.challengeMethod = challengeMethod;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject data;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Session> byAccess = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();
    /** Push installations: device token to {user, push app}. */
    private final Map<String, String[]> pushInstallations = new LinkedHashMap<>();

    public InstanceStore(JsonObject seedInstance) {
        this.data = seedInstance.deepCopy();
        for (JsonElement u : array(data, "users")) {
            JsonObject user = u.getAsJsonObject();
            users.put(user.get("user_name").getAsString(), user);
        }
    }

    public String name() { return str(data, "name", "instance"); }

    public String id() { return str(data, "id", name()); }

    public String title() { return str(data, "title", name()); }

    public long tokenLifetimeSeconds() {
        return data.has("tokenLifetimeSeconds") ? data.get("tokenLifetimeSeconds").getAsLong() : 1800;
    }

    // ---- pre-auth and settings ----

    /** The pre-auth answer (PreAuthResponse): version, login mode and the requested mobile properties. */
    public synchronized JsonObject preAuth(String requestedMobileProperties) {
        JsonObject seed = obj(data, "preAuth");
        JsonObject out = new JsonObject();
        JsonObject android = new JsonObject();
        android.addProperty("min_version", str(seed, "minVersion", "17.0.0"));
        out.add("android", android);
        out.addProperty("forceLocalLogin", seed.has("forceLocalLogin") && seed.get("forceLocalLogin").getAsBoolean());
        out.addProperty("isMobileHopEnabled", seed.has("isMobileHopEnabled") && seed.get("isMobileHopEnabled").getAsBoolean());
        out.addProperty("dataMetadataSeparationModeEnabled", false);
        if (seed.has("allowed_mobile_apps")) out.add("allowed_mobile_apps", seed.get("allowed_mobile_apps"));
        JsonObject mobile = new JsonObject();
        JsonObject known = obj(seed, "mobileProperties");
        if (requestedMobileProperties != null) {
            for (String key : requestedMobileProperties.split(",")) {
                if (known.has(key.trim())) mobile.add(key.trim(), known.get(key.trim()));
            }
        }
        out.add("mobileProperties", mobile);
        return out;
    }

    /** The instance's system properties (ServerProperties), with its name and id filled in. */
    public synchronized JsonObject properties() {
        JsonObject props = obj(data, "properties").deepCopy();
        JsonObject instance = new JsonObject();
        instance.addProperty("name", name());
        instance.addProperty("id", id());
        props.add("instanceProperties", instance);
        return props;
    }

    /** Changes one top-level group of the system properties, e.g. from a test. */
    public synchronized void setProperty(String group, JsonElement value) {
        if (!data.has("properties")) data.add("properties", new JsonObject());
        data.getAsJsonObject("properties").add(group, value);
    }

    // ---- users ----

    public synchronized JsonObject user(String userName) { return users.get(userName); }

    public synchronized void addUser(JsonObject user) { users.put(user.get("user_name").getAsString(), user.deepCopy()); }

    /** The user as the app reads it (UserModel: user_* fields only, never the password). */
    public synchronized JsonObject userModel(String userName) {
        JsonObject user = users.get(userName);
        JsonObject out = new JsonObject();
        if (user == null) return out;
        for (Map.Entry<String, JsonElement> e : user.entrySet()) {
            if (e.getKey().startsWith("user_")) out.add(e.getKey(), e.getValue());
        }
        return out;
    }

    /** Null when the credentials are good, otherwise why they are refused. */
    public synchronized String checkPassword(String userName, String password) {
        JsonObject user = userName == null ? null : users.get(userName);
        if (user == null || password == null || !password.equals(str(user, "password", null))) {
            return "User name or password invalid";
        }
        if (user.has("active") && !user.get("active").getAsBoolean()) return "User account is locked";
        return null;
    }

    // ---- user client and home pages ----

    /**
     * The user client (UserClientModel) for one user: the instance's tab bar, keeping only the tabs
     * whose "Roles" the user has, with each ALP tab carrying the home page it names by "ALPId";
     * plus the user and the system properties.
     */
    public synchronized JsonObject userClient(String userName) {
        JsonObject out = obj(data, "userClient").deepCopy();
        JsonArray roles = array(users.getOrDefault(userName, new JsonObject()), "roles");
        JsonObject tabBar = out.has("TabBar") ? out.getAsJsonObject("TabBar") : new JsonObject();
        JsonArray tabs = new JsonArray();
        for (JsonElement t : array(tabBar, "Tabs")) {
            JsonObject tab = t.getAsJsonObject();
            JsonElement need = tab.remove("Roles");
            if (need != null && need.isJsonArray() && !hasAny(roles, need.getAsJsonArray())) continue;
            JsonElement alpId = tab.remove("ALPId");
            if (alpId != null) {
                JsonObject alp = alp(alpId.getAsString());
                if (alp != null) tab.add("ALP", alp);
            }
            tabs.add(tab);
        }
        tabBar.add("Tabs", tabs);
        out.add("TabBar", tabBar);
        out.add("User", userModel(userName));
        out.add("SystemProperties", properties());
        return out;
    }

    /** A home page (applet launcher) by id, without its feeds; null when there is none. */
    public synchronized JsonObject alp(String alpId) {
        JsonObject alps = obj(data, "alps");
        if (alpId == null || !alps.has(alpId)) return null;
        JsonObject alp = alps.getAsJsonObject(alpId).deepCopy();
        alp.remove("Feeds");
        return alp;
    }

    /** The home pages (seed "alps") as the store holds them: a change here is what the next fetch answers. */
    public synchronized JsonObject alps() { return obj(data, "alps"); }

    /** The feeds of a home page; null when there is no such page. */
    public synchronized JsonObject alpFeeds(String alpId) {
        JsonObject alps = obj(data, "alps");
        if (alpId == null || !alps.has(alpId)) return null;
        return obj(alps.getAsJsonObject(alpId), "Feeds").deepCopy();
    }

    /** Free-form records of the instance (seed "records"), for endpoints that serve them. */
    public synchronized JsonObject records() {
        if (!data.has("records")) data.add("records", new JsonObject());
        return data.getAsJsonObject("records");
    }

    // ---- push installations ----

    /** Registers (or moves) a device's push token to this user and push app; the installation as stored. */
    public synchronized JsonObject registerPush(String userName, String pushApp, String token) {
        pushInstallations.put(token, new String[]{userName, pushApp});
        return installation(token, true);
    }

    /** Removes the device's push installation of this user and push app, if it has one. */
    public synchronized JsonObject removePush(String userName, String pushApp, String token) {
        String[] owner = pushInstallations.get(token);
        boolean removed = owner != null && owner[0].equals(userName) && owner[1].equals(pushApp);
        if (removed) pushInstallations.remove(token);
        return installation(token, false);
    }

    /** The device tokens this user has registered for push. */
    public synchronized java.util.List<String> pushTokens(String userName) {
        java.util.List<String> out = new java.util.ArrayList<>();
        pushInstallations.forEach((token, owner) -> { if (owner[0].equals(userName)) out.add(token); });
        return out;
    }

    private JsonObject installation(String token, boolean active) {
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        out.addProperty("active", active && pushInstallations.containsKey(token));
        return out;
    }

    // ---- OAuth grants ----

    public synchronized String issueCode(String userName, String clientId, String redirectUri,
                                         String challenge, String challengeMethod) {
        String code = random();
        codes.put(code, new Code(userName, clientId, redirectUri, challenge, challengeMethod));
        return code;
    }

    /**
     * Redeems an authorization code once. Returns the new session, or throws with the OAuth error
     * text when the code is unknown, already used, or does not match the request.
     */
    public synchronized Session redeemCode(String code, String clientId, String redirectUri, String verifier) {
        Code c = code == null ? null : codes.remove(code);
        if (c == null) throw new IllegalArgumentException("invalid_grant:Unknown or used authorization code");
        if (c.redirectUri != null && !c.redirectUri.equals(redirectUri)) {
            throw new IllegalArgumentException("invalid_grant:redirect_uri does not match");
        }
        if (c.clientId != null && clientId != null && !c.clientId.equals(clientId)) {
            throw new IllegalArgumentException("invalid_grant:client_id does not match");
        }
        if (c.challenge != null && !c.challenge.equals(pkce(verifier, c.challengeMethod))) {
            throw new IllegalArgumentException("invalid_grant:code_verifier does not match");
        }
        return newSession(c.userName);
    }

    /** Swaps a refresh token for a new session; the old tokens stop working. */
    public synchronized Session refresh(String refreshToken) {
        Session old = refreshToken == null ? null : byRefresh.remove(refreshToken);
        if (old == null) throw new IllegalArgumentException("access_denied:Refresh token is invalid or revoked");
        byAccess.remove(old.accessToken);
        return newSession(old.userName);
    }

    /** The live session of an access token, or null when it is unknown, revoked or expired. */
    public synchronized Session sessionFor(String accessToken) {
        Session s = accessToken == null ? null : byAccess.get(accessToken);
        return s != null && s.expiresAtMillis > System.currentTimeMillis() ? s : null;
    }

    /** The grant of an access token acts as another user from now on (impersonation); its tokens stay. */
    public synchronized void actAs(String accessToken, String userName) {
        Session s = byAccess.get(accessToken);
        if (s == null) return;
        Session as = new Session(userName, s.accessToken, s.refreshToken, s.expiresAtMillis);
        byAccess.put(as.accessToken, as);
        byRefresh.put(as.refreshToken, as);
    }

    /** Ends a web session: its access token stops working (the refresh token stays until revoked). */
    public synchronized void endSession(String accessToken) { byAccess.remove(accessToken); }

    /** Revokes an access or a refresh token, and with it the whole grant. */
    public synchronized void revoke(String token) {
        Session s = byAccess.containsKey(token) ? byAccess.get(token) : byRefresh.get(token);
        if (s != null) {
            byAccess.remove(s.accessToken);
            byRefresh.remove(s.refreshToken);
        }
    }

    /** How many grants of this user are live (tests use it to see a log-out reach the instance). */
    public synchronized int liveSessions(String userName) {
        int n = 0;
        for (Session s : byAccess.values()) if (s.userName.equals(userName) && sessionFor(s.accessToken) != null) n++;
        return n;
    }

    private Session newSession(String userName) {
        Session s = new Session(userName, random(), random(),
                System.currentTimeMillis() + tokenLifetimeSeconds() * 1000L);
        byAccess.put(s.accessToken, s);
        byRefresh.put(s.refreshToken, s);
        return s;
    }

    // ---- helpers ----

    static String pkce(String verifier, String method) {
        if (verifier == null) return null;
        if ("plain".equals(method)) return verifier;
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String random() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static boolean hasAny(JsonArray have, JsonArray need) {
        for (JsonElement n : need) if (have.contains(n)) return true;
        return false;
    }

    static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    static JsonArray array(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static String str(JsonObject o, String key, String fallback) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : fallback;
    }
}
