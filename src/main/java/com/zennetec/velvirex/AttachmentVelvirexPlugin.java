/*
 * Passes web-page attachment requests to the host app. addFile and addFiles messages are parsed
 * into a table, a record id and options for the callback's addFile, while viewFile passes an
 * attachment sys id to the callback's viewFile. The host then reports each finished upload through
 * handleOnActivityResult with REQUEST_CODE. The plugin gathers the parsed results and error
 * strings in shared fields until the expected file count is reached or an error appears. It then
 * sends one combined payload to the stored message's callback and resets that state, and a new add
 * request also discards anything collected so far.
 */
package com.zennetec.velvirex;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;

import logging.Logger;

import javax.inject.Inject;

/**
 * Velvirex plugin for adding and viewing attachments.
 * The actual work is delegated to the host app through {@link AttachmentVelvirexCallback}.
 */

public class AttachmentVelvirexPlugin extends VelvirexPlugin {

    /**
     * handleOnActivityResult returns false for any other request code, so the bridge offers that
     * result to the next plugin.
     */
    public static final int REQUEST_CODE = 9583;
    /**
     * The extra holds the JSON text of one upload response; on a cancelled result, a non-empty
     * value is recorded as an error.
     */
    public static final String  SERVER_RESPONSE = "SERVER_RESPONSE";
    /**
     * The number of files expected for the current request, which the delayed check compares
     * against the count of results plus errors.
     */
    public static final String TOTAL_FILES_COUNT = "TOTAL_FILES_COUNT";
    /**
     * Parsed "result" objects of the uploads. Because this is a set, two equal result objects
     * count once toward the expected total.
     */
    private HashSet<JsonElement> attachments = new HashSet<>();
    /**
     * Error strings from cancelled results; clearAttachments replaces this array rather than
     * emptying it.
     */
    private JsonArray errorsArray =  new JsonArray();
    /**
     * The message whose callback receives the combined payload. handleAddFile sets it and the send
     * nulls it, so any later delayed check does nothing.
     */
    VelvirexMessage velvirexMessage;
    private Gson gson;
    private AttachmentVelvirexCallback attachmentVelvirexCallback;

    public interface AttachmentVelvirexCallback {
        /**
         * Trigger the attachment async upload process.
         *
         * @param table The target table name.
         * @param sysId The target record sys identifier.
         * @param encryptionContext The encryption context for file encryption.
         * @param hiddenAttachmentSources String to hide attachment sources
         */
        void addFile(String table, String sysId, String encryptionContext, boolean isSingleSelection, String hiddenAttachmentSources);

        /**
         * Show the attachment viewer screen to preview an attachment in a full screen.
         * @param attachmentSysId Attachment Sys Id
         */
        void viewFile(String attachmentSysId);

        /**
         * Preferably the host should report that the attachment process failed through Velvirex to FAB.
         *
         * @param exception The exception if one is available.
         */
        void onError(Throwable exception);
    }


    /**
     * Constructs a new attachment plugin.
     */
    @Inject
    public AttachmentVelvirexPlugin(Gson gson, AttachmentVelvirexCallback attachmentVelvirexCallback) {
        this.gson = gson;
        this.attachmentVelvirexCallback = attachmentVelvirexCallback;
    }

    @Override
    public String getIdentifier() {
        return "com.zennetec.velvirex.attachments";
    }

    @Override
    protected String[] getActions() {
        return new String[]{"addFile", "addFiles", "viewFile"};
    }

    @Override
    protected String[] getPreLoginActions() {
        return new String[]{};
    }

    @Override
    boolean handleMessage(String action, VelvirexMessage velvirexMessage, VelvirexBridge bridge) {
        // A message without options is ignored and reports false.
        if (velvirexMessage.getOptions() == null) {
            return false;
        }

        switch (action) {
            case "addFiles":
            case "addFile":
                // Each new add request starts with empty result and error collections.
                clearAttachments();
                handleAddFile(velvirexMessage, action);
                break;
            case "viewFile":
                // Only viewFile reports an outcome; both add actions fall through to false even
                // when the host callback was called.
                return handleViewFile(velvirexMessage);
            default:
                break;
        }

        return false;
    }

