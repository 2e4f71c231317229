/*
 * Declares the dagger-android injector for RefreshCacheJobService and its per-instance Builder.
 */
package app.di;

import com.zennetec.sdk.offline.RefreshCacheJobService;

import dagger.android.AndroidInjector;

public interface RefreshCacheJobServiceSubcomponent extends AndroidInjector<RefreshCacheJobService> {
  interface Builder extends AndroidInjector.Factory<RefreshCacheJobService> {}
}
