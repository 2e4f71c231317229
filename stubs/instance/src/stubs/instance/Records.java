package stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import stubs.instance.InstanceServer.Call;
import stubs.instance.InstanceServer.Reply;

/**
 * The instance stand-in's record documents, written from the calls the app makes for them
 * (ServiceGraphApi: sg/document, sg/group, sg/record/document, sg/item, ...) and the V1 models it
 * reads the answers into (FullDocumentNetworkModel, ListTemplateModel, FormScreenTemplateModel,
 * SGVGroup, ...). It is not the real server.
 *
 * The records are the seed's "records" (a table name to its records, each a field name to its
 * value, "sys_id" its id), kept in memory by {@link InstanceStore#records()}. A document is the
 * user client's DocumentsMetadata entry of its id, whose "Definition" says what it shows: a list
 * ("Table", "Query": a field to the value or values it must have, "$user" standing for the
 * signed-in user; "Fields": the fields each row shows; "Form": the document an item opens;
 * "PageSize") or a record form ("Table", "Fields"). Every answer is built from the records as they
 * are when it is asked for.
 */
final class Records {

    private final InstanceStore store;

    private Records(InstanceStore store) {
        this.store = store;
    }

    /** Adds the record routes to a server. */
    static void register(InstanceServer server) {
        Records r = new Records(server.store());
        // ServiceGraphApi.postDocument: a document by id (QueryParameters, Context).
        server.route("POST", "api/now/sg/document", true, r::document);
        // ServiceGraphApi.postGroup: the next page of a list's group (PaginationContext).
        server.route("POST", "api/now/sg/group", true, r::group);
    }

    // ---- routes ----

    private Reply document(Call c) {
        JsonObject body = c.json();
        String id = InstanceStore.str(body, "DocumentId", c.query.get("DocumentId"));
        JsonObject doc = definition(c.userName, id);
        if (doc == null) return InstanceServer.error(404, "No document " + id);
        JsonObject template;
        String type = InstanceStore.str(doc, "DocumentType", "");
        JsonObject context = context(InstanceStore.str(body, "Context", null));
        if (type.equals("Template-List")) {
            template = listTemplate(c.userName, id, doc);
        } else {
            return InstanceServer.error(400, "Document " + id + " is a " + type + " the stand-in does not build");
        }
        JsonObject content = new JsonObject();
        content.add("Template", template);
        JsonObject out = new JsonObject();
        out.addProperty("Id", id);
        out.add("Content", content);
        return Reply.json(200, out);
    }

    private Reply group(Call c) {
        JsonObject body = c.json();
        String id = InstanceStore.str(body, "DocumentId", c.query.get("DocumentId"));
        JsonObject doc = definition(c.userName, id);
        if (doc == null) return InstanceServer.error(404, "No document " + id);
        JsonObject page = context(InstanceStore.str(body, "PaginationContext", null));
        int offset = page.has("Offset") ? page.get("Offset").getAsInt() : 0;
        return Reply.json(200, group(c.userName, id, def(doc), offset));
    }

    // ---- lists ----

    private JsonObject listTemplate(String userName, String id, JsonObject doc) {
        JsonObject d = def(doc);
        JsonObject t = new JsonObject();
        t.addProperty("Id", id);
        t.addProperty("Type", "Template-List");
        t.addProperty("Name", InstanceStore.str(doc, "DocumentName", id));
        t.addProperty("Title", InstanceStore.str(doc, "DocumentName", id));
        JsonArray views = new JsonArray();
        views.add(rowView(d));
        t.add("ItemViews", views);
        JsonArray groups = new JsonArray();
        groups.add(group(userName, id, d, 0));
        t.add("Groups", groups);
        return t;
    }

    /** One page of the records the list selects, from offset on. */
    private JsonObject group(String userName, String id, JsonObject d, int offset) {
        List<JsonObject> rows = select(userName, d);
        int size = d.has("PageSize") ? d.get("PageSize").getAsInt() : 20;
        int end = Math.min(rows.size(), offset + size);
        JsonArray items = new JsonArray();
        for (int i = offset; i < end; i++) items.add(item(d, rows.get(i)));
        JsonObject g = new JsonObject();
        g.addProperty("Id", id + "-records");
        g.addProperty("IsLast", end >= rows.size());
        JsonObject next = new JsonObject();
        next.addProperty("Offset", end);
        g.add("PaginationContext", next);
        g.add("Items", items);
        return g;
    }

