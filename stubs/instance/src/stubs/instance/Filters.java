package stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

import stubs.instance.InstanceServer.Call;
import stubs.instance.InstanceServer.Reply;

/**
 * The instance stand-in's list filters, written from the calls the app makes for them
 * (ServiceGraphApi: sg/filter, sg/filter_list, sg/filter_list_display_values) and the models it
 * reads the answers into (SGFilterResponse, ServerFilters, FiltersModel, ListResponse,
 * FilterListDisplayValuesResult). It is not the real server.
 *
 * A list document whose DocumentsMetadata entry has "RequestServerFilters" and a "Filter" (its "Id",
 * "FilterConditions": each "Id" a record field, "Title", "DisplayType" and "Operator") offers
 * those filters. The filters chosen come back with the list's requests as a parameter whose
 * "SubmittedOperatorsValues" hold each field's operations; a record stays in the list when it
 * meets every one of them ({@link #matches}).
 */
final class Filters {

    private final Records records;
    private final InstanceStore store;

    private Filters(InstanceServer server) {
        this.store = server.store();
        this.records = new Records(store);
    }

    /** Adds the filter routes to a server. */
    static void register(InstanceServer server) {
        Filters f = new Filters(server);
        // ServiceGraphApi.postFilter: a list document's filters (its id as DocumentId).
        server.route("POST", "api/now/sg/filter", true, f::filter);
        // ServiceGraphApi.postFilterList: the values of a reference filter whose title holds the text.
        server.route("POST", "api/now/sg/filter_list", true, f::filterList);
        // ServiceGraphApi.postFilterListDisplayValues: the titles of the values chosen in reference filters.
        server.route("POST", "api/now/sg/filter_list_display_values", true, f::displayValues);
    }

    private Reply filter(Call c) {
        String id = c.query.getOrDefault("DocumentId", InstanceStore.str(c.json(), "sysId", ""));
        JsonObject doc = records.definition(c.userName, id);
        if (doc == null || !doc.has("Filter")) return InstanceServer.error(404, "No filter for " + id);
        JsonObject out = new JsonObject();
        out.add("Filter", doc.getAsJsonObject("Filter"));
        return Reply.json(200, out);
    }

    /** The distinct values of the field a filter names in its list's table, those that hold the text. */
    private Reply filterList(Call c) {
        JsonObject body = c.json();
        JsonObject doc = records.definition(c.userName, InstanceStore.str(body, "DocumentId", ""));
        if (doc == null) return InstanceServer.error(404, "No document " + InstanceStore.str(body, "DocumentId", ""));
        String field = InstanceStore.str(body, "ListId", c.query.getOrDefault("ListId", ""));
        String text = InstanceStore.str(body, "TextSearch", "").toLowerCase(Locale.ROOT);
        JsonArray items = new JsonArray();
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        for (JsonElement e : store.records().has(table(doc)) ? store.records().getAsJsonArray(table(doc)) : new JsonArray()) {
            String value = InstanceStore.str(e.getAsJsonObject(), field, "");
            if (!value.isEmpty() && value.toLowerCase(Locale.ROOT).contains(text) && seen.add(value)) {
                JsonObject item = new JsonObject();
                item.addProperty("Id", value);
                item.addProperty("Title", value);
                item.addProperty("Ordinal", items.size());
                items.add(item);
            }
        }
        JsonObject list = new JsonObject();
        list.addProperty("Id", field);
        list.addProperty("CountSent", items.size());
        list.add("Items", items);
        JsonObject out = new JsonObject();
        out.add("List", list);
        return Reply.json(200, out);
    }

    /** Each chosen value with its title: a field's values are their own titles here. */
    private Reply displayValues(Call c) {
        JsonObject byCondition = new JsonObject();
        for (JsonElement e : InstanceStore.array(c.json(), "FilterConditionValues")) {
            JsonObject titles = new JsonObject();
            for (JsonElement v : InstanceStore.array(e.getAsJsonObject(), "Values")) titles.addProperty(v.getAsString(), v.getAsString());
            byCondition.add(InstanceStore.str(e.getAsJsonObject(), "FilterConditionId", ""), titles);
        }
        JsonObject out = new JsonObject();
        out.add("ReferenceDisplayValuesByFilterCondition", byCondition);
        return Reply.json(200, out);
    }

    private static String table(JsonObject doc) {
        return InstanceStore.str(InstanceStore.obj(doc, "Definition"), "Table", "");
    }

    /**
     * Whether a record meets the filters a list request sends: each condition's field ("Key") must
     * meet all its operations; "=" or "IN" is one of the values, "LIKE" holds the first as text.
     */
    static boolean matches(JsonObject record, JsonArray params) {
        for (JsonElement p : params) {
            for (JsonElement condition : p.isJsonObject() ? InstanceStore.array(p.getAsJsonObject(), "SubmittedOperatorsValues") : new JsonArray()) {
                String have = InstanceStore.str(record, InstanceStore.str(condition.getAsJsonObject(), "Key", ""), "");
                for (JsonElement op : InstanceStore.array(condition.getAsJsonObject(), "Operations")) {
                    String operator = InstanceStore.str(op.getAsJsonObject(), "Operator", "=");
                    boolean one = false;
                    for (JsonElement v : InstanceStore.array(op.getAsJsonObject(), "Values")) {
                        String want = v.getAsString();
                        one |= operator.equals("LIKE") ? have.toLowerCase(Locale.ROOT).contains(want.toLowerCase(Locale.ROOT)) : have.equals(want);
                    }
                    if (!one) return false;
                }
            }
        }
        return true;
    }
}
