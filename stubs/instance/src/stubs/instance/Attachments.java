package stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.UUID;

import stubs.instance.InstanceServer.Call;
import stubs.instance.InstanceServer.Reply;

/**
 * The instance stand-in's attachments, written from the calls the app makes for them
 * (app.upload.BinaryUploader: a raw-bytes POST to the action's upload URL,
 * api/now/attachment/file?table_name=..&table_sys_id=..&file_name=..; the download of an
 * attachment's AttachmentURL or of sys_attachment.do?sys_id=.. (an instance page's viewFile); ServiceGraphApi.deleteAttachment2: DELETE api/now/attachment/{sysId})
 * and the models it reads (UploadAttachmentResponse, AttachmentCell, Attachment). It is not the
 * real server.
 *
 * Each upload is a record of the store's "sys_attachment" table (sys_id, table_name,
 * table_sys_id, file_name, content_type, size_bytes, the bytes in base64), kept in memory with the
 * other records. A record form lists its record's attachments in an "Attachment" cell, and its
 * "Attachment" buttons upload to the record ("$record" in an upload URL is the record's sys_id).
 * A seeded record's "refuse_uploads" makes the instance refuse what is uploaded to it. A form
 * definition's "RemoveAttachment" names the action that the cell's Remove runs: a write-back whose
 * definition has "RemoveAttachment" deletes the attachment of the record that the write-back's
 * "attachment_id" value names. A record's activity stream lists its attachments too.
 */
final class Attachments {

    static final String TABLE = "sys_attachment";
    /** The write-back value that carries the attachment to remove. */
    static final String ID_FIELD = "attachment_id";

    private final InstanceStore store;

    private Attachments(InstanceStore store) {
        this.store = store;
    }

    static void register(InstanceServer server) {
        Attachments a = new Attachments(server.store());
        server.route("POST", "api/now/attachment/file", true, a::upload);
        server.route("GET", "api/now/attachment/{sysId}/file", true, a::download);
        server.route("GET", "sys_attachment.do", true, a::download);
        server.route("DELETE", "api/now/attachment/{sysId}", true, a::delete);
    }

    /** Keeps the uploaded bytes with the record the query names. */
    private Reply upload(Call c) {
        String table = c.query.get("table_name"), recordId = c.query.get("table_sys_id");
        JsonObject record = find(store, table, recordId);
        if (record == null) return InstanceServer.error(404, "No record " + table + " " + recordId);
        if (InstanceStore.str(record, "refuse_uploads", null) != null) {
            return InstanceServer.error(403, InstanceStore.str(record, "refuse_uploads", ""));
        }
        JsonObject attachment = new JsonObject();
        attachment.addProperty("sys_id", UUID.randomUUID().toString().replace("-", ""));
        attachment.addProperty("table_name", table);
        attachment.addProperty("table_sys_id", recordId);
        attachment.addProperty("file_name", c.query.getOrDefault("file_name", "file"));
        attachment.addProperty("content_type", c.header("Content-Type") == null ? "application/octet-stream" : c.header("Content-Type"));
        attachment.addProperty("size_bytes", String.valueOf(c.bytes.length));
        attachment.addProperty("sys_created_on", c.query.getOrDefault("creation_time", ""));
        attachment.addProperty("sys_created_by", c.userName);
        attachment.addProperty("data", Base64.getEncoder().encodeToString(c.bytes));
        synchronized (store) {
            if (!store.records().has(TABLE)) store.records().add(TABLE, new JsonArray());
            store.records().getAsJsonArray(TABLE).add(attachment);
        }
        JsonObject result = attachment.deepCopy();
        result.remove("data");
        result.addProperty("download_link", link(attachment));
        JsonObject out = new JsonObject();
        out.add("result", result);
        out.add("session", new JsonObject());
        return Reply.json(201, out);
    }

    private Reply download(Call c) {
        JsonObject attachment = find(store, TABLE, c.query.containsKey("sys_id") ? c.query.get("sys_id") : c.path.split("/")[3]);
        if (attachment == null) return InstanceServer.error(404, "No attachment " + c.path);
        Reply reply = Reply.bytes(200, InstanceStore.str(attachment, "content_type", "application/octet-stream"),
                Base64.getDecoder().decode(InstanceStore.str(attachment, "data", "")));
        reply.headers.put("Content-Disposition", "attachment; filename=\"" + InstanceStore.str(attachment, "file_name", "file") + "\"");
        return reply;
    }

    private Reply delete(Call c) {
        synchronized (store) {
            JsonObject attachment = find(store, TABLE, c.path.split("/")[3]);
            if (attachment == null) return InstanceServer.error(404, "No attachment " + c.path);
            store.records().getAsJsonArray(TABLE).remove(attachment);
        }
        return Reply.json(204, new JsonObject());
    }

    /**
     * A write-back of a "RemoveAttachment" action: deletes that attachment of the record. The app
     * sends the cell's values with the ones it refreshes ("RefreshForm"), a value as a list.
     */
    static void removeOnWriteBack(InstanceStore store, JsonObject d, JsonObject body, JsonObject record) {
        if (!d.has("RemoveAttachment")) return;
        JsonArray values = InstanceStore.array(body, "Form").deepCopy();
        values.addAll(InstanceStore.array(body, "RefreshForm"));
        for (JsonElement v : values) {
            if (!ID_FIELD.equals(InstanceStore.str(v.getAsJsonObject(), "Id", null))) continue;
            JsonElement id = v.getAsJsonObject().get("Value");
            if (id != null && id.isJsonArray()) id = id.getAsJsonArray().isEmpty() ? null : id.getAsJsonArray().get(0);
            JsonObject attachment = id == null || !id.isJsonPrimitive() ? null : find(store, TABLE, id.getAsString());
            if (attachment != null && InstanceStore.str(record, "sys_id", "").equals(InstanceStore.str(attachment, "table_sys_id", null))) {
                store.records().getAsJsonArray(TABLE).remove(attachment);
            }
        }
    }

