package com.zennetec.sdk.properties;

import com.google.gson.f_2;
import com.zennetec.sdk.RestClient;
import com.zennetec.storage.PreferenceProvider;

import lw.e_2;
import lw.k;

/**
 * Builds ServerPropertiesPreferences from five providers, including the Gson instance and the
 * source of ChangedKeysEvent values.
 */
public final class SettingsFactory implements e_2<ServerPropertiesPreferences> {
    private final k<PreferenceProvider> storageProvider;
    private final k<ky.f_2<ServerPropertiesPreferences.ChangedKeysEvent>> builderProvider;
    private final k<RestClient> sessionProvider;
    private final k<String> keyProvider;
    private final k<f_2> gsonProvider;

    public SettingsFactory(k<PreferenceProvider> storageProvider,
            k<ky.f_2<ServerPropertiesPreferences.ChangedKeysEvent>> builderProvider,
            k<RestClient> sessionProvider,
            k<String> keyProvider, k<f_2> gsonProvider) {
        this.storageProvider = storageProvider;
        this.builderProvider = builderProvider;
        this.sessionProvider = sessionProvider;
        this.keyProvider = keyProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * All five providers are asked at every call, and a new preferences object is built each time.
     * Any state kept inside one object is not shared with others built here.
     */
    @Override
    public ServerPropertiesPreferences get() {
        return newInstance(storageProvider.get(), builderProvider.get(), sessionProvider.get(),
                keyProvider.get(), gsonProvider.get());
    }

    public static SettingsFactory create(k<PreferenceProvider> storageProvider,
            k<ky.f_2<ServerPropertiesPreferences.ChangedKeysEvent>> builderProvider,
            k<RestClient> sessionProvider,
            k<String> keyProvider, k<f_2> gsonProvider) {
        return new SettingsFactory(storageProvider, builderProvider, sessionProvider, keyProvider, gsonProvider);
    }

    /**
     * The argument order must match the ServerPropertiesPreferences constructor: storage, builder,
     * session, key, then gson.
     */
    public static ServerPropertiesPreferences newInstance(PreferenceProvider storage,
            ky.f_2<ServerPropertiesPreferences.ChangedKeysEvent> builder,
            RestClient session, String key, f_2 gson) {
        return new ServerPropertiesPreferences(storage, builder, session, key, gson);
    }
}
