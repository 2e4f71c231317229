package com.zennetec.sdk.rest.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.CellType;
import com.zennetec.sdk.rest.models.sgv.cells.PdfMediaCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextCell;

import java.lang.reflect.Type;

/**
 * Reads a cell into the class its "Type" names; a type without a cell class, or an unknown one,
 * reads as a TextCell (Cell itself is abstract).
 */
public class CellDeserializer implements JsonDeserializer<Cell> {

    @Override
    public Cell deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        CellType type = CellType.parse(text(object, Cell.KEY_TYPE));
        Class<? extends Cell> clazz = type != null ? type.getClassOf() : null;
        if (type == CellType.MEDIA && object.get("Media") != null && object.get("Media").isJsonObject()
                && "File".equals(text(object.getAsJsonObject("Media"), "Type"))) {
            // A file media shows as a document: the cells list binds it as a PdfMediaCell.
            clazz = PdfMediaCell.class;
        }
        return context.deserialize(json, clazz != null ? clazz : TextCell.class);
    }

    private static String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }
}
