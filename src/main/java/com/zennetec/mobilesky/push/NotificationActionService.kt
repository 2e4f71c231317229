/*
 * Handles a push notification action button or inline reply. It reads a WriteBackAction from the
 * start intent, sends the alert response through the session for the push's instance, and reports
 * the result with toasts, an in-app screen and a short-lived notification. onStartCommand
 * subscribes to the response. The response goes to handleAlertResponse and an error goes to
 * handleError. Both of these, and the catch path for non-ClassCastException errors, call
 * dispatchNotificationAndStop, which posts the result notification and calls stopSelf.
 * notificationAction and currentStartId are shared fields that each start overwrites.
 */
package com.zennetec.mobilesky.push

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.CountDownTimer
import android.os.IBinder
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.model.ThemeColors
import app.notifications.NotificationAnalyticsTracker
import app.notifications.NotificationFactory
import com.zennetec.lang.R
import com.zennetec.mobilesky.database.app.NotificationAction
import com.zennetec.mobilesky.database.app.WriteBackAction
import com.zennetec.mobilesky.deeplink.InternalLinkRoutingFragment
import com.zennetec.mobilesky.repository.EnvironmentRepository
import com.zennetec.mobilesky.repository.PushNotificationsRepository
import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.utils.DeviceHelper
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.ChatSession
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.notifications.PushNotification
import com.zennetec.sdk.rest.responces.AlertResponse
import environment.BravoTecManager
import javax.inject.Inject
import javax.inject.Provider
import dagger.android.DaggerService
import timber.log.Timber
import logging.RxErrorLogger
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable

class NotificationActionService : DaggerService() {
    @Inject
    lateinit var serviceNow: RestClient

    @Inject
    lateinit var notificationManager: NotificationManagerCompat

    @Inject
    lateinit var themeColors: ThemeColors

    @Inject
    lateinit var networkHelper: DeviceHelper

    @Inject
    lateinit var notificationAppseeTracker: NotificationAnalyticsTracker

    @Inject
    lateinit var repository: PushNotificationsRepository

    @Inject
    lateinit var inlineReplyTimerProvider: Provider<InlineReplyTimer>

    @Inject
    lateinit var notificationbuilder: NotificationFactory

    @Inject
    lateinit var environmentRepository: EnvironmentRepository

    @Inject
    lateinit var multiBravoTecManager : BravoTecManager

