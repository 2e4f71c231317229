/*
 * Declares a member injector for OfflineBackgroundSyncService, plus a nested factory that creates
 * it for a given service.
 */
package app.di;

import com.zennetec.mobilesky.push.OfflineBackgroundSyncService;

import dagger.android.AndroidInjector;

/**
 * The subcomponent for OfflineBackgroundSyncService
 */
public interface OfflineSyncServiceSubcomponent extends AndroidInjector<OfflineBackgroundSyncService> {

    interface Builder extends AndroidInjector.Factory<OfflineBackgroundSyncService> {
    }
}