    private void clearAttachments() {
        errorsArray = new JsonArray();
        attachments.clear();
    }

    private boolean handleViewFile(VelvirexMessage velvirexMessage) {
        if (attachmentVelvirexCallback == null) {
            return false;
        }
        // If no "attachment" object is present, no callback is called and true is returned. An
        // attachment without a sys id goes to onError instead and returns false.
        JsonObject attachmentOptions = gson.fromJson(velvirexMessage.getOptions(), JsonObject.class);
        JsonObject attachmentJson = attachmentOptions.getAsJsonObject("attachment");
        if (attachmentJson != null) {
            NOWAttachment nowAttachment = gson.fromJson(attachmentJson, NOWAttachment.class);
            if (nowAttachment != null && nowAttachment.getSysId() != null) {
                attachmentVelvirexCallback.viewFile(nowAttachment.getSysId());
            }
            else{
                attachmentVelvirexCallback.onError(new Exception("Attachment sysId cannot be null"));
                return false;
            }
        }

        return true;
    }

    private void handleAddFile(VelvirexMessage velvirexMessage, String action) {
        JsonObject attachmentOptions = gson.fromJson(velvirexMessage.getOptions(), JsonObject.class);
        AttachmentUploadMessage attachmentUploadMessage = gson.fromJson(attachmentOptions, AttachmentUploadMessage.class);
        String table = null, sysId = null, encryptionContext = null, hiddenAttachmentSources = null;
        boolean isSingleSelection = true;
        // params is required here, since containsKey is called on it directly.
        Map<String, String> params = attachmentUploadMessage.params;

        // Nothing is uploaded unless both the target table and record are given
        if (params.containsKey("sysparm_table") && params.containsKey("sysparm_sys_id")) {
            table = params.get("sysparm_table");
            sysId = params.get("sysparm_sys_id");
            // The encryption context may be absent and is then passed on as null.
            encryptionContext = params.get("sysparm_encryption_context");

            hiddenAttachmentSources = attachmentUploadMessage.hiddenAttachmentSources;

            // Multiple selection is only possible for "addFiles"; "addFile" always passes true.
            // For "addFiles", a missing isSingleSelection field keeps the class default of false.
            isSingleSelection = action.equals("addFiles") ? attachmentUploadMessage.isSingleSelection : true;

            // Stored before the host is called, so that results reported later reach this
            // message's callback.
            this.velvirexMessage = velvirexMessage;
            attachmentVelvirexCallback.addFile(table, sysId, encryptionContext, isSingleSelection, hiddenAttachmentSources);
        }
    }

    private boolean getIsSingleSelection(VelvirexMessage velvirexMessage) {
        JsonObject attachmentOptions = gson.fromJson(velvirexMessage.getOptions(), JsonObject.class);
        AttachmentUploadMessage attachmentUploadMessage = gson.fromJson(attachmentOptions, AttachmentUploadMessage.class);
        return attachmentUploadMessage.isSingleSelection;
    }


    @Override
    protected boolean handleOnActivityResult(int requestCode, int resultCode, Intent data, final VelvirexBridge bridge) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        // A cancelled result counts as an error only if it carries a non-empty server response.
        // Without one, the result is left unhandled and false is returned.
        if(resultCode == Activity.RESULT_CANCELED) {
            String serverStringResponse = data != null ? data.getStringExtra(SERVER_RESPONSE) : null;
            if (serverStringResponse != null && !serverStringResponse.isEmpty()) {
                errorsArray.add(serverStringResponse);
            } else {
                return false;
            }
        }
        // Only a parsable response with a "result" member adds an entry to attachments.
        JsonElement element = formatResults(data.getStringExtra(SERVER_RESPONSE));
        if (element != null) {
            attachments.add(element);
        }

