/*
 * Supplies OutboxSyncManager instances to Dagger from eight providers. create or the constructor
 * stores the providers. Each get() resolves the Scheduler, OfflineModeManager and
 * OfflineTransitionFeatureConditionHelper providers immediately and passes the other five
 * providers through unresolved. newInstance then calls the manager's constructor with the
 * arguments in that exact order. Because the manager keeps the five pass-through providers, their
 * values are fetched at each use inside OutboxSyncManager rather than once at construction.
 */
package com.zennetec.mobilesky.ui.offline;

import com.zennetec.mobilesky.location.GeolocationPreferences;
import com.zennetec.mobilesky.location.GeolocationUploader;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OutboxViewModel;

import app.offline.OfflineTransitionFeatureConditionHelper;

import app.resources2.OfflineModeManager;
import io.reactivex.rxjava3.core.Scheduler;

public final class OfflineSyncManager_Factory2 implements dagger.internal.Factory<OutboxSyncManager> {
	/**
	 * One of the five providers handed on unresolved; OutboxSyncManager calls get() on it each
	 * time it needs the outbox view model and checks the result for null at each use.
	 */
	private final dagger.internal.Provider<OutboxViewModel> outboxRepositoryProvider;

	/**
	 * Resolved in get(), so each manager that is built keeps the one Scheduler returned at
	 * construction time.
	 */
	private final dagger.internal.Provider<Scheduler> schedulerProvider;

	private final dagger.internal.Provider<OfflineCacheManager> offlineRepositoryProvider;

	private final dagger.internal.Provider<OfflineModeManager> cacheCleanerProvider;

	private final dagger.internal.Provider<AppseeAnalyticsTracker> analyticsProvider;

	private final dagger.internal.Provider<OfflineTransitionFeatureConditionHelper> connectivityProvider;

	private final dagger.internal.Provider<GeolocationUploader> locationTrackerProvider;

	private final dagger.internal.Provider<GeolocationPreferences> locationSessionProvider;

	public OfflineSyncManager_Factory2(
			dagger.internal.Provider<OutboxViewModel> outboxRepositoryProvider,
			dagger.internal.Provider<Scheduler> schedulerProvider,
			dagger.internal.Provider<OfflineCacheManager> offlineRepositoryProvider,
			dagger.internal.Provider<OfflineModeManager> cacheCleanerProvider,
			dagger.internal.Provider<AppseeAnalyticsTracker> analyticsProvider,
			dagger.internal.Provider<OfflineTransitionFeatureConditionHelper> connectivityProvider,
			dagger.internal.Provider<GeolocationUploader> locationTrackerProvider,
			dagger.internal.Provider<GeolocationPreferences> locationSessionProvider) {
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
	 * Static entry point with the same argument order as the constructor; it adds no checks and
	 * keeps no instance of its own.
	 */
	public static OfflineSyncManager_Factory2 create(
			dagger.internal.Provider<OutboxViewModel> outboxRepositoryProvider,
			dagger.internal.Provider<Scheduler> schedulerProvider,
			dagger.internal.Provider<OfflineCacheManager> offlineRepositoryProvider,
			dagger.internal.Provider<OfflineModeManager> cacheCleanerProvider,
			dagger.internal.Provider<AppseeAnalyticsTracker> analyticsProvider,
			dagger.internal.Provider<OfflineTransitionFeatureConditionHelper> connectivityProvider,
			dagger.internal.Provider<GeolocationUploader> locationTrackerProvider,
			dagger.internal.Provider<GeolocationPreferences> locationSessionProvider) {
		return new OfflineSyncManager_Factory2(outboxRepositoryProvider, schedulerProvider,
				offlineRepositoryProvider, cacheCleanerProvider, analyticsProvider,
				connectivityProvider, locationTrackerProvider, locationSessionProvider);
	}

	/**
	 * Accepts the dagger.internal providers from get() where javax.inject.Provider is declared,
	 * since the former type can be passed for the latter; the argument order mirrors the
	 * OutboxSyncManager constructor.
	 */
	public static OutboxSyncManager newInstance(
			javax.inject.Provider<OutboxViewModel> outboxRepositoryProvider,
			Scheduler scheduler,
			javax.inject.Provider<OfflineCacheManager> offlineRepositoryProvider,
			OfflineModeManager cacheCleaner,
			javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider,
			OfflineTransitionFeatureConditionHelper connectivity,
			javax.inject.Provider<GeolocationUploader> locationTrackerProvider,
			javax.inject.Provider<GeolocationPreferences> locationSessionProvider) {
		return new OutboxSyncManager(outboxRepositoryProvider, scheduler, offlineRepositoryProvider,
				cacheCleaner, analyticsProvider, connectivity, locationTrackerProvider,
				locationSessionProvider);
	}

	@Override
	public OutboxSyncManager get() {
		// Every call builds a new OutboxSyncManager; nothing here caches the result.
		return newInstance(outboxRepositoryProvider, schedulerProvider.get(),
				offlineRepositoryProvider, cacheCleanerProvider.get(), analyticsProvider,
				connectivityProvider.get(), locationTrackerProvider, locationSessionProvider);
	}
}
