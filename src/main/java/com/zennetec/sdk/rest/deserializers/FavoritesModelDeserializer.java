/*
 * Builds a FavoriteModel in two passes. A plain Gson first reads the simple fields from a copy of
 * the object with the icon and context entries taken out. Those two entries are then read through
 * the calling context, so the session's registered adapters apply to them. Input that is not an
 * object gives null, and a missing or JSON-null icon or context leaves its setter uncalled.
 */
package com.zennetec.sdk.rest.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteContext;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import com.zennetec.sdk.rest.models.general.IconModel;

import java.lang.reflect.Type;

/**
 * Reads a favorite. Its plain fields are read directly; its icon and its context (which holds the
 * submitted parameter values of several kinds) are read through the session's adapters.
 */
public class FavoritesModelDeserializer implements JsonDeserializer<FavoriteModel> {
    private static final String KEY_ICON = "Icon";
    private static final String KEY_FAVORITE_CONTEXT = "FavoriteContext";

    @Override
    public FavoriteModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        // Working on a copy keeps the removals below from changing the caller's tree.
        JsonObject object = json.getAsJsonObject().deepCopy();
        JsonElement icon = object.remove(KEY_ICON);
        JsonElement favoriteContext = object.remove(KEY_FAVORITE_CONTEXT);
        // A fresh Gson uses only default reflection, which is why the two entries that need the
        // session's adapters were removed before this call.
        FavoriteModel favorite = new Gson().fromJson(object, FavoriteModel.class);
        if (icon != null && !icon.isJsonNull()) {
            favorite.setIcon(context.deserialize(icon, IconModel.class));
        }
        if (favoriteContext != null && !favoriteContext.isJsonNull()) {
            favorite.setFavoriteContext(context.deserialize(favoriteContext, FavoriteContext.class));
        }
        return favorite;
    }
}
