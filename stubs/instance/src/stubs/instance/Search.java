package stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The instance's global search (a stand-in, as InstanceServer): ServiceGraphApi.search
 * (api/now/sg/search) finds the records of the instance (seed "records", one table a search source)
 * whose values hold the term, grouped by the sources of the search config that the home page's
 * header names (GlobalSearchConfig: Id, SearchSources), PAGE results at a time (sysparm_next_token).
 * A source's "Form" names the form document that a result of it opens (Records' sg/document,
 * embedded in the result as its EmbeddedFormDocument).
 * Each term searched is kept in the user's history of that config, newest first: autocomplete
 * (api/now/sg/search/autocomplete) offers the history's terms that hold the typed text (all of them
 * before typing), then the found records' descriptions; its DELETE drops a term from the history.
 */
final class Search {
    /** Results a page of one source. */
    private static final int PAGE = 3;
    private final InstanceStore store;
    /** The terms searched, newest first, by user and search config ("user config"). */
    private final Map<String, List<String>> history = new HashMap<>();

    private Search(InstanceStore store) {
        this.store = store;
    }

    static void addRoutes(InstanceServer server) {
        Search search = new Search(server.store());
        server.route("GET", "api/now/sg/search", true, c -> InstanceServer.Reply.json(200, search.search(c.userName, c.query)));
        server.route("GET", "api/now/sg/search/autocomplete", true, c -> InstanceServer.Reply.json(200, search.autocomplete(c.userName, c.query)));
        server.route("DELETE", "api/now/sg/search/autocomplete", true, c -> {
            search.history(c.userName, c.query.get("sysparm_search_config")).remove(c.query.getOrDefault("sysparm_term", "").trim());
            return InstanceServer.Reply.json(200, new JsonObject());
        });
    }

    /** The search config of the given id in the header of one of the user's home pages (the user client's tabs); null if none has it. */
    private JsonObject config(String userName, String id) {
        JsonObject tabBar = store.userClient(userName).getAsJsonObject("TabBar");
        for (JsonElement tab : InstanceStore.array(tabBar, "Tabs")) {
            JsonObject alp = tab.getAsJsonObject().getAsJsonObject("ALP");
            JsonObject header = alp == null ? null : alp.getAsJsonObject("Header");
            JsonObject config = header == null ? null : header.getAsJsonObject("GlobalSearchConfig");
            if (config != null && id != null && id.equals(InstanceStore.str(config, "Id", null))) {
                return config;
            }
        }
        return null;
    }

