/*
 * Extends the base action with a client input form holding an action id, a JSON context and a list
 * of JSON input fields. Gson reads these from the ActionId, Context and ClientInputFields keys,
 * and Parceler carries them through Parcels.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonElement;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ChatActionModel extends BaseActionModel {

    /**
     * The inherited equals and hashCode do not look at this field, so two chat actions that differ
     * only here are equal.
     */
    @SerializedName("ClientInputForm")
    private ClientInputForm clientInputForm;

    public ClientInputForm getClientInputForm() {
        return clientInputForm;
    }

    @Parcel
    static public class ClientInputForm {
        @SerializedName("ActionId")
        private String actionId;
        @SerializedName("Context")
        private JsonElement context;

        @SerializedName("ClientInputFields")
        private List<JsonElement> params;

        public String getActionId() {
            return actionId;
        }

        public JsonElement getContext() {
            return context;
        }

        public List<JsonElement> getParams() {
            return params;
        }
    }


}
