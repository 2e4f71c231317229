package com.zennetec.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import javax.inject.Inject;
import timber.log.Timber;
import io.reactivex.rxjava3.core.Single;

/**
 * A class designed to load JSON resources from Android assets and
 * parse them into objects of supported classes.
 */
public class JsonAssetLoader {

    private Context appContext;
    private Gson gson;

    @Inject
    public JsonAssetLoader(Context context, Gson gson) {
        // Keeps the application context only, so the loader does not hold on to an Activity.
        this.appContext = context.getApplicationContext();
        this.gson = gson;
    }

    /**
     * Reads the contents of the given asset file name as a {@link String}.
     *
     * @param pathPrefix The path prefix for the asset, be it a file name or a directory.
     * @param fullyQualifiedName A fully qualified path of that JSON source.
     * @return Asset contents or null if the name is empty or reading fails.
     */
    public String readAssetJson(String pathPrefix, String fullyQualifiedName) {
        String assetName = null;
        // Empty names return null before any asset access; parseAsset then hands null to Gson.
        if (TextUtils.isEmpty(fullyQualifiedName)) {
            return null;
        }
        // don't add `json` extension if such file name already has one
        String fileExtension = org.apache.commons.io.FilenameUtils.getExtension(fullyQualifiedName);
        // Names already ending in "json" are used as is; every other name gets ".json" appended,
        // e.g. "forms/home" becomes "forms/home.json".
        if (!TextUtils.equals(fileExtension, "json")) {
            assetName = fullyQualifiedName + ".json";
        } else {
            assetName = fullyQualifiedName;
        }

        try {
            // pathPrefix is concatenated with no separator, so a directory prefix needs its own
            // trailing slash.
            return JsonUtils.readAssetText(appContext, pathPrefix + assetName);
        } catch (IOException e) {
            // A missing or unreadable asset is logged and turned into a null result instead of an
            // exception.
            Timber.e(e);
        }

        return null;
    }

    /**
     * Loads and parses a JSON resource from an asset file, returning
     * a single-value stream that emits the parsed object of type {@code T}.
     *
     * @param pathPrefix The path prefix for the asset, be it a file name or a directory.
     * @param fullyQualifiedName A fully qualified path of that JSON source.
     * @param classOfT A Class representing object's type.
     * @return a single-value stream of type {@code T}.
     */
    public <T> Single<T> loadSingle(String pathPrefix, String fullyQualifiedName, Class<T> classOfT) {
        return loadSingleOfType(pathPrefix, fullyQualifiedName, classOfT);
    }

    /**
     * Loads and parses a JSON resource from an asset file, returning
     * a single-value stream that emits the parsed object of the given type.
     *
     * @param pathPrefix The path prefix for the asset, be it a file name or a directory.
     * @param fullyQualifiedName A fully qualified path of that JSON source.
     * @param type An object representing the emitted object's type.
     * @return a single-value stream of type {@code T}.
     */
    public <T> Single<T> loadSingleOfType(String pathPrefix, String fullyQualifiedName, Type type) {
        // Parsing runs when the stream is subscribed, not when this method is called.
        return Single.create(emitter -> {
            // If parsing yields null, onSuccess receives null, which this stream type may reject
            // as an error.
            emitter.onSuccess(parseAsset(pathPrefix, fullyQualifiedName, type));
        });
    }

    /**
     * Reads the contents of the given JSON asset file name and parses
     * it as an object of the given class.
     *
     * @param pathPrefix The path prefix for the asset, be it a file name or a directory.
     * @param fullyQualifiedName A fully qualified path of that JSON source.
     * @param classOfT A Class representing object's type.
     * @param <T> Object representing the asset's type.
     */
    public <T> T load(String pathPrefix, String fullyQualifiedName, Class<T> classOfT) {
        return parseAsset(pathPrefix, fullyQualifiedName, classOfT);
    }

    /**
     * Reads the contents of the given JSON asset file name and parses
     * it as an object of the given type.
     * @param pathPrefix The path prefix, be it a file name or a directory.
     * @param fullyQualifiedName A fully qualified path of that JSON source.
     * @param typeOfT An object representing the asset's type.
     * @param <T> Object representing the asset's type.
     *
     * @return The object of type {@code T}.
     */
    public <T> T parseAsset(String pathPrefix, String fullyQualifiedName, Type typeOfT) {
        // A null or empty JSON string makes Gson return null, so callers must expect null as well
        // as JsonSyntaxException on bad JSON.
        return gson.fromJson(readAssetJson(pathPrefix, fullyQualifiedName), typeOfT);
    }
}