    private synchronized List<String> history(String userName, String configId) {
        return history.computeIfAbsent(userName + " " + configId, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /** The history's terms that hold the typed text ("Recent searches"), then the descriptions of the records that hold it. */
    private JsonObject autocomplete(String userName, Map<String, String> query) {
        String typed = query.getOrDefault("sysparm_term", "");
        String term = typed.trim().toLowerCase(Locale.ROOT);
        String configId = query.get("sysparm_search_config");
        JsonArray recent = new JsonArray();
        for (String past : new ArrayList<>(history(userName, configId))) {
            if (past.toLowerCase(Locale.ROOT).contains(term)) recent.add(term(past, "USER_HISTORY"));
        }
        JsonArray found = new JsonArray();
        JsonObject config = config(userName, configId);
        for (JsonElement source : term.isEmpty() || config == null ? new JsonArray() : InstanceStore.array(config, "SearchSources")) {
            for (JsonElement r : InstanceStore.array(store.records(), InstanceStore.str(source.getAsJsonObject(), "Id", ""))) {
                String description = InstanceStore.str(r.getAsJsonObject(), "short_description", "");
                if (description.toLowerCase(Locale.ROOT).contains(term)) found.add(term(description, null));
            }
        }
        JsonArray groups = new JsonArray();
        groups.add(group("Recent searches", recent));
        groups.add(group("Suggestions", found));
        JsonObject answer = new JsonObject();
        answer.add("suggestions", groups);
        answer.addProperty("entered_text", typed);
        return answer;
    }

    private static JsonObject term(String term, String type) {
        JsonObject value = new JsonObject();
        value.addProperty("term", term);
        value.addProperty("type", type);
        return value;
    }

    private static JsonObject group(String name, JsonArray values) {
        JsonObject group = new JsonObject();
        group.addProperty("name", name);
        group.add("values", values);
        return group;
    }

    /** One group a source (the given ones, else all of the config's), each with the records that hold the term. */
    private JsonObject search(String userName, Map<String, String> query) {
        String term = query.getOrDefault("sysparm_term", "").trim().toLowerCase(Locale.ROOT);
        if (!term.isEmpty() && query.get("sysparm_next_token") == null) {
            List<String> past = history(userName, query.get("sysparm_search_config"));
            past.remove(query.get("sysparm_term").trim());
            past.add(0, query.get("sysparm_term").trim());
        }
        JsonObject config = config(userName, query.get("sysparm_search_config"));
        String wanted = query.get("sysparm_sources");
        JsonArray groups = new JsonArray();
        JsonArray filters = new JsonArray();
        for (JsonElement e : config == null ? new JsonArray() : InstanceStore.array(config, "SearchSources")) {
            JsonObject source = e.getAsJsonObject();
            String id = InstanceStore.str(source, "Id", "");
            JsonArray items = new JsonArray();
            for (JsonElement r : InstanceStore.array(store.records(), id)) {
                JsonObject record = r.getAsJsonObject();
                if (!term.isEmpty() && record.toString().toLowerCase(Locale.ROOT).contains(term)) {
                    items.add(item(id, record, form(userName, InstanceStore.str(source, "Form", null), id, record)));
                }
            }
            JsonObject filter = source.deepCopy();
            filter.addProperty("Count", items.size());
            filters.add(filter);
            if (items.size() == 0 || (wanted != null && !wanted.isEmpty() && !("," + wanted + ",").contains("," + id + ","))) {
                continue;
            }
            // One page of the group's items from the paging token (an offset) on; the next page's token while more remain.
            int from = query.get("sysparm_next_token") == null ? 0 : Integer.parseInt(query.get("sysparm_next_token"));
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(items.size(), from + PAGE); i++) {
                page.add(items.get(i));
            }
            JsonObject group = new JsonObject();
            group.addProperty("Id", id);
            group.addProperty("Title", InstanceStore.str(source, "Name", id));
            group.addProperty("IsLast", from + PAGE >= items.size());
            if (from + PAGE < items.size()) {
                group.addProperty("NextPageToken", String.valueOf(from + PAGE));
            }
            group.add("Items", page);
            groups.add(group);
        }
        JsonObject answer = new JsonObject();
        answer.add("ItemViews", JsonParser.parseString("[{\"Id\":\"search_row\",\"RootView\":{\"Type\":\"ViewGroup\",\"Orientation\":\"Vertical\","
                + "\"Children\":[{\"Type\":\"Text\",\"CellId\":\"title\"}]}}]"));
        answer.add("Groups", groups);
        answer.add("Filters", filters);
        answer.addProperty("ShowResultCount", true);
        return answer;
    }

    /** The form document of a found record (Records' answer to sg/document in the record's context), or null. */
    private JsonObject form(String userName, String formId, String table, JsonObject record) {
        if (formId == null) return null;
        JsonObject context = new JsonObject();
        context.addProperty("Table", table);
        context.addProperty("RecordId", InstanceStore.str(record, "sys_id", ""));
        InstanceServer.Reply reply = new Records(store).document(userName, formId, new JsonArray(), context.toString());
        return reply.status == 200 ? JsonParser.parseString(reply.body).getAsJsonObject() : null;
    }

    /** A found record as a result row (item view search_row): its id, its title (number and short description), the record and its form. */
    private static JsonObject item(String table, JsonObject record, JsonObject form) {
        JsonObject item = new JsonObject();
        String id = InstanceStore.str(record, "sys_id", "");
        String title = (InstanceStore.str(record, "number", "") + " " + InstanceStore.str(record, "short_description", "")).trim();
        item.addProperty("Id", id);
        item.addProperty("ViewId", "search_row");
        item.addProperty("DisplayValue", title);
        JsonObject cell = new JsonObject();
        cell.addProperty("Id", "title");
        cell.addProperty("Type", "Text");
        cell.addProperty("Value", title);
        JsonArray cells = new JsonArray();
        cells.add(cell);
        item.add("Cells", cells);
        JsonObject ref = new JsonObject();
        ref.addProperty("Table", table);
        ref.addProperty("SysId", id);
        item.add("Record", ref);
        if (form != null) item.add("EmbeddedFormDocument", form);
        return item;
    }
}
