/*
 * Keeps the app's push notification inbox as an in-memory map keyed by request id, mirrors it into
 * the local database and publishes it through LiveData as a list sorted newest first. At
 * construction it publishes the stored unread count and loads the saved rows. After that, incoming
 * pushes, server pages and user actions all change the map and then republish it. When push is
 * enabled, reads, deletes and page loads go through the sync service, and local state changes only
 * after the server replies. When push is disabled, the same actions change only the map and the
 * database. Public methods return at once and do their work on a shared coroutine scope. Caller
 * callbacks are mostly posted to the main context.
 */
package com.zennetec.mobilesky.repository

import android.app.NotificationManager
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.database.app.ActionModelAction
import com.zennetec.mobilesky.database.app.AppDatabase
import com.zennetec.mobilesky.database.app.toEntity
import com.zennetec.mobilesky.deeplink.InternalLinkRoutingFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.notifications.NotificationOperationResult
import com.zennetec.sdk.rest.models.notifications.PushNotification
import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper
import com.zennetec.sdk.rest.models.notifications.PushNotificationsList
import com.zennetec.sdk.rest.models.notifications.doesNotHaveLinkOrRedirection
import com.zennetec.nowchat.network.ResultResponse
import com.zennetec.sdk.utils.CoroutineUtils
import com.zennetec.sdk.utils.HashUtils
import app.resources2.AppDispatchers
import environment.BravoTecManager
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.ConcurrentSkipListMap
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import app.notifications.NotificationAnalyticsTracker
import timber.log.Timber

/**
 * Nearly every public method launches on the internal scope and returns before its work is done,
 * so callers learn the outcome only through the LiveData values or the optional callbacks.
 */
