package stubs.instance;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The instance's web side, as the app's web screens meet it: the session cookie that each signed-in
 * REST answer sets (the app copies it from its HTTP client into the WebView, WebViewCookieJar), and
 * the plain pages that the app opens in the WebView, answered for the user of that cookie or of a
 * bearer token, and a login page otherwise.
 */
final class WebPages {
    static final String COOKIE = "JSESSIONID";

    private final InstanceServer server;
    /** Web session id to the user it was set for. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** User to the web session id set for it. */
    private final Map<String, String> byUser = new ConcurrentHashMap<>();

    WebPages(InstanceServer server) {
        this.server = server;
        server.route("GET", "portal.do", false, this::page);
    }

    /** A signed-in REST answer carries the user's web session cookie. */
    void setCookie(InstanceServer.Reply reply, String userName) {
        String id = byUser.computeIfAbsent(userName, u -> UUID.randomUUID().toString().replace("-", ""));
        sessions.put(id, userName);
        // The session's store id too, which names the session's channel on the message bus (a search's AI answer).
        reply.headers.put("Set-Cookie", COOKIE + "=" + id + "; Path=/; HttpOnly\nglide_session_store=" + id + "; Path=/; HttpOnly");
    }

    /** The user a web request comes from: its session cookie, else its bearer token; null if none. */
    String userOf(InstanceServer.Call c) {
        String cookies = c.header("Cookie");
        if (cookies != null) {
            for (String part : cookies.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE) && sessions.containsKey(kv[1])) return sessions.get(kv[1]);
            }
        }
        String auth = c.header("Authorization");
        InstanceStore.Session s = auth != null && auth.startsWith("Bearer ") ? server.store().sessionFor(auth.substring(7).trim()) : null;
        return s == null ? null : s.userName;
    }

    private InstanceServer.Reply page(InstanceServer.Call c) {
        String user = userOf(c);
        if (user == null) {
            return InstanceServer.Reply.html(401, "<html><head><title>Log in</title></head><body>Log in to " + server.store().title() + "</body></html>");
        }
        String name = server.store().user(user).get("user_display_name").getAsString();
        return InstanceServer.Reply.html(200, "<html><head><title>" + server.store().title() + " Portal</title></head><body>Signed in as " + name + "</body></html>");
    }
}
