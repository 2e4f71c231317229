package stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import stubs.instance.InstanceServer.Call;
import stubs.instance.InstanceServer.Reply;

/**
 * The instance stand-in's chart, calendar, map and web-page documents, written from the calls the
 * app makes for them (ServiceGraphApi: v2/reporting/reports/series, ...) and the models it reads the
 * answers into (ChartTemplateModel, ReportResponse, ...). It is not the real server.
 *
 * A report is a record of the seed's "report" table: its "table", the field its records are
 * grouped by ("group_by") and its chart "type"; its series are counted from the records as they are
 * when asked for. The documents are DocumentsMetadata entries, as {@link Records} reads them.
 */
final class Visuals {

    private final InstanceStore store;
    private final Records records;

    Visuals(InstanceStore store, Records records) {
        this.store = store;
        this.records = records;
    }

    /** Adds the routes to a server. */
    static void register(InstanceServer server) {
        Visuals v = new Visuals(server.store(), new Records(server.store()));
        // ServiceGraphApi.postReportSeriesById: one report with its data (ReportResponse).
        server.route("POST", "api/now/v2/reporting/reports/series/{report_id}", true, v::series);
        // ServiceGraphApi.getVisualizationMetadata: the definitions of the asked visualizations.
        server.route("POST", "api/now/sg/visualization", true, v::visualizations);
        // RestClient.getVisualizationData (one request of a v1/batch call a visualization): its data.
        server.route("POST", "api/now/sg/visualization/data", true, v::visualizationData);
        // RestClient.fetchCalendar2DailyCounts: the newer calendar's records counted a day.
        server.route("POST", "api/now/sg/aggregate/daily_items_counts", true, v::dailyCounts);
    }

    /** Whether a document type is one of these. */
    static boolean builds(String type) {
        return type.equals("Template-Chart") || type.equals("Template-Calendar") || type.equals("Template-Browser") || type.equals("Template-Map")
                || type.equals("Template-Calendar2") || type.equals("Template-DataVisualization");
    }

    /** The template of a document of these types for the user, with its parameters. */
    JsonObject template(String userName, String id, JsonObject doc, JsonArray params) {
        JsonObject d = InstanceStore.obj(doc, "Definition");
        String type = InstanceStore.str(doc, "DocumentType", "");
        JsonObject t = new JsonObject();
        t.addProperty("Id", id);
        t.addProperty("Type", type);
        t.addProperty("Name", InstanceStore.str(doc, "DocumentName", id));
        t.addProperty("Title", InstanceStore.str(doc, "DocumentName", id));
        if (type.equals("Template-Map")) {
            // A map: the list of the records, each with its pin where it has a location; the map shown first.
            JsonObject list = records.listTemplate(userName, id, doc, params);
            list.addProperty("Type", type);
            list.addProperty("MapDefaultView", true);
            return list;
        }
        // A data visualization: the user client's metadata names its visualization.
        if (type.equals("Template-DataVisualization")) {
            // Its header button: the records of a picked bar, in the definition's "Drilldown" list.
            String drilldown = InstanceStore.str(d, "Drilldown", null);
            if (drilldown != null) t.add("ChartHeaderButton", redirectionButton(drilldown));
            return t;
        }
        if (type.equals("Template-Calendar2")) {
            JsonArray groups = new JsonArray();
            groups.add(agenda(userName, id, d, params, null));
            t.add("Groups", groups);
            return t;
        }
        if (type.equals("Template-Chart")) {
            t.addProperty("ReportId", InstanceStore.str(d, "ReportId", ""));
            String drilldown = InstanceStore.str(d, "Drilldown", null);
            if (drilldown != null) t.add("ChartHeaderButton", redirectionButton(drilldown));
        } else if (type.equals("Template-Browser")) {
            // A web page: its URL, relative to the instance.
            JsonObject url = new JsonObject();
            url.addProperty("RedirectURL", InstanceStore.str(d, "URL", ""));
            t.add("URL", url);
        } else {
            calendar(t, userName, id, d, params);
        }
        return t;
    }

    // ---- calendars ----