    /**
     * Assigned in onStartCommand once a WriteBackAction is found. Every handler below reads this
     * field, not a parameter.
     */
    private lateinit var notificationAction: WriteBackAction
    private var disposable: Disposable? = null
    /**
     * Holds every response subscription so that onDestroy can dispose any still pending.
     */
    private val disposables = CompositeDisposable()
    /**
     * Passed to stopSelf. stopSelf(id) only stops the service when id is the latest start id, so
     * an older action finishing does not end a newer one.
     */
    private var currentStartId = 0

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Timber.d("Creating NotificationActionService")
        isServiceRunning = true
    }

    override fun onDestroy() {
        super.onDestroy()
        isServiceRunning = false
        Timber.d("Creating NotificationActionService")
        disposable?.dispose()
        disposables.dispose()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Stays true if a failure happens before the instance is resolved, so the catch block
        // still tracks the action.
        var isSameInstance = true
        currentStartId = startId
        try {
            // A null intent or a missing extra returns the default start result without doing any
            // work.
            if (intent == null) {
                return super.onStartCommand(intent, flags, startId)
            }

            val action: WriteBackAction? = intent.extras?.getParcelable("push_action_extra")
            if (action == null) {
                return super.onStartCommand(intent, flags, startId)
            }

            notificationAction = action

            if (networkHelper.isNetworkAvailable(this)) {
                // Null counts as false. When true, the redirection screen for the push opens
                // before the response is sent.
                if (notificationAction.foreground == true) {
                    notificationAction.pushNotification?.let {
                        startActivity(
                            PushNotificationLaunchRedirectionActivity.buildRedirectionIntent(
                                this,
                                it,
                                null
                            )
                        )
                    }
                }
                // A null session throws here. The catch below then posts the error notification
                // and stops the service.
                val serviceNowEnvironment =
                    resolveActiveSession()
                        ?: throw Exception("No valid environment found")
                isSameInstance = serviceNow.isActiveInstance(serviceNowEnvironment.instanceUrl)

                // responseText is null unless the intent carries RemoteInput results.
                disposable = serviceNowEnvironment.alertRepository.sendAlertResponse(
                    pushId = notificationAction.pushNotification?.pushId,
                    pushActionId = notificationAction.pushActionId,
                    documentId = notificationAction.pushNotification?.screenId,
                    contextRecord = notificationAction.context,
                    responseText = getInlineReplyText(intent),
                )
                    ?.subscribe(
                        { response ->
                            notificationAction = action
                            // Restores this start's action and id, because a later onStartCommand
                            // may have replaced both fields before this response arrived, and the
                            // handlers read those fields.
                            currentStartId = startId
                            handleAlertResponse(response)
                        },
                        { error ->
                            notificationAction = action
                            currentStartId = startId
                            handleError(error)
                        }
                    )
                // Registered so that onDestroy disposes the request if the service ends first.
                disposable?.let { disposables.add(it) }
            } else {
                // Offline path: an internet error message is shown for the push, and no request is
                // made.
                notificationAction.pushNotification?.let { push ->
                    val title =
                        application.getString(com.zennetec.mobilesky.R.string.push_notifications_internet_error)
                    val message =
                        application.getString(com.zennetec.mobilesky.R.string.push_notifications_problem_connecting_to_the_server)
                    showNotificationMessage(push, title, message)
                }
            }
        } catch (exception: Exception) {
            // A ClassCastException, such as an extra of another type under "push_action_extra", is
            // only logged. Other exceptions also post a dismiss notification with the error action
            // text and stop the service.
            when (exception) {
                is ClassCastException -> {
                    RxErrorLogger.log(exception)
                }
                else -> {
                    val dismissAction =
                        application.getString(com.zennetec.mobilesky.R.string.deeplink_error_action)
                    dispatchNotificationAndStop("", dismissAction, notificationAction)
                    RxErrorLogger.log(exception)
                }
            }


            // track only when instance switching is off or the action targets the active instance
            if (!multiBravoTecManager.syncBravoTecState() || isSameInstance ) {
                notificationAppseeTracker.trackNotificationActionDetails(notificationAction, false)
            }

        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun getInlineReplyText(intent: Intent): String? {
        // getResultsFromIntent returns null when the intent has no RemoteInput results. The reply
        // is read from the "key_reply" key.
        val remoteInput = RemoteInput.getResultsFromIntent(intent)
        if (remoteInput != null) {
            return remoteInput.getCharSequence("key_reply")?.toString()
        }
        return null
    }

    private fun handleAlertResponse(alertResponse: AlertResponse) {
        // Only the first alert is used. An empty list gives null, which leads to the plain success
        // toast below.
        val alert = alertResponse.alerts.firstOrNull()
        // The title becomes blank when missing or when it equals "execution result" in any case;
        // for example, "Execution Result" gives "".
        val title =
            if (alert?.title == null || alert.title.equals("execution result", ignoreCase = true))
                ""
            else
                alert.title
        val message =
            if (alert?.body == null) {
                application.getString(R.string.common_success)
            } else {
                alert.body
            }

        if (alert != null) {
            // Error alerts show the message and open the push screen. Any other type shows a toast
            // and is tracked as successful (true).
            when (alert.type) {
                AlertModel.AlertType.error -> {
                    notificationAction.pushNotification?.let { push ->
                        showNotificationMessage(push, title, message)
                    }
                }
                else -> {
                    if (notificationAction.pushNotification != null) {
                        showReplyConfirmation(message)
                    }
                }
            }
        } else {
            val defaultMessageText = application.getString(R.string.common_success)
            Toast.makeText(this, defaultMessageText, Toast.LENGTH_LONG).show()
        }
        // Runs for every outcome, including the no-alert case, so the result notification is
        // posted and the service stops.
        dispatchNotificationAndStop(title, message, notificationAction)
    }

    private fun handleError(throwable: Throwable) {
        // Shows a generic error for the push, then posts a notification with blank title and the
        // dismiss action text.
        notificationAction.pushNotification?.let { push ->
            val title = application.getString(R.string.common_notifications_title)
            val message =
                application.getString(com.zennetec.mobilesky.R.string.push_notifications_err_opening_push)
            showNotificationMessage(push, title, message)
        }
        RxErrorLogger.log(throwable)
        val dismissAction = application.getString(com.zennetec.mobilesky.R.string.deeplink_error_action)
        dispatchNotificationAndStop("", dismissAction, notificationAction)
    }

    private fun showNotificationMessage(
        pushNotification: PushNotification?,
        title: String,
        message: String
    ) {
        // only show toasts and internal activity while the app is not in the background
        if (ProcessLifecycleOwner.get().lifecycle.currentState != Lifecycle.State.CREATED) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            // Every caller passes this same field's push from inside a let, so the non-null
            // assertion holds whenever this check passes.
            if (notificationAction.pushNotification != null) {
                SingleTabActivity.start(
                    this,
                    InternalLinkRoutingFragment.createPushNotificationDestination(pushNotification!!)
                )
            }
        }

        // Tracked as unsuccessful (false) whether or not the toast and screen were shown.
        notificationAppseeTracker.trackNotificationActionDetails(notificationAction, false)
    }

    private fun buildNotification(title: String, message: String, pushNotification: PushNotification): Notification {
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any matching pending intent, so a tap
        // opens this push's redirection. FLAG_IMMUTABLE keeps the intent from being altered by
        // receivers.
        val redirectionIntentPush = PendingIntent.getActivity(
            this,
            0,
            PushNotificationLaunchRedirectionActivity.buildRedirectionIntent(
                this,
                pushNotification,
                pushNotification.redirection
            ),
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        return notificationbuilder.buildNotification(
            title = title,
            message = message,
            pendingIntent = redirectionIntentPush
        )
            .build()
    }

    @SuppressLint("MissingPermission")
    private fun showActionNotification(
        title: String,
        message: String,
        pushNotification: PushNotification
    ) {
        val notification = buildNotification(title, message, pushNotification)
        // Posted with tag mobileRequestId and id 0, the same pair DismissNotificationReceiver
        // cancels. Without a mobileRequestId nothing is posted and no timer starts.
        notificationAction.pushNotification?.mobileRequestId?.let { dismissId ->
            Timber.v("Preparing action notification for dismiss")

            // Posting is skipped when the user has disabled notifications. The cancel timer still
            // starts.
            if (notificationManager.areNotificationsEnabled()) {
                notificationManager.notify(dismissId, 0, notification)
            }

            // The timer cancels the posted notification after about one second.
            inlineReplyTimerProvider.get().startTimer {
                cancelActionNotification(dismissId)
            }
        }
    }

    private fun showReplyConfirmation(message: String) {
        // Tracked as successful (true), unlike showNotificationMessage.
        notificationAppseeTracker.trackNotificationActionDetails(notificationAction, true)
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    private fun cancelActionNotification(notificationId: String) {
        Timber.v("Canceling action notification")
        val dismissId = notificationId
        notificationManager.cancel(dismissId, 0)
    }

    private fun dispatchNotificationAndStop(
        title: String,
        body: String,
        notificationAction: NotificationAction
    ) {
        // Posts the notification only when the action has a push, then stops the service by
        // currentStartId.
        notificationAction.pushNotification?.let { showActionNotification(title, body, it) }
        // Stops the service once the most recently started action is handled. isServiceRunning is cleared in onDestroy.
        stopSelf(currentStartId)
    }

    /**
     * Returns the session for the push's instance. With instance switching off, the active
     * environment is always used.
     */
    private fun resolveActiveSession() : ChatSession?{
        // if instance switch feature is disabled return active env
        if (!multiBravoTecManager.syncBravoTecState()){
            return serviceNow.environment
        }

        // A null instanceId, or an alias with no stored environment, returns null, and
        // onStartCommand then throws. A matching active URL reuses the current session; otherwise
        // a new environment is created from the stored one.
        return notificationAction.pushNotification?.instanceId?.let {
               val env = environmentRepository.findEnvironmentByAlias(it) ?: return@let null
                if (serviceNow.isActiveInstance(env.url)) {
                    serviceNow.environment
                }else{
                    serviceNow.createEnvironment(env, false, false, false)
                }
            }
    }

    /**
     * Each call creates and starts a new timer, so timers are never shared or reused.
     */
    class InlineReplyTimer @Inject constructor() {
        fun startTimer(onCompleteCallback: () -> Unit) {
            InlineReplyCountDownTimer(onCompleteCallback).start()
        }

        /**
         * Total time and tick interval are both 1000 ms, so onFinish fires once after about one
         * second and onTick does nothing.
         */
        class InlineReplyCountDownTimer(private val onCompleteCallback: () -> Unit) : CountDownTimer(
            1000L,
            1000L) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                onCompleteCallback()
            }
        }
    }

    companion object {
        /**
         * Set true in onCreate and false in onDestroy. It is private, so only this class reads or
         * writes it.
         */
        private var isServiceRunning = false
    }
}
