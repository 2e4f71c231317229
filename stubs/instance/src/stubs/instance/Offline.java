package stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import stubs.instance.InstanceServer.Call;
import stubs.instance.InstanceServer.Reply;

/**
 * The stand-in instance's offline routes (part of the instance stand-in, see InstanceServer),
 * written from the app's calls (ServiceGraphApi: sg/offline/generate, sg/offline/retrieve/{token},
 * sg/offline/incremental/{resultId}, sg/offline/schedule_generate, sg/preferences) and the keys its
 * OfflinePayloadProcessor reads. It is not the real server.
 *
 * Where the instance's system properties turn offline on ("offlineProperties": {"enabled": true}),
 * generate builds a user's offline copy from the user client and the records as they are then:
 * the user client, the home pages' feeds, and each list document of the user client (the answer
 * {@link Records} gives for it, with all its pages), and hands back a token; retrieve/{token}
 * serves that copy. The copy
 * expires after the offline properties' "cacheLifetimeMinutes" (a stand-in setting; a day without
 * it). incremental/{resultId} sends the documents whose answer changed since the copy (or the last
 * incremental answer) was made. The user's offline download preferences are kept on the user.
 * synchronize applies an outbox to the records, answering per action. schedule_generate makes a copy
 * and sends the user's device the scheduled-download push with its token.
 */
final class Offline {
    static final String SCHEDULED = "glide.sg.offline.scheduled_download.enabled";
    static final String INCREMENTAL = "glide.sg.offline.incremental.enabled";

    private final InstanceServer server;
    private final InstanceStore store;
    private final Records records;
    /** Generated copies by token. */
    private final Map<String, JsonObject> copies = new HashMap<>();
    /** Each token's documents as last sent (document id to its answer). */
    private final Map<String, Map<String, JsonObject>> sent = new HashMap<>();
    /** The users each token was made for. */
    private final Map<String, String> owners = new HashMap<>();

    private Offline(InstanceServer server) {
        this.server = server;
        this.store = server.store();
        this.records = new Records(store);
    }

    static void register(InstanceServer server) {
        Offline o = new Offline(server);
        for (String v : new String[]{"", "v2/"}) {
            server.route("GET", "api/now/" + v + "sg/offline/generate", true, o::generate);
            server.route("GET", "api/now/" + v + "sg/offline/retrieve/{token}", true, o::retrieve);
            server.route("GET", "api/now/" + v + "sg/offline/incremental/{resultId}", true, o::incremental);
            server.route("GET", "api/now/" + v + "sg/offline/schedule_generate", true, o::scheduleGenerate);
            server.route("POST", "api/now/" + v + "sg/offline/synchronize", true, o::synchronize);
        }
        server.route("GET", "api/now/sg/preferences", true, o::preferences);
        server.route("POST", "api/now/sg/preferences", true, o::setPreferences);
    }

    private boolean enabled() {
        JsonObject props = InstanceStore.obj(store.properties(), "offlineProperties");
        return props.has("enabled") && props.get("enabled").getAsBoolean();
    }

    private Reply generate(Call c) {
        if (!enabled()) return InstanceServer.error(403, "Offline is not enabled on this instance");
        String token = UUID.randomUUID().toString();
        JsonObject copy = copy(c.userName, token);
        synchronized (this) {
            copies.put(token, copy);
            owners.put(token, c.userName);
        }
        JsonObject result = new JsonObject();
        result.addProperty("result_token", token);
        JsonObject out = new JsonObject();
        out.add("result", result);
        return Reply.json(200, out);
    }

    private synchronized Reply retrieve(Call c) {
        String token = c.path.substring(c.path.lastIndexOf('/') + 1);
        JsonObject copy = copies.get(token);
        if (copy == null || !c.userName.equals(owners.get(token))) return InstanceServer.error(404, "No offline result " + token);
        return Reply.json(200, copy);
    }

