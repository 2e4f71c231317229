package com.zennetec.sdk.rest.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;

import java.lang.reflect.Type;

/**
 * Reads an item sorting field by field (a plain Gson, so this adapter does not call itself);
 * anything that is not an object gives null.
 */
public class ItemSortingModelDeserializer implements JsonDeserializer<ItemSorting> {

    private static final Gson PLAIN = new Gson();

    @Override
    public ItemSorting deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        return PLAIN.fromJson(json, ItemSorting.class);
    }
}
