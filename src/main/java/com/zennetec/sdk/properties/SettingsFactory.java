/*
 * Supplies ServerPropertiesPreferences to Dagger. Each get() resolves five dependencies (a
 * PreferenceProvider, an RxJava Subject of ChangedKeysEvent, a RestClient, a String key and a
 * Gson) and passes them to newInstance, which constructs a new instance.
 */
package com.zennetec.sdk.properties;

import com.google.gson.Gson;
import com.zennetec.sdk.RestClient;
import com.zennetec.storage.PreferenceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import io.reactivex.rxjava3.subjects.Subject;

public final class SettingsFactory implements Factory<ServerPropertiesPreferences> {
    private final Provider<PreferenceProvider> storageProvider;
    /**
     * Provides an RxJava Subject, which can both receive and emit ChangedKeysEvent values; it is
     * passed as is into the ServerPropertiesPreferences constructor.
     */
    private final Provider<Subject<ServerPropertiesPreferences.ChangedKeysEvent>> builderProvider;
    private final Provider<RestClient> sessionProvider;
    private final Provider<String> keyProvider;
    private final Provider<Gson> gsonProvider;

    public SettingsFactory(Provider<PreferenceProvider> storageProvider,
            Provider<Subject<ServerPropertiesPreferences.ChangedKeysEvent>> builderProvider,
            Provider<RestClient> sessionProvider,
            Provider<String> keyProvider, Provider<Gson> gsonProvider) {
        this.storageProvider = storageProvider;
        this.builderProvider = builderProvider;
        this.sessionProvider = sessionProvider;
        this.keyProvider = keyProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ServerPropertiesPreferences get() {
        // Providers are resolved in constructor order on every call, with no caching, so each call
        // yields a separate ServerPropertiesPreferences.
        return newInstance(storageProvider.get(), builderProvider.get(), sessionProvider.get(),
                keyProvider.get(), gsonProvider.get());
    }

    public static SettingsFactory create(Provider<PreferenceProvider> storageProvider,
            Provider<Subject<ServerPropertiesPreferences.ChangedKeysEvent>> builderProvider,
            Provider<RestClient> sessionProvider,
            Provider<String> keyProvider, Provider<Gson> gsonProvider) {
        return new SettingsFactory(storageProvider, builderProvider, sessionProvider, keyProvider, gsonProvider);
    }

    /**
     * Builds the preferences object directly from already resolved values, for callers that do not
     * use providers.
     */
    public static ServerPropertiesPreferences newInstance(PreferenceProvider storage,
            Subject<ServerPropertiesPreferences.ChangedKeysEvent> builder,
            RestClient session, String key, Gson gson) {
        return new ServerPropertiesPreferences(storage, builder, session, key, gson);
    }
}
