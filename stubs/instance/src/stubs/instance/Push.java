package stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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

    /** How the instance writes a time: "2024-01-31 13:05:00", UTC. */
    private static final java.time.format.DateTimeFormatter SENT_ON =
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(java.time.ZoneOffset.UTC);

    private final InstanceStore store;
    /** Each user's notifications, newest first: {data: the push, sentOn, isRead}. */
    private final Map<String, List<JsonObject>> lists = new HashMap<>();
    /** Each user's answers to pushes. */
    private final Map<String, List<JsonObject>> responses = new HashMap<>();
    /** Pushes made for each device token and not yet handed to the device. */
    private final Map<String, List<Map<String, String>>> queued = new LinkedHashMap<>();
    /** Each user's notification preferences: a channel's id, or "notification/channel", to on or off. */
    private final Map<String, Map<String, Boolean>> preferences = new HashMap<>();

    private java.time.Instant lastSent = java.time.Instant.EPOCH;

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
                result(push.page(c.userName, c.query.get("types"), intParam(c.query.get("sysparm_offset"), 0), intParam(c.query.get("sysparm_limit"), 20)))));
        // updateNotificationStatus: the state ("read" or "unread") of the listed notifications, all for none listed.
        server.route("PATCH", "api/now/push/{platform}/{appName}/notification/status/{state}", true, c -> Reply.json(200,
                result(push.change(c.userName, ids(c.json()), c.path.substring(c.path.lastIndexOf('/') + 1)))));
        // ServiceGraphApi.getBadgeCounts2: the counts of the badge ids asked for; "unread_notifications"
        // counts the user's unread notifications, another id what the records' "badge_counts" define (HomePage).
        server.route("GET", "api/now/sg/badge_count", true, c -> {
            JsonArray counts = new JsonArray();
            for (String id : c.query.getOrDefault("sysparm_badge_count_ids", "").split(",")) {
                JsonObject count = new JsonObject();
                count.addProperty("id", id);
                count.addProperty("count", id.equals("unread_notifications") ? push.unreadCount(c.userName) : HomePage.badgeCount(server.store(), id));
                counts.add(count);
            }
            return Reply.json(200, result(counts));
        });
        // updateBadgeCountState2: the user's badge count (unread notifications) as the instance list shows it.
        server.route("PATCH", "api/now/push/Google/{appName}/badge/count/state", true, c -> {
            JsonObject count = new JsonObject();
            count.addProperty("badgeCount", push.unreadCount(c.userName));
            return Reply.json(200, result(count));
        });
        // ServiceGraphApi.postPushAction2: the user's answer to a push (an action, or an inline reply in
        // ResponseText), kept with the push; answered with the alert the app shows.
        server.route("POST", "api/now/sg/push/action", true, c -> Reply.json(200, push.respond(c.userName, c.json())));
        // deleteNotifications: deletes the listed notifications, all for none listed.
        server.route("DELETE", "api/now/push/{platform}/{appName}/notifications", true, c -> Reply.json(200,
                result(push.change(c.userName, ids(c.json()), null))));
        // The user's notification preferences (NotificationSettingsDataSource): the channels, on or off
        // for the user; the categories; a category's preferences (a record per channel each); and
        // the changes to a channel or to one preference. Seeded in "records"."notification_preferences".
        server.route("GET", "api/now/v1/notification/preference/channel", true, c -> Reply.json(200, result(push.channels(c.userName))));
        server.route("POST", "api/now/v1/notification/preference/channel", true, c -> {
            JsonObject body = c.json();
            push.turn(c.userName, InstanceStore.str(body, "sys_id", ""), body.has("active") && body.get("active").getAsBoolean());
            return Reply.json(200, result(push.channels(c.userName)));
        });
        server.route("GET", "api/now/v1/notification/preference/category", true, c -> {
            JsonObject out = new JsonObject();
            out.add("categories", InstanceStore.array(push.preferenceSeed(), "categories").deepCopy());
            return Reply.json(200, result(out));
        });
        server.route("GET", "api/now/v1/notification/preference", true, c -> {
            JsonArray preferences = new JsonArray();
            for (JsonElement n : InstanceStore.array(push.preferenceSeed(), "notifications")) {
                if (n.getAsJsonObject().get("category").getAsString().equals(c.query.get("category"))) {
                    preferences.add(push.preference(c.userName, n.getAsJsonObject()));
                }
            }
            JsonObject out = new JsonObject();
            out.add("preferences", preferences);
            return Reply.json(200, result(out));
        });
        server.route("POST", "api/now/v1/notification/preference", true, c -> {
            JsonObject asked = InstanceStore.obj(c.json(), "preference");
            for (JsonElement n : InstanceStore.array(push.preferenceSeed(), "notifications")) {
                if (n.getAsJsonObject().get("sys_id").getAsString().equals(InstanceStore.str(asked, "notification_id", ""))) {
                    push.subscribe(c.userName, n.getAsJsonObject(), InstanceStore.str(asked, "channel_id", ""), asked.get("active").getAsBoolean());
                    JsonObject preference = push.preference(c.userName, n.getAsJsonObject());
                    preference.remove("type");
                    return Reply.json(200, result(preference));
                }
            }
            return Reply.json(404, result(new JsonObject()));
        });
    }

    /** The seeded channels, categories and notifications the user has preferences for. */
    private JsonObject preferenceSeed() {
        return InstanceStore.obj(store.records(), "notification_preferences");
    }

    /** The user's channels: each on or off for the user (on until turned off). */
    public synchronized JsonObject channels(String userName) {
        JsonArray channels = new JsonArray();
        for (JsonElement e : InstanceStore.array(preferenceSeed(), "channels")) {
            JsonObject channel = e.getAsJsonObject().deepCopy();
            channel.addProperty("active", on(userName, channel.get("sys_id").getAsString()));
            channel.addProperty("readonly", false);
            channels.add(channel);
        }
        JsonObject out = new JsonObject();
        out.addProperty("enable_notifications", true);
        out.add("channels", channels);
        return out;
    }

    private synchronized void turn(String userName, String channelId, boolean active) {
        preferences.computeIfAbsent(userName, u -> new HashMap<>()).put(channelId, active);
    }

    private synchronized void subscribe(String userName, JsonObject notification, String channelId, boolean active) {
        preferences.computeIfAbsent(userName, u -> new HashMap<>()).put(notification.get("sys_id").getAsString() + "/" + channelId, active);
    }

    /** Whether the user has this channel, or this notification on a channel ("notification/channel"), on. */
    private boolean on(String userName, String key) {
        return preferences.getOrDefault(userName, Map.of()).getOrDefault(key, true);
    }

    /** The user's preference for a notification: a record for each channel, active as the user set it. */
    private synchronized JsonObject preference(String userName, JsonObject notification) {
        String id = notification.get("sys_id").getAsString();
        JsonObject category = null;
        for (JsonElement e : InstanceStore.array(preferenceSeed(), "categories")) {
            if (e.getAsJsonObject().get("sys_id").getAsString().equals(notification.get("category").getAsString())) category = e.getAsJsonObject();
        }
        JsonArray records = new JsonArray();
        for (JsonElement e : channels(userName).getAsJsonArray("channels")) {
            JsonObject channel = e.getAsJsonObject();
            channel.addProperty("logical_active", channel.get("active").getAsBoolean());
            JsonObject record = new JsonObject();
            record.addProperty("sys_id", id + "/" + channel.get("sys_id").getAsString());
            record.addProperty("table", "sys_notif_subscription");
            record.add("channel", channel);
            record.addProperty("active", on(userName, id + "/" + channel.get("sys_id").getAsString()));
            record.addProperty("readonly", notification.has("readonly") && notification.get("readonly").getAsBoolean());
            records.add(record);
        }
        JsonObject out = new JsonObject();
        out.add("category", category);
        out.addProperty("name", notification.get("name").getAsString());
        JsonObject ref = new JsonObject();
        ref.addProperty("sys_id", id);
        out.add("notification", ref);
        out.add("records", records);
        out.addProperty("type", "notification");
        return out;
    }

    /** Whether the user's push channel (the seeded channel marked "push") is on. */
    private boolean pushChannelOn(String userName) {
        for (JsonElement e : InstanceStore.array(preferenceSeed(), "channels")) {
            JsonObject channel = e.getAsJsonObject();
            if (channel.has("push") && channel.get("push").getAsBoolean()) return on(userName, channel.get("sys_id").getAsString());
        }
        return true;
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
        // Times are kept to the second: pushes made within one second get the next seconds, so that
        // the list keeps the order they were made in.
        java.time.Instant now = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS);
        lastSent = now.isAfter(lastSent) ? now : lastSent.plusSeconds(1);
        kept.addProperty("sentOn", SENT_ON.format(lastSent));
        kept.addProperty("isRead", false);
        // The kind of notification the list filters by: pushes made here are the instance's own.
        kept.addProperty("type", "origin_notification");
        if (!data.has("type")) lists.computeIfAbsent(userName, u -> new ArrayList<>()).add(0, kept);
        Map<String, String> flat = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            JsonElement v = e.getValue();
            flat.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        // With the user's push channel off, the instance sends the user's devices nothing.
        for (String token : pushChannelOn(userName) ? store.pushTokens(userName) : List.<String>of()) {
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

    /** A page of the user's notifications of the given types (comma-separated; all for none). */
    private synchronized JsonObject page(String userName, String types, int offset, int limit) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject o : lists.getOrDefault(userName, List.of())) {
            if (types == null || List.of(types.split(",")).contains(o.get("type").getAsString())) all.add(o);
        }
        JsonArray notifications = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) notifications.add(all.get(i).deepCopy());
        JsonObject out = new JsonObject();
        out.addProperty("totalCount", all.size());
        out.addProperty("unreadPushTypeCount", unread(userName));
        out.add("notifications", notifications);
        return out;
    }

    /** The answers the user gave to pushes (PushId, PushActionId, ResponseText, ContextRecord each). */
    public synchronized List<JsonObject> responses(String userName) {
        return new ArrayList<>(responses.getOrDefault(userName, List.of()));
    }

    /** Keeps an answer to one of the user's pushes; the alert (AlertResponse) says what was done. */
    private synchronized JsonObject respond(String userName, JsonObject body) {
        String pushId = InstanceStore.str(body, "PushId", null);
        JsonObject action = null;
        for (JsonObject o : lists.getOrDefault(userName, List.of())) {
            JsonObject data = o.getAsJsonObject("data");
            if (!data.get("PushId").getAsString().equals(pushId) || !data.has("Actions")) continue;
            for (JsonElement a : data.getAsJsonArray("Actions")) {
                if (a.getAsJsonObject().get("PushActionId").getAsString().equals(InstanceStore.str(body, "PushActionId", ""))) {
                    action = a.getAsJsonObject();
                }
            }
        }
        JsonObject alert = new JsonObject();
        if (action == null) {
            alert.addProperty("Type", "error");
            alert.addProperty("Title", "Action failed");
            alert.addProperty("Body", "This notification has no such action");
        } else {
            responses.computeIfAbsent(userName, u -> new ArrayList<>()).add(body.deepCopy());
            String reply = InstanceStore.str(body, "ResponseText", null);
            alert.addProperty("Type", "success");
            alert.addProperty("Title", InstanceStore.str(action, "Label", ""));
            alert.addProperty("Body", reply == null ? InstanceStore.str(action, "Label", "") + " done" : "Reply sent: " + reply);
        }
        JsonArray alerts = new JsonArray();
        alerts.add(alert);
        JsonObject out = new JsonObject();
        out.addProperty("IsSuccessful", action != null);
        out.add("Alerts", alerts);
        return out;
    }

    /** Marks the listed notifications (all for none) read or unread, or deletes them for a null state. */
    private synchronized JsonObject change(String userName, List<String> ids, String state) {
        List<JsonObject> all = lists.getOrDefault(userName, new ArrayList<>());
        for (JsonObject o : new ArrayList<>(all)) {
            if (!ids.isEmpty() && !ids.contains(o.getAsJsonObject("data").get("mobileRequestId").getAsString())) continue;
            if (state == null) all.remove(o);
            else o.addProperty("isRead", state.equalsIgnoreCase("read"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.addProperty("unreadPushTypeCount", unread(userName));
        return out;
    }

    private static List<String> ids(JsonObject body) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : InstanceStore.array(body, "mobileRequestIds")) out.add(e.getAsString());
        return out;
    }

    private synchronized int unreadCount(String userName) {
        return unread(userName);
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
