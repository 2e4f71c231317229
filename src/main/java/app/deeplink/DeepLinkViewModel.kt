/*
 * Routes deep links, internal links, action buttons and push notifications to a DestinationScreen
 * and reports the outcome through LiveData. Each public route builds a Maybe and hands it to
 * loadDestination, which subscribes on the io scheduler and posts the loading state. It sends a
 * success to destinationScreenLiveData and an empty completion to emptyResultLiveData. An error
 * goes to appLinkResultLiveData or errorMessage. Once any load terminates, loadingFinished makes
 * every later route call a no-op for this instance. All subscriptions are collected so that
 * onCleared can dispose them.
 */
package app.deeplink

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.velvirex.VelvirexDestinationFactory
import com.zennetec.lang.R
import com.zennetec.mobilesky.deeplink.DeepLinkError
import com.zennetec.mobilesky.deeplink.DeepLinkResolver
import com.zennetec.mobilesky.repository.EnvironmentRepository
import com.zennetec.mobilesky.repository.PushNotificationsRepository
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.DeepLinkHandler
import com.zennetec.mobilesky.utils.addTo
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.rest.models.notifications.PushNotification
import com.zennetec.sdk.utils.HashUtils
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import app.livedata.SingleEventLiveData
import com.zennetec.mobilesky.deeplink.PushNotificationError

/**
 * View model resolving deep links, internal links and push notifications to destination screens.
 */
