/*
 * Writes a CellsItem through Gson as the concrete class its type tag maps to, with a guard for a
 * null item.
 */
package com.zennetec.sdk.rest.serializers;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem;

import java.lang.reflect.Type;

public class CellsItemSerializer implements JsonSerializer<CellsItem> {
    @Override
    public JsonElement serialize(CellsItem src, Type typeOfSrc, JsonSerializationContext context) {
        // A null item returns Java null rather than JsonNull, unlike SignSerializer, and skips the
        // type lookup.
        if (src!=null){
            return context.serialize(src,src.getType().getClassOf());
        }
        else{
                return null;
        }
    }
}
