/*
 * Holds a server-sent instruction to move the user to a document, action or ALP target, read from
 * JSON by Gson through the SerializedName keys and passed between components through Parceler. The
 * type is parsed from the To string on the first getType call and cached in redirectionType, which
 * then drives getDestinationId. Destination parameter values arrive as raw JSON in params;
 * getParams matches them against field metadata to build typed ParamValue objects, and setParam
 * replaces or appends one in place. The Gson used by getParams, setParam and toJson is injected by
 * the no-argument constructor, so that path needs the RestClient component.
 */
package com.zennetec.sdk.rest.models.general;

import android.text.Html;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ButtonContext;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueConverter;
import com.zennetec.sdk.rest.models.general.signature.Acknowledgement;
import com.zennetec.sdk.rest.models.general.signature.Sign;
import com.zennetec.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;
import timber.log.Timber;

@org.parceler.Parcel
public class Redirection {

    @SerializedName("To")
    String to;

    @SerializedName("IsDirect")
    boolean isDirect;

    @SerializedName("Destination")
    Destination destination;

    /**
     * Has no JSON key of its own; getType derives it from to when it is null.
     */
    RedirectionType redirectionType;

    @SerializedName("Context")
    JsonElement context;

    @SerializedName("DestinationFormFieldValues")
    List<JsonElement> params;

    @SerializedName("Title")
    String title;

    @SerializedName("SubTitle")
    String subTitle;

    @SerializedName("ConfirmationText")
    String conformationText;

    @SerializedName("ConfirmLabel")
    String confirmLabel;

    @SerializedName("CancelLabel")
    String cancelLabel;

    @SerializedName("RedirectedDocumentId")
    String redirectedDocumentId;

    @SerializedName("AutoRedirectDestinationId")
    String autoRedirectDestinationId;

    @SerializedName("FieldPropertyOverrides")
    Map<String, FieldPropertyOverrides> fieldPropertyOverrides;

    @SerializedName("Sign")
    Sign signature;

    @SerializedName("Acknowledgement")
    Acknowledgement acknowledgement;

    @SerializedName("Reauthenticate")
    String reauthenticate;

    @SerializedName("CacheKey")
    private String cacheKey;

    @Inject
    transient Gson gson;

    /**
     * Has no JSON key and is left out of equals and hashCode; it is set through setButtonContext
     * and carried in parcels.
     */
    ButtonContext buttonContext;

    public Redirection() {
        // Both the parcel reader and Gson, which uses a no-argument constructor when one exists,
        // create objects here, so gson is set after either path.
        RestClient.getInstance().getComponent().inject(this);
    }

