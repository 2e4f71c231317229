/*
 * Moves the app from offline to online mode and submits queued outbox items, publishing each
 * outcome as a SyncResult on a single-event LiveData. Both public start methods go through
 * runSync. It queues a go-online analytics event, switches the offline mode manager online
 * asynchronously and checks the outbox count. When work is pending, it shows a progress dialog,
 * submits the items and derives a result from alerts or the remaining count. publishResult then
 * posts the result, may clear the offline cache and turn sync off, and records a sync-complete
 * event; any failure in the chain switches online synchronously before the error is passed on.
 */
package com.zennetec.mobilesky.ui.offline;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.zennetec.mobilesky.location.GeolocationPreferences;
import com.zennetec.mobilesky.location.GeolocationUploader;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OutboxViewModel;
import com.zennetec.sdk.offline.error.MobileScriptError;
import com.zennetec.sdk.rest.models.actions.AlertModel;

import logging.RxErrorLogger;

import app.offline.OfflineTransitionFeatureConditionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.livedata.SingleEventLiveData2;

import app.resources2.OfflineModeManager;
import timber.log.Timber;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Manager for outbox synchronization. It also handles publishing the results of the offline syncing
 * process and any resulting actions that need to be taken upon syncing (e.g. alerts).
 */
public class OutboxSyncManager {
	private final javax.inject.Provider<OutboxViewModel> outboxRepositoryProvider;
	private final Scheduler scheduler;
	private final javax.inject.Provider<OfflineCacheManager> offlineRepositoryProvider;
	private final OfflineModeManager cacheCleaner;
	private final javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider;
	private final OfflineTransitionFeatureConditionHelper connectivity;
	private final javax.inject.Provider<GeolocationUploader> locationTrackerProvider;
	private final javax.inject.Provider<GeolocationPreferences> locationSessionProvider;
	/**
	 * The only channel for results; postValue is used so a result can be set from whichever thread
	 * the Rx chain runs on.
	 */
	private final SingleEventLiveData2<SyncResult> syncResult = new SingleEventLiveData2<>();
	private final CompositeDisposable disposables = new CompositeDisposable();

	@javax.inject.Inject
	OutboxSyncManager(
			final javax.inject.Provider<OutboxViewModel> outboxRepositoryProvider,
			final Scheduler scheduler,
			final javax.inject.Provider<OfflineCacheManager> offlineRepositoryProvider,
			final OfflineModeManager cacheCleaner,
			final javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider,
			final OfflineTransitionFeatureConditionHelper connectivity,
			final javax.inject.Provider<GeolocationUploader> locationTrackerProvider,
			final javax.inject.Provider<GeolocationPreferences> locationSessionProvider) {

		this.outboxRepositoryProvider = outboxRepositoryProvider;
		this.scheduler = scheduler;
		this.offlineRepositoryProvider = offlineRepositoryProvider;
		this.cacheCleaner = cacheCleaner;
		this.analyticsProvider = analyticsProvider;
		this.connectivity = connectivity;
		this.locationTrackerProvider = locationTrackerProvider;
		this.locationSessionProvider = locationSessionProvider;
	}

	// Helpers
	private Completable syncIfPending(final SyncDialog.SyncDialogListener listener, final Activity activity) {
		// Resolved when runSync assembles its chain, not at subscription; a null repository
		// becomes an immediate error that runSync's error handler receives.
		final OutboxViewModel outboxRepo = this.outboxRepositoryProvider.get();

		if(outboxRepo != null) {
			return outboxRepo.getTotalCount()
			.flatMapCompletable(integer -> {
				boolean hasOutboxItems = hasPendingItems(integer);
				if(!hasOutboxItems) {
					// With nothing pending, the result goes straight to the LiveData and skips
					// publishResult, so no cache clearing and no sync-complete event happen on
					// this path.
					return postSuccess();
				} else {
					// Example: a count of 0 with the offline cache loaded still takes this branch,
					// because hasPendingItems also accepts a loaded cache.
					return performSync(outboxRepo, listener, activity);
				}
			});

		} else {
			return Completable.error(new Exception("Null outboxItemRepository"));
		}
	}

