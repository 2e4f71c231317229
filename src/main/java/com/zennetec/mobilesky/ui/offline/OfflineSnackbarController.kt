/*
 * Shows offline-mode, download and sync status as themed snackbars built through
 * CustomSnackbarFactory. Each snackbar is either shown on a given view, usually the activity's
 * bottom_stack_tabs_layout, or handed to SnackbarAlertGrouper through postSnackbar. The download
 * path asks OfflineSnackbarState whether anything should appear and shows a detailed error first
 * when the cache manager reports errors. Otherwise it picks a snackbar for the OfflineSyncState,
 * and that snackbar's dismiss callback writes back into OfflineSnackbarState. Three nullable
 * fields keep the currently shown download, internet-lost and internet-detected snackbars so later
 * calls can dismiss them.
 */
package com.zennetec.mobilesky.ui.offline

import android.app.AlarmManager
import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel
import com.zennetec.mobilesky.ui.error.DetailedErrorPresenter
import com.zennetec.mobilesky.ui.utils.SettingsNavigator
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.CustomSnackbarFactory
import com.zennetec.mobilesky.utils.DeviceHelper
import com.zennetec.mobilesky.utils.observeOnMainCompletable
import com.zennetec.sdk.offline.OfflineCacheRequestType
import com.zennetec.sdk.offline.OfflineCacheManager
import com.zennetec.sdk.offline.OfflineSyncState
import com.zennetec.sdk.rest.models.actions.AlertModel
import app.actions.AlertSnackbars
import app.livedata.SingleEventLiveData2
import app.locale.LocaleStringFormatter
import logging.RxErrorLogger
import app.model.ThemeColors
import app.snackbar.SnackbarAlertGrouper
import app.snackbar2.StatusLevel
import offline2.OnlineSwitchUseCase
import javax.inject.Inject
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Serves as the SyncDialog listener: the dialog reports sync results, alerts and show events here.
 * offlineRepository may be null; then showDownloadStatus shows nothing and
 * showNoInternetWithGoOffline has no go-offline action.
 */