    /**
     * A calendar: the records the definition selects, one group a day of their "DateField" (its
     * "Date" the day's start, UTC), from the first day to the last; each record an event of the
     * type its "EventTypeField" holds.
     */
    private void calendar(JsonObject t, String userName, String id, JsonObject d, JsonArray params) {
        Map<String, JsonArray> days = new java.util.TreeMap<>();
        for (JsonObject record : records.select(userName, d, params)) {
            String day = InstanceStore.str(record, InstanceStore.str(d, "DateField", ""), "");
            JsonObject item = records.item(d, record);
            // The kind of event, which the calendar filters by: the record's "EventTypeField".
            item.addProperty("EventType", InstanceStore.str(record, InstanceStore.str(d, "EventTypeField", ""), ""));
            if (!day.isEmpty()) days.computeIfAbsent(day, k -> new JsonArray()).add(item);
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonArray> day : days.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("Id", id + "-" + day.getKey());
            g.addProperty("Date", millis(day.getKey()));
            g.addProperty("IsLast", true);
            g.add("Items", day.getValue());
            groups.add(g);
        }
        JsonArray views = new JsonArray();
        views.add(Records.rowView(InstanceStore.array(d, "Fields")));
        t.add("ItemViews", views);
        t.add("Groups", groups);
        if (!days.isEmpty()) {
            t.addProperty("StartDate", millis(((java.util.TreeMap<String, JsonArray>) days).firstKey()));
            t.addProperty("EndDate", millis(((java.util.TreeMap<String, JsonArray>) days).lastKey()));
        }
    }

    /**
     * The newer calendar's agenda: one group, the records whose "DateField" falls in the time span
     * of the query (all of them without one), each an all-day event shown by its fields' values.
     */
    JsonObject agenda(String userName, String id, JsonObject d, JsonArray params, JsonObject queryParameters) {
        JsonObject span = queryParameters == null ? new JsonObject() : InstanceStore.obj(queryParameters, "TimeSpanCondition");
        JsonArray items = new JsonArray();
        for (JsonObject record : records.select(userName, d, params)) {
            String day = InstanceStore.str(record, InstanceStore.str(d, "DateField", ""), "");
            if (day.isEmpty()) continue;
            long start = millis(day);
            long end = start + java.util.concurrent.TimeUnit.DAYS.toMillis(1) - 60_000;
            if (span.has("FromDate") && (end < span.get("FromDate").getAsLong() || start > span.get("ToDate").getAsLong())) continue;
            JsonObject item = records.item(d, record);
            java.util.List<String> values = new java.util.ArrayList<>();
            for (JsonElement f : InstanceStore.array(d, "Fields")) values.add(InstanceStore.str(record, f.getAsString(), ""));
            item.addProperty("DisplayValue", String.join(" · ", values));
            item.addProperty("Start", start);
            item.addProperty("End", end);
            items.add(item);
        }
        JsonObject g = new JsonObject();
        g.addProperty("Id", id + "-agenda");
        g.addProperty("IsLast", true);
        g.add("Items", items);
        return g;
    }

    /**
     * The newer calendar's daily counts (DailyItemsCountsResponse): the records of its agenda in
     * the asked time span, counted by the day their event starts in the asked time zone.
     */
    private Reply dailyCounts(Call c) {
        JsonObject body = c.json();
        String id = InstanceStore.str(body, "DocumentId", "");
        JsonObject doc = records.definition(c.userName, id);
        if (doc == null) return InstanceServer.error(404, "No document " + id);
        java.time.ZoneId zone = java.time.ZoneId.of(InstanceStore.str(body, "TimeZoneId", "UTC"));
        Map<java.time.LocalDate, Integer> counts = new java.util.TreeMap<>();
        JsonObject agenda = agenda(c.userName, id, InstanceStore.obj(doc, "Definition"), Forms.parameters(body), InstanceStore.obj(body, "QueryParameters"));
        for (JsonElement item : InstanceStore.array(agenda, "Items")) {
            long start = Math.max(item.getAsJsonObject().get("Start").getAsLong(), InstanceStore.obj(InstanceStore.obj(body, "QueryParameters"), "TimeSpanCondition").get("FromDate").getAsLong());
            counts.merge(java.time.Instant.ofEpochMilli(start).atZone(zone).toLocalDate(), 1, Integer::sum);
        }
        JsonArray days = new JsonArray();
        for (Map.Entry<java.time.LocalDate, Integer> day : counts.entrySet()) {
            JsonObject date = new JsonObject();
            date.addProperty("Year", day.getKey().getYear());
            date.addProperty("Month", day.getKey().getMonthValue());
            date.addProperty("Day", day.getKey().getDayOfMonth());
            JsonObject count = new JsonObject();
            count.add("DateComponents", date);
            count.addProperty("Count", day.getValue());
            days.add(count);
        }
        JsonObject answer = new JsonObject();
        answer.add("DailyItemsCounts", days);
        return Reply.json(200, answer);
    }