	private Completable performSync(final OutboxViewModel outboxRepo, final SyncDialog.SyncDialogListener listener, final Activity activity) {
		// Runs once the count has been emitted and before submitPending is subscribed; no dialog
		// appears unless the activity is an AppCompatActivity.
		showSyncDialog(listener, activity);

		return outboxRepo.submitPending()
		.andThen(publishSyncResult())
		.doOnError(throwable -> {
			RxErrorLogger.log(throwable);
			if(throwable instanceof MobileScriptError.SyncOfflineCacheFailure) {
				publishResult(new SyncResult(SyncResult.Status.SUCCESS));
			} else {
				publishResult(new SyncResult(SyncResult.Status.REQUEST_FAILED, throwable));
			}
		});
	}

	private boolean hasPendingItems(final Integer pendingCount) {
		final OfflineCacheManager offlineRepo = this.offlineRepositoryProvider.get();
		if(offlineRepo != null) {
			// Example: pendingCount 0 with a loaded cache gives true; pendingCount null with no
			// offline repository gives false.
			return (pendingCount != null && pendingCount > 0) || offlineRepo.isCacheLoaded();
		}
		return pendingCount != null && pendingCount > 0;
	}

	private Completable stopLocationUpdates() {
		return Completable.fromAction(() -> {
			final GeolocationUploader locationTracker = this.locationTrackerProvider.get();
			final GeolocationPreferences locationSession = this.locationSessionProvider.get();
			// Uploads stored locations only when the session allows manual tracking and both
			// providers return an object; otherwise the step completes doing nothing.
			if(locationSession != null && locationSession.isManualTrackingAllowed() && locationTracker != null) {
				locationTracker.uploadLocations();
			}
		});
	}

	private Completable postSuccess() {
		return Completable.complete().andThen(
				Completable.fromAction(() -> this.syncResult.postValue(new SyncResult(SyncResult.Status.SUCCESS))));
	}

	private Completable publishSyncResult() {
		return computeSyncResult().flatMapCompletable(result -> Completable.fromAction(() -> publishResult(result)));
	}

	/** Compute sync result for a given sync */
	private Single<SyncResult> computeSyncResult() {
		return Single.fromCallable(() -> {
			if(this.outboxRepositoryProvider.get() != null) {
				final List<AlertModel> alerts = this.outboxRepositoryProvider.get().getAlerts();
				return alerts != null ? alerts : new ArrayList<AlertModel>();
			}
			return new ArrayList<AlertModel>();
		})
		.flatMap(alerts -> {
			// Alerts take priority over the count: 2 alerts give ALERT even with items left. With
			// no alerts, 3 items still pending give ERROR and 0 give SUCCESS.
			if(alerts != null && !alerts.isEmpty()) {
				return Single.just(new SyncResult(SyncResult.Status.ALERT, alerts));
			}

			return this.getPendingCount()
					.map(count -> count > 0 ? new SyncResult(SyncResult.Status.ERROR) : new SyncResult(SyncResult.Status.SUCCESS));
		});
	}

	void dispose() {
		this.disposables.clear();
	}

	/**
	 * A missing repository counts as zero pending, not as an error.
	 */
	public Single<Integer> getPendingCount() {
		OutboxViewModel outboxItemRepository = this.outboxRepositoryProvider.get();
		if(outboxItemRepository == null) {
			return Single.just(0);
		}
		return outboxItemRepository.getTotalCount();
	}

	public SingleEventLiveData2<SyncResult> getSyncResult() {
		return this.syncResult;
	}

	public Completable startManualSync(final SyncDialog.SyncDialogListener listener, final Activity activity) {
		return runSync(listener, activity, AppseeAnalyticsTracker.OfflineMethod.MANUAL);
	}

	public Completable startRegainServiceSync(final SyncDialog.SyncDialogListener listener, final Activity activity) {
		return runSync(listener, activity, AppseeAnalyticsTracker.OfflineMethod.REGAIN_SERVICE);
	}

