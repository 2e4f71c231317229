package com.zennetec.mobilesky.repository;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OfflineDocumentLoader;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.SdkSessionManager;

import lw.e_2;
import lw.k;

import oy.b;

import app.resources2.OfflineModeManager;

import app.core.LocaleSettings;

import app.environment.DateTimePreferences;

/**
 * Factory for CalendarV2Repository that builds a new instance on every get call.
 */
public final class MetadataRepositoryFactory implements e_2<CalendarV2Repository> {
    private final k<RestClient> sessionProvider;

    private final k<SdkSessionManager> clientProvider;

    private final k<OfflineModeManager> connectivityProvider;

    private final k<ServerPropertiesPreferences> propertiesProvider;

    private final k<DateTimePreferences> eventProvider;

    private final k<OfflineDocumentLoader> offlineDbProvider;

    private final k<OfflineCacheManager> offlineSessionProvider;

    private final k<LocaleSettings> metadataProvider;

    public MetadataRepositoryFactory(k<RestClient> sessionProvider,
            k<SdkSessionManager> clientProvider,
            k<OfflineModeManager> connectivityProvider,
            k<ServerPropertiesPreferences> propertiesProvider,
            k<DateTimePreferences> eventProvider,
            k<OfflineDocumentLoader> offlineDbProvider,
            k<OfflineCacheManager> offlineSessionProvider,
            k<LocaleSettings> metadataProvider) {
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
     * Static creator that wraps the given providers in a new factory.
     */
    public static MetadataRepositoryFactory create(k<RestClient> sessionProvider,
            k<SdkSessionManager> clientProvider,
            k<OfflineModeManager> connectivityProvider,
            k<ServerPropertiesPreferences> propertiesProvider,
            k<DateTimePreferences> eventProvider,
            k<OfflineDocumentLoader> offlineDbProvider,
            k<OfflineCacheManager> offlineSessionProvider,
            k<LocaleSettings> metadataProvider) {
        return new MetadataRepositoryFactory(sessionProvider, clientProvider, connectivityProvider, propertiesProvider, eventProvider, offlineDbProvider, offlineSessionProvider, metadataProvider);
    }

    /**
     * Builds the repository directly from its dependencies, without going through a provider.
     */
    public static CalendarV2Repository newInstance(RestClient sessionProvider,
            SdkSessionManager clientProvider, OfflineModeManager connectivityProvider,
            b<ServerPropertiesPreferences> propertiesProvider, DateTimePreferences eventProvider,
            b<OfflineDocumentLoader> offlineDbProvider,
            b<OfflineCacheManager> offlineSessionProvider, LocaleSettings metadataProvider) {
        return new CalendarV2Repository(sessionProvider, clientProvider, connectivityProvider, propertiesProvider, eventProvider, offlineDbProvider, offlineSessionProvider, metadataProvider);
    }

    /**
     * Properties, the offline document loader and the offline cache manager are passed as
     * providers and not resolved here. The other dependencies are resolved at creation time.
     */
    @Override
    public CalendarV2Repository get() {
        return newInstance(this.sessionProvider.get(), this.clientProvider.get(), this.connectivityProvider.get(), this.propertiesProvider, this.eventProvider.get(), this.offlineDbProvider, this.offlineSessionProvider, this.metadataProvider.get());
    }
}