    /** The start of a day ("2026-12-03") in milliseconds, UTC. */
    private static long millis(String day) {
        return java.time.LocalDate.parse(day).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    /** A button whose action opens a document. */
    private static JsonObject redirectionButton(String documentId) {
        JsonObject destination = new JsonObject();
        destination.addProperty("DocumentId", documentId);
        JsonObject redirection = new JsonObject();
        redirection.addProperty("To", "Document");
        redirection.add("Destination", destination);
        // The values the app fills in for the document's fields (the chart: its drill-down).
        redirection.add("DestinationFormFieldValues", new JsonArray());
        JsonObject action = new JsonObject();
        action.addProperty("Id", documentId + "-open");
        action.addProperty("Type", "Redirection");
        action.add("Redirection", redirection);
        JsonObject button = new JsonObject();
        button.addProperty("Id", documentId + "-open");
        button.add("Action", action);
        return button;
    }

    // ---- reports ----

    private Reply series(Call c) {
        String id = c.path.substring(c.path.lastIndexOf('/') + 1);
        JsonObject report = record("report", id);
        if (report == null) return InstanceServer.error(404, "No report " + id);
        JsonObject out = new JsonObject();
        out.addProperty("reportId", id);
        out.add("report", report(id, report));
        return Reply.json(200, out);
    }

    /**
     * A report's data: one point per value of its "group_by" field, in the order the values first
     * come, counting the records that hold it; each point's query selects those records.
     */
    private JsonObject report(String id, JsonObject report) {
        String table = InstanceStore.str(report, "table", "");
        String field = InstanceStore.str(report, "group_by", "");
        Map<String, Integer> counts = new LinkedHashMap<>();
        synchronized (store) {
            for (JsonElement e : InstanceStore.array(store.records(), table)) {
                counts.merge(InstanceStore.str(e.getAsJsonObject(), field, ""), 1, Integer::sum);
            }
        }
        JsonArray labels = new JsonArray();
        JsonArray data = new JsonArray();
        JsonObject queries = new JsonObject();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject point = new JsonObject();
            point.addProperty("x", e.getKey());
            point.addProperty("count", String.valueOf(e.getValue()));
            data.add(point);
            labels.add(e.getKey());
            queries.addProperty(e.getKey(), field + "=" + e.getKey());
        }
        JsonObject series = new JsonObject();
        series.addProperty("y", "count");
        series.addProperty("label", InstanceStore.str(report, "title", id));
        series.addProperty("tableName", table);
        series.addProperty("color", InstanceStore.str(report, "color", ""));
        series.add("aggregateQueries", queries);
        JsonObject config = new JsonObject();
        config.add("count", series);
        JsonObject formatters = new JsonObject();
        formatters.add("xLabels", labels);
        JsonObject out = new JsonObject();
        out.addProperty("reportId", id);
        out.addProperty("reportType", InstanceStore.str(report, "type", "bar"));
        // A single series is stacked on nothing: the app draws it as plain bars.
        out.addProperty("barType", "stacked");
        out.addProperty("chartTitle", InstanceStore.str(report, "title", id));
        out.addProperty("accessibilityTableCaption", InstanceStore.str(report, "title", id));
        out.add("seriesConfig", config);
        out.add("formattersConfig", formatters);
        out.add("seriesData", data);
        return out;
    }

    // ---- data visualizations ----

