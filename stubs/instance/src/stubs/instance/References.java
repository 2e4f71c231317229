package stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

import stubs.instance.InstanceServer.Call;
import stubs.instance.InstanceServer.Reply;

/**
 * The instance stand-in's reference lists for the input forms' reference inputs, written from the
 * call the app makes (ServiceGraphApi.postReferenceList, ParameterReferenceListBody) and the model
 * it reads the answer into (ParameterReferenceListResponse: a document whose template holds groups
 * of items and their item views). It is not the real server.
 *
 * A reference input names the records it offers in its attributes' "sourceFieldName", as
 * "table.field": the records of that table, each shown by that field (its display value). A
 * search text ("TextSearch") keeps those whose field holds it. The list comes in pages of
 * {@link #PAGE}; the group's "PaginationContext" is where the next page starts, and a page past
 * the end is empty (which ends the app's paging).
 */
final class References {

    static final int PAGE = 20;

    private final InstanceStore store;

    private References(InstanceStore store) {
        this.store = store;
    }

    /** Adds the reference-list routes to a server. */
    static void register(InstanceServer server) {
        References r = new References(server.store());
        server.route("POST", "api/now/sg/reference_list", true, r::referenceList);
        server.route("POST", "api/now/v2/sg/reference_list", true, r::referenceList);
    }

    private Reply referenceList(Call c) {
        JsonObject body = c.json();
        String source = InstanceStore.str(InstanceStore.obj(body, "InputAttributes"), "sourceFieldName", "");
        int dot = source.indexOf('.');
        if (dot < 0) return InstanceServer.error(400, "No reference source in the input's attributes");
        String table = source.substring(0, dot);
        String field = source.substring(dot + 1);
        String text = InstanceStore.str(body, "TextSearch", "").toLowerCase(Locale.ROOT);
        JsonElement paging = body.get("PaginationContext");
        int start = paging != null && paging.isJsonObject() ? paging.getAsJsonObject().get("Offset").getAsInt() : 0;

        JsonArray matching = new JsonArray();
        for (JsonElement e : store.records().has(table) ? store.records().getAsJsonArray(table) : new JsonArray()) {
            if (InstanceStore.str(e.getAsJsonObject(), field, "").toLowerCase(Locale.ROOT).contains(text)) matching.add(e);
        }
        JsonArray items = new JsonArray();
        for (int i = start; i < Math.min(matching.size(), start + PAGE); i++) {
            JsonObject record = matching.get(i).getAsJsonObject();
            JsonObject cell = new JsonObject();
            cell.addProperty("Id", field);
            cell.addProperty("Type", "Text");
            cell.addProperty("Value", InstanceStore.str(record, field, ""));
            JsonArray cells = new JsonArray();
            cells.add(cell);
            JsonObject item = new JsonObject();
            item.addProperty("Id", InstanceStore.str(record, "sys_id", ""));
            item.addProperty("ViewId", "row");
            item.addProperty("DisplayValue", InstanceStore.str(record, field, ""));
            item.add("Cells", cells);
            items.add(item);
        }
        JsonObject next = new JsonObject();
        next.addProperty("Offset", start + items.size());
        JsonObject group = new JsonObject();
        group.addProperty("Id", table);
        group.add("Items", items);
        group.addProperty("IsLast", start + items.size() >= matching.size());
        group.add("PaginationContext", next);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonArray fields = new JsonArray();
        fields.add(field);
        JsonArray views = new JsonArray();
        views.add(Records.rowView(fields));
        JsonObject template = new JsonObject();
        template.addProperty("Id", table);
        template.add("Groups", groups);
        template.add("ItemViews", views);
        JsonObject content = new JsonObject();
        content.add("Template", template);
        JsonObject document = new JsonObject();
        document.add("Content", content);
        JsonObject out = new JsonObject();
        out.add("Document", document);
        return Reply.json(200, out);
    }
}
