/*
 * Drives a notifications screen by turning the push repository's notifications result into list
 * rows, empty and error flags, a refresh flag and badge visibility. It forwards user actions (mark
 * read, dismiss, clear all, load more, refresh, open) to the repository. The init block wires the
 * MediatorLiveData sources once, and each later repository result rebuilds notificationItems from
 * scratch. Paging callbacks add or strip one loader row, guarded by loaderAdded. Most actions
 * check offline state first and post a message to errorMessages instead of calling the repository,
 * and repository failures also end up as messages there.
 */
package app.notifications2

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import app.livedata.SingleEventLiveData2
import app.model.ThemeColors
import app.push2.NotificationSettingsDataSource
import app.resources2.OfflineModeManager
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.repository.PushNotificationItem
import com.zennetec.mobilesky.repository.PushNotificationsRepository
import com.zennetec.mobilesky.repository.TabBarRepository
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager
import com.zennetec.sdk.RestClient
import javax.inject.Inject
import javax.inject.Provider
import android.content.res.Resources

/**
 * ViewModel responsible for managing the Notifications Screen.
 */
class NotificationsViewModel @Inject constructor(
    application: Application,
    serviceNow: RestClient,
    pushNotificationsRepository: PushNotificationsRepository,
    notificationSettingsRepository: NotificationSettingsDataSource?,
    offlineModeTracker: OfflineModeManager,
    themeColors: Provider<ThemeColors>,
    mainRepository: TabBarRepository
) : AndroidViewModel(application) {
    private val pushRepository: PushNotificationsRepository = pushNotificationsRepository
    /**
     * True while a loader row has been appended to notificationItems, so addLoader adds at most
     * one and removeLoader filters only when one was added. applyNotificationList resets it
     * whenever a fresh result replaces the list.
     */
    private var loaderAdded = false

    /**
     * Tracks offline mode.
     */
    private val offlineTracker: OfflineModeManager = offlineModeTracker
    /**
     * Theme color provider.
     */
    val themeColors: Provider<ThemeColors> = themeColors
    /**
     * Dynamic list representing notifications and loaders.
     */
    val notificationItems: MediatorLiveData<List<ListItem>> = MediatorLiveData()

    /**
     * True only for a successful, empty result. A failure gives false here and true in errorState,
     * so the two flags are never both true for the same result.
     */
    val emptyState: LiveData<Boolean> = pushRepository.notifications.map {
        previous: Result<List<PushNotificationItem>> -> isEmptyList(previous)
    }
    val errorState: LiveData<Boolean> = pushRepository.notifications.map {
            result: Result<List<PushNotificationItem>> ->
        this.checkErrorState(result)
    }
    /**
     * Recomputed on every offline-state change, reading the environment setting from the captured
     * serviceNow each time; for example, refresh enabled but offline gives false.
     */
    val refreshAllowed: LiveData<Boolean> =
        offlineTracker.offlineState.map { isOffline: Boolean ->
            this.canRefreshOnline(serviceNow, isOffline)
        }
    val loaderVisible: ObservableBoolean = ObservableBoolean(false)
    val actionInProgress: ObservableBoolean = ObservableBoolean(false)
    /**
     * Resolved once at construction and passed to syncChannelState in init.
     */
    private var channelName: String =
        application.applicationContext.getResources().getString(R.string.push_app_mobile_channel_name)

    /**
     * Error messages surfaced to the UI.
     */
    val errorMessages: SingleEventLiveData2<String> = SingleEventLiveData2<String>()
    /**
     * Kept so the error callbacks can look up message strings long after construction.
     */
    private val resources: Resources = application.applicationContext.getResources()

    /**
     * Whether the badge should be shown.
     */
    val pendingBadgeVisible: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>()

    private val mainRepository: TabBarRepository = mainRepository

    /**
     * Property initializers run in declaration order before this block, so channelName,
     * errorMessages and resources must stay declared above it or they are unset when init reads
     * them.
     */
    init {
        // Synchronizes the channel state once channel settings are available
            val mutableStates = notificationSettingsRepository?.getChannelSettings()

            // Only the current value is read. If the channel settings hold no value yet, no sync
            // happens, and nothing here retries it later.
            val currentState = mutableStates?.getValue()

            if (notificationSettingsRepository != null && currentState != null) {
                notificationSettingsRepository.syncChannelState(
                    channelName,
                    onError = { throwable: Throwable -> errorMessages.postValue(resources.getString(com.zennetec.lang.R.string.common_notification_state_change_error)) }
                )
            }

        // Every emission of the repository's notifications result replaces the whole row list,
        // dropping any loader row.
        this.notificationItems.addSource(
            this.pushRepository.notifications) { notificationsResult: Result<out List<PushNotificationItem>> ->
            this.applyNotificationList(
                this,
                notificationsResult
            )
        }


        // Badge visibility is recomputed on every badge count emission.
        this.pendingBadgeVisible.addSource(
            this.mainRepository.getBadgeCount()
        ) { count: Int ->
            this.updateBadge(
                this,
                count
            )
        }
    }

    /**
     * Returns `true` when the latest notifications result represents an empty collection and no
     * error occurred.
     */
    private fun isEmptyList(value: Result<List<PushNotificationItem>>): Boolean {
        // The exceptionOrNull check runs first and && short-circuits, so getOrThrow is reached
        // only on success and cannot throw here.
        return value.exceptionOrNull() == null && value.getOrThrow().isEmpty()
    }

    /**
     * Returns `true` when there was an error loading notifications.
     */
    private fun checkErrorState(value: Result<List<PushNotificationItem>>): Boolean {
        return value.isFailure
    }

    /**
     * Allows refresh only when the environment setting permits it and the device is online.
     */
    private fun canRefreshOnline(serviceNow: RestClient, isOffline: Boolean): Boolean {
        return serviceNow.getEnvironmentSettings().isRefreshEnabled() && !isOffline
    }

    /**
     * Updates the UI with the latest notifications list.
     */
    private fun applyNotificationList(viewModel: NotificationsViewModel, result: Result<List<PushNotificationItem>>) {
        viewModel.loaderAdded = false
        // A failed load clears the rows instead of keeping the old ones, while errorState reports
        // the failure.
        val items = if (result.isFailure) emptyList() else result.getOrThrow()
        // postValue lets the repository deliver results from any thread. The value is applied
        // later on the main thread.
        viewModel.notificationItems.postValue(items.map { NotificationListItem(it) })
    }

    /**
     * Updates the badge visibility from the badge count.
     */
    private fun updateBadge(viewModel: NotificationsViewModel, count: Int) {
        // Visible only when offline with more than one pending item. Count 1 offline gives false,
        // and count 3 online gives false.
        if (viewModel.mainRepository.isOffline() && count > 1) {
            viewModel.pendingBadgeVisible.postValue(true)
        } else {
            viewModel.pendingBadgeVisible.postValue(false)
        }
    }

    /**
     * Reads the tracker on every access rather than caching the state.
     */
    val isOffline: Boolean
        /**
         * Provides the current offline state of the device.
         */
        get() = offlineTracker.isOffline()

    /**
     * Changes the notification state of the given request when online.
     */
    fun changeNotification(requestId: String) {
        val viewModel = this
        // When offline, the user gets a message and the repository is never called.
        if (offlineTracker.isOffline()) {
            errorMessages.postValue(resources.getString(R.string.push_notification_err_offline_mode_notification_operation))
            return
        }
        pushRepository.changeNotificationState(
            requestId, true,
            onError = { throwable ->
                viewModel.errorMessages.postValue(viewModel.resources.getString(com.zennetec.lang.R.string.common_notification_state_change_error))
            })
    }

    /**
     * Deletes all push notifications when online.
     */
    fun clearAllNotifications() {
        val viewModel = this
        if (viewModel.isOffline) {
            errorMessages.postValue(resources.getString(R.string.push_notification_err_offline_mode_notification_operation))
            return
        }
        // Set before the call and cleared in both the success and the failure callback, so it
        // cannot stay stuck after either outcome.
        actionInProgress.set(true)
        pushRepository.deleteAllPushNotifications(
            {
                // Both outcomes clear actionInProgress; the failure callback also reports the error.
                viewModel.endActionInProgress()
                Unit
            },
            { throwable ->
                viewModel.endActionInProgress()
                viewModel.reportStateChangeFailure(viewModel, throwable)
            })
    }

    private fun reportStateChangeFailure(viewModel: NotificationsViewModel, throwable: Throwable) {
        viewModel.errorMessages.postValue(viewModel.resources.getString(com.zennetec.lang.R.string.common_notification_state_change_error))
    }

    private fun endActionInProgress() {
        actionInProgress.set(false)
    }

    /**
     * Dismisses the given push notification when online.
     */
    fun dismissNotification(requestId: String) {
        val viewModel = this
        if (offlineTracker.isOffline()) {
            errorMessages.postValue(resources.getString(R.string.push_notification_err_offline_mode_notification_operation))
            return
        }
        pushRepository.deletePushNotification(
            requestId,
            onError = { throwable ->  viewModel.reportDeleteError(viewModel, throwable) })
    }

    private fun reportDeleteError(viewModel: NotificationsViewModel, throwable: Throwable) {
        viewModel.errorMessages.postValue(viewModel.resources.getString(com.zennetec.lang.R.string.common_notification_state_change_error))
    }

    /**
     * Initiates loading of the next page of notifications when online.
     */
    fun loadNotifications() {
        val viewModel = this
        // Unlike the other actions, an offline load returns silently with no message.
        if (offlineTracker.isOffline()) {
            return
        }
        // The first callback appends the loader row, the second strips it, and the third posts a
        // load error.
        pushRepository.loadNextPage(
            {
                addLoader()
                Unit
            },
            {
                removeLoader()
                Unit
            },
            { throwable -> viewModel.reportLoadError(viewModel, throwable) })
    }

    private fun reportLoadError(viewModel: NotificationsViewModel, throwable: Throwable) {
        errorMessages.postValue(viewModel.resources.getString(R.string.notifications_load_error))
    }

    /**
     * Clears the flag that refreshNotifications' first callback sets. This flag is separate from
     * the loader row used by paging.
     */
    private fun hideLoader(viewModel: NotificationsViewModel) {
        viewModel.loaderVisible.set(false)
    }

    /**
     * Marks all push notifications as read when online.
     */
    fun enableNotifications() {
        val viewModel = this
        if (viewModel.isOffline) {
            errorMessages.postValue(resources.getString(R.string.push_notification_err_offline_mode_notification_operation))
            return
        }
        // Set before markAllNotificationsAsRead and cleared in both callbacks, the same pattern as
        // clearAllNotifications.
        viewModel.actionInProgress.set(true)
        viewModel.pushRepository.markAllNotificationsAsRead(
            {
                // Both outcomes clear actionInProgress, as in clearAllNotifications.
                viewModel.actionInProgress.set(false)
                Unit
            },
            { throwable ->
                viewModel.actionInProgress.set(false)
                viewModel.reportToggleError(viewModel, throwable)
            })
    }

    /**
     * Opens a notification destination.
     *
     * @param requestId Notification identifier.
     * @param fragmentStackManager Manages navigation.
     */
    fun openNotification(requestId: String, fragmentStackManager: ScreenStackManager?) {
        val viewModel = this
        if (viewModel.isOffline) {
            // Uses a different offline message from the other actions.
            errorMessages.postValue(resources.getString(com.zennetec.lang.R.string.common_offline_mode_error))
            return
        }
        viewModel.pushRepository.markNotificationAsRead(
            requestId,
            onError = { throwable ->
                errorMessages.postValue(viewModel.resources.getString(com.zennetec.lang.R.string.common_notification_state_change_error))
            })
        // Navigation starts right after the mark-read request, without waiting for its result, so
        // the destination opens even if marking fails.
        viewModel.pushRepository.openNotificationDestination(
            requestId,
            fragmentStackManager
        )
    }

    /**
     * Triggers a refresh of push notifications.
     */
    fun refreshNotifications() {
        // No offline check here; refreshAllowed exposes that condition separately.
        val viewModel = this
        viewModel.pushRepository.refreshPushNotifications(
            {
                viewModel.loaderVisible.set(true)
                Unit
            },
            {
                viewModel.hideLoader(viewModel)
                Unit
            },
            { throwable -> viewModel.reportLoadFailure(viewModel, throwable) })
    }

    private fun reportLoadFailure(viewModel: NotificationsViewModel, throwable: Throwable) {
        viewModel.errorMessages.postValue(viewModel.resources.getString(R.string.notifications_load_error))
    }

    private fun reportToggleError(viewModel: NotificationsViewModel, throwable: Throwable) {
        viewModel.errorMessages.postValue(viewModel.resources.getString(com.zennetec.lang.R.string.common_notification_state_change_error))
    }

    private fun addLoader() {
        if (!loaderAdded) {
            loaderAdded = true
            // If no list has been set yet, nothing is appended, but loaderAdded still becomes true
            // until removeLoader or a fresh result clears it.
            notificationItems.value?.let { items ->
                val updatedList = items.toMutableList()
                updatedList.add(LoaderListItem())
                notificationItems.postValue(updatedList)
            }
        }
    }

    private fun removeLoader() {
        if (loaderAdded) {
            notificationItems.value?.let { currentList ->
                val updatedList = currentList.filter { item ->
                    item.type == ListItem.ItemType.NOTIFICATION
                }
                notificationItems.postValue(updatedList)
            }
            // Cleared even when no list existed, so a later addLoader can append again.
            loaderAdded = false
        }
    }
}