    /**
     * Adds to a record's form an "Attachment" cell listing the record's attachments (when any), its
     * Remove running the form definition's "RemoveAttachment" action in the form's context, and
     * points the upload URL of its "Attachment" buttons at the record.
     */
    static void addToForm(InstanceStore store, JsonObject details, JsonObject record, JsonObject d, JsonObject context) {
        String recordId = InstanceStore.str(record, "sys_id", "");
        for (JsonElement b : InstanceStore.array(InstanceStore.obj(details, "Footer"), "Buttons")) {
            JsonObject upload = InstanceStore.obj(InstanceStore.obj(InstanceStore.obj(b.getAsJsonObject(), "Action"), "Attachment"), "AttachmentUploadURL");
            if (upload.has("RedirectURL")) upload.addProperty("RedirectURL", upload.get("RedirectURL").getAsString().replace("$record", recordId));
        }
        JsonArray files = new JsonArray();
        synchronized (store) {
            for (JsonElement e : InstanceStore.array(store.records(), TABLE)) {
                JsonObject a = e.getAsJsonObject();
                if (!recordId.equals(InstanceStore.str(a, "table_sys_id", null))) continue;
                JsonObject file = new JsonObject();
                file.addProperty("Id", InstanceStore.str(a, "sys_id", ""));
                file.addProperty("ContentType", InstanceStore.str(a, "content_type", ""));
                file.addProperty("FileName", InstanceStore.str(a, "file_name", ""));
                file.addProperty("FileSize", Integer.parseInt(InstanceStore.str(a, "size_bytes", "0")));
                JsonObject url = new JsonObject();
                url.addProperty("RedirectURL", link(a));
                file.add("AttachmentURL", url);
                files.add(file);
            }
        }
        if (files.size() == 0) return;
        JsonObject cell = new JsonObject();
        cell.addProperty("Id", "attachments");
        cell.addProperty("Type", "Attachment");
        cell.addProperty("Title", "Attachments");
        cell.add("Attachments", files);
        cell.add("Edit", new JsonObject());
        JsonObject remove = new JsonObject();
        if (d.has("RemoveAttachment")) {
            JsonObject destination = new JsonObject();
            destination.addProperty("ActionId", InstanceStore.str(d, "RemoveAttachment", ""));
            JsonObject redirection = new JsonObject();
            redirection.addProperty("To", "Action");
            redirection.addProperty("Title", "Remove attachment");
            redirection.addProperty("ConfirmationText", "Remove this attachment from the record?");
            redirection.addProperty("ConfirmLabel", "Remove");
            redirection.addProperty("CancelLabel", "Cancel");
            redirection.add("Destination", destination);
            redirection.add("Context", context);
            JsonObject action = new JsonObject();
            action.addProperty("Type", "Redirection");
            action.addProperty("Id", InstanceStore.str(d, "RemoveAttachment", ""));
            action.add("Redirection", redirection);
            remove.add("Action", action);
            remove.addProperty("AttachmentIdFieldId", ID_FIELD);
        }
        cell.add("Remove", remove);
        InstanceStore.array(details, "Cells").add(cell);
    }

    /**
     * Adds a record's attachments to its activity stream's items: each an "Attachment" activity of
     * the user who uploaded it (the attachment's sys_created_by), with its file and download URL.
     */
    static void addToStream(InstanceStore store, JsonObject record, JsonArray items) {
        String recordId = InstanceStore.str(record, "sys_id", "");
        synchronized (store) {
            for (JsonElement e : InstanceStore.array(store.records(), TABLE)) {
                JsonObject a = e.getAsJsonObject();
                if (!recordId.equals(InstanceStore.str(a, "table_sys_id", null))) continue;
                JsonObject user = store.user(InstanceStore.str(a, "sys_created_by", ""));
                JsonObject participant = new JsonObject();
                participant.addProperty("Title", InstanceStore.str(user, "user_display_name", InstanceStore.str(a, "sys_created_by", "")));
                participant.addProperty("Initials", InstanceStore.str(user, "user_initials", ""));
                JsonObject activity = new JsonObject();
                activity.addProperty("Type", "Attachment");
                activity.addProperty("Title", "Attachment");
                activity.add("Participant", participant);
                activity.addProperty("FileName", InstanceStore.str(a, "file_name", ""));
                activity.addProperty("FileSize", Integer.parseInt(InstanceStore.str(a, "size_bytes", "0")));
                activity.addProperty("ContentType", InstanceStore.str(a, "content_type", ""));
                JsonObject url = new JsonObject();
                url.addProperty("RedirectURL", link(a));
                activity.add("AttachmentURL", url);
                JsonObject item = new JsonObject();
                item.addProperty("Ordinal", items.size());
                item.add("Activity", activity);
                items.add(item);
            }
        }
    }

    private static String link(JsonObject attachment) {
        return "api/now/attachment/" + InstanceStore.str(attachment, "sys_id", "") + "/file";
    }

    private static JsonObject find(InstanceStore store, String table, String sysId) {
        synchronized (store) {
            for (JsonElement e : InstanceStore.array(store.records(), table)) {
                if (sysId != null && sysId.equals(InstanceStore.str(e.getAsJsonObject(), "sys_id", null))) return e.getAsJsonObject();
            }
        }
        return null;
    }
}
