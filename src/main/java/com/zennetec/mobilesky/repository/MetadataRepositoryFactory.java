/*
 * Supplies CalendarV2Repository instances through Dagger's Factory interface. The constructor or
 * create stores eight providers. Each get() resolves five of them to values and hands the other
 * three (server properties preferences, offline document loader and offline cache manager) to the
 * repository as providers. Those three are therefore resolved only when the repository itself asks
 * for them.
 */
package com.zennetec.mobilesky.repository;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OfflineDocumentLoader;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;


import app.resources2.OfflineModeManager;

import app.core.LocaleSettings;

import app.environment.DateTimePreferences;

public final class MetadataRepositoryFactory implements Factory<CalendarV2Repository> {
    /**
     * Two providers of the same RestClient type; only their position tells them apart, so get()
     * and newInstance must keep sessionProvider before clientProvider to match the repository
     * constructor.
     */
    private final Provider<RestClient> sessionProvider;

    private final Provider<RestClient> clientProvider;

    private final Provider<OfflineModeManager> connectivityProvider;

    private final Provider<ServerPropertiesPreferences> propertiesProvider;

    private final Provider<DateTimePreferences> eventProvider;

    private final Provider<OfflineDocumentLoader> offlineDbProvider;

    private final Provider<OfflineCacheManager> offlineSessionProvider;

    private final Provider<LocaleSettings> metadataProvider;

    public MetadataRepositoryFactory(Provider<RestClient> sessionProvider,
            Provider<RestClient> clientProvider,
            Provider<OfflineModeManager> connectivityProvider,
            Provider<ServerPropertiesPreferences> propertiesProvider,
            Provider<DateTimePreferences> eventProvider,
            Provider<OfflineDocumentLoader> offlineDbProvider,
            Provider<OfflineCacheManager> offlineSessionProvider,
            Provider<LocaleSettings> metadataProvider) {
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
        this.connectivityProvider = connectivityProvider;
        this.propertiesProvider = propertiesProvider;
        this.eventProvider = eventProvider;
        this.offlineDbProvider = offlineDbProvider;
        this.offlineSessionProvider = offlineSessionProvider;
        this.metadataProvider = metadataProvider;
    }

    /**
     * Static entry point that only wraps the constructor; no provider's get() runs until get() is
     * called on the returned factory.
     */
    public static MetadataRepositoryFactory create(Provider<RestClient> sessionProvider,
            Provider<RestClient> clientProvider,
            Provider<OfflineModeManager> connectivityProvider,
            Provider<ServerPropertiesPreferences> propertiesProvider,
            Provider<DateTimePreferences> eventProvider,
            Provider<OfflineDocumentLoader> offlineDbProvider,
            Provider<OfflineCacheManager> offlineSessionProvider,
            Provider<LocaleSettings> metadataProvider) {
        return new MetadataRepositoryFactory(sessionProvider, clientProvider, connectivityProvider, propertiesProvider, eventProvider, offlineDbProvider, offlineSessionProvider, metadataProvider);
    }

    /**
     * Builds a repository straight from already-resolved values, bypassing the stored providers;
     * the argument order mirrors the CalendarV2Repository constructor, and because the first two
     * parameters share the RestClient type, a swapped pair would still compile.
     */
    public static CalendarV2Repository newInstance(RestClient sessionProvider,
            RestClient clientProvider, OfflineModeManager connectivityProvider,
            javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider, DateTimePreferences eventProvider,
            javax.inject.Provider<OfflineDocumentLoader> offlineDbProvider,
            javax.inject.Provider<OfflineCacheManager> offlineSessionProvider, LocaleSettings metadataProvider) {
        return new CalendarV2Repository(sessionProvider, clientProvider, connectivityProvider, propertiesProvider, eventProvider, offlineDbProvider, offlineSessionProvider, metadataProvider);
    }

    @Override
    public CalendarV2Repository get() {
        // Each call resolves the five value providers again and builds a new repository; whether
        // those values are fresh or shared depends on the providers' own scoping.
        return newInstance(this.sessionProvider.get(), this.clientProvider.get(), this.connectivityProvider.get(), this.propertiesProvider, this.eventProvider.get(), this.offlineDbProvider, this.offlineSessionProvider, this.metadataProvider.get());
    }
}