    /** The documents whose answer changed since the token's copy or its last incremental answer. */
    private Reply incremental(Call c) {
        String token = c.path.substring(c.path.lastIndexOf('/') + 1);
        Map<String, JsonObject> before;
        synchronized (this) {
            before = sent.get(token);
            if (before == null || !c.userName.equals(owners.get(token))) return InstanceServer.error(404, "No offline result " + token);
        }
        Map<String, JsonObject> now = documents(c.userName);
        JsonArray changed = new JsonArray();
        now.forEach((id, doc) -> { if (!doc.equals(before.get(id))) changed.add(doc); });
        synchronized (this) {
            sent.put(token, now);
        }
        JsonObject out = new JsonObject();
        out.addProperty("ResultId", token);
        out.addProperty("Timestamp", System.currentTimeMillis());
        out.add("Documents", changed);
        return Reply.json(200, out);
    }

    /**
     * The outbox sent back online ({"Requests": the write-backs in the order they were made, each
     * with its action's id as "RefreshId" and the record's context as "RefreshIdKey"): each is run
     * as the write-back route runs it; the answer has one execution result each, in order, with
     * the write-back's alerts, or an error alert with the reason the instance refused it.
     */
    private Reply synchronize(Call c) {
        JsonArray results = new JsonArray();
        for (JsonElement e : InstanceStore.array(c.json(), "Requests")) {
            JsonObject request = e.getAsJsonObject();
            String actionId = InstanceStore.str(request, "RefreshId", null);
            Reply r = records.writeBack(c.userName, actionId, request);
            JsonObject answer = JsonParser.parseString(r.body).getAsJsonObject();
            JsonArray alerts = InstanceStore.array(answer, "Alerts");
            if (r.status != 200) {
                JsonObject alert = new JsonObject();
                alert.addProperty("Type", "error");
                alert.addProperty("Body", InstanceStore.str(InstanceStore.obj(answer, "error"), "message", "Refused"));
                alerts.add(alert);
            }
            JsonObject result = new JsonObject();
            result.addProperty("ActionId", actionId);
            result.add("Alert", alerts);
            results.add(result);
        }
        JsonObject out = new JsonObject();
        out.add("ExecutionResults", results);
        return Reply.json(200, out);
    }

    /**
     * A download generated in the background (the app's refresh job): the copy is made now and the
     * user's device gets the scheduled-download push with its token, which the app retrieves.
     */
    private Reply scheduleGenerate(Call c) {
        if (!enabled()) return InstanceServer.error(403, "Offline is not enabled on this instance");
        JsonObject generated = JsonParser.parseString(generate(c).body).getAsJsonObject();
        JsonObject token = new JsonObject();
        token.addProperty("token", InstanceStore.str(InstanceStore.obj(generated, "result"), "result_token", ""));
        JsonObject push = new JsonObject();
        push.addProperty("type", "scheduled_download");
        push.addProperty("silent", true);
        push.add("data", token);
        Push.of(server).send(c.userName, push);
        return Reply.json(200, new JsonObject());
    }

    private Reply preferences(Call c) {
        JsonObject user = store.user(c.userName);
        JsonObject result = new JsonObject();
        for (String name : new String[]{SCHEDULED, INCREMENTAL}) {
            result.addProperty(name, InstanceStore.str(user, name, "false"));
        }
        JsonObject out = new JsonObject();
        out.add("result", result);
        return Reply.json(200, out);
    }

    private Reply setPreferences(Call c) {
        JsonObject body = c.json();
        synchronized (store) {
            JsonObject user = store.user(c.userName);
            for (String name : new String[]{SCHEDULED, INCREMENTAL}) {
                if (body.has(name) && !body.get(name).isJsonNull()) user.addProperty(name, body.get(name).getAsString());
            }
        }
        return Reply.json(200, new JsonObject());
    }

