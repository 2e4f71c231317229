/*
 * Models an older push notification JSON shape as Gson-mapped nested classes, each marked @Parcel
 * so the generated wrappers can put it in a Parcel. Layout text is mapped with Gson directly and,
 * when that fails, read key by key so a layout entry given as a plain string still becomes a
 * Details with a label. The isValid checks then decide whether a parsed layout carries any usable
 * label.
 */
package com.zennetec.mobilesky.database.app;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.zennetec.sdk.rest.bodies.ContextRecord;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;

import com.google.gson.annotations.SerializedName;

import logging.Logger;

import org.parceler.Parcel;

/**
 * The type Push notification entity (old format).
 * <p>
 * Nested top level objects are parsed from json with the generic parseJson method.
 */
public class PushNotificationEntityOld {


    /**
     * Category has no SerializedName, so Gson maps it from a JSON key named exactly category.
     */
    @Parcel
    public static class Aps {

        /**
         * Category String
         */
        public String category;

        /**
         * Sound String
         */
        @SerializedName("sound")
        public String sound;
    }


    /**
     * JSON keys are capitalized, for example Label and ButtonAction, and the SerializedName values
     * map them onto these fields.
     */
    @Parcel
    public static class Actions {

        /**
         * The Label.
         */
        @SerializedName("Label")
        public String label;
        /**
         * The type
         */
        @SerializedName("ActionType")
        public String type;
        /**
         * The Response type
         */
        @SerializedName("ResponseType")
        public String responseType;
        /**
         * The push actionID
         */
        @SerializedName("PushActionId")
        public String pushActionId;
        /**
         * The placeholder text
         */
        @SerializedName("PlaceHolderText")
        public String placeHolderText;
        /**
         * The is foreground
         */
        @SerializedName("Foreground")
        public Boolean foreground;
        /**
         * The Record context
         */
        @SerializedName("Context")
        public ContextRecord context;
        /**
         * The Action model
         */
        @SerializedName("ButtonAction")
        public ActionModel actionModel;

    }

    @Parcel
    public static class Layout {

        @SerializedName("AdditionalInfo")
        public Details additionalInfo;
        @SerializedName("Description")
        public Details description;
        @SerializedName("Status")
        public Details status;
        @SerializedName("Identifier")
        public Details identifier;

        /**
         * Returns null for null input or malformed JSON, otherwise a Layout from direct mapping or
         * from the key-by-key fallback.
         */
        private static Layout build(Gson gson, String jsonString) {
            if (jsonString == null) {
                return null;
            }
            // Direct mapping fails when an entry is a plain string rather than an object;
            // parseJson then logs and returns null, which sends control to the fallback.
            Layout layout = parseJson(gson, jsonString, Layout.class);

            if (layout != null) {
                return layout;
            }

            try {
                JsonObject root = gson.fromJson(jsonString, JsonObject.class);
                layout = new Layout();

                // Example: for {"Status":"Open"} the direct parse fails, the loop sees a
                // primitive, and status becomes a Details whose label is Open.
                for (String sub : root.keySet()) {
                    Details obj = new Details();
                    JsonElement element = root.get(sub);
                    // Arrays and JSON null leave an empty Details with no label, while an object
                    // that fails to parse yields null.
                    if (element.isJsonObject()) {
                        obj = parseJson(gson, element.toString(), Details.class);
                    } else if (element.isJsonPrimitive()) {
                        obj.label = element.getAsString();
                    }
                    // Keys other than these four are skipped, so extra entries in the JSON are
                    // ignored.
                    switch (sub) {
                        case "Identifier":
                            layout.identifier = obj;
                            break;
                        case "Description":
                            layout.description = obj;
                            break;
                        case "Status":
                            layout.status = obj;
                            break;
                        case "AdditionalInfo":
                            layout.additionalInfo = obj;
                            break;
                    }
                }
            } catch (JsonSyntaxException e) {
                return null;
            }
            return layout;
        }

        public boolean isValid() {

            // Because && binds tighter than ||, this is true when all four fields are null or when
            // any present field has a label; for example, a lone identifier with a null label
            // gives false.
            return (status == null && identifier == null && description == null && additionalInfo == null || (status != null && status.isValid())
                    || (identifier != null && identifier.isValid())
                    || (description != null && description.isValid())
                    || (additionalInfo != null && additionalInfo.isValid()));

        }

        @Parcel
        public static class Details {

            @SerializedName("Style")
            public Style style;
            @SerializedName("Label")
            public String label;

            /**
             * Only the label counts; a Details with a style but no label is not valid.
             */
            public boolean isValid() {
                return label != null;
            }

            @Parcel
            public static class Style {

                @SerializedName("background_color")
                public String backgroundColor;
                @SerializedName("font_color")
                public String fontColor;
            }
        }

    }

    /**
     * Returns null both for null input and for text Gson cannot parse, logging only in the second
     * case, so callers cannot tell the two apart.
     */
    private static <T> T parseJson(Gson gson, String json, Class<T> claseOfT) {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, claseOfT);
        } catch (JsonParseException e) {
            Logger.log("Error parsing JSON PushNotificationEntity::fromJson");
            return null;
        }
    }

}
