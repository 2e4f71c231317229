/*
 * Dagger factory for JsonAssetLoader. get() resolves a Context and a Gson from their providers and
 * passes them to the loader's constructor, which keeps the application context rather than the
 * given one. Each call yields a new loader, and newInstance takes both values directly.
 */
package com.zennetec.sdk.utils;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JsonAssetLoaderFactory implements Factory<JsonAssetLoader> {
    private final Provider<Context> contextProvider;

    private final Provider<Gson> gsonProvider;

    public JsonAssetLoaderFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    public static JsonAssetLoaderFactory create(Provider<Context> contextProvider,
                                                 Provider<Gson> gsonProvider) {
        return new JsonAssetLoaderFactory(contextProvider, gsonProvider);
    }

    public static JsonAssetLoader newInstance(Context context, Gson gson) {
        return new JsonAssetLoader(context, gson);
    }

    @Override
    public JsonAssetLoader get() {
        return newInstance(contextProvider.get(), gsonProvider.get());
    }
}
