package com.zennetec.mobilesky.ui.offline;

import com.zennetec.mobilesky.location.GeolocationPreferences;
import com.zennetec.mobilesky.location.GeolocationUploader;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OutboxViewModel;

import features.OfflineTransitionFeatureConditionHelper;

import app.resources2.OfflineModeManager;

/**
 * Factory holding one provider per constructor argument, in the same order as OutboxSyncManager's
 * constructor.
 */
public final class OfflineSyncManager_Factory2 implements lw.e_2<OutboxSyncManager> {
	private final lw.k<OutboxViewModel> outboxRepositoryProvider;

	private final lw.k<lx.w_2> schedulerProvider;

	private final lw.k<OfflineCacheManager> offlineRepositoryProvider;

	private final lw.k<OfflineModeManager> cacheCleanerProvider;

	private final lw.k<AppseeAnalyticsTracker> analyticsProvider;

	private final lw.k<OfflineTransitionFeatureConditionHelper> connectivityProvider;

	private final lw.k<GeolocationUploader> locationTrackerProvider;

	private final lw.k<GeolocationPreferences> locationSessionProvider;

	public OfflineSyncManager_Factory2(
			lw.k<OutboxViewModel> outboxRepositoryProvider,
			lw.k<lx.w_2> schedulerProvider,
			lw.k<OfflineCacheManager> offlineRepositoryProvider,
			lw.k<OfflineModeManager> cacheCleanerProvider,
			lw.k<AppseeAnalyticsTracker> analyticsProvider,
			lw.k<OfflineTransitionFeatureConditionHelper> connectivityProvider,
			lw.k<GeolocationUploader> locationTrackerProvider,
			lw.k<GeolocationPreferences> locationSessionProvider) {
		this.outboxRepositoryProvider = outboxRepositoryProvider;
		this.schedulerProvider = schedulerProvider;
		this.offlineRepositoryProvider = offlineRepositoryProvider;
		this.cacheCleanerProvider = cacheCleanerProvider;
		this.analyticsProvider = analyticsProvider;
		this.connectivityProvider = connectivityProvider;
		this.locationTrackerProvider = locationTrackerProvider;
		this.locationSessionProvider = locationSessionProvider;
	}

	/**
	 * Static creator that only wraps the providers. No dependency is resolved until get is called.
	 */
	public static OfflineSyncManager_Factory2 create(
			lw.k<OutboxViewModel> outboxRepositoryProvider,
			lw.k<lx.w_2> schedulerProvider,
			lw.k<OfflineCacheManager> offlineRepositoryProvider,
			lw.k<OfflineModeManager> cacheCleanerProvider,
			lw.k<AppseeAnalyticsTracker> analyticsProvider,
			lw.k<OfflineTransitionFeatureConditionHelper> connectivityProvider,
			lw.k<GeolocationUploader> locationTrackerProvider,
			lw.k<GeolocationPreferences> locationSessionProvider) {
		return new OfflineSyncManager_Factory2(outboxRepositoryProvider, schedulerProvider,
				offlineRepositoryProvider, cacheCleanerProvider, analyticsProvider,
				connectivityProvider, locationTrackerProvider, locationSessionProvider);
	}

	/**
	 * Argument order must match the OutboxSyncManager constructor exactly, because several
	 * parameters share types that differ only by generic argument.
	 */
	public static OutboxSyncManager newInstance(
			oy.b<OutboxViewModel> outboxRepositoryProvider,
			lx.w_2 scheduler,
			oy.b<OfflineCacheManager> offlineRepositoryProvider,
			OfflineModeManager cacheCleaner,
			oy.b<AppseeAnalyticsTracker> analyticsProvider,
			OfflineTransitionFeatureConditionHelper connectivity,
			oy.b<GeolocationUploader> locationTrackerProvider,
			oy.b<GeolocationPreferences> locationSessionProvider) {
		return new OutboxSyncManager(outboxRepositoryProvider, scheduler, offlineRepositoryProvider,
				cacheCleaner, analyticsProvider, connectivity, locationTrackerProvider,
				locationSessionProvider);
	}

	@Override
	public OutboxSyncManager get() {
		// Scheduler, cache manager and connectivity helper are resolved once per instance. The
		// other four are passed as providers and resolved lazily inside the manager at each use.
		return newInstance(outboxRepositoryProvider, schedulerProvider.get(),
				offlineRepositoryProvider, cacheCleanerProvider.get(), analyticsProvider,
				connectivityProvider.get(), locationTrackerProvider, locationSessionProvider);
	}
}
