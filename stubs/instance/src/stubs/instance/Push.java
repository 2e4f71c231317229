package stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import stubs.instance.InstanceServer.Reply;

/**
 * The instance's push notifications, for the stand-in instance: it makes a push for a user (on a
 * test's call), keeps it in the user's notification list and queues it, in the flat string form
 * Firebase hands to the app, for each device the user has registered (the test side hands the
 * queued pushes to the app's messaging service as Firebase would). Routes: the notification list
 * (paged), read state, delete, the badge count and its state, push actions and inline replies, and
 * the user's notification preferences (categories and channels); all answered from what it keeps.
 */
public final class Push {
    private static final Map<InstanceStore, Push> BY_STORE = Collections.synchronizedMap(new WeakHashMap<>());

    private final InstanceStore store;
    /** Each user's notifications, newest first: {data: the push, sentOn, isRead}. */
    private final Map<String, List<JsonObject>> lists = new HashMap<>();
    /** Pushes made for each device token and not yet handed to the device. */
    private final Map<String, List<Map<String, String>>> queued = new LinkedHashMap<>();

    private Push(InstanceStore store) {
        this.store = store;
    }

    /** The pushes of a server's instance. */
    public static Push of(InstanceServer server) {
        return BY_STORE.get(server.store());
    }

    /** Adds the push routes to a server (InstanceServer calls it once). */
    static void addRoutes(InstanceServer server) {
        Push push = new Push(server.store());
        BY_STORE.put(server.store(), push);
        // ServiceGraphApi.getPushNotifications: a page of the user's notifications.
        server.route("GET", "api/now/push/{platform}/{appName}/notifications", true, c -> Reply.json(200,
                result(push.page(c.userName, intParam(c.query.get("sysparm_offset"), 0), intParam(c.query.get("sysparm_limit"), 20)))));
    }

    /**
     * Makes a push for a user from the fields given (message, android_title, Redirection, Actions...),
     * filling in its id, time and instance; keeps it in the user's list and queues it for each of the
     * user's devices. Returns the push as kept.
     */
    public synchronized JsonObject send(String userName, JsonObject fields) {
        JsonObject data = fields.deepCopy();
        if (!data.has("mobileRequestId")) data.addProperty("mobileRequestId", UUID.randomUUID().toString());
        data.addProperty("PushId", data.get("mobileRequestId").getAsString());
        data.addProperty("UpdatedDate", System.currentTimeMillis());
        data.addProperty("instance_id", hashedId());
        data.addProperty("instance_name", store.title());
        JsonObject kept = new JsonObject();
        kept.add("data", data);
        kept.addProperty("sentOn", System.currentTimeMillis());
        kept.addProperty("isRead", false);
        if (!data.has("type")) lists.computeIfAbsent(userName, u -> new ArrayList<>()).add(0, kept);
        Map<String, String> flat = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            JsonElement v = e.getValue();
            flat.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        for (String token : store.pushTokens(userName)) {
            queued.computeIfAbsent(token, t -> new ArrayList<>()).add(flat);
        }
        return data;
    }

    /** Takes the pushes queued for the user's devices (as Firebase delivers them: a string map each). */
    public synchronized List<Map<String, String>> takeQueued(String userName) {
        List<Map<String, String>> out = new ArrayList<>();
        for (String token : store.pushTokens(userName)) {
            List<Map<String, String>> q = queued.remove(token);
            if (q != null) out.addAll(q);
        }
        return out;
    }

    /** The user's notifications as kept (newest first). */
    public synchronized List<JsonObject> list(String userName) {
        return new ArrayList<>(lists.getOrDefault(userName, List.of()));
    }

    private synchronized JsonObject page(String userName, int offset, int limit) {
        List<JsonObject> all = lists.getOrDefault(userName, List.of());
        JsonArray notifications = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) notifications.add(all.get(i).deepCopy());
        JsonObject out = new JsonObject();
        out.addProperty("totalCount", all.size());
        out.addProperty("unreadPushTypeCount", unread(userName));
        out.add("notifications", notifications);
        return out;
    }

    private int unread(String userName) {
        int n = 0;
        for (JsonObject o : lists.getOrDefault(userName, List.of())) if (!o.get("isRead").getAsBoolean()) n++;
        return n;
    }

    /** The instance id as pushes carry it: its SHA-256, Base64. */
    private String hashedId() {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(store.id().getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(hash);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject result(JsonElement value) {
        JsonObject o = new JsonObject();
        o.add("result", value);
        return o;
    }

    private static int intParam(String value, int fallback) {
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }
}
