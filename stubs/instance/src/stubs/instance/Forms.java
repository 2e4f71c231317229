package stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The instance stand-in's input forms (parameter documents), written from the models the app reads
 * them into (ParameterTemplateModel: Pages, Sections, Inputs, ParameterData). It is not the real
 * server.
 *
 * A form is a DocumentsMetadata entry of type "Template-Parameter" whose "Definition" holds the
 * template's labels and pages as the app reads them ("SubmitLabel", "Pages", ...); the answer adds
 * the document's id, type and title, and its ParameterData: the inputs' values (the definition's
 * "InputValues", empty for a new entry),
 * and the map in which the app marks the inputs the user changes.
 */
final class Forms {

    private Forms() {}

    /** The template of a form document. */
    static JsonObject template(String id, JsonObject doc) {
        JsonObject t = InstanceStore.obj(doc, "Definition").deepCopy();
        t.addProperty("Id", id);
        t.addProperty("Type", "Template-Parameter");
        t.addProperty("Name", InstanceStore.str(doc, "DocumentName", id));
        t.addProperty("Title", InstanceStore.str(doc, "DocumentName", id));
        JsonObject data = new JsonObject();
        data.addProperty("Id", id);
        data.add("InputValues", InstanceStore.obj(t, "InputValues").deepCopy());
        t.remove("InputValues");
        data.add("AdditionalInputData", new JsonObject());
        t.add("ParameterData", data);
        return t;
    }

    /**
     * A record's button whose action is available offline and has a form gets the form's document
     * embedded (EmbeddedParameterDocument), so that it opens without the instance.
     */
    static void embedForOffline(Records records, String userName, JsonObject button) {
        JsonObject action = InstanceStore.obj(button, "Action");
        JsonObject properties = InstanceStore.obj(action, "ParameterDocumentProperties");
        String form = InstanceStore.str(InstanceStore.obj(InstanceStore.obj(properties, "ParameterDocumentRedirection"), "Destination"), "DocumentId", null);
        if (form == null || !action.has("AvailableOffline") || !action.get("AvailableOffline").getAsBoolean()) return;
        InstanceServer.Reply document = records.document(userName, form, new JsonArray(), null);
        if (document.status == 200) properties.add("EmbeddedParameterDocument", com.google.gson.JsonParser.parseString(document.body));
    }

    /**
     * The value a write-back's form gave an input (its ParameterData's InputValues; an object value
     * gives its "Value" (a reference's pick its "value", a signature its "SignatureValue"), a list its items joined by commas), or ""
     * when the form left it empty.
     */
    static String inputValue(JsonObject body, String input) {
        JsonObject values = InstanceStore.obj(InstanceStore.obj(body, "ParameterData"), "InputValues");
        JsonElement v = values.get(input);
        if (v == null || v.isJsonNull()) return "";
        // A signature's value is its "SignatureValue" (the drawn PNG in Base64, or the typed name).
        if (v.isJsonObject()) return InstanceStore.str(v.getAsJsonObject(), "Value", InstanceStore.str(v.getAsJsonObject(), "value", InstanceStore.str(v.getAsJsonObject(), "SignatureValue", "")));
        // A list of selections (a custom-map input's places, a multi-select's values): comma separated.
        if (v.isJsonArray()) {
            java.util.List<String> picked = new java.util.ArrayList<>();
            for (JsonElement e : v.getAsJsonArray()) picked.add(e.isJsonObject() ? InstanceStore.str(e.getAsJsonObject(), "value", "") : e.isJsonPrimitive() ? e.getAsString() : e.toString());
            return String.join(",", picked);
        }
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    /**
     * A document request's parameters: its "Parameters", and the values of the input form that
     * opened it (its ParameterData's InputValues), each as a parameter of the input's name.
     */
    static JsonArray parameters(JsonObject body) {
        JsonArray params = InstanceStore.array(body, "Parameters").deepCopy();
        JsonObject values = InstanceStore.obj(InstanceStore.obj(body, "ParameterData"), "InputValues");
        for (String input : values.keySet()) {
            JsonObject p = new JsonObject();
            p.addProperty("Id", input);
            p.addProperty("Value", inputValue(body, input));
            params.add(p);
        }
        return params;
    }

    /**
     * Where a write-back's files go: each attachment input of its form that holds files (its
     * ParameterData's "Attachments") gets the record's upload URL, to which the app then uploads them.
     */
    static JsonObject attachmentUploads(JsonObject body, String table, JsonObject record) {
        JsonObject uploads = new JsonObject();
        for (String input : InstanceStore.obj(InstanceStore.obj(body, "ParameterData"), "Attachments").keySet()) {
            JsonObject url = new JsonObject();
            url.addProperty("RedirectURL", "api/now/attachment/file?table_name=" + table + "&table_sys_id=" + InstanceStore.str(record, "sys_id", ""));
            JsonObject upload = new JsonObject();
            upload.add("AttachmentUploadURL", url);
            uploads.add(input, upload);
        }
        return uploads;
    }

    /**
     * Where the files of a form's input actions go: each input of the form's definition with an
     * attachment input action gets the record's upload URL under "ParameterActionAttachmentURLs", by
     * the input's id, beside what {@link #attachmentUploads} gave.
     */
    static void actionAttachmentUploads(JsonObject uploads, JsonObject form, String table, JsonObject record) {
        for (JsonElement page : InstanceStore.array(InstanceStore.obj(form, "Definition"), "Pages")) {
            for (JsonElement section : InstanceStore.array(page.getAsJsonObject(), "Sections")) {
                for (JsonElement e : InstanceStore.array(section.getAsJsonObject(), "Inputs")) {
                    JsonObject input = e.getAsJsonObject();
                    for (JsonElement action : InstanceStore.array(input, "ParameterActions")) {
                        if (!"attachment".equals(InstanceStore.str(InstanceStore.obj(action.getAsJsonObject(), "Attributes"), "InputActionType", null))) continue;
                        JsonObject url = new JsonObject();
                        url.addProperty("RedirectURL", "api/now/attachment/file?table_name=" + table + "&table_sys_id=" + InstanceStore.str(record, "sys_id", ""));
                        String name = InstanceStore.str(input, "Name", "");
                        if (!uploads.has(name)) uploads.add(name, new JsonObject());
                        JsonObject upload = uploads.getAsJsonObject(name);
                        if (!upload.has("ParameterActionAttachmentURLs")) upload.add("ParameterActionAttachmentURLs", new JsonObject());
                        upload.getAsJsonObject("ParameterActionAttachmentURLs").add(InstanceStore.str(input, "Id", ""), url);
                    }
                }
            }
        }
    }
}
