/*
 * Builds a ClientScriptLogger from a FileStore, Context, IntentFactory, AppDispatchers and
 * RestClient, each taken from its own provider. get() resolves all five providers on every call
 * and passes the values to newInstance, so each call yields a new logger. create() and
 * newInstance() let other generated code build the factory or the logger directly.
 */
package com.zennetec.mobilesky.parameter.clientscript;

import android.content.Context;

import app.resources2.AppDispatchers;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.RestClient;
import com.zennetec.storage.FileStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClientScriptFactory implements Factory<ClientScriptLogger> {
    /**
     * Supplies the FileStore that the logger receives as its first constructor argument.
     */
    private final Provider<FileStore> repositoryProvider;

    private final Provider<Context> contextProvider;

    private final Provider<IntentFactory> intentFactoryProvider;

    /**
     * Despite its name, supplies the AppDispatchers instance passed as the fourth constructor
     * argument.
     */
    private final Provider<AppDispatchers> preferencesProvider;

    private final Provider<RestClient> sdkClientProvider;

    public ClientScriptFactory(Provider<FileStore> repositoryProvider, Provider<Context> contextProvider, Provider<IntentFactory> intentFactoryProvider, Provider<AppDispatchers> preferencesProvider, Provider<RestClient> sdkClientProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
        this.intentFactoryProvider = intentFactoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.sdkClientProvider = sdkClientProvider;
    }

    public static ClientScriptFactory create(Provider<FileStore> repositoryProvider, Provider<Context> contextProvider, Provider<IntentFactory> intentFactoryProvider, Provider<AppDispatchers> preferencesProvider, Provider<RestClient> sdkClientProvider) {
        return new ClientScriptFactory(repositoryProvider, contextProvider, intentFactoryProvider, preferencesProvider, sdkClientProvider);
    }

    public static ClientScriptLogger newInstance(FileStore repository, Context context, IntentFactory intentFactory, AppDispatchers preferences, RestClient sdkClient) {
        return new ClientScriptLogger(repository, context, intentFactory, preferences, sdkClient);
    }

    @Override
    public ClientScriptLogger get() {
        // Providers are resolved left to right in constructor-argument order; whether any value is
        // shared between loggers depends on how each provider is scoped.
        return newInstance(repositoryProvider.get(), contextProvider.get(), intentFactoryProvider.get(), preferencesProvider.get(), sdkClientProvider.get());
    }
}
