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

    /** The mention URL of the activity streams (relative: the app puts it in a request's path). */
    static final String MENTIONS = "at_mention_redirect.do";

    private final InstanceStore store;

    Records(InstanceStore store) {
        this.store = store;
    }

    /** Adds the record routes to a server. */
    static void register(InstanceServer server) {
        Records r = new Records(server.store());
        // ServiceGraphApi.postDocument: a document by id (QueryParameters, Context).
        server.route("POST", "api/now/sg/document", true, r::document);
        // ServiceGraphApi.postGroup: the next page of a list's group (PaginationContext).
        server.route("POST", "api/now/sg/group", true, r::group);
        // ServiceGraphApi.postWriteBack: runs an action of the user client's Actions on the record
        // its RefreshIdKey (the request context) names.
        server.route("POST", "api/now/sg/writeback", true, r::writeBack);
        // ServiceGraphApi.validateCredentials2: the signed-in user's password asked again before
        // a write-back whose redirection's "Sign" is "Credentials".
        server.route("POST", "api/now/sg/validate_credentials", true, r::validateCredentials);
        // ServiceGraphApi.getMentions: the users a work note's @mention suggests (the activity
        // stream's AtMentionUrl, with the typed term and a limit).
        server.route("GET", MENTIONS, true, r::mentions);
        // ServiceGraphApi.postScreenAlert: the alert a record's form shows (its ScreenAlertRedirection).
        server.route("POST", "api/now/sg/alert", true, r::screenAlert);
    }

    // ---- routes ----

    private Reply document(Call c) {
        JsonObject body = c.json();
        return document(c.userName, InstanceStore.str(body, "DocumentId", c.query.get("DocumentId")),
                Forms.parameters(body), InstanceStore.str(body, "Context", null));
    }

    /** A document by id for the user, with its parameters and its context (a JSON string or null). */
    Reply document(String userName, String id, JsonArray params, String contextJson) {
        JsonObject context = context(contextJson);
        JsonObject doc = forRecord(definition(userName, id), context);
        if (doc == null) return InstanceServer.error(404, "No document " + id);
        JsonObject template;
        String type = InstanceStore.str(doc, "DocumentType", "");
        if (type.equals("Template-List") || type.equals("Template-MasterDetail")) {
            template = listTemplate(userName, id, doc, params);
        } else if (type.equals("Template-Search")) {
            template = searchTemplate(id, doc);
        } else if (type.equals("Template-Parameter")) {
            template = Forms.template(id, doc);
        } else if (type.equals("Template-Form")) {
            JsonObject record = record(InstanceStore.str(def(doc), "Table", ""), InstanceStore.str(context, "RecordId", null));
            if (record == null) return InstanceServer.error(404, "No record " + context);
            template = formTemplate(userName, id, doc, record, context);
        } else if (Visuals.builds(type)) {
            template = new Visuals(store, this).template(userName, id, doc, params);
        } else if (IndoorMaps.builds(type)) {
            template = new IndoorMaps(store).template(id, doc, params);
        } else {
            return InstanceServer.error(400, "Document " + id + " is a " + type + " the stand-in does not build");
        }
        JsonObject content = new JsonObject();
        content.add("Template", template);
        if (doc.has("ShowFavorites")) template.add("ShowFavorites", doc.get("ShowFavorites"));
        if (doc.has("RequestServerFilters")) template.add("RequestServerFilters", doc.get("RequestServerFilters"));
        if (InstanceStore.str(template, "Type", "").equals("Template-List") && select(userName, def(doc), params).isEmpty()) {
            content.add("EmptyStates", emptyStates(id, def(doc)));
        }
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
        // The newer calendar's group: its agenda in the query's time span (Visuals).
        if (InstanceStore.str(doc, "DocumentType", "").equals("Template-Calendar2")) {
            return Reply.json(200, new Visuals(store, this).agenda(c.userName, id, def(doc), InstanceStore.array(body, "Parameters"), InstanceStore.obj(body, "QueryParameters")));
        }
        JsonObject page = context(InstanceStore.str(body, "PaginationContext", null));
        int offset = page.has("Offset") ? page.get("Offset").getAsInt() : 0;
        return Reply.json(200, group(c.userName, id, def(doc), offset, InstanceStore.array(body, "Parameters")));
    }

    /**
     * A write-back: the action's "Definition" sets fields of the record ("Set"; "$user" stands for
     * the signed-in user), keeps a drawn signature sent with it as the record's attachment, adds
     * to the record's journal ("Journal": its type, "Text": the form field of its text), and
     * answers with its "Message" as an alert and the record's refreshed list item, or the record's
     * form document again (a "Form"). An action without the record's table in its definition is
     * refused.
     */
    private Reply writeBack(Call c) {
        return writeBack(c.userName, c.query.get("ActionId"), c.json());
    }

    /** A write-back of the user's by the action's id, with its body (RefreshIdKey: the record's context). */
    Reply writeBack(String userName, String actionId, JsonObject body) {
        JsonObject action = entry(userName, "Actions", "Id", actionId);
        if (action == null) return InstanceServer.error(404, "No action " + actionId);
        JsonObject d = def(action);
        JsonObject context = context(InstanceStore.str(body, "RefreshIdKey", null));
        String table = InstanceStore.str(d, "Table", "");
        if (!table.equals(InstanceStore.str(context, "Table", null))) {
            return InstanceServer.error(400, "Action " + actionId + " does not act on " + context);
        }
        JsonObject record;
        synchronized (store) {
            record = record(table, InstanceStore.str(context, "RecordId", null));
            if (record == null) return InstanceServer.error(404, "No record " + context);
            JsonObject set = InstanceStore.obj(d, "Set");
            for (String field : set.keySet()) {
                String value = set.get(field).getAsString();
                if (value.startsWith("$input.")) value = Forms.inputValue(body, value.substring("$input.".length()));
                record.addProperty(field, value.equals("$user") ? InstanceStore.str(store.user(userName), "user_display_name", userName) : value);
            }
            keepImages(table, record, InstanceStore.array(body, "RefreshForm"));
            Attachments.removeOnWriteBack(store, d, body, record);
            if (d.has("Journal")) {
                JsonObject entry = new JsonObject();
                entry.addProperty("type", InstanceStore.str(d, "Journal", ""));
                entry.addProperty("user", userName);
                // "[code]...[/code]" marks a note kept as HTML (its @mentions), which the stream shows as such.
                String text = formValue(body, InstanceStore.str(d, "Text", ""));
                entry.addProperty("text", text.startsWith("[code]") && text.endsWith("[/code]") ? text.substring(6, text.length() - 7) : text);
                entry.addProperty("date", System.currentTimeMillis());
                if (!record.has("journal")) record.add("journal", new JsonArray());
                record.getAsJsonArray("journal").add(entry);
            }
            record = record.deepCopy();
        }
        JsonObject out = new JsonObject();
        out.addProperty("IsSuccessful", true);
        JsonArray alerts = new JsonArray();
        for (JsonElement m : InstanceStore.array(d, "Messages")) {
            JsonObject alert = new JsonObject();
            alert.addProperty("Type", "success");
            alert.addProperty("Body", m.getAsString());
            alerts.add(alert);
        }
        out.add("Alerts", alerts);
        out.add("Attachments", Forms.attachmentUploads(body, table, record));
        Forms.actionAttachmentUploads(out.getAsJsonObject("Attachments"), definition(userName, InstanceStore.str(InstanceStore.obj(body, "ParameterData"), "Id", null)), table, record);
        String list = InstanceStore.str(d, "List", null);
        JsonObject listDoc = list == null ? null : definition(userName, list);
        if (listDoc != null) {
            JsonObject refreshed = new JsonObject();
            refreshed.addProperty("ItemId", InstanceStore.str(record, "sys_id", ""));
            refreshed.addProperty("GroupId", list + "-records");
            refreshed.addProperty("DocumentId", list);
            refreshed.add("Item", item(def(listDoc), record));
            refreshed.addProperty("IsRemoved", !select(userName, def(listDoc), new JsonArray()).contains(record));
            out.add("RefreshedItem", refreshed);
        }
        String form = InstanceStore.str(d, "Form", null);
        if (form != null) out.add("Document", JsonParser.parseString(document(userName, form, new JsonArray(), InstanceStore.str(body, "RefreshIdKey", null)).body));
        return Reply.json(200, out);
    }

    /** The value a write-back sends for a field of its action's form (its "RefreshForm" values), or "". */
    private static String formValue(JsonObject body, String field) {
        for (JsonElement v : InstanceStore.array(body, "RefreshForm")) {
            if (v.isJsonObject() && field.equals(InstanceStore.str(v.getAsJsonObject(), "Id", null))) {
                return text(v.getAsJsonObject().get("Value"));
            }
        }
        return "";
    }

    /** A sent value as text: a multi-entry field's entries (lists of values) comma separated. */
    private static String text(JsonElement value) {
        if (value == null || value.isJsonNull()) return "";
        if (value.isJsonObject()) return text(value.getAsJsonObject().get("Value"));
        if (!value.isJsonArray()) return value.getAsString();
        java.util.List<String> entries = new java.util.ArrayList<>();
        for (JsonElement e : value.getAsJsonArray()) entries.add(text(e));
        return String.join(", ", entries);
    }

    /** The images a write-back sends (a drawn signature: "Type" "Image") kept as attachments of its record. */
    private void keepImages(String table, JsonObject record, JsonArray values) {
        for (JsonElement v : values) {
            if (!v.isJsonObject() || !"Image".equals(InstanceStore.str(v.getAsJsonObject(), "Type", null))) continue;
            for (JsonElement images : InstanceStore.array(v.getAsJsonObject(), "Value")) {
                for (JsonElement image : images.isJsonArray() ? images.getAsJsonArray() : new JsonArray()) {
                    JsonObject attachment = new JsonObject();
                    attachment.addProperty("sys_id", java.util.UUID.randomUUID().toString().replace("-", ""));
                    attachment.addProperty("table_name", table);
                    attachment.addProperty("table_sys_id", InstanceStore.str(record, "sys_id", ""));
                    attachment.addProperty("file_name", InstanceStore.str(image.getAsJsonObject(), "Filename", "image"));
                    attachment.addProperty("content_type", InstanceStore.str(image.getAsJsonObject(), "ContentType", "image/png"));
                    attachment.addProperty("data", InstanceStore.str(image.getAsJsonObject(), "Base64Image", "").replace("\n", ""));
                    if (!store.records().has(Attachments.TABLE)) store.records().add(Attachments.TABLE, new JsonArray());
                    store.records().getAsJsonArray(Attachments.TABLE).add(attachment);
                }
            }
        }
    }

    /** The users whose name holds the term, as mention suggestions. */
    private Reply mentions(Call c) {
        String term = c.query.getOrDefault("term", "").toLowerCase(java.util.Locale.ROOT);
        int limit = Integer.parseInt(c.query.getOrDefault("limit", "10"));
        JsonArray result = new JsonArray();
        for (String userName : store.userNames()) {
            JsonObject user = store.user(userName);
            String name = InstanceStore.str(user, "user_display_name", userName);
            if (result.size() < limit && name.toLowerCase(java.util.Locale.ROOT).contains(term)) {
                JsonObject mention = new JsonObject();
                mention.addProperty("sys_id", InstanceStore.str(user, "user_sys_id", ""));
                mention.addProperty("name", name);
                mention.addProperty("email", userName + "@example.com");
                mention.addProperty("initials", InstanceStore.str(user, "user_initials", ""));
                mention.addProperty("record_is_visible", true);
                result.add(mention);
            }
        }
        JsonObject out = new JsonObject();
        out.add("result", result);
        return Reply.json(200, out);
    }

    /**
     * The screen alert of the record the body's context names: the "ScreenAlert" of its table's
     * form ("Field": the record's field whose text is the alert's message; "Name"; "PrimaryButton"),
     * or no alert when that field is empty.
     */
    private Reply screenAlert(Call c) {
        JsonObject context = InstanceStore.obj(c.json(), "Context");
        String table = InstanceStore.str(context, "Table", "");
        JsonObject record = record(table, InstanceStore.str(context, "RecordId", null));
        JsonObject out = new JsonObject();
        for (JsonElement e : InstanceStore.array(store.userClient(c.userName), "DocumentsMetadata")) {
            JsonObject d = def(e.getAsJsonObject());
            JsonObject rule = InstanceStore.obj(d, "ScreenAlert");
            String message = InstanceStore.str(record, InstanceStore.str(rule, "Field", ""), "");
            if (table.equals(InstanceStore.str(d, "Table", null)) && !message.isEmpty()) {
                JsonObject alert = new JsonObject();
                alert.addProperty("Name", InstanceStore.str(rule, "Name", ""));
                alert.addProperty("Message", message);
                alert.add("PrimaryButton", InstanceStore.obj(rule, "PrimaryButton"));
                out.add("Alert", alert);
            }
        }
        return Reply.json(200, out);
    }

    private Reply validateCredentials(Call c) {
        String refused = store.checkPassword(c.userName, InstanceStore.str(c.json(), "credentials", null));
        JsonObject out = new JsonObject();
        out.addProperty("IsValid", refused == null);
        if (refused != null) out.addProperty("Message", refused);
        return Reply.json(200, out);
    }

    // ---- lists ----

    JsonObject listTemplate(String userName, String id, JsonObject doc, JsonArray params) {
        JsonObject d = def(doc);
        JsonObject t = new JsonObject();
        t.addProperty("Id", id);
        t.addProperty("Type", "Template-List");
        if (InstanceStore.str(doc, "DocumentType", "").equals("Template-MasterDetail")) t.addProperty("Type", "Template-MasterDetail");
        t.addProperty("Name", InstanceStore.str(doc, "DocumentName", id));
        t.addProperty("Title", InstanceStore.str(doc, "DocumentName", id));
        JsonArray views = new JsonArray();
        views.add(rowView(InstanceStore.array(d, "Fields")));
        t.add("ItemViews", views);
        JsonArray groups = new JsonArray();
        groups.add(group(userName, id, d, 0, params));
        t.add("Groups", groups);
        return t;
    }

    /**
     * The empty state of a list that selects no record: its definition's "EmptyMessage" in a text
     * view, shown where the list's group would be.
     */
    private static JsonArray emptyStates(String id, JsonObject d) {
        JsonObject cell = new JsonObject();
        cell.addProperty("Id", "message");
        cell.addProperty("Type", "Text");
        cell.addProperty("Value", InstanceStore.str(d, "EmptyMessage", ""));
        JsonArray cells = new JsonArray();
        cells.add(cell);
        JsonObject item = new JsonObject();
        item.add("ItemViewCells", cells);
        JsonArray fields = new JsonArray();
        fields.add("message");
        JsonObject state = new JsonObject();
        state.addProperty("Id", id + "-empty");
        JsonArray locations = new JsonArray();
        locations.add(id + "-records");
        state.add("LocationIds", locations);
        state.add("ItemView", rowView(fields));
        state.add("Item", item);
        JsonArray states = new JsonArray();
        states.add(state);
        return states;
    }

    /** One page of the records the list selects, from offset on. */
    JsonObject group(String userName, String id, JsonObject d, int offset, JsonArray params) {
        List<JsonObject> rows = select(userName, d, params);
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
    JsonObject item(JsonObject d, JsonObject record) {
        String table = InstanceStore.str(d, "Table", "");
        String recordId = InstanceStore.str(record, "sys_id", "");
        JsonObject item = new JsonObject();
        item.addProperty("Id", recordId);
        item.addProperty("ViewId", "row");
        item.add("Cells", cells(InstanceStore.array(d, "Fields"), record, false));
        // A record with a location (the fields the definition's "LatitudeField", "LongitudeField"
        // and "AddressField" name): its pin on a map.
        String latitude = InstanceStore.str(record, InstanceStore.str(d, "LatitudeField", ""), "");
        if (!latitude.isEmpty()) {
            JsonObject coordinates = new JsonObject();
            coordinates.addProperty("Latitude", Double.parseDouble(latitude));
            coordinates.addProperty("Longitude", Double.parseDouble(InstanceStore.str(record, InstanceStore.str(d, "LongitudeField", ""), "0")));
            JsonObject location = new JsonObject();
            location.addProperty("Address", InstanceStore.str(record, InstanceStore.str(d, "AddressField", ""), ""));
            location.add("Coordinates", coordinates);
            item.add("Location", location);
        }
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
    static JsonObject rowView(JsonArray fields) {
        JsonArray children = new JsonArray();
        for (JsonElement f : fields) {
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

    /**
     * The records of the list's table that match its query, in the seed's order; with its
     * "SearchField" among the parameters, only those whose "SearchIn" fields hold that text.
     */
    List<JsonObject> select(String userName, JsonObject d, JsonArray params) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject query = InstanceStore.obj(d, "Query");
        String term = null;
        for (JsonElement p : params) {
            if (p.isJsonObject() && InstanceStore.str(d, "SearchField", "").equals(InstanceStore.str(p.getAsJsonObject(), "Id", null))) {
                term = InstanceStore.str(p.getAsJsonObject(), "Value", "").toLowerCase(java.util.Locale.ROOT);
            }
            // A chart's drill-down: a list URL whose encoded query ("field=value^...") narrows the list.
            String url = p.isJsonObject() ? InstanceStore.str(p.getAsJsonObject(), "Value", "") : "";
            if (url.contains("_list.do?sysparm_query=")) {
                query = query.deepCopy();
                for (String pair : url.substring(url.indexOf('=') + 1).split("\\^")) {
                    if (pair.contains("=")) query.addProperty(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                }
            }
        }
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
            if (term != null) {
                boolean found = false;
                for (JsonElement f : InstanceStore.array(d, "SearchIn")) {
                    found |= InstanceStore.str(record, f.getAsString(), "").toLowerCase(java.util.Locale.ROOT).contains(term);
                }
                matches &= found;
            }
            if (matches && Filters.matches(record, params)) out.add(record);
        }
        return out;
    }

    // ---- search ----

    /** A search screen: its field, whose text the definition's "Destination" list is opened with. */
    private static JsonObject searchTemplate(String id, JsonObject doc) {
        JsonObject d = def(doc);
        JsonObject t = new JsonObject();
        t.addProperty("Id", id);
        t.addProperty("Type", "Template-Search");
        t.addProperty("Name", InstanceStore.str(doc, "DocumentName", id));
        t.addProperty("Title", InstanceStore.str(doc, "DocumentName", id));
        t.addProperty("Subtitle", InstanceStore.str(d, "Subtitle", ""));
        t.addProperty("SearchFieldId", InstanceStore.str(d, "SearchFieldId", "query"));
        JsonObject destination = new JsonObject();
        destination.addProperty("DocumentId", InstanceStore.str(d, "Destination", ""));
        JsonObject redirection = new JsonObject();
        redirection.addProperty("To", "Document");
        redirection.add("Destination", destination);
        t.add("SearchRedirection", redirection);
        return t;
    }

    // ---- record forms ----

    /**
     * A record's form: its header (the definition's "Header" fields), one segment of cells, a
     * field each with its label, and a segment for each of the definition's "Segments": a list
     * document's records ("List") or the documents it links to ("Redirections": a title and a
     * document id each), under the segment's "Title".
     */
    private JsonObject formTemplate(String userName, String id, JsonObject doc, JsonObject record, JsonObject context) {
        JsonObject d = def(doc);
        JsonObject t = new JsonObject();
        t.addProperty("Id", id);
        t.addProperty("Type", "Template-Form");
        t.addProperty("Name", InstanceStore.str(doc, "DocumentName", id));
        t.addProperty("Title", InstanceStore.str(record, "number", InstanceStore.str(doc, "DocumentName", id)));
        t.add("Context", context);
        if (d.has("ScreenAlert")) {
            JsonObject alert = new JsonObject();
            alert.add("Context", context);
            t.add("ScreenAlertRedirection", alert);
        }
        JsonObject header = new JsonObject();
        header.add("ItemView", rowView(InstanceStore.array(d, "Header")));
        header.add("Cells", cells(InstanceStore.array(d, "Header"), record, false));
        t.add("ActionHeader", header);
        JsonObject details = new JsonObject();
        details.addProperty("Id", id + "-details");
        details.addProperty("Type", "Template-Cells");
        details.addProperty("Title", "Details");
        details.add("Cells", cells(InstanceStore.array(d, "Fields"), record, true));
        JsonObject segment = new JsonObject();
        segment.addProperty("Id", id + "-details");
        segment.addProperty("Ordinal", 0);
        segment.add("Template", details);
        JsonArray embedded = new JsonArray();
        embedded.add(segment);
        JsonArray metadata = new JsonArray();
        for (JsonElement e : InstanceStore.array(d, "Segments")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject part;
            JsonObject byId = definition(userName, InstanceStore.str(s, "Document", null));
            if (byId != null) {
                embedded.add(documentSegment(byId, context, embedded.size()));
                metadata.add(byId);
                continue;
            }
            JsonObject listDoc = definition(userName, InstanceStore.str(s, "List", null));
            if (listDoc != null) {
                part = listTemplate(userName, InstanceStore.str(s, "List", null), listDoc, new JsonArray());
            } else if (s.has("Journal")) {
                part = activityStream(id, record, context, InstanceStore.obj(s, "Journal"));
            } else {
                part = new JsonObject();
                part.addProperty("Id", id + "-links");
                part.addProperty("Type", "Template-Redirections");
                JsonArray links = new JsonArray();
                for (JsonElement l : InstanceStore.array(s, "Redirections")) {
                    JsonObject destination = new JsonObject();
                    destination.addProperty("DocumentId", InstanceStore.str(l.getAsJsonObject(), "DocumentId", ""));
                    JsonObject link = new JsonObject();
                    link.addProperty("To", "Document");
                    link.addProperty("Title", InstanceStore.str(l.getAsJsonObject(), "Title", ""));
                    link.add("Destination", destination);
                    links.add(link);
                }
                part.add("ContentRedirections", links);
            }
            part.addProperty("Title", InstanceStore.str(s, "Title", ""));
            JsonObject more = new JsonObject();
            more.addProperty("Id", InstanceStore.str(part, "Id", id) + "-segment");
            more.addProperty("Ordinal", embedded.size());
            more.add("Template", part);
            embedded.add(more);
        }
        t.add("EmbeddedTemplates", embedded);
        t.add("EmbeddedTemplatesMetadata", metadata);
        JsonArray buttons = new JsonArray();
        for (JsonElement b : InstanceStore.array(d, "Buttons")) {
            JsonObject button = b.getAsJsonObject().deepCopy();
            JsonObject redirection = InstanceStore.obj(InstanceStore.obj(button, "Action"), "Redirection");
            redirection.add("Context", context);
            Forms.embedForOffline(this, userName, button);
            buttons.add(button);
        }
        JsonObject footer = new JsonObject();
        footer.add("Buttons", buttons);
        details.add("Footer", footer);
        Attachments.addToForm(store, details, record, d, context);
        return t;
    }

    /**
     * A segment that names a document by id (a "Document" of the form's "Segments", such as a
     * master-detail list of the record's detail records): the app loads it with the record's context.
     */
    private static JsonObject documentSegment(JsonObject doc, JsonObject context, int ordinal) {
        JsonObject destination = new JsonObject();
        destination.addProperty("DocumentId", InstanceStore.str(doc, "DocumentId", ""));
        JsonObject redirection = new JsonObject();
        redirection.addProperty("To", "Document");
        redirection.addProperty("Title", InstanceStore.str(doc, "DocumentName", ""));
        redirection.add("Destination", destination);
        redirection.add("Context", context);
        JsonObject segment = new JsonObject();
        segment.addProperty("Id", InstanceStore.str(doc, "DocumentId", "") + "-segment");
        segment.addProperty("Ordinal", ordinal);
        segment.add("Redirection", redirection);
        return segment;
    }

    /**
     * A document whose list query names "$record" (a master-detail's detail records) for the
     * record of the context: a copy with the context's record id in its place.
     */
    private static JsonObject forRecord(JsonObject doc, JsonObject context) {
        JsonObject query = InstanceStore.obj(def(doc), "Query");
        if (!query.toString().contains("\"$record\"")) return doc;
        doc = doc.deepCopy();
        query = InstanceStore.obj(def(doc), "Query");
        for (String field : query.keySet()) {
            if (query.get(field).toString().equals("\"$record\"")) query.addProperty(field, InstanceStore.str(context, "RecordId", ""));
        }
        return doc;
    }

    /**
     * A record's activity stream: its "journal" entries (type, user, text, date), newest first,
     * and the write-back actions that add a work note or a comment (the segment's "Journal": a
     * journal type to its action id).
     */
    private JsonObject activityStream(String id, JsonObject record, JsonObject context, JsonObject actions) {
        JsonArray items = new JsonArray();
        JsonArray journal = InstanceStore.array(record, "journal");
        for (int i = journal.size() - 1; i >= 0; i--) {
            JsonObject entry = journal.get(i).getAsJsonObject();
            JsonObject user = store.user(InstanceStore.str(entry, "user", ""));
            JsonObject participant = new JsonObject();
            participant.addProperty("Title", InstanceStore.str(user, "user_display_name", InstanceStore.str(entry, "user", "")));
            participant.addProperty("Initials", InstanceStore.str(user, "user_initials", ""));
            JsonObject activity = new JsonObject();
            activity.addProperty("Type", InstanceStore.str(entry, "type", "WorkNote"));
            activity.addProperty("Title", InstanceStore.str(entry, "type", "").equals("WorkNote") ? "Work notes" : "Additional comments");
            activity.add("Participant", participant);
            activity.addProperty("Date", entry.has("date") ? entry.get("date").getAsLong() : 0L);
            activity.addProperty("Text", InstanceStore.str(entry, "text", ""));
            JsonObject item = new JsonObject();
            item.addProperty("Ordinal", items.size());
            item.add("Activity", activity);
            items.add(item);
        }
        Attachments.addToStream(store, record, items);
        JsonObject group = new JsonObject();
        group.addProperty("Title", "Activity");
        group.add("Items", items);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject redirections = new JsonObject();
        for (String type : actions.keySet()) {
            JsonObject destination = new JsonObject();
            destination.addProperty("ActionId", actions.get(type).getAsString());
            JsonObject redirection = new JsonObject();
            redirection.addProperty("To", "Action");
            redirection.add("Destination", destination);
            redirection.add("Context", context);
            redirections.add(type, redirection);
        }
        JsonObject t = new JsonObject();
        t.addProperty("Id", id + "-activity");
        t.addProperty("Type", "Template-ActivityStream");
        t.addProperty("Context", context.toString());
        t.add("Groups", groups);
        t.add("CustomRedirections", redirections);
        JsonObject mentions = new JsonObject();
        mentions.addProperty("RedirectURL", MENTIONS);
        t.add("AtMentionUrl", mentions);
        return t;
    }

    /** One text cell a field of the record; with labels, each titled with its field's label. */
    private static JsonArray cells(JsonArray fields, JsonObject record, boolean labels) {
        JsonArray cells = new JsonArray();
        for (JsonElement f : fields) {
            JsonObject cell = new JsonObject();
            cell.addProperty("Id", f.getAsString());
            cell.addProperty("Type", "Text");
            if (labels) cell.addProperty("Title", label(f.getAsString()));
            cell.addProperty("Value", InstanceStore.str(record, f.getAsString(), ""));
            cells.add(cell);
        }
        return cells;
    }

    /** A field's label: its name with spaces for underscores, capitalised ("short_description": "Short description"). */
    private static String label(String field) {
        String words = field.replace('_', ' ');
        return words.isEmpty() ? words : Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }

    // ---- records and documents ----

    /** The record of a table by its sys_id, or null. */
    private JsonObject record(String table, String recordId) {
        for (JsonElement e : table(table)) {
            if (e.getAsJsonObject().has("sys_id") && e.getAsJsonObject().get("sys_id").getAsString().equals(recordId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray table(String name) {
        synchronized (store) {
            return InstanceStore.array(store.records(), name);
        }
    }

    /** The DocumentsMetadata entry of a document id in the user's client, or null. */
    JsonObject definition(String userName, String id) {
        return entry(userName, "DocumentsMetadata", "DocumentId", id);
    }

    /** The entry of a list of the user's client ("DocumentsMetadata", "Actions") whose key is id, or null. */
    private JsonObject entry(String userName, String list, String key, String id) {
        for (JsonElement e : InstanceStore.array(store.userClient(userName), list)) {
            if (e.isJsonObject() && id != null && id.equals(InstanceStore.str(e.getAsJsonObject(), key, null))) {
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
