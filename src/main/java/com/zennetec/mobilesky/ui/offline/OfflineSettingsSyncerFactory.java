/*
 * Dagger factory that builds an OfflineSettingsSyncer from two providers, one for the user's
 * offline preferences and one for the download-status repository. Unlike the other factories here,
 * it passes the providers themselves to the syncer rather than resolved instances, and get()
 * returns a new syncer on each call.
 */
package com.zennetec.mobilesky.ui.offline;

import com.zennetec.sdk.offline.OfflineDownloadStatusRepository;
import com.zennetec.sdk.offline.OfflineUserPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OfflineSettingsSyncerFactory implements Factory<OfflineSettingsSyncer> {

    private final Provider<OfflineUserPreferences> userPreferencesProvider;
    private final Provider<OfflineDownloadStatusRepository> downloadStatusRepositoryProvider;

    public OfflineSettingsSyncerFactory(Provider<OfflineUserPreferences> userPreferencesProvider,
                     Provider<OfflineDownloadStatusRepository> downloadStatusRepositoryProvider) {
        this.userPreferencesProvider = userPreferencesProvider;
        this.downloadStatusRepositoryProvider = downloadStatusRepositoryProvider;
    }

    public static OfflineSettingsSyncerFactory create(Provider<OfflineUserPreferences> userPreferencesProvider,
                                      Provider<OfflineDownloadStatusRepository> downloadStatusRepositoryProvider) {
        return new OfflineSettingsSyncerFactory(userPreferencesProvider, downloadStatusRepositoryProvider);
    }

    public static OfflineSettingsSyncer newInstance(
            javax.inject.Provider<OfflineUserPreferences> userPreferencesProvider, javax.inject.Provider<OfflineDownloadStatusRepository> downloadStatusRepositoryProvider) {
        // Passing providers leaves it to the syncer to resolve the preferences and repository when
        // it needs them, and as often as it needs them.
        return new OfflineSettingsSyncer(userPreferencesProvider, downloadStatusRepositoryProvider);
    }

    @Override
    public OfflineSettingsSyncer get() {
        // dagger.internal.Provider extends javax.inject.Provider, so the stored fields can be
        // passed to newInstance as they are.
        return newInstance(userPreferencesProvider, downloadStatusRepositoryProvider);
    }
}