class DeepLinkViewModel @Inject constructor(
    private val mobileDeepLinkRouter: DeepLinkResolver,
    private val pushNotificationsRepository: PushNotificationsRepository,
    private val universalLinkRepository: UniversalLinkHandler,
    private val linkManager: DeepLinkHandler,
    private val environmentRepository: EnvironmentRepository,
    private val resources: Resources,
    private val hashUtils: HashUtils,
    private val actionDestinationScreenLoader: ActionButtonLauncher,
    private val velvirexDestinationScreenFactory: VelvirexDestinationFactory
) : ViewModel() {

    /**
     * Holds every load subscription created by loadDestination so that onCleared can dispose them
     * together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set only by finishLoading and never reset here, so one finished load blocks all later ones;
     * a second call made while the first is still running still starts.
     */
    private var loadingFinished = false
    /**
     * Receives the fallback or caller-supplied message for errors that are not DeepLinkException.
     */
    val errorMessage = MutableLiveData<String>()
    /**
     * Written with postValue because the updates come from the io thread, not the main thread.
     */
    val loadingState = MutableLiveData<Boolean>()

    private val destinationScreenSource = SingleEventLiveData<DestinationScreen>()
    val destinationScreenLiveData: LiveData<DestinationScreen> = destinationScreenSource

    /**
     * Typed Void because an empty completion carries no value; emitEmptyResult posts null.
     */
    private val emptyResultSource = SingleEventLiveData<Void>()
    val emptyResultLiveData: LiveData<Void> = emptyResultSource

    private val appLinkResultSource = SingleEventLiveData<DeepLinkError>()
    val appLinkResultLiveData: LiveData<DeepLinkError> = appLinkResultSource

    private val actionErrorMessageSource = SingleEventLiveData<String>()
    val actionErrorMessageLiveData: LiveData<String> = actionErrorMessageSource

    private val universalLinkDocumentSource = SingleEventLiveData<PushNotificationError>()
    val universalLinkDocumentLiveData: LiveData<PushNotificationError> = universalLinkDocumentSource


    /**
     * doFinally runs after success, empty completion or error, and also on disposal, so a load
     * cleared by onCleared still posts loading false and sets loadingFinished. The errorMsg
     * argument is passed to handleError only as the fallback for errors that are not
     * DeepLinkException.
     */
    private fun loadDestination(
        destinationScreenLoadingMaybe: Maybe<DestinationScreen>,
        errorMsg: String? = null
    ) {
        // already loaded
        if (loadingFinished) return

        // initialization of loading chain
        val disposable = destinationScreenLoadingMaybe.subscribeOn(Schedulers.io())
            .doOnSubscribe {
                /**
                 * Send loading is active
                 */
                loadingState.postValue(true)
            }.doFinally {
                /**
                 * mark loading as finished and send it to UI
                 */
                finishLoading()
            }.subscribeBy(
                onError = { exception ->
                    /**
                     * Handle all errors from destination loading:
                     * - Just send deep link error for deep link exceptions
                     * - Send the given message, or a predefined default message otherwise
                     */
                    handleError(errorMsg, exception)
                },
                onComplete = {
                    /**
                     * Send empty result
                     */
                    emitEmptyResult()
                },
                onSuccess = { destination ->
                    /**
                     * Send destination to component to show valid destination
                     */
                    emitDestination(destination)
                }
            )
        /**
         * Keep disposable so it is cleared in onCleared
         */
        disposable.addTo(disposables)
    }

    /**
     * Posts false to the UI first, then sets the flag directly on whichever thread doFinally runs.
     */
    private fun finishLoading() {
        loadingState.postValue(false)
        loadingFinished = true
    }

    /**
     * For example, routeInternalLink passes no message, so its failures show
     * common_error_loading_url, while loadActionDestination passes its own routing-error string.
     */
    private fun handleError(defaultMessage: String?, exception: Throwable) {
        when (exception) {
            is DeepLinkException -> {
                appLinkResultSource.postValue(exception.deepLinkError)
            }

            else -> {
                errorMessage.postValue(defaultMessage ?: resources.getString(R.string.common_error_loading_url))
            }
        }
    }

    private fun emitEmptyResult() {
        emptyResultSource.postValue(null)
    }

    private fun emitDestination(destination: DestinationScreen) {
        destinationScreenSource.postValue(destination)
    }

    /**
     * Converts the repository's open-url result into the Maybe shape that loadDestination expects.
     */
    private fun toDestinationMaybe(internalLink: String): Maybe<DestinationScreen> {
        return universalLinkRepository.openUrl(internalLink).toMaybe()
    }

    /**
     * Resolve destination screen by using [DeepLinkResolver]
     */
    internal fun createDestinationScreen(
        uri: Uri?,
        isAppStoreAwareDeeplink: Boolean = false
    ): Maybe<DestinationScreen> {
        // Internal visibility lets LinkHandlingMapper reuse this for links that the link handler
        // reports as mobile deep links.
        return mobileDeepLinkRouter.resolve(uri, isAppStoreAwareDeeplink)
    }

    /**
     * Pipe [PushNotification] to getting destination by using HTTP or DEEPLINK intent
     */
    private fun pushNotificationDestination(pushNotification: PushNotification, context: Context): Maybe<DestinationScreen> {
        // Deferred so that marking the notification as read and the link handling happen only on
        // subscription, on the io scheduler set up by loadDestination. A redirection takes
        // priority over the link. With neither present, the plain "Invalid link" error is not a
        // DeepLinkException, so it ends up as common_error_loading_url.
        return Maybe.defer {
            pushNotificationsRepository.markNotificationAsRead(pushNotification.notificationId)

            if (pushNotification.redirection != null) {
                return@defer Maybe.just(DestinationScreen.RedirectionDestinationScreen(pushNotification.redirection))
            }

            val link = pushNotification.link ?: return@defer Maybe.error(Throwable("Invalid link"))

            // LinkHandlingMapper turns an already-handled link into an empty result and a mobile
            // deep link into createDestinationScreen. Any other link becomes a URL destination for
            // this link.
            return@defer linkManager.handleUrl(context, link)
                .flatMapMaybe(LinkHandlingMapper(this, link))
        }
    }

    /*
     * UI inbound events
     */
    fun getEnvironmentByHashedId(hashedInstanceId: String): EnvironmentModel? {
        // The argument is used directly as the alias, with no hashing.
        return environmentRepository.findEnvironmentByAlias(hashedInstanceId)
    }

    fun getEnvironmentByInstanceId(instanceId: String?): EnvironmentModel? {
        // Hashes before the same alias lookup, so this matches getEnvironmentByHashedId called
        // with sha256Base64 of the same id.
        val hashedInstanceId = hashUtils.sha256Base64(instanceId)
        return environmentRepository.findEnvironmentByAlias(hashedInstanceId)
    }

    /**
     * Load the destination of an action button, showing an error message when loading fails
     */
    fun loadActionDestination(actionId: String, table: String?, recordId: String?) {
        // doOnError posts the action error message before loadDestination sees the failure. A
        // failed action therefore also reaches handleError, which adds the routing-error message
        // unless the error is a DeepLinkException.
        val internalLink = actionDestinationScreenLoader.launchAction(
            actionId = actionId,
            table = table,
            recordId = recordId
        ).toMaybe()
            .doOnError {
                // show action loading error
                actionErrorMessageSource.postValue(resources.getString(R.string.common_loading_action_error))
            }
        loadDestination(
            destinationScreenLoadingMaybe = internalLink, resources.getString(com.zennetec.mobilesky.R.string.deep_link_internal_link_routing_error_loading_action)
        )
    }

    /**
     * Route an internal link.
     */
    fun routeInternalLink(internalLink: String) {
        loadDestination(destinationScreenLoadingMaybe = toDestinationMaybe(internalLink))
    }


    /**
     * Route a mobile deep link.
     */
    fun routeDeepLink(uri: Uri?, isAppStoreAwareDeeplink: Boolean) {
        // isAppStoreAwareDeeplink is forwarded unchanged to the resolver.
        loadDestination(createDestinationScreen(uri, isAppStoreAwareDeeplink))
    }

    /**
     * Route a push notification to its destination.
     */
    fun routePushNotification(pushNotification: PushNotification, context: Context) {
        loadDestination(pushNotificationDestination(pushNotification, context))
    }

    override fun onCleared() {
        // Disposing in-flight loads triggers their doFinally, so finishLoading still runs during
        // cleanup.
        disposables.clear()
        super.onCleared()
    }

    fun createUrlDestinationScreen(internalLink: String): DestinationScreen {
            // Public so that LinkHandlingMapper can wrap links that are neither handled nor mobile
            // deep links; the second factory argument is always null here.
            return velvirexDestinationScreenFactory.createVelvirexDestination(UrlModel(internalLink), null)
    }

}
