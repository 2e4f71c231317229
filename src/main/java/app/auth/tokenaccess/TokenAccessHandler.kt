/*
 * Tracks access-token updates from the RestClient, to which it subscribes as a session callback
 * when constructed, and decides whether a token-access banner should show. When a token arrives
 * for the active instance while online, a freshly provided BannerTypeResolver computes the banner
 * type and gets the attached IntentProvider, and tokenHandled becomes true. Other instances
 * instead get their stored access state updated and are cleared for refresh. shouldShowBanner
 * reads tokenHandled after an access-token fetch, and attachListener and reset clear that flag.
 * The banner type is cached, computed lazily on first read, and invalidated or pinned by
 * onBravoTecCompleted.
 */
package app.auth.tokenaccess

import android.content.Intent
import app.access.AccessState
import app.auth.zerotrust.BannerTypeResolver
import app.resources2.OfflineModeManager
import com.zennetec.sdk.auth.AuthUpdateReason
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.SessionCallbacks
import com.zennetec.sdk.ChatSession
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.auth.BravoTecReason.BannerType
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider

/**
 * A middleware for interactions between typed [AccessState] and TokenAccessBanner
 */
class TokenAccessHandler @Inject constructor(
    private val handleNewTokenAccessStateReceivedUseCaseProvider: Provider<BannerTypeResolver>,
    private val offlineModeTracker: OfflineModeManager,
    private val serviceNow: RestClient,
) : SessionCallbacks {
    /**
     * Supplies intents to the banner resolver; it is handed over, possibly as null, each time a
     * token for the active instance is handled.
     */
    interface IntentProvider {
        val intents: List<Intent>
    }

    /**
     * Whether a received access token was handled for the active instance.
     */
    var tokenHandled: Boolean = false
        /**
         * Only this class changes it: set to true in onAttachmentsSynced, and back to false by
         * reset and attachListener.
         */
        private set
    /**
     * Null means the banner type is not yet computed, so the next bannerType read asks the
     * resolver for it.
     */
    private var bannerTypeField: BannerType? = null
    /**
     * Held weakly so the handler does not keep the provider alive; once it is collected,
     * listener?.get() passes null to the resolver.
     */
    private var listener: WeakReference<IntentProvider>? = null

    init {
        // Registered during construction, so callbacks can arrive before any listener is attached;
        // in that case the resolver receives a null provider.
        serviceNow.addListener(this)
    }

    /**
     * Semantics: lazy
     */
    val bannerType: BannerType
        get() {
            if (bannerTypeField == null) {
                bannerTypeField = handleNewTokenAccessStateReceivedUseCaseProvider.get().getBannerType()
            }

            // An explicit cast is needed because a mutable property cannot be smart-cast after the
            // null check above.
            return bannerTypeField as BannerType
        }

    /**
     * Emits [TokenAccessHandler.tokenHandled] once the access token is fetched, `false` otherwise.
     */
    fun shouldShowBanner(environment: ChatSession?): Single<Boolean> {
        // Emits false right away for a null session, for NoAccess, or when token access is
        // disabled or unavailable. Otherwise it emits tokenHandled as it stands when the fetch
        // succeeds, and false if the fetch fails.
        return (
            if (environment != null) {
                // check for ZTA compatibility
                (
                    if (environment.accessStateRepository.currentAccessState() == AccessState.NoAccess ||
                        !environment.authProvider.isTokenAccessEnabled() ||
                        !environment.authProvider.isTokenAccessAvailable()
                    ) {
                        Single.just(false)
                    } else {
                        // The flag is read only after the fetch emits, so it is true only if
                        // onAttachmentsSynced already handled an online token for the active
                        // instance.
                        environment.authProvider.fetchAccessToken()
                            .map { tokenHandled }
                            .onErrorReturn { defaultFalse(it) }
                    }
                    )
            } else {
                Single.just(false)
            }
            )
    }

    fun reset() {
        tokenHandled = false
        // With the listener dropped, later tokens reach the resolver with a null IntentProvider.
        listener = null
    }

    fun attachListener(listener: IntentProvider) {
        // Clearing the flag means only tokens handled after this attachment make shouldShowBanner
        // emit true.
        this.tokenHandled = false
        this.listener = WeakReference(listener)
    }

    override fun onAttachmentsSynced(
        environment: ChatSession,
        accessState: AccessState,
        sessionAccessTokenType: AuthUpdateReason,
    ) {
        Timber.d("#ZTA#onAccessTokenReceived accessState is %s", accessState)
        // did we just received the token for currently active instance?
        if (serviceNow.isActiveInstance(environment.instanceUrl)) {
            // If the app is offline, neither the cached banner type nor tokenHandled changes; the
            // access state is still logged below.
            if (!offlineModeTracker.isOffline) {
                // we dont want to show banners if token arrived after going offline
                bannerTypeField = handleNewTokenAccessStateReceivedUseCaseProvider.get()
                    .invoke(accessState, sessionAccessTokenType, listener?.get())
                // Set only after the resolver has stored a banner type, so a true flag always
                // comes with a fresh bannerTypeField.
                tokenHandled = true
            }
        } else {
            // non-active instance: update its stored access state
            environment.accessStateRepository.updateAccessState(accessState)
            environment.clearForRefresh()

            Timber.i("#ZTA status of non-active instance %s is changed", environment.instanceUrl)
        }

        // Runs on both branches, including when the active instance was skipped because the app is
        // offline.
        logAccessState(accessState, environment)
    }

    override fun onBravoTecCompleted(
        environment: ChatSession,
        bravoTecReason: BravoTecReason,
    ) {
        // Any reason other than AppRefresh drops the cache, so the next bannerType read recomputes
        // it through getBannerType.
        if (bravoTecReason !is BravoTecReason.AppRefresh) {
            bannerTypeField = null
        }
        if (bravoTecReason is BravoTecReason.InstanceLanguageChange) {
            // For a language change the type is pinned to NONE, so no recompute happens until a
            // later callback replaces it.
            bannerTypeField = BannerType.NONE
        }
    }

    private fun logAccessState(
        accessState: AccessState,
        environment: ChatSession,
    ) {
        // NoAccess is not tracked. FullAccess is sent as "Restored" with a null hash. Relegated is
        // sent with its accessHash, and any other state is also labelled "Relegated" but with a
        // null hash.
        if (accessState != AccessState.NoAccess) {
            environment.analyticsTracker.trackZeroTrustAccess(
                if (accessState is AccessState.FullAccess) {
                    "Restored" // see [AccessState.FullAccess]
                } else {
                    "Relegated" // see [AccessState.Relegated]
                },
                if (accessState is AccessState.Relegated) accessState.accessHash else null,
            )
        }
    }

    companion object
}

/**
 * Discards the throwable, so a failed token fetch shows up only as a false result and is not
 * logged here.
 */
private fun defaultFalse(it: Throwable): Boolean = false
