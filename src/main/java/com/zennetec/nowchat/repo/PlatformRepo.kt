/*
 * Calls the platform backend through PlatformService as Rx streams: fetching cookies, starting a
 * chat session, loading branding settings and looking up a support queue. Starting a session first
 * fetches cookies, then sends a StartSessionRequest. That request's context data merges fixed
 * device values, the host callback's chat configuration, the NASS providers and the caller's
 * arguments. Session and branding calls are wrapped in start and stop Firebase traces through the
 * host callback. A particular 400 response is rethrown as
 * AuthManager.InstancePluginNotInstalledException.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.ChatConfiguration
import com.zennetec.nowchat.FirebaseTrace
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.models.SupportQueueResult
import com.zennetec.nowchat.network.AuthManager
import com.zennetec.nowchat.network.BrandingSettings
import com.zennetec.nowchat.network.PlatformService
import com.zennetec.nowchat.network.StartSessionInformation
import com.zennetec.nowchat.network.StartSessionRequest
import com.zennetec.nowchat.utilities.LocationUtils
import com.squareup.moshi.JsonAdapter
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.HttpException
import java.util.Date
import java.util.TimeZone
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class PlatformRepo @Inject constructor(
    private val platformService: PlatformService,
    private val deviceId: String,
    private val nowChat: NowChat,
    private val errorJsonAdapter: JsonAdapter<Map<String, Any>>,
    private val locationUtils: LocationUtils,
    private val baseUrlProvider: Provider<String>,
    private val nassEnabledProvider: Provider<Boolean>,
    private val nassChannelTypeProvider: Provider<String>,
    private val nassChannelIdProvider: Provider<String>,
    private val nassConversationIdProvider: Provider<String?>
) {

    /**
     * Because of onErrorComplete, a failed cookie fetch still completes normally, so
     * fetchStartSession goes on and sends its request.
     */
    fun fetchNecessaryCookies(): Completable =
            platformService.fetchNecessaryCookies(baseUrlProvider.get()).onErrorComplete()

    /**
     * getStartSessionRequest runs when this method is called, not when the Single is subscribed,
     * because andThen takes an already built Single. So requestTime and the context data reflect
     * call time, and the NASS conversation ID is cleared even if nobody subscribes. The trace
     * starts on subscribe and stops in doFinally, which runs on success, error or dispose.
     */
    fun fetchStartSession(conversationId: String? = null, startNewConversation : Boolean = false): Single<StartSessionInformation> =
            fetchNecessaryCookies()
                    .andThen(platformService.startSession(getStartSessionRequest(conversationId, startNewConversation)))
                    .doOnSubscribe {
                        NowChatLog.d("PlatformRepo: Fetching start session")
                        nowChat.nowChatCallback.startFirebaseTracing(FirebaseTrace.CsSessionApi.traceName,
                                          emptyMap(), FirebaseTrace.CsSessionApi.isApi)
                    }
                    .doFinally {
                        nowChat.nowChatCallback.stopFirebaseTracing(FirebaseTrace.CsSessionApi.traceName,
                                          FirebaseTrace.CsSessionApi.isApi)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .onErrorResumeNext { throwable ->
                        if (throwable.isInstancePluginNotInstalledException()) {
                            // Only this one recognised error is replaced; every other error passes
                            // through unchanged.
                            Single.error(AuthManager.InstancePluginNotInstalledException())
                        } else {
                            Single.error(throwable)
                        }
                    }

    /**
     * There is no observeOn here, so results arrive on an io thread.
     */
    fun getBrandingSettings(): Single<BrandingSettings> =
            platformService.fetchBranding()
                    .doOnSubscribe {
                        nowChat.nowChatCallback.startFirebaseTracing(FirebaseTrace.SettingsApi.traceName,
                                          emptyMap(), FirebaseTrace.SettingsApi.isApi)
                    }
                    .subscribeOn(Schedulers.io())
                    .doFinally {
                        nowChat.nowChatCallback.stopFirebaseTracing(FirebaseTrace.SettingsApi.traceName,
                                          FirebaseTrace.SettingsApi.isApi)
                    }


    /**
     * Context is built in layers: host context data first, then the NASS channel ID and type
     * overwrite those keys. After that, at most one of three branches applies: an explicit
     * conversation, a forced new conversation, or the NASS defaults. For example, conversationId
     * "abc" adds conversation=abc and strips search_text, load_active_only and
     * transferred_search_result, even if the host supplied them.
     */
    fun getStartSessionRequest(conversationId: String?= null, startNewConversation: Boolean= false): StartSessionRequest {
        val providedContextData = mutableMapOf<String, Any>()
        val removedContextData = mutableSetOf<String>()
        val chatConfiguration = nowChat.nowChatCallback.provideChatConfiguration()
        val contextDataFromCallback = chatConfiguration?.contextData ?: emptyMap()
        providedContextData.putAll(contextDataFromCallback)

        val nassChannelId = nassChannelIdProvider.get()
        // An empty channel ID adds nothing, so any host-supplied mobileChannelId is kept.
        if (nassChannelId.isNullOrEmpty().not()) {
            providedContextData["mobileChannelId"] = nassChannelId
        }

        val nassChannelType = nassChannelTypeProvider.get()
        if (nassChannelType.isNullOrEmpty().not()) {
            providedContextData["mobileChannelType"] = nassChannelType
        }

        if (conversationId.isNullOrEmpty().not()) {
            providedContextData["conversation"] = conversationId!!
            removedContextData.add("search_text")
            removedContextData.add("load_active_only")
            removedContextData.add("transferred_search_result")
        } else if (startNewConversation) {
            removedContextData.add("search_text")
            removedContextData.add("load_active_only")
            removedContextData.add("transferred_search_result")
        } else if (nassEnabledProvider.get()) {
            // only if NASS is enabled do we force true unless otherwise configured
            providedContextData["load_active_only"] = true

            // a host that supplies search_text keeps load_active_only out of the request
            if (contextDataFromCallback.containsKey("search_text")) {
                removedContextData.add("load_active_only")
            }

            // This is only reached when no conversationId was passed and no new conversation was
            // forced, so it never overrides an explicit conversation.
            nassConversationIdProvider.get()?.let { conversationId ->
                providedContextData["conversation"] = conversationId
                nowChat.nassConversationId = null
                NowChatLog.d("Setting conversationId to $conversationId. Cleared nowChat nassConversationId")
            }
        }

        // requestTime is the current time in epoch milliseconds.
        return StartSessionRequest(
                deviceId = deviceId,
                requestTime = Date().time,
                contextData = buildContextData(providedContextData, removedContextData))
    }

    /**
     * The order matters: the fixed defaults go in first, caller entries overwrite them, and
     * removals run last. A removed key is therefore dropped whichever layer set it, as with
     * load_active_only after it was forced to true.
     */
    @Suppress("SameParameterValue")
    private fun buildContextData(additionalContext: Map<String, Any> = emptyMap(), removeContextKeys: Set<String> = emptySet()): Map<String, Any> =
            mutableMapOf<String, Any>(
                    "deviceTimeZone" to TimeZone.getDefault().displayName,
                    "global_is_geolocation_permission_granted" to locationUtils.isLocationPermissionGranted(),
                    "nds_support_level" to 1,
                    "nds_active" to true,
                    "dynamic_step_loader_enabled" to true
            ).apply {
                // skip_load_history is only added when the configuration has conversation options.
                // It is true exactly when FORCE_NEW_CONVERSATION is among them.
                nowChat.nowChatCallback.provideChatConfiguration()?.conversationOptions?.let {
                    this["skip_load_history"] = it.contains(ChatConfiguration.ConversationOption.FORCE_NEW_CONVERSATION)
                }
                additionalContext.forEach { (k, v) ->
                    this[k] = v
                }
                removeContextKeys.forEach { k ->
                    this.remove(k)
                }
            }

    /**
     * This returns true only for an HttpException with code 400 whose JSON body is shaped like
     * {"error":{"message":"Requested URI does not represent any resource"}}, with the text
     * compared case-insensitively. A missing body, a non-map level or a missing message gives
     * null, and null never matches.
     */
    private fun Throwable.isInstancePluginNotInstalledException(): Boolean {
        val httpException = this as? HttpException ?: return false
        if (httpException.code() != 400) return false
        val errorBody = httpException.response()?.errorBody()?.string() ?: return false
        val messageParts = arrayOf("error", "message")
        var errorMap = errorJsonAdapter.fromJson(errorBody)
        // Every key except the last is used to step one map level deeper; with this path that is
        // just "error".
        messageParts.dropLast(1).forEach { key -> errorMap = errorMap?.get(key) as? Map<String, Any> }
        val errorMessage = errorMap?.get(messageParts.last()) as? String
        return errorMessage.equals("Requested URI does not represent any resource", ignoreCase = true)
    }

    /**
     * Each fetched item is converted with the to() extension from SupportQueueResult's companion
     * scope.
     */
    fun getSupportQueue(conversationId: String, supportQueueId: String): Single<SupportQueueResult>
        = platformService.fetchSupportQueue(conversationId, supportQueueId).map { with(SupportQueueResult) { it.to() } }
}
