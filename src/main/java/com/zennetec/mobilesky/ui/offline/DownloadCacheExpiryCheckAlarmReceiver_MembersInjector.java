/*
 * Fills three fields of DownloadCacheExpiryCheckAlarmReceiver from providers: the server property
 * preferences, the offline alarm scheduler and the offline cache manager. The parameter names
 * differ from the fields they write (properties goes to syncSettings, expiryChecker to
 * downloadCacheExpiryAlarmManager, cacheRepository to offlineManager). When tracing a value,
 * follow the field that each static method assigns.
 */
package com.zennetec.mobilesky.ui.offline;

import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import dagger.MembersInjector;

public final class DownloadCacheExpiryCheckAlarmReceiver_MembersInjector implements MembersInjector<DownloadCacheExpiryCheckAlarmReceiver> {
    private final javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider;
    private final javax.inject.Provider<OfflineAlarmScheduler> expiryCheckerProvider;
    private final javax.inject.Provider<OfflineCacheManager> cacheRepositoryProvider;

    public DownloadCacheExpiryCheckAlarmReceiver_MembersInjector(javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider, javax.inject.Provider<OfflineAlarmScheduler> expiryCheckerProvider, javax.inject.Provider<OfflineCacheManager> cacheRepositoryProvider) {
        this.propertiesProvider = propertiesProvider;
        this.expiryCheckerProvider = expiryCheckerProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
    }

    @Override
    public void injectMembers(DownloadCacheExpiryCheckAlarmReceiver instance) {
        // Each provider is read once per call, so the receiver holds whatever instances the
        // bindings return at that moment.
        injectProperties(instance, propertiesProvider.get());
        injectExpiryChecker(instance, expiryCheckerProvider.get());
        injectCacheRepository(instance, cacheRepositoryProvider.get());
    }


    /**
     * Static, so a component can set this single field without building an injector; the write is
     * a plain assignment with no null check.
     */
    public static void injectProperties(DownloadCacheExpiryCheckAlarmReceiver instance, ServerPropertiesPreferences properties) {
        instance.syncSettings = properties;
    }

    public static void injectExpiryChecker(DownloadCacheExpiryCheckAlarmReceiver instance, OfflineAlarmScheduler expiryChecker) {
        instance.downloadCacheExpiryAlarmManager = expiryChecker;
    }

    public static void injectCacheRepository(DownloadCacheExpiryCheckAlarmReceiver instance, OfflineCacheManager cacheRepository) {
        instance.offlineManager = cacheRepository;
    }
}
