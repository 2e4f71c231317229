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
 * The config's "Facets" (a record field each) are offered with the values that the records holding the
 * term have; picked ones (sysparm_facets) narrow the results. Its "SortOptions" (Id: a field, "-" first
 * for the last first) order them (sysparm_sorting).
 * Each term searched is kept in the user's history of that config, newest first: autocomplete
 * (api/now/sg/search/autocomplete) offers the history's terms that hold the typed text (all of them
 * before typing), then the found records' descriptions; its DELETE drops a term from the history.
 * A result carries the ClickedSignal the app publishes when it is tapped (analytics/publish/resultclicked);
 * that and a refinement (analytics/publish/refinement) are kept among what the analytics routes received.
 * A first page of all results (purview not REGULAR) names a poll id (GeniusResults' PollData); the AI answer
 * polled for it (api/now/sg/search/genius/{pollId}) names the first matching record and cites them all.
 * A multi-content search (sysparm_multi_content_enabled) gets that answer over the message bus (Chat's) instead,
 * on the channel it names (sysparm_channel, the user's web session's): streamed in parts, then whole with its citations.
 */
final class Search {
    /** Results a page of one source. */
    private static final int PAGE = 3;
    private final InstanceStore store;
    /** The terms searched, newest first, by user and search config ("user config"). */
    private final Map<String, List<String>> history = new HashMap<>();
    /** The AI answers of the searches made, by poll id, ready for the app's poll. */
    private final Map<String, JsonObject> answers = new java.util.concurrent.ConcurrentHashMap<>();

    private Search(InstanceStore store) {
        this.store = store;
    }

    static void addRoutes(InstanceServer server) {
        Search search = new Search(server.store());
        server.route("GET", "api/now/sg/search", true, c -> InstanceServer.Reply.json(200, search.search(c.userName, c.query)));
        // The genius (AI) answer of a search, polled by the id its result named.
        server.route("GET", "api/now/sg/search/genius/{pollId}", true, c -> {
            JsonObject answer = search.answers.get(c.path.substring(c.path.lastIndexOf('/') + 1));
            return answer == null ? InstanceServer.error(404, "no such poll") : InstanceServer.Reply.json(200, answer);
        });
        server.route("GET", "api/now/sg/search/autocomplete", true, c -> InstanceServer.Reply.json(200, search.autocomplete(c.userName, c.query)));
        server.route("DELETE", "api/now/sg/search/autocomplete", true, c -> {
            search.history(c.userName, c.query.get("sysparm_search_config")).remove(c.query.getOrDefault("sysparm_term", "").trim());
            return InstanceServer.Reply.json(200, new JsonObject());
        });
        // The search analytics the app publishes (a refinement, a clicked result), kept with what the analytics routes received.
        for (String published : new String[] {"refinement", "resultclicked"}) {
            server.route("PATCH", "api/now/sg/search/analytics/publish/" + published, true, c -> {
                JsonObject entry = new JsonObject();
                entry.addProperty("route", c.path);
                entry.add("query", new com.google.gson.Gson().toJsonTree(c.query));
                entry.add("body", c.body.isEmpty() ? new JsonObject() : JsonParser.parseString(c.body));
                synchronized (server.store()) {
                    Analytics.received(server.store()).add(entry);
                }
                return InstanceServer.Reply.json(200, new JsonObject());
            });
        }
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
        List<String> chosen = facetValues(query.get("sysparm_facets"));
        JsonArray facetFields = config == null ? new JsonArray() : InstanceStore.array(config, "Facets");
        // The values of each facet field among the records that hold the term, with their counts.
        Map<String, Map<String, Integer>> counts = new java.util.LinkedHashMap<>();
        String sorting = query.get("sysparm_sorting");
        List<JsonObject> cited = new ArrayList<>();
        List<String> citedTables = new ArrayList<>();
        for (JsonElement e : config == null ? new JsonArray() : InstanceStore.array(config, "SearchSources")) {
            JsonObject source = e.getAsJsonObject();
            String id = InstanceStore.str(source, "Id", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement r : InstanceStore.array(store.records(), id)) {
                JsonObject record = r.getAsJsonObject();
                if (!term.isEmpty() && record.toString().toLowerCase(Locale.ROOT).contains(term)) {
                    count(counts, facetFields, record);
                    if (narrowedIn(record, facetFields, chosen)) found.add(record);
                }
            }
            // A sort option's id names the field to order by, "-" first for the last first.
            if (sorting != null && !sorting.isEmpty()) {
                String field = sorting.replaceFirst("^-", "");
                java.util.Comparator<JsonObject> byField = java.util.Comparator.comparing(r -> InstanceStore.str(r, field, ""));
                found.sort(sorting.startsWith("-") ? byField.reversed() : byField);
            }
            JsonArray items = new JsonArray();
            for (JsonObject record : found) {
                items.add(item(id, record, form(userName, InstanceStore.str(source, "Form", null), id, record)));
            }
            JsonObject filter = source.deepCopy();
            filter.addProperty("Count", items.size());
            filter.addProperty("Selected", wanted != null && ("," + wanted + ",").contains("," + id + ","));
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
            cited.addAll(found);
            for (JsonObject record : found) citedTables.add(id);
        }
        JsonObject answer = new JsonObject();
        answer.add("ItemViews", JsonParser.parseString("[{\"Id\":\"search_row\",\"RootView\":{\"Type\":\"ViewGroup\",\"Orientation\":\"Vertical\","
                + "\"Children\":[{\"Type\":\"Text\",\"CellId\":\"title\"}]}}]"));
        answer.add("Groups", groups);
        answer.add("Filters", filters);
        answer.addProperty("ShowResultCount", true);
        // A first page of all results (not the regular ones alone) comes with an AI answer to poll for.
        if (!cited.isEmpty() && query.get("sysparm_next_token") == null && !"REGULAR".equals(query.get("sysparm_search_purview"))) {
            String pollId = java.util.UUID.randomUUID().toString();
            answers.put(pollId, genius(query.get("sysparm_term").trim(), cited));
            answer.add("GeniusResults", JsonParser.parseString("{\"Groups\":[{\"Id\":\"genius\",\"Items\":[],\"PollData\":{\"PollId\":\""
                    + pollId + "\",\"PollIntervalMillis\":200,\"PollTimeoutMillis\":4000}}],\"ItemViews\":[]}"));
            // A multi-content search gets its answer over the message bus, on the channel it names.
            String channel = query.get("sysparm_channel");
            if ("true".equals(query.get("sysparm_multi_content_enabled")) && channel != null && !channel.isEmpty()) {
                busAnswer(Chat.of(store), channel, pollId, userName, query.get("sysparm_term").trim(), cited, citedTables);
            }
        }
        answer.add("Facets", facets(facetFields, counts, chosen));
        JsonArray sorts = new JsonArray();
        for (JsonElement e : config == null ? new JsonArray() : InstanceStore.array(config, "SortOptions")) {
            JsonObject sort = e.getAsJsonObject().deepCopy();
            sort.addProperty("Selected", InstanceStore.str(sort, "Id", "").equals(sorting));
            sorts.add(sort);
        }
        answer.add("SortOptions", sorts);
        return answer;
    }

    /** The facet values picked (sysparm_facets: a JSON array of "field=value", URL-encoded by the app), none if absent. */
    private static List<String> facetValues(String facets) {
        List<String> values = new ArrayList<>();
        if (facets == null || facets.isEmpty()) return values;
        String json = facets.startsWith("%") ? java.net.URLDecoder.decode(facets, java.nio.charset.StandardCharsets.UTF_8) : facets;
        for (JsonElement value : JsonParser.parseString(json).getAsJsonArray()) {
            values.add(value.getAsString());
        }
        return values;
    }

    private static void count(Map<String, Map<String, Integer>> counts, JsonArray facetFields, JsonObject record) {
        for (JsonElement f : facetFields) {
            String field = InstanceStore.str(f.getAsJsonObject(), "Field", "");
            String value = InstanceStore.str(record, field, null);
            if (value != null && !value.isEmpty()) counts.computeIfAbsent(field, k -> new java.util.LinkedHashMap<>()).merge(value, 1, Integer::sum);
        }
    }

    /** Whether the record has, for each facet with picked values, one of them. */
    private static boolean narrowedIn(JsonObject record, JsonArray facetFields, List<String> chosen) {
        for (JsonElement f : facetFields) {
            String field = InstanceStore.str(f.getAsJsonObject(), "Field", "");
            boolean picked = chosen.stream().anyMatch(v -> v.startsWith(field + "="));
            if (picked && !chosen.contains(field + "=" + InstanceStore.str(record, field, ""))) return false;
        }
        return true;
    }

    /** The config's facets (Field, Name, Type) with the values the found records hold as options ("field=value"). */
    private static JsonArray facets(JsonArray facetFields, Map<String, Map<String, Integer>> counts, List<String> chosen) {
        JsonArray facets = new JsonArray();
        int order = 0;
        for (JsonElement f : facetFields) {
            JsonObject def = f.getAsJsonObject();
            String field = InstanceStore.str(def, "Field", "");
            JsonArray options = new JsonArray();
            for (Map.Entry<String, Integer> value : counts.getOrDefault(field, Map.of()).entrySet()) {
                JsonObject option = new JsonObject();
                option.addProperty("Label", value.getKey());
                option.addProperty("Value", field + "=" + value.getKey());
                option.addProperty("Count", value.getValue());
                option.addProperty("Selected", chosen.contains(field + "=" + value.getKey()));
                options.add(option);
            }
            if (options.size() == 0) continue;
            JsonObject facet = new JsonObject();
            facet.addProperty("Name", InstanceStore.str(def, "Name", field));
            facet.addProperty("Type", InstanceStore.str(def, "Type", "multiple_select"));
            facet.addProperty("Order", order++);
            facet.add("Options", options);
            facet.addProperty("Count", options.size());
            facets.add(facet);
        }
        return facets;
    }

    /** What the AI answers to a term: the description of the first record that holds it, and how many more do. */
    private static String answerText(String term, List<JsonObject> records) {
        String first = InstanceStore.str(records.get(0), "short_description", "");
        return records.size() == 1 ? "On \"" + term + "\": " + first + "."
                : "On \"" + term + "\": " + first + ", and " + (records.size() - 1) + " more records.";
    }

    /**
     * The AI answer of a multi-content search over the message bus (on the search's channel, for the
     * search request the poll id names): its text streamed in parts, then the answer whose content cites
     * each record that holds the term (a citation marker, a citation source, a citation result) with the
     * analytics payload that the app's feedback on it refers to.
     */
    private static void busAnswer(Chat bus, String channel, String searchId, String userName, String term, List<JsonObject> records, List<String> tables) {
        String text = answerText(term, records);
        String[] words = text.split("(?<= )");
        for (int part = 0; part < 3 && part < words.length; part++) {
            StringBuilder segment = new StringBuilder();
            for (int i = part * words.length / 3; i < (part + 1) * words.length / 3; i++) segment.append(words[i]);
            JsonObject streaming = new JsonObject();
            streaming.addProperty("messageType", "STREAMING");
            streaming.addProperty("searchRequestId", searchId);
            streaming.addProperty("sequenceNumber", part + 1);
            streaming.addProperty("streamResponse", segment.toString());
            bus.publishWhenHeard(channel, streaming);
        }
        StringBuilder content = new StringBuilder(text.substring(0, text.length() - 1));
        JsonArray sources = new JsonArray();
        JsonArray results = new JsonArray();
        for (int i = 0; i < records.size(); i++) {
            String sysId = InstanceStore.str(records.get(i), "sys_id", "");
            JsonObject marker = new JsonObject();
            marker.addProperty("sys_id", sysId);
            marker.addProperty("table", tables.get(i));
            marker.addProperty("placeholder", "citation_" + (i + 1));
            content.append("\u200b[").append(marker).append("]\u200b");
            JsonObject source = new JsonObject();
            source.addProperty("source_sys_id", sysId);
            source.addProperty("source_type", "kb");
            source.addProperty("source_title", (InstanceStore.str(records.get(i), "number", "") + " " + InstanceStore.str(records.get(i), "short_description", "")).trim());
            sources.add(source);
            results.add(geniusData("result_type", "citation", "sys_id", sysId, "record_class_name", tables.get(i)));
        }
        JsonObject raw = new JsonObject();
        raw.addProperty("content", content.append(".").toString());
        raw.add("citation_sources", sources);
        JsonArray rawCitations = new JsonArray();
        rawCitations.add(raw);
        JsonArray geniusResults = new JsonArray();
        geniusResults.add(geniusData("raw_citations", rawCitations.toString()));
        geniusResults.addAll(results);
        JsonObject payload = new JsonObject();
        payload.addProperty("queryTerm", term);
        payload.addProperty("sessionId", searchId);
        payload.addProperty("userId", userName);
        payload.add("searchResults", JsonParser.parseString("[{\"cardType\":\"Synthesized\",\"recordId\":\""
                + InstanceStore.str(records.get(0), "sys_id", "") + "\"}]"));
        JsonObject answer = new JsonObject();
        answer.addProperty("primarySearchRequestId", searchId);
        answer.add("geniusResults", geniusResults);
        answer.add("searchAnalyticsPayload", payload);
        bus.publishWhenHeard(channel, answer);
    }

    /** One genius result: its fields (name, value pairs) as data. */
    private static JsonObject geniusData(String... fieldsAndValues) {
        JsonArray data = new JsonArray();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            JsonObject field = new JsonObject();
            field.addProperty("fieldName", fieldsAndValues[i]);
            field.addProperty("value", fieldsAndValues[i + 1]);
            data.add(field);
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    /** The AI answer to a term: the descriptions of the records that hold it, the first ones named, and the records cited. */
    private static JsonObject genius(String term, List<JsonObject> records) {
        List<String> numbers = new ArrayList<>();
        for (JsonObject record : records) numbers.add(InstanceStore.str(record, "number", ""));
        String text = answerText(term, records);
        JsonArray cells = new JsonArray();
        for (String[] cell : new String[][] {{"answer", text}, {"citations", "Sources: " + String.join(", ", numbers)}}) {
            JsonObject value = new JsonObject();
            value.addProperty("Id", cell[0]);
            value.addProperty("Type", "Text");
            value.addProperty("Value", cell[1]);
            cells.add(value);
        }
        JsonObject item = new JsonObject();
        item.addProperty("Id", "genius-" + term);
        item.addProperty("ViewId", "genius_row");
        item.addProperty("DisplayValue", text);
        item.add("Cells", cells);
        JsonObject group = new JsonObject();
        group.addProperty("Id", "genius-answer");
        JsonArray items = new JsonArray();
        items.add(item);
        group.add("Items", items);
        JsonObject answer = new JsonObject();
        answer.add("Groups", JsonParser.parseString("[" + group + "]"));
        answer.add("ItemViews", JsonParser.parseString("[{\"Id\":\"genius_row\",\"RootView\":{\"Type\":\"ViewGroup\",\"Orientation\":\"Vertical\","
                + "\"Children\":[{\"Type\":\"Text\",\"CellId\":\"answer\"},{\"Type\":\"Text\",\"CellId\":\"citations\"}]}}]"));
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
        // What the app publishes when the result is tapped.
        JsonObject signal = new JsonObject();
        signal.addProperty("SysId", id);
        signal.addProperty("Table", table);
        signal.addProperty("Description", title);
        signal.addProperty("SignalEvent", "SEARCH_RESULT_EVENT");
        item.add("ClickedSignal", signal);
        if (form != null) item.add("EmbeddedFormDocument", form);
        return item;
    }
}