class OfflineSnackbarController @Inject constructor(
    private val context: Context,
    private val offlineController: OfflineCacheListener,
    private val offlineRepository: OfflineCacheManager?,
    private val bottomTabsController: DynamicMenuViewModel,
    private val outboxSyncManager: OutboxSyncManager,
    private val snackbarManager: OfflineSnackbarState,
    private val detailedErrorHandler: DetailedErrorPresenter,
    private val detailedErrorFactory: OfflineErrorMapper,
    private val networkHelper: DeviceHelper,
    private val messageManager: SnackbarAlertGrouper,
    private val onGoOfflineSelectedUseCase: OnlineSwitchUseCase,
    private val themeColors: javax.inject.Provider<ThemeColors>,
    private val alarmManagerProvider: javax.inject.Provider<AlarmManager>,
    private val customSnackbarWrapper: CustomSnackbarFactory
) : SyncDialog.SyncDialogListener {

    /**
     * Assigned by the internet-lost callback when that snackbar appears and set back to null on
     * any dismissal, so dismissInternetLostSnackbar does nothing when none is on screen.
     */
    private var internetLostSnackbar: Snackbar? = null
    /**
     * Assigned by the internet-detected callback on show and cleared on dismissal, so
     * dismissInternetDetectedSnackbar only acts on a visible instance.
     */
    private var internetDetectedSnackbar: Snackbar? = null
    /**
     * Holds what the last showDownloadStatus call displayed, or null when no state matched. It is
     * replaced on each such call and is not cleared when the snackbar is dismissed.
     */
    private var downloadSnackbar: Snackbar? = null

    /**
     * Hands the dialog the same live data object that outboxSyncManager publishes results to, so
     * both observe one source.
     */
    override fun getSyncStates(): SingleEventLiveData2<SyncResult> = outboxSyncManager.syncResult

    private fun showSyncFailedInActivity(appCompatActivity: AppCompatActivity) {
        // Looked up on each call, so the snackbar attaches to the tab layout of the activity
        // passed in.
        val rootView = appCompatActivity.findViewById<View>(R.id.bottom_stack_tabs_layout)
        customSnackbarWrapper
            .createIndefiniteFromResId(
                textRes = R.string.alerts_offline_sync_failed,
                status = StatusLevel.ERROR,
                theme = themeColors.get()
            )
            .setAction(R.string.alerts_try_again) { onSyncStarted() }
            .show(rootView)
    }

    /**
     * A null activity is ignored. ERROR shows the pending outbox count and REQUEST_FAILED chooses
     * a message by current connectivity. Any other status is only logged.
     */
    override fun onSyncItemSelected(appCompatActivity: AppCompatActivity?, syncResult: SyncResult) {
        if (appCompatActivity == null) return

        when (syncResult.status) {
            SyncResult.Status.ERROR -> {
                // Without the tab layout there is nowhere to show the count, so no outbox
                // subscription is made.
                val view = appCompatActivity.findViewById<View>(R.id.bottom_stack_tabs_layout) ?: return
                observeOutboxCount(view)
            }
            SyncResult.Status.REQUEST_FAILED -> {
                // With no network the no-internet snackbar appears, offering only dismiss. With a
                // network the retry snackbar from showSyncFailedInActivity is shown instead.
                if (!networkHelper.isNetworkAvailable(appCompatActivity)) {
                    showNoInternetSnackbar(appCompatActivity)
                } else {
                    showSyncFailedInActivity(appCompatActivity)
                }
            }
            else -> Timber.d("Sync failed")
        }
    }

    /**
     * Nothing is shown when createAlertSnackbar returns null, for example when it builds nothing
     * from the alert list.
     */
    override fun onAlertsLoaded(appCompatActivity: AppCompatActivity?, alerts: MutableList<AlertModel>) {
        AlertSnackbars.createAlertSnackbar(appCompatActivity, alerts, themeColors.get())
            ?.show(appCompatActivity?.findViewById(R.id.bottom_stack_tabs_layout))
    }

    override fun onShowActivity(appCompatActivity: AppCompatActivity) {
        // Returns quietly if the activity has no tab layout, so no success snackbar is created.
        val containerView = appCompatActivity.findViewById<View>(R.id.bottom_stack_tabs_layout) ?: return
        showSyncSuccessInView(containerView)
    }

    override fun onSyncStarted() {}
    override fun onSyncCancelled() {}
    override fun onSyncCompleted() {}
    override fun onDismiss() {}
    override fun onConnectivityChanged(goOfflineAfterSync: Boolean) {}

    /**
     * A timed snackbar, not an indefinite one; its close action has an empty handler.
     */
    private fun showSyncSuccessInView(snackbarContainerView: View) {
        customSnackbarWrapper
            .createFromResId(
                textRes = R.string.offline_sync_successful,
                status = StatusLevel.SUCCESS,
                theme = themeColors.get()
            )
            .setAction(com.zennetec.lang.R.string.common_action_close) {}
            .show(snackbarContainerView)
    }

    /**
     * Same text, status and retry action as showSyncFailedInActivity, but posted through the
     * grouper instead of being shown on a specific view.
     */
    fun showSyncFailed() {
        val snackbar = customSnackbarWrapper
            .createIndefiniteFromResId(
                textRes = R.string.alerts_offline_sync_failed,
                status = StatusLevel.ERROR,
                theme = themeColors.get()
            )
            .setAction(R.string.alerts_try_again) { onSyncStarted() }
        messageManager.postSnackbar(snackbar)
    }

    private fun showNoInternetSnackbar(appCompatActivity: AppCompatActivity) {
        val snackbar = customSnackbarWrapper
            .createIndefiniteFromResId(
                textRes = com.zennetec.lang.R.string.common_internet_service_not_detected,
                status = StatusLevel.ERROR,
                theme = themeColors.get()
            )
            .setAction(com.zennetec.lang.R.string.common_dismiss) {}
        // Shown directly on the activity's tab layout, bypassing the grouper, unlike
        // showInternetNotDetected, which has the same text.
        snackbar.show(appCompatActivity.findViewById(R.id.bottom_stack_tabs_layout))
    }

    /**
     * Timed and without an action, so it leaves on its own.
     */
    fun showOfflineErrorSnackbar() {
        val snackbar = customSnackbarWrapper
            .createFromResId(
                textRes = com.zennetec.lang.R.string.common_offline_error,
                status = StatusLevel.ERROR,
                theme = themeColors.get()
            )
        messageManager.postSnackbar(snackbar)
    }

    /**
     * Runs only when OfflineSnackbarState allows this status and a cache manager exists. Example:
     * after startDownloadState, Running.Processing passes because updateUser is true. A later
     * Stopped passes because userShownEndResult is false. Once that result is dismissed, a
     * repeated Stopped is refused.
     */
    fun showDownloadStatus(status: OfflineSyncState?, view: View, activity: AppCompatActivity) {
        if (snackbarManager.shouldShowSnackbar(status) && offlineRepository != null) {
            val errorList = offlineRepository.errors
            // A null error list counts as empty, so the call falls through to the status snackbar.
            if (errorList.isNullOrEmpty() == false) {
                val detailedError = detailedErrorFactory.mapToDetailedError(
                    offlineRepository.errors,
                    view
                )
                // When the mapper returns null the errors are not shown in detail, and the normal
                // per-status snackbar follows.
                if (detailedError != null) {
                    detailedErrorHandler.show(
                        detailedError,
                        view,
                        activity.supportFragmentManager,
                        themeColors.get()
                    )
                    // Marks the end result as seen so later end states are refused. It returns
                    // before downloadSnackbar is touched, so any progress snackbar stays on
                    // screen.
                    snackbarManager.setUserShownEndResult(true)
                    return
                }
            }

            // The callback captures this status, so its dismissal updates OfflineSnackbarState
            // according to the state it was shown for.
            val callback = createStatusCallback(status)
            // AwaitingCacheGeneration gets a cancellable progress snackbar and Processing an info
            // snackbar with only close. Failed subtypes other than GeneralFailure, and any other
            // state, map to null.
            val snackbar = when (status) {
                is OfflineSyncState.Stopped -> buildDownloadCompleteSnackbar(activity, callback)
                is OfflineSyncState.Failed.GeneralFailure -> buildDownloadErrorSnackbar(callback)
                is OfflineSyncState.Running.AwaitingCacheGeneration ->
                    buildDownloadingSnackbar(R.string.push_notifications_downloading_application, callback)
                is OfflineSyncState.Running.Processing ->
                    buildInfoSnackbar(R.string.push_notifications_downloading_application, callback)
                else -> null
            }

            // Dismissing the previous one first keeps at most one download snackbar from this
            // method on screen. A null result still removes the old one.
            downloadSnackbar?.dismiss()
            downloadSnackbar = snackbar?.show(view)
        }
    }

    private fun buildDownloadCompleteSnackbar(
        activity: AppCompatActivity,
        callback: Snackbar.Callback
    ): CustomSnackbar {
        // Without exact-alarm permission the completion message becomes an indefinite warning
        // whose action opens the permission request. Otherwise a timed success with a close action
        // is shown.
        return if (!alarmManagerProvider.get().canScheduleExactAlarms()) {
            customSnackbarWrapper
                .createIndefiniteFromResId(
                    textRes = R.string.offline_downloading_complete_missing_alarm_permission_warning,
                    status = StatusLevel.WARNING,
                    theme = themeColors.get()
                )
                .setAction(com.zennetec.lang.R.string.common_open_settings) {
                    SettingsNavigator.requestExactAlarmPermission(activity)
                }
                .withCallback(callback)
        } else {
            customSnackbarWrapper
                .createFromResId(
                    textRes = R.string.offline_downloading_complete,
                    status = StatusLevel.SUCCESS,
                    theme = themeColors.get()
                )
                .setAction(com.zennetec.lang.R.string.common_action_close) {}
                .withCallback(callback)
        }
    }

    private fun buildDownloadErrorSnackbar(
        callback: Snackbar.Callback
    ): CustomSnackbar {
        // The retry action asks offlineController for a manual cache request, which later reports
        // new states back through showDownloadStatus.
        return customSnackbarWrapper
            .createIndefiniteFromResId(
                textRes = R.string.offline_error_downloading_cache,
                status = StatusLevel.ERROR,
                theme = themeColors.get()
            )
            .setAction(R.string.alerts_try_again) {
                offlineController.onCacheRequest(OfflineCacheRequestType.Manual)
            }
            .withCallback(callback)
    }

    /**
     * An action tap or swipe stops further progress updates. Example: swiping an
     * AwaitingCacheGeneration snackbar sets updateUser false but leaves userShownEndResult alone,
     * so a later Stopped still shows. Dismissing a Stopped, Failed, Processing or null-status
     * snackbar by any event marks the end result shown.
     */
    private fun createStatusCallback(status: OfflineSyncState?) = object : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            if (event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION || event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_SWIPE) {
                snackbarManager.setUpdateUser(false)
            }
            if (status is OfflineSyncState.Stopped || status is OfflineSyncState.Failed || status is OfflineSyncState.Running.Processing || status == null) {
                snackbarManager.setUserShownEndResult(true)
            }
        }
    }

    /**
     * The ellipsis action and the main action both call onCacheCancel(true), so either one cancels
     * the download.
     */
    private fun buildDownloadingSnackbar(
        @StringRes textRes: Int,
        callback: Snackbar.Callback
    ): CustomSnackbar = customSnackbarWrapper
        .createIndefiniteFromResId(
            textRes = textRes,
            status = StatusLevel.INFO,
            theme = themeColors.get()
        )
        .withEllipsisAction(com.zennetec.lang.R.string.common_cancel) {
            offlineController.onCacheCancel(true)
        }
        .setAction(com.zennetec.lang.R.string.common_cancel_download) {
            offlineController.onCacheCancel(true)
        }
        .withCallback(callback)

    /**
     * Same look as the progress snackbar but with only a close action, so the download cannot be
     * cancelled from it.
     */
    private fun buildInfoSnackbar(
        @StringRes textRes: Int,
        callback: Snackbar.Callback
    ): CustomSnackbar = customSnackbarWrapper
        .createIndefiniteFromResId(
            textRes = textRes,
            status = StatusLevel.INFO,
            theme = themeColors.get()
        )
        .setAction(com.zennetec.lang.R.string.common_action_close) {}
        .withCallback(callback)

    /**
     * Does nothing if no download snackbar was stored.
     */
    fun dismissDownloadSnackbar() {
        downloadSnackbar?.dismiss()
    }

    fun showInternetServiceLost() {
        // Posted through the grouper and given an explicit setDuration(3) in place of the
        // factory's default timing.
        val snackbar = customSnackbarWrapper
            .createFromResId(
                textRes = R.string.offline_internet_service_lost,
                status = StatusLevel.INFO,
                theme = themeColors.get()
            )
            .setAction(com.zennetec.lang.R.string.common_dismiss) {}
            .setDuration(3)
        messageManager.postSnackbar(snackbar)
    }

    fun showInternetNotDetected() {
        val snackbar = customSnackbarWrapper
            .createIndefiniteFromResId(
                textRes = com.zennetec.lang.R.string.common_internet_service_not_detected,
                status = StatusLevel.ERROR,
                theme = themeColors.get()
            )
            .setAction(com.zennetec.lang.R.string.common_dismiss) {}
        messageManager.postSnackbar(snackbar)
    }

    /**
     * The caller decides how to go online. It receives this controller as SyncDialogListener, so
     * the resulting sync dialog reports back here.
     */
    fun showInternetDetected(snackbarContainerView: View, goOnlineAction: (SyncDialog.SyncDialogListener) -> Unit) {
        customSnackbarWrapper
            .createIndefiniteFromResId(
                textRes = R.string.offline_internet_service_detected,
                status = StatusLevel.INFO,
                theme = themeColors.get()
            )
            .withCallback(createInternetDetectedCallback())
            .setAction(R.string.notifications_go_online_sync) {
                goOnlineAction(this@OfflineSnackbarController)
            }
            .show(snackbarContainerView)
    }

    /**
     * Tracks the shown instance in internetDetectedSnackbar and clears it on any dismiss event.
     */
    private fun createInternetDetectedCallback() = object : Snackbar.Callback() {
        override fun onShown(sb: Snackbar?) {
            super.onShown(sb)
            setInternetDetectedSnackbar(sb)
        }

        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            setInternetDetectedSnackbar(null)
        }
    }

    fun dismissInternetDetectedSnackbar() {
        internetDetectedSnackbar?.dismiss()
    }

    /**
     * With a positive count the localized message includes the number, so 3 pending items gives
     * the numbered text. Zero, or the 0 passed on a stream error, gives the message without a
     * number.
     */
    fun showOutboxCount(outboxItems: Int, snackbarContainerView: View) {
        val msg = if (outboxItems > 0) {
            LocaleStringFormatter.getStringFromResources(
                snackbarContainerView.resources,
                R.string.offline_outbox_number_error_message,
                outboxItems
            )
        } else {
            snackbarContainerView.resources.getString(R.string.offline_outbox_no_number_error_message)
        }

        customSnackbarWrapper
            .createFromText(msg, StatusLevel.ERROR, themeColors.get())
            .setAction(R.string.notifications_go_to_outbox) { openOutbox() }
            .show(snackbarContainerView)
    }

    fun showCannotCompleteError() {
        // Indefinite, so it stays until the user dismisses it.
        val snackbar = customSnackbarWrapper
            .createIndefiniteFromResId(
                textRes = com.zennetec.lang.R.string.common_offline_action_cannot_be_completed,
                status = StatusLevel.WARNING,
                theme = themeColors.get()
            )
            .setAction(com.zennetec.lang.R.string.common_dismiss) {}
        messageManager.postSnackbar(snackbar)
    }

    fun showSyncSuccessful() {
        val snackbar = customSnackbarWrapper
            .createFromResId(
                textRes = R.string.offline_sync_successful,
                status = StatusLevel.SUCCESS,
                theme = themeColors.get()
            )
            .setAction(com.zennetec.lang.R.string.common_action_close) {}
        messageManager.postSnackbar(snackbar)
    }

    fun showCacheSyncFailed() {
        // Timed through setDuration(3) and given a warning status instead of an error.
        val snackbar = customSnackbarWrapper
            .createFromResId(
                textRes = R.string.offline_cache_sync_failed,
                status = StatusLevel.WARNING,
                theme = themeColors.get()
            )
            .setAction(com.zennetec.lang.R.string.common_dismiss) {}
            .setDuration(3)
        messageManager.postSnackbar(snackbar)
    }

    fun showCacheDownloadTimedOut() {
        val snackbar = customSnackbarWrapper
            .createFromResId(
                textRes = R.string.offline_cache_download_timed_out,
                status = StatusLevel.ERROR,
                theme = themeColors.get()
            )
            .setAction(com.zennetec.lang.R.string.common_dismiss) {}
            .setDuration(3)
        messageManager.postSnackbar(snackbar)
    }

    fun showGenericOfflineError() {
        val snackbar = customSnackbarWrapper
            .createFromResId(
                textRes = com.zennetec.lang.R.string.common_offline_error,
                status = StatusLevel.ERROR,
                theme = themeColors.get()
            )
        messageManager.postSnackbar(snackbar)
    }

    /**
     * The snackbar's callback records it in internetLostSnackbar, so dismissInternetLostSnackbar
     * can remove it later.
     */
    fun showNoInternetWithGoOffline(appCompatActivity: AppCompatActivity) {
        val snackbar = customSnackbarWrapper
            .createIndefiniteFromResId(
                textRes = com.zennetec.lang.R.string.common_internet_service_not_detected,
                status = StatusLevel.WARNING,
                theme = themeColors.get()
            )
            .withCallback(createInternetLostCallback())

        // The action is added only when the cache manager exists and reports the feature enabled.
        // It calls goOnline(activity, true), moves completion to the main thread and sends errors
        // to RxErrorLogger.
        if (offlineRepository?.isFeatureEnabled() == true) {
            snackbar.setAction(com.zennetec.lang.R.string.common_go_offline) {
                onGoOfflineSelectedUseCase
                    .goOnline(appCompatActivity, true)
                    .observeOnMainCompletable()
                    .subscribe({}, { RxErrorLogger.log(it) })
            }
        }
        messageManager.postSnackbar(snackbar)
    }

    private fun buildOutboxSavedSnackbar(): CustomSnackbar = customSnackbarWrapper
        .createFromResId(
            textRes = R.string.offline_action_not_available_saved_to_outbox,
            status = StatusLevel.WARNING,
            theme = themeColors.get()
        )
        .setAction(com.zennetec.lang.R.string.common_dismiss) {}

    /**
     * Posts a fresh snackbar from buildOutboxSavedSnackbar on each call.
     */
    fun showOutboxSavedSnackbar() {
        messageManager.postSnackbar(buildOutboxSavedSnackbar())
    }

    fun showUnavailableSnackbar() {
        val snackbar = customSnackbarWrapper
            .createFromResId(
                textRes = R.string.offline_action_unavailable,
                status = StatusLevel.WARNING,
                theme = themeColors.get()
            )
            .setAction(com.zennetec.lang.R.string.common_dismiss) { it.dismiss() }
            .setDuration(3)
        messageManager.postSnackbar(snackbar)
    }

    /**
     * Same count query as observeOutboxCount, but it needs no view: text comes from the injected
     * context and the snackbar goes through the grouper. A stream error is rendered as a count of
     * 0.
     */
    fun observeOutboxCountAndNotify() {
        outboxSyncManager.pendingCount
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { showOutboxCountError(it) },
                { showOutboxCountError(0) }
            )
    }

    /**
     * Runs the count query on the IO scheduler and shows the result on the main thread in the
     * given view, because views may only be touched there.
     */
    private fun observeOutboxCount(snackbarContainerView: View) {
        outboxSyncManager.pendingCount
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { showOutboxCount(it, snackbarContainerView) },
                { showOutboxCount(0, snackbarContainerView) }
            )
    }

    /**
     * Same message rules as showOutboxCount, but resources come from the injected context because
     * no view is available.
     */
    private fun showOutboxCountError(outboxItems: Int) {
        val msg = if (outboxItems > 0) {
            LocaleStringFormatter.getStringFromResources(
                context.resources,
                R.string.offline_outbox_number_error_message,
                outboxItems
            )
        } else {
            context.resources.getString(R.string.offline_outbox_no_number_error_message)
        }
        val snackbar = customSnackbarWrapper
            .createFromText(msg, StatusLevel.ERROR, themeColors.get())
            .setAction(R.string.notifications_go_to_outbox) { openOutbox() }
        messageManager.postSnackbar(snackbar)
    }

    /**
     * Pushes the outbox destination onto the currently selected tab stack. Nothing happens if no
     * stack is selected.
     */
    private fun openOutbox() {
        bottomTabsController.getSelectedStack()?.push(OutboxFragment.outboxDestination())
    }

    fun showClearOutboxError() {
        // Indefinite error whose only action opens the outbox.
        val snackbar = customSnackbarWrapper
            .createIndefiniteFromResId(
                textRes = R.string.offline_internet_service_list_clear_outbox,
                status = StatusLevel.ERROR,
                theme = themeColors.get()
            )
            .setAction(R.string.notifications_go_to_outbox) { openOutbox() }
        messageManager.postSnackbar(snackbar)
    }

    /**
     * Builds from the injected context instead of an activity and posts through the grouper. A
     * null result is skipped.
     */
    fun showAlerts(alerts: List<AlertModel>) {
        AlertSnackbars.createAlertSnackbar(context, alerts, themeColors.get())
            ?.let { messageManager.postSnackbar(it) }
    }

    /**
     * Keeps internetLostSnackbar equal to the visible no-internet-with-go-offline snackbar and
     * clears it on any dismissal.
     */
    private fun createInternetLostCallback() = object : Snackbar.Callback() {
        override fun onShown(sb: Snackbar?) {
            super.onShown(sb)
            setInternetLostSnackbar(sb)
        }

        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            setInternetLostSnackbar(null)
        }
    }

    fun dismissInternetLostSnackbar() {
        internetLostSnackbar?.dismiss()
    }

    /**
     * Public, and also called by the internet-detected callback on show and dismiss.
     */
    fun setInternetDetectedSnackbar(snackbar: Snackbar?) {
        this.internetDetectedSnackbar = snackbar
    }

    /**
     * Public, and also called by the internet-lost callback on show and dismiss.
     */
    fun setInternetLostSnackbar(snackbar: Snackbar?) {
        this.internetLostSnackbar = snackbar
    }
}