    /**
     * The visualizations asked for (VisualizationsMetadataResponse), each a record of the seed's
     * "visualization" table: its "label", chart "type" and the one metric it shows, the count of the
     * records of its "table" (those its "query" selects) grouped by its "group_by" field.
     */
    private Reply visualizations(Call c) {
        JsonObject found = new JsonObject();
        for (JsonElement e : InstanceStore.array(c.json(), "visualizationIds")) {
            String id = e.getAsString();
            JsonObject v = record("visualization", id);
            JsonObject out = new JsonObject();
            if (v == null) {
                out.addProperty("errorCode", "NOT_FOUND");
                found.add(id, out);
                continue;
            }
            JsonObject source = new JsonObject();
            source.addProperty("id", id + "-source");
            source.addProperty("label", InstanceStore.str(v, "label", id));
            source.addProperty("sourceType", "TABLE");
            source.addProperty("tableOrViewName", InstanceStore.str(v, "table", ""));
            source.addProperty("filterQuery", InstanceStore.str(v, "query", ""));
            JsonObject metric = new JsonObject();
            metric.addProperty("id", id + "-count");
            metric.addProperty("dataSource", id + "-source");
            metric.addProperty("axisId", "primary");
            JsonObject field = new JsonObject();
            field.addProperty("groupByField", InstanceStore.str(v, "group_by", ""));
            field.addProperty("dataSource", id + "-source");
            JsonObject groupBy = new JsonObject();
            groupBy.add("groupBy", one(field));
            JsonObject properties = new JsonObject();
            properties.addProperty("headerTitle", InstanceStore.str(v, "label", id));
            properties.add("metrics", one(metric));
            properties.add("dataSources", one(source));
            properties.add("groupBy", one(groupBy));
            out.addProperty("visualizationId", id);
            out.addProperty("label", InstanceStore.str(v, "label", id));
            out.addProperty("type", InstanceStore.str(v, "type", "verticalBar"));
            out.add("properties", properties);
            found.add(id, out);
        }
        JsonObject answer = new JsonObject();
        answer.add("visualizations", found);
        return Reply.json(200, answer);
    }

    /**
     * The data of one visualization: a result a data configuration, counting the records of its
     * table that its filter query ("field=value^...") selects, one row a value of its first
     * group-by field, in the order the values first come (a header row of the field and "value").
     */
    private Reply visualizationData(Call c) {
        JsonArray results = new JsonArray();
        for (JsonElement e : InstanceStore.array(c.json(), "data_configurations")) {
            JsonObject config = e.getAsJsonObject();
            String table = InstanceStore.str(config, "tableOrViewName", "");
            String query = InstanceStore.str(config, "filterQuery", "");
            String field = InstanceStore.array(config, "groupBy").isEmpty() ? "" : InstanceStore.array(config, "groupBy").get(0).getAsString();
            JsonObject definition = new JsonObject();
            definition.addProperty("Table", table);
            JsonObject filter = new JsonObject();
            for (String pair : query.split("\\^")) {
                if (pair.contains("=")) filter.addProperty(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
            definition.add("Query", filter);
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject record : records.select(c.userName, definition, new JsonArray())) {
                counts.merge(InstanceStore.str(record, field, ""), 1, Integer::sum);
            }
            JsonArray data = new JsonArray();
            data.add(row(field, "value"));
            JsonArray elements = new JsonArray();
            for (Map.Entry<String, Integer> count : counts.entrySet()) {
                data.add(row(count.getKey(), String.valueOf(count.getValue())));
                JsonObject tap = new JsonObject();
                tap.addProperty("table", table);
                tap.addProperty("query", (query.isEmpty() ? "" : query + "^") + field + "=" + count.getKey());
                JsonObject element = new JsonObject();
                element.addProperty("id", count.getKey());
                element.addProperty("label", count.getKey());
                element.add("eventData", tap);
                elements.add(element);
            }
            JsonObject group = new JsonObject();
            group.addProperty("id", field);
            group.addProperty("label", field);
            group.add("elements", elements);
            JsonObject series = new JsonObject();
            series.addProperty("id", InstanceStore.str(config, "metricId", ""));
            series.addProperty("label", "Count");
            JsonObject all = new JsonObject();
            all.addProperty("table", table);
            all.addProperty("query", query);
            JsonObject metadata = new JsonObject();
            metadata.add("groupBy", one(group));
            metadata.add("series", one(series));
            metadata.add("eventData", all);
            JsonObject response = new JsonObject();
            response.add("metadata", metadata);
            response.add("data", data);
            JsonObject result = new JsonObject();
            result.add("response", response);
            results.add(result);
        }
        JsonObject answer = new JsonObject();
        answer.add("result", results);
        return Reply.json(200, answer);
    }

    private static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonArray row(String key, String value) {
        JsonArray a = new JsonArray();
        a.add(key);
        a.add(value);
        return a;
    }

    /** The record of a table by its sys_id, or null. */
    private JsonObject record(String table, String recordId) {
        synchronized (store) {
            for (JsonElement e : InstanceStore.array(store.records(), table)) {
                if (recordId.equals(InstanceStore.str(e.getAsJsonObject(), "sys_id", null))) return e.getAsJsonObject();
            }
        }
        return null;
    }
}