class PushNotificationsRepository @Inject constructor(
    val serviceNow: RestClient,
    appDatabase: AppDatabase,
    private val notificationManager: NotificationManager,
    private val notificationAppseeTracker: NotificationAnalyticsTracker,
    resources: Resources,
    private val pushAppName: String,
    private val documentRepository: DocumentRepository?,
    private var preferenceManager: AppPreferences,
    private val hashUtils: HashUtils,
    private val instanceIdProvider: Provider<String>,
    private val multiBravoTecManager: BravoTecManager,
    private val supportedNotificationTypes: List<String>,
    private val coroutineDispatchers: AppDispatchers
) {
    /**
     * Both errors are built once from string resources at construction and reused on every
     * failure.
     */
    private val invalidAlertError =
        Throwable(resources.getString(R.string.push_notification_err_invalid_alert_message))
    private val loadError = Throwable(resources.getString(R.string.notifications_load_error))
    private val pushNotificationDao = appDatabase.actionDao
    /**
     * Single source of truth for the list shown on screen, keyed by mobileRequestId. A second item
     * with the same id replaces the first. The concurrent map allows coroutines on different
     * dispatchers to read and write it without extra locking.
     */
    private val notificationsById = ConcurrentSkipListMap<String, PushNotificationItem>()
    /**
     * Holds the server's totalCount after a page load. The starting value of -1 means nothing has
     * been loaded, so loadNextPage does nothing until a refresh has succeeded.
     */
    private var pageIndex = -1
    /**
     * Starts as an empty success, so observers see an empty list rather than an error before the
     * first load.
     */
    private val notificationsLiveData = MutableLiveData<Result<List<PushNotificationItem>>>(
        Result.success(emptyList())
    )
    private val unreadCountLiveData = MutableLiveData(0)
    /**
     * The count is observed straight from the database and is used only when push is disabled.
     */
    private val dbUnreadCountLiveData: LiveData<Int> = pushNotificationDao.observeCount()
    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope's other work. Uncaught
     * exceptions go to the handler from CoroutineUtils.
     */
    private val scope =
        CoroutineScope(coroutineDispatchers.computationContext + SupervisorJob() + CoroutineUtils.exceptionHandler())

    companion object {
        // Id of the group summary notification, which is checked only when syncBravoTecState() is
        // false.
        private const val SUMMARY_ID = -10000
    }

    /**
     * The count saved in preferences is shown at once, before the database load in the background
     * finishes.
     */
    init {
        unreadCountLiveData.postValue(preferenceManager.getPushNotificationsCount())
        scope.launch {
            loadNotificationsFromDatabase()
        }
    }

    private val isPushEnabled: Boolean
        get() = serviceNow.getEnvironmentSettings().isPushNotificationsEnabled()

    val notifications: LiveData<Result<List<PushNotificationItem>>>
        get() = notificationsLiveData

    /**
     * When push is enabled, the count comes from the server's unreadPushTypeCount, which is
     * mirrored in preferences. Otherwise it comes from the database. The source is picked on each
     * read, so observers attached before a settings change keep the old source.
     */
    val unreadCountSource: LiveData<Int>
        get() = if (isPushEnabled) {
            unreadCountLiveData
        } else {
            dbUnreadCountLiveData
        }

    /**
     * Reads only the current LiveData value, so it is 0 before any value has been set.
     */
    val unreadCount: Int
        get() = unreadCountSource.value ?: 0

    /**
     * Returns the map, pageIndex, published list and unread count to their starting values. It
     * does not touch the database.
     */
    private fun resetState() {
        notificationsById.clear()
        pageIndex = -1
        notificationsLiveData.postValue(Result.success(emptyList()))
        unreadCountLiveData.postValue(0)
        preferenceManager.setPushNotificationsCount(0)
    }

    /**
     * The map entry is written before the database insert and the republish, so the new item
     * appears in the list even if the insert is slow.
     */
    fun handlePushNotificationReceived(pushNotification: PushNotification) {
        scope.launch {
            val wrapper = PushNotificationWrapper(pushNotification)
            notificationsById[pushNotification.mobileRequestId] = PushNotificationItem(wrapper)
            saveNotificationToDb(wrapper)
            updateNotificationsLiveData()
        }
    }

    private suspend fun saveNotificationToDb(pushNotification: PushNotificationWrapper) {
        withContext(coroutineDispatchers.ioContext) {
            pushNotificationDao.insert(pushNotification.toEntity())
        }
    }

    private suspend fun saveNotificationsToDb(notifications: List<PushNotificationWrapper>) {
        withContext(coroutineDispatchers.ioContext) {
            pushNotificationDao.insertAll(notifications.map { it.toEntity() })
        }
    }

    /**
     * Despite its name, this fills only the in-memory map from database rows and then republishes.
     * Rows already in the map with the same id are overwritten.
     */
    private suspend fun replaceNotificationsInDb(notifications: List<PushNotificationWrapper>) {
        withContext(coroutineDispatchers.computationContext) {
            notifications.forEach {
                notificationsById[it.data.mobileRequestId] = PushNotificationItem(it)
            }
            updateNotificationsLiveData()
        }
    }

    /**
     * Replaces the map entry with a copy that carries the flag, instead of changing it in place.
     * The early return skips a republish when the flag already has the requested value.
     */
    private suspend fun applyInProgressState(requestId: String, updatingState: Boolean) {
        val notification = notificationsById[requestId] ?: return

        if (notification.isStateChangeInProgress == updatingState) return

        val updatedNotification = notification.copy().apply {
            isStateChangeInProgress = updatingState
        }

        notificationsById[requestId] = updatedNotification
        updateNotificationsLiveData()
    }

    private fun trackEvent(notificationFunction: NotificationAnalyticsTracker.NotificationFunction) {
        notificationAppseeTracker.trackScreenFunctionTap(notificationFunction)
    }

    private fun trackNotificationView(notificationData: PushNotification) {
        notificationAppseeTracker.trackPushNotificationTap(
            notificationData,
            NotificationAnalyticsTracker.TapSource.NOTIFICATION_SCREEN
        )
    }

    /**
     * Sorts by sentOn, latest first, on every call. Example: items sent at 100, 300 and 200 are
     * published in the order 300, 200, 100.
     */
    private suspend fun updateNotificationsLiveData() {
        withContext(coroutineDispatchers.computationContext) {
            val notifications = notificationsById.values.sortedByDescending {
                it.pushNotificationWrapper.sentOn
            }
            notificationsLiveData.postValue(Result.success(notifications))
        }
    }

    /**
     * Changes read state either locally or on the server. Errors are logged and passed to onError.
     * onComplete runs in finally, so it is called after onError on failure as well.
     */
    private suspend fun updateNotificationsState(
        requestIds: List<String>,
        updatedState: String,
        onComplete: (() -> Unit)?,
        onError: ((Exception) -> Unit)?,
    ) {
        try {
            // With push disabled, only local state changes. With push enabled and no sync service,
            // nothing happens and only onComplete runs.
            if (!isPushEnabled) {
                updateNotificationsStateRemote(requestIds, updatedState)
            } else {
                serviceNow.getSyncService()?.let { sync ->
                    withContext(coroutineDispatchers.ioContext) {
                        val result = sync.updateNotificationsState(
                            "Google",
                            pushAppName,
                            supportedNotificationTypes.joinToString(","),
                            requestIds,
                            updatedState
                        ).await().result
                        // The server's unread count is applied whatever the outcome. The local
                        // read flags change only if the server reports success.
                        handleUpdateNotificationsStateResponse(requestIds, updatedState, result)
                        result
                    }
                }
            }
        } catch (error: Exception) {
            onError?.invoke(error)
            Timber.e(error)
        } finally {
            withContext(coroutineDispatchers.mainContext) {
                onComplete?.invoke()
            }
        }
    }

    /**
     * Despite the name, this works only on local state: it sets isRead on the shared wrapper,
     * saves each item and republishes once at the end. Ids not in the map are skipped.
     */
    private suspend fun updateNotificationsStateRemote(
        requestIds: List<String>,
        updatedState: String
    ) {
        withContext(coroutineDispatchers.computationContext) {
            // An empty list applies the state to every loaded notification
            val ids = requestIds.ifEmpty { notificationsById.keys.toList() }
            ids.forEach { id ->
                val item = notificationsById[id] ?: return@forEach
                // Any state string other than "read", including "unread", clears the flag.
                item.pushNotificationWrapper.isRead = updatedState == "read"
                saveNotificationToDb(item.pushNotificationWrapper)
            }
            updateNotificationsLiveData()
        }
    }

    /**
     * Posts the count and also saves it, so the next construction starts from this value in init.
     */
    private fun updateUnreadCount(pushNotificationCount: Int) {
        unreadCountLiveData.postValue(pushNotificationCount)
        preferenceManager.setPushNotificationsCount(pushNotificationCount)
    }

    /**
     * Toggles one notification between read and unread. It calls onComplete at once, with no state
     * change, when the id is unknown or a change is already running for it.
     */
    fun changeNotificationState(
        requestId: String,
        trackEvent: Boolean,
        onComplete: (() -> Unit)? = null,
        onError: ((Exception) -> Unit)? = null
    ) {
        scope.launch {
            val item = notificationsById[requestId]
            if (item == null || item.isStateChangeInProgress) {
                withContext(coroutineDispatchers.mainContext) {
                    onComplete?.invoke()
                }
                return@launch
            }

            val wrapper = notificationsById[requestId]?.pushNotificationWrapper ?: return@launch
            // The target state is the opposite of the current one. An item that is already read is
            // sent "unread".
            val updatedState = if (wrapper.isRead) "unread" else "read"

            if (trackEvent) {
                trackEvent(
                    if (wrapper.isRead) {
                        NotificationAnalyticsTracker.NotificationFunction.MarkAsUnread
                    } else {
                        NotificationAnalyticsTracker.NotificationFunction.MarkAsRead
                    }
                )
            }

            // The flag brackets the whole request, so a second tap during the request hits the
            // guard above. It is cleared after success and after failure alike, because
            // updateNotificationsState catches its own errors.
            applyInProgressState(requestId, true)
            updateNotificationsState(listOf(requestId), updatedState, onComplete, onError)
            applyInProgressState(requestId, false)

            withContext(coroutineDispatchers.mainContext) {
                // Only a change to read removes the tray notification. Marking as unread leaves
                // the system tray unchanged.
                if (updatedState == "read") {
                    cancelSystemNotification(requestId)
                }
            }
        }
    }

    /**
     * Clears memory, preferences and the database without any server call and without touching the
     * system tray.
     */
    fun clearAll() {
        scope.launch {
            resetState()
            pushNotificationDao.deleteAll()
        }
    }

    /**
     * Must run before the map is emptied, because it cancels only ids that are still loaded.
     */
    private suspend fun clearSystemTrayNotifications() {
        withContext(coroutineDispatchers.mainContext) {
            notificationsById.keys.forEach(::cancelSystemNotification)
        }
    }

    /**
     * Unlike resetState, this leaves pageIndex, the unread count and the published list alone.
     * Callers republish afterwards.
     */
    private suspend fun clearAllNotifications() {
        withContext(coroutineDispatchers.ioContext) {
            notificationsById.clear()
            pushNotificationDao.deleteAll()
        }
    }

    /**
     * Tray notifications are cancelled by request id as tag with id 0. The group summary is then
     * checked.
     */
    private fun cancelSystemNotification(requestId: String) {
        notificationManager.cancel(requestId, 0)
        cancelGroupSummaryIfLast()
    }

    @Suppress("DEPRECATION")
    private fun cancelGroupSummaryIfLast() {
        // Removes the group summary when it is the only notification left in this instance's
        // group. The group key is a SHA-256 Base64 hash of the instance id when
        // syncBravoTecState() is true, and "app" otherwise. It returns early when the tray is
        // empty or the hash is null.
        val activeNotifications = notificationManager.activeNotifications

        if (activeNotifications.isEmpty()) {
            return
        }

        val instanceId = hashUtils.sha256Base64(instanceIdProvider.get()) ?: return
        val notificationGroup = if (multiBravoTecManager.syncBravoTecState()) {
            instanceId
        } else {
            "app"
        }
        val instanceStatusBarNotifications =
            activeNotifications.filter {
                it.notification.group == notificationGroup
            }

        // Exactly one remaining member is assumed to be the summary, but it is cancelled only if
        // its tag or id matches the summary's.
        if (instanceStatusBarNotifications.size == 1) {
            if (multiBravoTecManager.syncBravoTecState()) {
                if (instanceStatusBarNotifications[0].tag == instanceId) {
                    notificationManager.cancel(instanceId, 0)
                }
            } else {
                if (instanceStatusBarNotifications[0].id == SUMMARY_ID) {
                    notificationManager.cancel(SUMMARY_ID)
                }
            }
        }
    }

    /**
     * The analytics event is recorded at once, before any result is known.
     */
    fun deleteAllPushNotifications(
        onComplete: (() -> Unit)?,
        onError: ((Exception) -> Unit)?
    ) {
        trackEvent(NotificationAnalyticsTracker.NotificationFunction.DeleteAll)

        scope.launch {
            // The tray is cleared first, while the map still holds the ids. Null then asks
            // deletePushNotificationsList to remove everything.
            clearSystemTrayNotifications()
            deletePushNotificationsList(null, onComplete, onError)
        }
    }

    /**
     * Same copy-and-replace pattern as applyInProgressState, but for the delete flag.
     */
    private suspend fun setNotificationInProgress(requestId: String, updatingState: Boolean) {
        val notification = notificationsById[requestId] ?: return

        if (notification.isDeleteInProgress == updatingState) return

        val updatedNotification = notification.copy().apply {
            isDeleteInProgress = updatingState
        }

        notificationsById[requestId] = updatedNotification
        updateNotificationsLiveData()
    }

    /**
     * Despite its name, this removes the given ids from the map and the database. Null removes
     * every loaded id and deletes all rows.
     */
    private suspend fun markNotificationsAsRead(ids: List<String>?) {
        withContext(coroutineDispatchers.computationContext) {
            val removedIds = ids ?: notificationsById.keys.toList()
            removedIds.forEach { notificationsById.remove(it) }
            removeNotificationsFromDb(ids)
            updateNotificationsLiveData()
        }
    }

    private suspend fun removeNotificationsFromDb(ids: List<String>?) {
        withContext(coroutineDispatchers.ioContext) {
            // Null wipes the table. A list deletes row by row, and ids without a row are not
            // affected.
            if (ids == null) {
                pushNotificationDao.deleteAll()
            } else {
                ids.forEach { pushNotificationDao.deleteByKey(it) }
            }
        }
    }

    /**
     * Deletes one notification. The tray entry is cancelled before the guard, so it goes away even
     * when the id is unknown or a delete is already running.
     */
    fun deletePushNotification(
        requestId: String,
        onComplete: (() -> Unit)? = null,
        onError: ((Exception) -> Unit)? = null
    ) {
        trackEvent(NotificationAnalyticsTracker.NotificationFunction.Delete)

        scope.launch {
            withContext(coroutineDispatchers.mainContext) {
                cancelSystemNotification(requestId)
            }
            val item = notificationsById[requestId]
            if (item == null || item.isDeleteInProgress) {
                withContext(coroutineDispatchers.mainContext) {
                    onComplete?.invoke()
                }
                return@launch
            }

            // The delete flag brackets the request, so repeated delete taps on the same item are
            // ignored until it ends.
            setNotificationInProgress(requestId, true)
            deletePushNotificationsList(
                listOf(requestId),
                onComplete,
                onError
            )
            setNotificationInProgress(requestId, false)
        }
    }

    // Null requestIds deletes all notifications
    private suspend fun deletePushNotificationsList(
        requestIds: List<String>?,
        onComplete: (() -> Unit)?,
        onError: ((Exception) -> Unit)?
    ): Any? = withContext(coroutineDispatchers.ioContext) {
        try {
            // With push enabled, the server is asked to delete, and local removal happens only
            // through handleDeleteNotificationsResponse. A null result from the server leaves
            // local state unchanged. With push disabled, the items are removed locally right away.
            if (isPushEnabled) {
                serviceNow.getSyncService()?.let { sync ->
                    sync.deleteNotifications(
                        "Google",
                        pushAppName,
                        supportedNotificationTypes.joinToString(","),
                        requestIds
                    ).await().result?.also { result ->
                        handleDeleteNotificationsResponse(requestIds, result)
                    }
                }
            } else {
                markNotificationsAsRead(requestIds)
            }
        } catch (error: Exception) {
            // Unlike updateNotificationsState, onError is posted to the main context here.
            // onComplete still follows in finally.
            withContext(coroutineDispatchers.mainContext) {
                onError?.invoke(error)
            }
            Timber.e(error)
        } finally {
            withContext(coroutineDispatchers.mainContext) {
                onComplete?.invoke()
            }
        }
    }

    /**
     * Resolves a stored action to a screen. The Single fails with invalidAlertError when the
     * action is not a redirection or has no redirection. Metadata is null when no
     * DocumentRepository was injected.
     */
    fun getDestinationScreenForAction(actionModelAction: ActionModelAction): Single<DestinationScreen> {
        val actionModel = actionModelAction.actionModel as? RedirectionActionModel ?: return Single.error(invalidAlertError)
        val redirection = actionModel.redirection ?: return Single.error(invalidAlertError)
        val metadata = documentRepository?.getDocumentMetadata(redirection.destinationId)

        // The destination is built right away when this method is called, not at subscription. The
        // Single only delivers a result that is already built.
        return Single.just(
            DestinationFactory.createRedirectionDestination(
                redirection,
                redirection.getParams(metadata),
                null,
                null
            )
        ).doFinally {
            // The tray notification is cancelled only on the success path, once the subscriber
            // finishes or disposes. The early error returns do not cancel it.
            actionModelAction.pushNotification?.let {
                cancelSystemNotification(it.mobileRequestId)
            }
        }
    }

    /**
     * The unread count is always taken from the reply. Local removal happens only when the server
     * reports success.
     */
    private suspend fun handleDeleteNotificationsResponse(requestIds: List<String>?, result: NotificationOperationResult) {
        withContext(coroutineDispatchers.computationContext) {
            updateUnreadCount(result.unreadPushTypeCount)
            if (result.success) {
                markNotificationsAsRead(requestIds)
            }
        }
    }

    /**
     * A reply without a result is ignored. On the first page, memory and the database are wiped
     * before the new items are merged, so items deleted on the server do not linger.
     */
    private suspend fun handleLoadNotificationsResponse(
        pushNotificationList: ResultResponse<PushNotificationsList>,
        isFirstPage: Boolean,
    ) {
        withContext(coroutineDispatchers.computationContext) {
            val result = pushNotificationList.result ?: return@withContext
            if (isFirstPage) {
                clearAllNotifications()
            }
            // totalCount becomes the paging limit. Example: totalCount 45 with 20 items loaded
            // lets loadNextPage request offset 20.
            pageIndex = result.totalCount
            updateUnreadCount(result.unreadPushTypeCount)
            result.notifications.forEach {
                notificationsById[it.data.mobileRequestId] = PushNotificationItem(it)
            }
            saveNotificationsToDb(result.notifications)
            updateNotificationsLiveData()
        }
    }

    private suspend fun handleUpdateNotificationsStateResponse(
        requestIds: List<String>,
        updatedState: String,
        result: NotificationOperationResult
    ) {
        withContext(coroutineDispatchers.computationContext) {
            updateUnreadCount(result.unreadPushTypeCount)

            if (result.success) {
                updateNotificationsStateRemote(requestIds, updatedState)
            }
        }
    }

    /**
     * Pages with the current item count as the offset. Once the map holds totalCount items or
     * more, it only calls onComplete.
     */
    fun loadNextPage(
        onSuccess: (() -> Unit)?,
        onComplete: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        scope.launch {
            if (notificationsById.size < pageIndex) {
                loadPushNotificationsPage(notificationsById.size, onSuccess, onComplete, onError)
            } else {
                withContext(coroutineDispatchers.mainContext) {
                    onComplete?.invoke()
                }
            }
        }
    }

    /**
     * Database rows are loaded into the map and published. The list is returned but not used by
     * init.
     */
    private suspend fun loadNotificationsFromDatabase(): List<PushNotificationWrapper> =
        withContext(coroutineDispatchers.ioContext) {
            val notifications = pushNotificationDao.getAll().map { it.pushNotification }
            replaceNotificationsInDb(notifications)

            notifications
        }

    /**
     * Loads one page at the given offset. An index of 0 counts as a refresh and replaces
     * everything. When push is disabled, only onComplete runs.
     */
    private suspend fun loadPushNotificationsPage(
        index: Int,
        onSuccess: (() -> Unit)?,
        onComplete: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        withContext(coroutineDispatchers.ioContext) {
            try {
                if (isPushEnabled) {
                    serviceNow.getSyncService()?.let { sync ->
                        withContext(coroutineDispatchers.mainContext) {
                            // onSuccess runs once a sync service exists, before the request is
                            // sent, so it does not mean the load succeeded.
                            onSuccess?.invoke()
                        }
                        val pushNotificationList = sync.getNotificationsList(
                            "Google",
                            pushAppName,
                            supportedNotificationTypes.joinToString(","),
                            index
                        ).await()

                        handleLoadNotificationsResponse(pushNotificationList, index == 0)
                    }
                }
            } catch (error: Exception) {
                withContext(coroutineDispatchers.mainContext) {
                    onError?.invoke(error)
                }
                Timber.e(error)
                // A failure is published only when nothing is loaded. Otherwise the existing list
                // stays on screen.
                if (notificationsById.isEmpty()) {
                    notificationsLiveData.postValue(Result.failure(Throwable(loadError)))
                }
            } finally {
                withContext(coroutineDispatchers.mainContext) {
                    onComplete?.invoke()
                }
            }
        }
    }

    private fun markAllNotificationsAsReadIfRequired(
        onComplete: (() -> Unit)?,
        onError: ((Exception) -> Unit)?
    ) {
        // With nothing loaded, onComplete runs at once on the calling thread and no request is
        // made.
        if (notificationsById.isEmpty()) {
            onComplete?.invoke()
            return
        }

        scope.launch {
            // An empty id list applies "read" to every loaded notification. The tray is cleared
            // after the state update ends, whatever its outcome.
            updateNotificationsState(emptyList(), "read", onComplete, onError = onError)
            clearSystemTrayNotifications()
        }
    }

    fun markAllNotificationsAsRead(
        onComplete: (() -> Unit)?,
        onError: ((Exception) -> Unit)?
    ) {
        trackEvent(NotificationAnalyticsTracker.NotificationFunction.MarkAllAsRead)

        // With an empty map, a refresh runs first, and the mark-all step runs from its onComplete,
        // which also fires on failure. Throwable errors are wrapped in Exception for the caller.
        if (notificationsById.isEmpty()) {
            refreshPushNotifications(
                onComplete = {
                    markAllNotificationsAsReadIfRequired(onComplete, onError)
                },
                onError = { error ->
                    onError?.invoke(Exception(error))
                })

            return
        }

        markAllNotificationsAsReadIfRequired(onComplete, onError)
    }

    private fun markNotificationAsReadIfRequired(
        requestId: String,
        onComplete: (() -> Unit)?,
        onError: ((Exception) -> Unit)?
    ) {
        // An unknown id returns without calling either callback.
        val item = notificationsById[requestId] ?: return

        // An item that is already read skips the server and completes at once. Otherwise the
        // toggle in changeNotificationState marks it read.
        if (item.pushNotificationWrapper.isRead) {
            onComplete?.invoke()
        } else {
            changeNotificationState(
                requestId,
                trackEvent = false,
                onError = onError,
                onComplete = onComplete
            )
        }
    }

    fun markNotificationAsRead(
        requestId: String,
        onComplete: (() -> Unit)? = null,
        onError: ((Exception) -> Unit)? = null
    ) {
        if (notificationsById.isEmpty()) {
            // With an empty map, a refresh runs first. A refresh failure is reported through
            // onComplete, not onError, and the lookup then happens in the refresh's onComplete.
            refreshPushNotifications(
                onComplete = {
                    markNotificationAsReadIfRequired(
                        requestId,
                        onComplete,
                        onError
                    )
                },
                onError = { onComplete?.invoke() })

            return
        }

        markNotificationAsReadIfRequired(requestId, onComplete, onError)
    }

    /**
     * Does nothing when there is no stack manager or the id is unknown. The view is tracked before
     * the link check, so taps on notifications without a destination are counted as well.
     */
    fun openNotificationDestination(
        requestId: String,
        fragmentStackManager: ScreenStackManager?
    ) {
        fragmentStackManager?.let {
            notificationsById[requestId]?.run {
                val data = pushNotificationWrapper.data
                trackNotificationView(data)
                if (!data.doesNotHaveLinkOrRedirection()) {
                    it.push(
                        InternalLinkRoutingFragment.createPushNotificationDestination(
                            data
                        )
                    )
                }
            }
        }
    }

    fun refreshNotifications() {
        refreshPushNotifications()
    }
    /**
     * Always reloads from offset 0, which on success replaces the whole local list and the
     * database contents.
     */
    fun refreshPushNotifications(
        onSuccess: (() -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        scope.launch {
            loadPushNotificationsPage(
                0,
                onSuccess,
                onComplete,
                onError
            )
        }
    }
}