    /** A list row: one text cell a field, and the action that opens the record's form. */
    private JsonObject item(JsonObject d, JsonObject record) {
        String table = InstanceStore.str(d, "Table", "");
        String recordId = InstanceStore.str(record, "sys_id", "");
        JsonObject item = new JsonObject();
        item.addProperty("Id", recordId);
        item.addProperty("ViewId", "row");
        JsonArray cells = new JsonArray();
        for (JsonElement f : InstanceStore.array(d, "Fields")) {
            JsonObject cell = new JsonObject();
            cell.addProperty("Id", f.getAsString());
            cell.addProperty("Type", "Text");
            cell.addProperty("Value", InstanceStore.str(record, f.getAsString(), ""));
            cells.add(cell);
        }
        item.add("Cells", cells);
        String form = InstanceStore.str(d, "Form", null);
        if (form != null) {
            JsonObject destination = new JsonObject();
            destination.addProperty("DocumentId", form);
            JsonObject redirection = new JsonObject();
            redirection.addProperty("To", "Document");
            redirection.add("Destination", destination);
            redirection.add("Context", recordContext(table, recordId));
            JsonObject action = new JsonObject();
            action.addProperty("Id", form + "-open");
            action.addProperty("Type", "Redirection");
            action.add("Redirection", redirection);
            item.add("Action", action);
        }
        return item;
    }

    /** The row layout: the fields' cells one under the other. */
    private static JsonObject rowView(JsonObject d) {
        JsonArray children = new JsonArray();
        for (JsonElement f : InstanceStore.array(d, "Fields")) {
            JsonObject text = new JsonObject();
            text.addProperty("Type", "Text");
            text.addProperty("CellId", f.getAsString());
            children.add(text);
        }
        JsonObject root = new JsonObject();
        root.addProperty("Type", "ViewGroup");
        root.addProperty("Orientation", "Vertical");
        root.add("Children", children);
        JsonObject view = new JsonObject();
        view.addProperty("Id", "row");
        view.add("RootView", root);
        return view;
    }

    /** The records of the list's table that match its query, in the seed's order. */
    private List<JsonObject> select(String userName, JsonObject d) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject query = InstanceStore.obj(d, "Query");
        for (JsonElement e : table(InstanceStore.str(d, "Table", ""))) {
            JsonObject record = e.getAsJsonObject();
            boolean matches = true;
            for (String field : query.keySet()) {
                JsonElement want = query.get(field);
                JsonArray any = want.isJsonArray() ? want.getAsJsonArray() : new JsonArray();
                if (!want.isJsonArray()) any.add(want);
                String have = InstanceStore.str(record, field, "");
                boolean one = false;
                for (JsonElement w : any) {
                    String value = w.getAsString();
                    if (value.equals(have) || (value.equals("$user") && have.equals(userName))) one = true;
                }
                matches &= one;
            }
            if (matches) out.add(record);
        }
        return out;
    }

    // ---- records and documents ----

    private JsonArray table(String name) {
        synchronized (store) {
            return InstanceStore.array(store.records(), name);
        }
    }

    /** The DocumentsMetadata entry of a document id in the user's client, or null. */
    private JsonObject definition(String userName, String id) {
        for (JsonElement e : InstanceStore.array(store.userClient(userName), "DocumentsMetadata")) {
            if (e.isJsonObject() && id != null && id.equals(InstanceStore.str(e.getAsJsonObject(), "DocumentId", null))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject def(JsonObject doc) { return InstanceStore.obj(doc, "Definition"); }

    private static JsonObject recordContext(String table, String recordId) {
        JsonObject context = new JsonObject();
        context.addProperty("Table", table);
        context.addProperty("RecordId", recordId);
        return context;
    }

    /** A context or pagination string read as JSON; an empty object when there is none. */
    private static JsonObject context(String json) {
        if (json == null || json.isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(json);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
}
