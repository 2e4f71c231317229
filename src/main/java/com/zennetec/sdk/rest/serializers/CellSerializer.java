/*
 * Writes a Cell as the concrete class its type tag maps to; a null getType() throws
 * NullPointerException at the lookup.
 */
package com.zennetec.sdk.rest.serializers;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

import java.lang.reflect.Type;

public class CellSerializer implements JsonSerializer<Cell> {
    @Override
    public JsonElement serialize(Cell src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src, src.getType().getClassOf());
    }
}