    /** A user's offline copy: the keys the app's payload processor reads. */
    private JsonObject copy(String userName, String token) {
        JsonObject copy = new JsonObject();
        copy.addProperty("ResultId", token);
        long lifetime = InstanceStore.obj(store.properties(), "offlineProperties").has("cacheLifetimeMinutes")
                ? InstanceStore.obj(store.properties(), "offlineProperties").get("cacheLifetimeMinutes").getAsLong() : 24 * 60;
        copy.addProperty("ExpirationDate", System.currentTimeMillis() + lifetime * 60_000L);
        JsonObject userClient = store.userClient(userName);
        copy.add("UserClient", userClient);
        JsonObject feeds = new JsonObject();
        for (JsonElement t : InstanceStore.array(InstanceStore.obj(userClient, "TabBar"), "Tabs")) {
            JsonObject alp = InstanceStore.obj(t.getAsJsonObject(), "ALP");
            String id = InstanceStore.str(alp, "Id", null);
            JsonObject f = id == null ? null : store.alpFeeds(id);
            if (f != null) feeds.add(id, f);
        }
        copy.add("Feeds", feeds);
        Map<String, JsonObject> docs = documents(userName);
        JsonArray array = new JsonArray();
        docs.values().forEach(array::add);
        copy.add("Documents", array);
        synchronized (this) {
            sent.put(token, docs);
        }
        return copy;
    }

    /**
     * The answers to the user client's list documents, by document id, and the form of each record
     * they list: the form is kept under "form id:record id", which the list item's redirection names
     * as its "RedirectedDocumentId" (the document the app opens offline).
     */
    private Map<String, JsonObject> documents(String userName) {
        Map<String, JsonObject> out = new java.util.LinkedHashMap<>();
        for (JsonElement e : InstanceStore.array(store.userClient(userName), "DocumentsMetadata")) {
            JsonObject meta = e.getAsJsonObject();
            if (!"Template-List".equals(InstanceStore.str(meta, "DocumentType", ""))) continue;
            String id = InstanceStore.str(meta, "DocumentId", "");
            JsonObject list = answer(records.document(userName, id, new JsonArray(), null));
            if (list == null) continue;
            out.put(id, list);
            JsonObject template = InstanceStore.obj(InstanceStore.obj(list, "Content"), "Template");
            for (JsonElement g : InstanceStore.array(template, "Groups")) {
                // The pages the app scrolls through (sg/group from each page's pagination context)
                // join the list's group, so the copy holds the whole list.
                JsonObject group = g.getAsJsonObject();
                while (group.has("IsLast") && !group.get("IsLast").getAsBoolean()) {
                    int offset = InstanceStore.obj(group, "PaginationContext").get("Offset").getAsInt();
                    JsonObject next = records.group(userName, id, InstanceStore.obj(meta, "Definition"), offset, new JsonArray());
                    group.getAsJsonArray("Items").addAll(next.getAsJsonArray("Items"));
                    group.add("IsLast", next.get("IsLast"));
                    group.add("PaginationContext", next.get("PaginationContext"));
                }
                for (JsonElement i : InstanceStore.array(g.getAsJsonObject(), "Items")) {
                    JsonObject redirection = InstanceStore.obj(InstanceStore.obj(i.getAsJsonObject(), "Action"), "Redirection");
                    String form = InstanceStore.str(InstanceStore.obj(redirection, "Destination"), "DocumentId", null);
                    if (form == null) continue;
                    String key = form + ":" + InstanceStore.str(InstanceStore.obj(redirection, "Context"), "RecordId", "");
                    JsonObject doc = answer(records.document(userName, form, new JsonArray(), redirection.get("Context").toString()));
                    if (doc == null) continue;
                    doc.addProperty("CacheKey", key);
                    redirection.addProperty("RedirectedDocumentId", key);
                    out.put(key, doc);
                }
            }
        }
        return out;
    }

    private static JsonObject answer(Reply r) {
        return r.status == 200 ? JsonParser.parseString(r.body).getAsJsonObject() : null;
    }
}