	private Completable goOnlineAction(AppseeAnalyticsTracker.OfflineMethod method) {
		return Completable.fromAction(() -> {
			final AppseeAnalyticsTracker ap = this.analyticsProvider.get();

			if(ap == null) {
				return;
			}

			ap.trackOrQueueEvent(AppseeAnalyticsTracker.AnalyticsEvent.GO_ONLINE_TAPPED.getEventString(), onlineMethodParams(method));
		});
	}

	private void trackSyncComplete(SyncResult syncResult) {
		final AppseeAnalyticsTracker ap = this.analyticsProvider.get();

		if(ap == null) {
			return;
		}

		// Only SUCCESS is reported as success; ALERT, ERROR and REQUEST_FAILED are all reported
		// with the error status.
		String syncStatus = syncResult.status == SyncResult.Status.SUCCESS
				? AppseeAnalyticsTracker.ActionStatus.SUCCESS.getStringValue()
				: AppseeAnalyticsTracker.ActionStatus.ERROR.getStringValue();

		final HashMap<String, Object> params = new HashMap<>();
		params.put(AppseeAnalyticsTracker.AnalyticsKey.SYNC_STATUS.getKeyString(), syncStatus);
		ap.trackOrQueueEvent(AppseeAnalyticsTracker.AnalyticsEvent.SYNC_COMPLETE.getEventString(), params);
	}

	private Completable runSync(final SyncDialog.SyncDialogListener listener, final Activity activity, AppseeAnalyticsTracker.OfflineMethod method) {
		// syncIfPending is called here while the chain is built, so the outbox provider and
		// getTotalCount are reached at call time, whereas the analytics event, the dialog and the
		// location step wait for subscription.
		return
				goOnlineAction(method)
						.andThen(this.cacheCleaner.goOnlineAsync())
						.observeOn(this.scheduler)
						.andThen(syncIfPending(listener, activity))
						.andThen(stopLocationUpdates())
						.onErrorResumeNext(throwable -> {
							this.cacheCleaner.goOnline();
							return Completable.error(throwable);
						});
	}

	private void publishResult(SyncResult result) {
		// Posted before the cache work below; clearOfflineCache is subscribed without being
		// awaited, so sync is disabled right away, possibly before clearing ends.
		this.syncResult.postValue(result);

		final OfflineCacheManager offlineRepository = this.offlineRepositoryProvider.get();

		Timber.v("Offline syncing completed with status: %s", result.status.toString());
		// The cache is kept when the transition feature is enabled, when no offline repository
		// exists, or after REQUEST_FAILED; the analytics event below is recorded in every case.
		if(!this.connectivity.isFeatureEnabled() && offlineRepository != null && result.status != SyncResult.Status.REQUEST_FAILED) {
			Timber.v("Clearing offline cache.");
			offlineRepository.clearOfflineCache(false).subscribe(
					() -> Timber.d("offline repository clear completed"),
					Timber::e);

			// disable sync
			offlineRepository.setSyncEnabled(false);
		}

		trackSyncComplete(result);
	}

	private HashMap<String, Object> onlineMethodParams(AppseeAnalyticsTracker.OfflineMethod method) {
		HashMap<String, Object> params = new HashMap<>();
		params.put(AppseeAnalyticsTracker.AnalyticsKey.ONLINE_METHOD.getKeyString(), method.getStringValue());
		return params;
	}


	private void showSyncDialog(final SyncDialog.SyncDialogListener listener, final Activity activity) {
		// Any other activity type gets no dialog; the sync itself still runs.
		if(activity instanceof AppCompatActivity) {
			final AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
			new NonCancelableSyncProgressDialogFragment(listener, appCompatActivity)
					.show(appCompatActivity.getSupportFragmentManager(), "dialog");
		}
	}

	public Single<Boolean> hasPendingItemsObservable() {
		// Unlike hasPendingItems, this ignores whether the offline cache is loaded; any nonzero
		// count, including a negative one, gives true.
		return getPendingCount().map(count -> count != 0);
	}
}
