/*
 * Screens an incoming push twice, first the raw message and then the parsed notification, before
 * the data handler gets a chance to consume it, so only pushes that pass both filters and that no
 * handler takes are shown, and silent ones never are. Token refreshes go to the environment's push
 * registration manager, and each registration subscription is kept in a CompositeDisposable until
 * dispose clears it.
 */
package app.notifications

import android.app.Service
import app.resources2.OfflineModeManager
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.notifications.PushNotification
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

/**
 * Does the work of SkyPushMessagingService: filters and parses incoming messages, hands data pushes
 * to [PushMessageHandler] and shows the others through [PushNotifier]; registers refreshed tokens
 * with the current environment.
 */
class PushMessagingHandler @Inject internal constructor(
    private val restClient: RestClient,
    private val pushFilter: PushFilter,
    private val pushMessageHandler: PushMessageHandler,
    private val pushNotifier: PushNotifier,
    private val offlineModeManager: OfflineModeManager,
    private val gson: Gson,
) {
    /**
     * clear() disposes the held subscriptions but leaves the container usable, so onNewToken can
     * still register after dispose.
     */
    private val disposables = CompositeDisposable()
    /**
     * Held only between attachService and dispose.
     */
    private var service: Service? = null

    fun attachService(service: Service) {
        this.service = service
    }

    fun processMessageReceived(remoteMessage: RemoteMessage) {
        if (pushFilter.shouldFilterMessage(remoteMessage)) {
            Timber.d("Push message filtered")
            return
        }
        // A data map that buildFromMap cannot turn into a notification (null) ends processing with
        // no log.
        val pushNotification = PushNotification.buildFromMap(remoteMessage.data, gson) ?: return
        if (pushFilter.shouldFilterNotification(pushNotification)) {
            Timber.d("Push notification filtered")
            return
        }
        // True means the data handler consumed the push, so nothing is shown for it.
        if (pushMessageHandler.handlePushNotification(remoteMessage, pushNotification)) {
            return
        }
        if (!pushNotification.isSilent) {
            pushNotifier.show(pushNotification)
        }
    }

    fun onNewToken(token: String) {
        // Like PushBravoTecListener: no registration while offline or without an environment.
        val registrationManager = restClient.environment?.pushRegistrationManager
        // Checked before subscribing, so no registration request starts while offline.
        if (offlineModeManager.isOffline() || registrationManager == null) {
            return
        }
        disposables.add(
            registrationManager.registerDevice(token).subscribe(
                { Timber.d("Push notifications registered") },
                { e -> Timber.e(e, "Error registering push notifications") }
            )
        )
    }

    /**
     * Disposes pending registrations, so their success or error logs never fire.
     */
    fun dispose() {
        disposables.clear()
        service = null
    }
}
