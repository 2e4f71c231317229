package com.zennetec.mobilesky.ui.offline;

import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import dagger.MembersInjector;

/**
 * Dagger member injection for the expiry-check alarm receiver; the receiver needs these fields set
 * before it handles a broadcast.
 */
public final class DownloadCacheExpiryCheckAlarmReceiver_MembersInjector implements MembersInjector<DownloadCacheExpiryCheckAlarmReceiver> {

    public static void injectProperties(DownloadCacheExpiryCheckAlarmReceiver instance, ServerPropertiesPreferences properties) {
        instance.properties = properties;
    }

    public static void injectExpiryChecker(DownloadCacheExpiryCheckAlarmReceiver instance, OfflineAlarmScheduler expiryChecker) {
        instance.expiryChecker = expiryChecker;
    }

    public static void injectCacheRepository(DownloadCacheExpiryCheckAlarmReceiver instance, OfflineCacheManager cacheRepository) {
        instance.cacheRepository = cacheRepository;
    }
}