        // The completion check runs 2000 ms later on the calling thread's Looper, once for each
        // reported result. Example: with TOTAL_FILES_COUNT 3, two successes give a count of 2 and
        // nothing is sent; the third result's check sees 3 and sends. Any recorded error sends at
        // the next check, whatever the count.
        new Handler().postDelayed(() -> {
            int totalFilesCount = data.getIntExtra(TOTAL_FILES_COUNT, 0);

            String action = "";
            if (velvirexMessage != null) {
                action = velvirexMessage.getAction();
            }
            int count = attachments.size() + errorsArray.size();

            if (velvirexMessage != null && (count == totalFilesCount || !errorsArray.isEmpty())) {

                bridge.executeCallbackScript(velvirexMessage, formatAttachments(attachments, action));
                clearAttachments();
                velvirexMessage = null;
            }
        }, 2000);

        return true;

    }


    /**
     * Format attachment payload to send back to FAB.
     * @param results Array of JsonElements
     * @param action Attachment action that caused the upload e.g. addFile, addFiles
     * @return JsonElement representing attachment(s).
     */
    private JsonElement formatAttachments(HashSet<JsonElement> results, String action) {
        JsonObject payload = new JsonObject();
        try {
            // JsonElement.toString gives JSON text, so the set's "[a, b]" form parses back into a
            // JsonArray whose order follows HashSet iteration.
            JsonArray attachmentJson = gson.fromJson(results.toString(), JsonArray.class);
            if (attachmentJson.size() > 0) {
                // For addFiles the payload is {"attachments": [...], "errors": [...]}. For any
                // other action, the first result object itself becomes the payload, and "errors"
                // is added to it.
                if (action.contains("addFiles")) {
                    payload.add("attachments", attachmentJson);
                } else {
                    int startingIndex = 0;
                    payload = attachmentJson.get(startingIndex).getAsJsonObject();
                }
            }
            // With no results, the payload holds only the errors array.
            payload.add("errors", errorsArray);

        } catch (Exception exception) {
            // A failure while formatting is logged, and the payload as built so far is returned.
            Logger.logError("formatAttachments exception");
        }

        return payload;
    }

    /**
     * Convert response data into JsonElement, and add extra fields if needed
     * @param strResult server response in json string format
     * @return JsonElement representing the "result" object of the response
     */
    private JsonElement formatResults(String strResult) {
        if (strResult == null || strResult.isEmpty()) {
            return null;
        }
        try {
            JsonObject obj = gson.fromJson(strResult, JsonObject.class);
            // Only the "result" member is kept, so a response without it yields null through
            // addExtraFields.
            JsonElement utteranceResultJsonObject = obj.get("result");
            utteranceResultJsonObject = addExtraFields(utteranceResultJsonObject);
            return utteranceResultJsonObject;
        } catch (Exception e) {
            Logger.logError("formatResults exception");
            return null;
        }
    }

    /**
     * Adds an "ext" property to an object result; null and non-object results pass through
     * unchanged.
     */
    private JsonElement addExtraFields(JsonElement resultObject) {
        if (resultObject == null) {
            return resultObject;
        }
        if (!resultObject.isJsonObject()) {
            return resultObject;
        }

        JsonObject jsonObject = resultObject.getAsJsonObject();
        JsonElement fileNameElement  = jsonObject.get("file_name");
        String ext = null;
        if (fileNameElement != null && fileNameElement.isJsonPrimitive()) {
            ext = getExtensionFromFilename(fileNameElement.getAsJsonPrimitive().getAsString());
        }
        // When there is no file name string, ext is null and the property is stored as JSON null.
        jsonObject.addProperty("ext", ext);
        return jsonObject;
    }



    private String getExtensionFromFilename(String filename) {
        String ext = null;
        if (filename == null || filename.isEmpty()) {
            return null;
        }
        // Example: "report.pdf" has its last dot at index 6 of length 10, giving "pdf". "archive."
        // gives null because the dot is last, and "README" gives null because there is no dot.
        // ".bashrc" gives "bashrc".
        int dotIndex = filename.lastIndexOf('.');
        if (dotIndex >= 0 && dotIndex < filename.length() - 1) {
            ext = filename.substring(dotIndex + 1);
        }
        return ext;
    }


    private static class AttachmentUploadMessage {
        String apiPath;
        Map<String, String> params;
        boolean isSingleSelection = false;
        String uploadParamName;
        String hiddenAttachmentSources = null;
    }
}
