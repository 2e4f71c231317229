package stubs.instance;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.instance.InstanceServer.Call;
import stubs.instance.InstanceServer.Reply;

/**
 * The instance stand-in's deep-link routes, written from the calls the app makes for a link
 * (ServiceGraphApi.getDeeplinkRedirection). It is not the real server.
 *
 * A redirect payload names a record by its sys_id; the answer is the Redirection to the record in
 * the user's record form document of its table (a DocumentsMetadata entry of type Template-Form
 * whose Definition's "Table" is the record's table), built from the records and documents as they
 * are when asked. A payload naming no record, or a record with no form, is refused (404).
 */
final class DeepLinks {

    private final InstanceStore store;

    private DeepLinks(InstanceStore store) {
        this.store = store;
    }

    /** Adds the deep-link routes to a server. */
    static void register(InstanceServer server) {
        DeepLinks d = new DeepLinks(server.store());
        server.route("GET", "api/now/sg/deeplink/redirect/{payload}", true, d::redirect);
        server.route("GET", "api/now/sg/ulink/document", true, d::universalLink);
        server.route("GET", "api/now/sg/deeplink/launch_button/{payload}", true, d::launchButton);
    }

    private Reply redirect(Call c) {
        String sysId = c.path.substring(c.path.lastIndexOf('/') + 1);
        for (var table : store.records().entrySet()) {
            for (JsonElement record : InstanceStore.array(store.records(), table.getKey())) {
                if (record.isJsonObject() && sysId.equals(InstanceStore.str(record.getAsJsonObject(), "sys_id", null))) {
                    String form = formOf(c.userName, table.getKey());
                    if (form == null) return InstanceServer.error(404, "No form for " + table.getKey());
                    JsonObject destination = new JsonObject();
                    destination.addProperty("DocumentId", form);
                    destination.addProperty("ItemId", sysId);
                    JsonObject context = new JsonObject();
                    context.addProperty("Table", table.getKey());
                    context.addProperty("RecordId", sysId);
                    JsonObject redirection = new JsonObject();
                    redirection.addProperty("To", "Document");
                    redirection.add("Destination", destination);
                    redirection.add("Context", context);
                    JsonObject body = new JsonObject();
                    body.add("Redirection", redirection);
                    return Reply.json(200, body);
                }
            }
        }
        return InstanceServer.error(404, "No record " + sysId);
    }

    private Reply universalLink(Call c) {
        java.net.URI url = java.net.URI.create(c.query.getOrDefault("url", ""));
        String page = url.getPath() == null ? "" : url.getPath().substring(url.getPath().lastIndexOf('/') + 1);
        String sysId = null;
        for (String pair : url.getQuery() == null ? new String[0] : url.getQuery().split("&")) {
            if (pair.startsWith("sys_id=")) sysId = pair.substring(7);
        }
        String document;
        JsonObject context = null;
        if (page.endsWith("_list.do")) {
            document = documentOf(c.userName, "Template-List", page.substring(0, page.length() - 8));
        } else if (page.endsWith(".do") && sysId != null) {
            String table = page.substring(0, page.length() - 3);
            document = documentOf(c.userName, "Template-Form", table);
            context = new JsonObject();
            context.addProperty("Table", table);
            context.addProperty("RecordId", sysId);
        } else {
            return InstanceServer.error(404, "No document for " + url);
        }
        if (document == null) return InstanceServer.error(404, "No document for " + url);
        Reply built = new Records(store).document(c.userName, document, new com.google.gson.JsonArray(),
                context == null ? null : context.toString());
        if (built.status != 200) return built;
        JsonObject body = new JsonObject();
        body.add("Document", com.google.gson.JsonParser.parseString(built.body));
        if (context != null) body.add("Context", context);
        return Reply.json(200, body);
    }

    private Reply launchButton(Call c) {
        String payload = c.path.substring(c.path.lastIndexOf('/') + 1);
        JsonObject request = com.google.gson.JsonParser.parseString(new String(java.util.Base64.getUrlDecoder().decode(payload),
                java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        String buttonId = InstanceStore.str(request, "ButtonId", "");
        for (JsonElement e : InstanceStore.array(store.userClient(c.userName), "DocumentsMetadata")) {
            for (JsonElement b : InstanceStore.array(InstanceStore.obj(e.getAsJsonObject(), "Definition"), "Buttons")) {
                if (!buttonId.equals(InstanceStore.str(b.getAsJsonObject(), "Id", null))) continue;
                JsonObject button = b.getAsJsonObject().deepCopy();
                JsonObject context = new JsonObject();
                context.addProperty("Table", InstanceStore.str(request, "TableName", null));
                context.addProperty("RecordId", InstanceStore.str(request, "RecordId", null));
                InstanceStore.obj(InstanceStore.obj(button, "Action"), "Redirection").add("Context", context);
                return Reply.json(200, button);
            }
        }
        return InstanceServer.error(404, "No button " + buttonId);
    }

    /** The user's record form document of a table, or null. */
    private String formOf(String userName, String table) {
        return documentOf(userName, "Template-Form", table);
    }

    /** The user's document of a type ("Template-Form", "Template-List") showing a table, or null. */
    private String documentOf(String userName, String type, String table) {
        for (JsonElement e : InstanceStore.array(store.userClient(userName), "DocumentsMetadata")) {
            JsonObject doc = e.getAsJsonObject();
            if (type.equals(InstanceStore.str(doc, "DocumentType", null))
                    && table.equals(InstanceStore.str(InstanceStore.obj(doc, "Definition"), "Table", null))) {
                return InstanceStore.str(doc, "DocumentId", null);
            }
        }
        return null;
    }
}
