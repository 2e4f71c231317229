/*
 * Picks the list item class from the object's "Type" text, then hands the same JSON back to the
 * context to read as that class. A missing or non-text "Type" passes null to CellsItemType.parse.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItemType;

import java.lang.reflect.Type;

/**
 * Reads a list item into the class its "Type" names (see CellsItemType).
 */
public class CellsItemDeserializer implements JsonDeserializer<CellsItem> {

    @Override
    public CellsItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        return context.deserialize(json, CellsItemType.parse(text(object, "Type")).getClassOf());
    }

    /**
     * Gives the value as a string only for a JSON primitive, so a number or boolean comes back as
     * its text. A missing key, a JSON null, an object or an array gives null.
     */
    private static String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }
}
