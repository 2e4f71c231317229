package stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.instance.InstanceServer.Call;
import stubs.instance.InstanceServer.Reply;

/**
 * The instance stand-in's favorites, written from the calls the app makes for them (ServiceGraphApi:
 * sg/favorite and its v2 form: list, create, rename, delete, navigate) and the models it reads the
 * answers into (FavoriteList, FavoriteModel). It is not the real server.
 *
 * Each favorite is a row of the records' "sys_favorite" table ({@link InstanceStore#records()}), the
 * user's name in "user": its Id, Title, DocumentId, DocumentType, FavoriteContext as the app sent
 * it, CreationDate and LastUsedDate (milliseconds). Navigating to one answers the document it names,
 * built by {@link Records} with the record context it was saved with, and moves its LastUsedDate.
 */
final class Favorites {
    private static final String TABLE = "sys_favorite";

    private final InstanceStore store;
    private final Records records;

    private Favorites(InstanceStore store) {
        this.store = store;
        this.records = new Records(store);
    }

    /** Adds the favorite routes, v1 and v2, to a server. */
    static void register(InstanceServer server) {
        Favorites f = new Favorites(server.store());
        for (String base : new String[] {"api/now/sg/favorite", "api/now/v2/sg/favorite"}) {
            server.route("GET", base, true, f::list);
            server.route("POST", base, true, f::create);
            server.route("PATCH", base + "/{favoriteId}", true, f::rename);
            server.route("DELETE", base + "/{favoriteId}", true, f::delete);
            server.route("GET", base + "/navigate/{favoriteId}", true, f::navigate);
            server.route("POST", base + "/navigate/{favoriteId}", true, f::navigate);
        }
    }

    private Reply list(Call c) {
        JsonArray mine = new JsonArray();
        synchronized (store) {
            for (JsonElement e : table()) {
                if (c.userName.equals(InstanceStore.str(e.getAsJsonObject(), "user", null))) mine.add(model(e.getAsJsonObject()));
            }
        }
        JsonObject out = new JsonObject();
        out.add("Favorites", mine);
        return Reply.json(200, out);
    }

    private Reply create(Call c) {
        JsonObject body = c.json();
        String documentId = InstanceStore.str(body, "DocumentId", "");
        JsonObject doc = records.definition(c.userName, documentId);
        if (doc == null) return InstanceServer.error(404, "No document " + documentId);
        String title = InstanceStore.str(body, "Title", "").trim();
        if (title.isEmpty()) return InstanceServer.error(400, "A favorite needs a title");
        long now = System.currentTimeMillis();
        JsonObject row = new JsonObject();
        row.addProperty("Id", java.util.UUID.randomUUID().toString().replace("-", ""));
        row.addProperty("user", c.userName);
        row.addProperty("Title", title);
        row.addProperty("DocumentId", documentId);
        row.addProperty("DocumentType", InstanceStore.str(doc, "DocumentType", ""));
        row.addProperty("CreationDate", now);
        row.addProperty("CreationSource", "Mobile");
        row.addProperty("LastUsedDate", now);
        if (body.has("FavoriteContext")) row.add("FavoriteContext", body.get("FavoriteContext"));
        synchronized (store) {
            table().add(row);
        }
        return Reply.json(200, model(row));
    }

    private Reply rename(Call c) {
        String title = InstanceStore.str(c.json(), "Title", "").trim();
        if (title.isEmpty()) return InstanceServer.error(400, "A favorite needs a title");
        synchronized (store) {
            JsonObject row = find(c);
            if (row == null) return InstanceServer.error(404, "No favorite " + id(c));
            row.addProperty("Title", title);
            return Reply.json(200, model(row));
        }
    }

    private Reply delete(Call c) {
        synchronized (store) {
            JsonObject row = find(c);
            if (row == null) return InstanceServer.error(404, "No favorite " + id(c));
            table().remove(row);
        }
        return Reply.json(200, new JsonObject());
    }

    /** The favorite's document, opened with the record context it was saved with. */
    private Reply navigate(Call c) {
        JsonObject row;
        synchronized (store) {
            row = find(c);
            if (row == null) return InstanceServer.error(404, "No favorite " + id(c));
            row.addProperty("LastUsedDate", System.currentTimeMillis());
            row = row.deepCopy();
        }
        JsonObject context = InstanceStore.obj(row, "FavoriteContext");
        JsonObject record = InstanceStore.obj(context, "RecordInfo");
        String recordContext = null;
        if (context.has("Context")) {
            recordContext = context.get("Context").isJsonPrimitive() ? context.get("Context").getAsString() : context.get("Context").toString();
        } else if (record.has("SysId")) {
            JsonObject saved = new JsonObject();
            saved.addProperty("Table", InstanceStore.str(record, "Table", ""));
            saved.addProperty("RecordId", InstanceStore.str(record, "SysId", ""));
            recordContext = saved.toString();
        }
        return records.document(c.userName, InstanceStore.str(row, "DocumentId", ""), new JsonArray(), recordContext);
    }

    // ---- rows ----

    private JsonArray table() {
        JsonObject all = store.records();
        if (!all.has(TABLE)) all.add(TABLE, new JsonArray());
        return all.getAsJsonArray(TABLE);
    }

    private static String id(Call c) { return c.path.substring(c.path.lastIndexOf('/') + 1); }

    /** The caller's favorite of the path's id, or null. */
    private JsonObject find(Call c) {
        for (JsonElement e : table()) {
            JsonObject row = e.getAsJsonObject();
            if (id(c).equals(InstanceStore.str(row, "Id", null)) && c.userName.equals(InstanceStore.str(row, "user", null))) return row;
        }
        return null;
    }

    /** A row as the app's FavoriteModel reads it, with the card icon the instance gives every favorite. */
    private static JsonObject model(JsonObject row) {
        JsonObject m = row.deepCopy();
        m.remove("user");
        JsonObject icon = new JsonObject();
        icon.addProperty("Type", "Font");
        icon.addProperty("Name", "now-mobile-icons");
        icon.addProperty("Value", "e936");
        icon.addProperty("Color", "#FFFFFF");
        icon.addProperty("BackgroundColor", "#2E5E3A");
        m.add("Icon", icon);
        return m;
    }
}