    public Redirection(Destination destination, JsonElement context) {
        this.destination = destination;
        this.context = context;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public Destination getDestination() {
        return destination;
    }

    public String getDestinationAlpId() {
        return destination != null ? destination.getAlpId() : null;
    }

    public String getDestinationDocumentId() {
        return destination != null ? destination.getDocumentId() : null;
    }

    public String getDestinationId() {
        // getType never returns null, because parse falls back to TO_DOCUMENT, so one case always
        // applies. The result is null when destination is null or the chosen id is unset. For
        // example, To "Action" picks actionId even when documentId is also set.
        String destinationId = null;
        if(destination != null) {
            final RedirectionType type = getType();
            switch (type) {
                case TO_DOCUMENT:
                    destinationId = destination.getDocumentId();
                    break;

                case TO_ACTION:
                    destinationId = destination.getActionId();
                    break;
                case TO_ALP:
                    destinationId = destination.getAlpId();
                    break;

            }
        }
        return destinationId;
    }

    /**
     * The context JSON text goes through HTML decoding, so entities such as &amp; come back as
     * plain characters. Use getRawRequestContext for the untouched element.
     */
    public String getRequestContext() {
        if (context == null) {
            return null;
        }

        return Html.fromHtml(context.toString()).toString();
    }

    public JsonElement getRawRequestContext() {
    return context;
    }

    public boolean isDirect() {
        return isDirect;
    }

    public String getConformationText() {
        return conformationText;
    }

    public String getConfirmLabel() {
        return confirmLabel;
    }

    public String getCancelLabel() {
        return cancelLabel;
    }

    /**
     * Null metadata gives an empty list instead of reaching the list overload.
     */
    public List<ParamValue<?>> getParams(ActionMetadataModel paramValues) {
        if (paramValues == null) {
            return Collections.emptyList();
        }
        return getParams(paramValues.getParamFields());
    }

    public List<ParamValue<?>> getParams(DocumentMetadata paramValues) {
        if (paramValues == null) {
            return Collections.emptyList();
        }
        return getParams(paramValues.getParamFields());
    }

    /**
     * Builds typed values only for entries whose Id matches a field in the metadata, in params
     * order. Entries that are JSON null, lack an Id, have no matching field or are not objects are
     * skipped. Each matched entry is changed in place: its Value is unwrapped and the field's
     * encryption settings are copied onto it, so a second call works on entries already updated.
     */
    public List<ParamValue<?>> getParams(List<ParamFieldModel> uiMetadataParams) {
        if (params == null) {
            return Collections.emptyList();
        }
        // Index fields by id; when two fields share an id, the later one wins.
        Map<String, ParamFieldModel> uiMap = new HashMap<>();

        for (ParamFieldModel uip:uiMetadataParams) {
            uiMap.put(uip.getId(), uip);
        }
        List<ParamValue<?>> values = new ArrayList<>();
        for (JsonElement param : params) {
            if (param.isJsonNull()) {
                continue;
            }
            try {
                JsonElement jsonElement = param.getAsJsonObject().get("Id");
                if (jsonElement == null) {
                    continue;
                }
                ParamFieldModel paramField = uiMap.get(jsonElement.getAsString());
                if (paramField != null) {
                    final ParamFieldModel.ParamType paramType = paramField.getParamType();
                    JsonElement valueElement = param.getAsJsonObject().get("Value");

                    // LIST, SEARCH_LIST and IMAGE use the nested-list unwrapping, and every other
                    // type uses the single-list one. A null result from either keeps the original
                    // Value.
                    if (paramType == ParamFieldModel.ParamType.LIST || paramType == ParamFieldModel.ParamType.SEARCH_LIST || paramType == ParamFieldModel.ParamType.IMAGE) {
                        JsonElement unwrappedValue = JsonUtils.unwrapNestedList(gson, valueElement);
                        if (unwrappedValue != null) {
                            valueElement = unwrappedValue;
                        }
                    } else {
                        JsonElement unwrappedValue = JsonUtils.unwrapList(gson, valueElement);
                        if (unwrappedValue != null) {
                            valueElement = unwrappedValue;
                        }
                    }
                    // Writes the possibly unwrapped value back into the entry itself, so params
                    // holds the converted form afterwards.
                    param.getAsJsonObject().remove("Value");
                    param.getAsJsonObject().add("Value", valueElement);
                    if (paramField.getEncryptionTable() != null) {
                        param.getAsJsonObject().addProperty("EncryptionTable", paramField.getEncryptionTable());
                    }

                    if (paramField.getEncryptionField() != null) {
                        param.getAsJsonObject().addProperty("EncryptionField", paramField.getEncryptionField());
                    }

                    if (paramField.getEncryptionContext() != null) {
                        param.getAsJsonObject().add("EncryptionContext", paramField.getEncryptionContext());
                    }
                    final ParamValue<?> paramValue = ParamValueConverter.fromJsonElement(gson, param, paramField);
                    values.add(paramValue);
                }
            } catch (IllegalStateException ex) {
                Timber.e(ex);
            }
        }
        return values;
    }

    /**
     * Does nothing when params or the value is null. The new JSON is added at the end of the list
     * after removing the last entry whose Id equals the value's id; with ids A, B, C, setting B
     * leaves A, C, B.
     */
    public void setParam(ParamValue<?> paramValue) {
        if (params == null || paramValue == null)   return;
        /**   find existing param   */
        JsonElement existedParam = null;
        for (JsonElement param : params) {
            JsonElement jsonElement = param.getAsJsonObject().get("Id");
            if (Objects.equals(jsonElement.getAsString(), paramValue.getId())) {
                existedParam = param;
            }
        }

        JsonElement newParam = ParamValueConverter.toJsonElement(gson, paramValue);
        if (existedParam != null) {
            params.remove(existedParam);
        }
        params.add(newParam);
    }

    public ButtonContext getButtonContext() {
        return buttonContext;
    }

    public String getUILocation() {
        // Returns an empty string, not null, when no button context is set.
        return buttonContext != null?buttonContext.getUiLocation(): "";
    }


    public void setButtonContext(ButtonContext buttonContext) {
        this.buttonContext = buttonContext;
    }

    /**
     * Lazily caches the parsed type; once it is set, later changes to to do not change the result.
     */
    public RedirectionType getType() {
        if (redirectionType == null) {
            redirectionType = RedirectionType.parse(to);
        }
        return redirectionType;
    }

    public String getRedirectedDocumentId() {
        return redirectedDocumentId;
    }

    public String getAutoRedirectDestinationId() {
        return autoRedirectDestinationId;
    }

    /**
     * A null map gives a new empty HashMap on each call, so writes to that result are not kept.
     */
    public Map<String,FieldPropertyOverrides> getFieldPropertyOverrides(){
        if (fieldPropertyOverrides != null)
            return fieldPropertyOverrides;
        else
            return new HashMap<>();
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public String getReauthenticate() {
        return reauthenticate;
    }

    public Sign getSign(){
        return signature;
    }

    public Acknowledgement getAcknowledgement() {return acknowledgement;}

    public String toJson() {
        // Uses the injected gson; the gson field itself is transient and so not part of the
        // output.
        return gson.toJson(this);
    }

    public static Redirection fromJson(String json) {
        if (json == null) {
            return null;
        }

        // Static, so it takes Gson from the RestClient component instead of an instance field;
        // null input gives null.
        return RestClient.getInstance().getComponent().getGson().fromJson(json, Redirection.class);
    }

    /**
     * True when at least one of documentId, alpId or actionId is non-empty; itemId or
     * parameterScreenId alone do not count, and the id need not match getType.
     */
    public boolean hasValidDestination() {
        if (destination == null) {
            return false;
        }
        boolean isEmptyDocId = TextUtils.isEmpty(destination.getDocumentId());
        boolean isEmptyALPId = TextUtils.isEmpty(destination.getAlpId());
        boolean isEmptyActionId = TextUtils.isEmpty(destination.getActionId());
        return !(isEmptyDocId && isEmptyALPId && isEmptyActionId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Redirection that = (Redirection) o;
        return isDirect == that.isDirect &&
                Objects.equals(to, that.to) &&
                Objects.equals(title, that.title) &&
                Objects.equals(subTitle, that.subTitle) &&
                Objects.equals(destination, that.destination) &&
                Objects.equals(params, that.params) &&
                Objects.equals(conformationText, that.conformationText) &&
                Objects.equals(confirmLabel, that.confirmLabel) &&
                Objects.equals(cancelLabel, that.cancelLabel) &&
                Objects.equals(context, that.context) &&
                Objects.equals(redirectedDocumentId, that.redirectedDocumentId) &&
                Objects.equals(signature, that.signature) &&
                Objects.equals(acknowledgement, that.acknowledgement) &&
                Objects.equals(autoRedirectDestinationId, that.autoRedirectDestinationId) &&
                Objects.equals(reauthenticate, that.reauthenticate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(to, isDirect, title, subTitle, destination, params, conformationText, confirmLabel, cancelLabel, context, redirectedDocumentId, signature, acknowledgement, autoRedirectDestinationId, reauthenticate);
    }

    /**
     * Target ids, each optional; which one getDestinationId returns depends on the redirection's
     * type.
     */
    @org.parceler.Parcel
    public static class Destination {

        @SerializedName("ActionId")
        String actionId;

        @SerializedName("DocumentId")
        String documentId;

        @SerializedName("ParameterScreenId")
        String parameterScreenId;

        @SerializedName("ItemId")
        String itemId;

        @SerializedName("ALPId")
        String alpId;

        public Destination() {
        }

        public Destination(String actionId, String documentId, String parameterScreenId, String itemId, String alpId) {
            this.actionId = actionId;
            this.documentId = documentId;
            this.parameterScreenId = parameterScreenId;
            this.itemId = itemId;
            this.alpId = alpId;
        }

        public String getActionId() {
            return actionId;
        }

        public String getAlpId() {
            return alpId;
        }

        public String getDocumentId() {
            return documentId;
        }

        public String getItemId() {
            return itemId;
        }

        public String getParameterScreenId() {
            return parameterScreenId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Destination that = (Destination) o;
            return Objects.equals(actionId, that.actionId) &&
                    Objects.equals(documentId, that.documentId) &&
                    Objects.equals(parameterScreenId, that.parameterScreenId) &&
                    Objects.equals(itemId, that.itemId) &&
                    Objects.equals(alpId, that.alpId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(actionId, documentId, parameterScreenId, itemId, alpId);
        }
    }

    public enum RedirectionType {
        TO_DOCUMENT("Document"), TO_ACTION("Action"), TO_ALP("ALP");

        /**
         * The To text that selects this constant.
         */
        private String value;
        RedirectionType(String value) {
            this.value = value;
        }

        /**
         * Matches the exact, case-sensitive To value, and empty, null or unknown text falls back
         * to TO_DOCUMENT; "Action" gives TO_ACTION while "action" gives TO_DOCUMENT.
         */
        public static RedirectionType parse(String value) {
            if (TextUtils.isEmpty(value)) {
                return TO_DOCUMENT;
            }
            for (RedirectionType type : values()) {
                if (type.value.equals(value)) {
                    return type;
                }
            }

            return TO_DOCUMENT;
        }
    }
}
