/*
 * Connects the host app's session layer to the NowChat virtual agent SDK. Each setVerbose call
 * that finds a current environment builds a new NowChat instance, and a coroutine started at
 * construction pushes theme color changes into whichever instance exists. The launch methods set
 * NASS mode and channel fields on that instance, record analytics and start ChatActivity. The
 * inner callback answers NowChat's requests for headers, tokens, policies, analytics, search and
 * configuration by reading the shared chat, environment, contextMap and globalSearchId fields at
 * call time. setContextMap fills contextMap for configuration and search analytics, and
 * getStartSessionRequest empties it.
 */
package com.zennetec.sdk

import android.app.Application
import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.appcompat.app.AppCompatActivity
import app.analytics.toTraceAttributes
import app.auth.device.DeviceRegistrationManager
import app.auth.device.WebViewClientNetworkTokenHandler
import logging.Logger
import app.model.ActiveThemeColorsRepository
import app.model.ThemeColors
import app.network2.TransactionSourceHeaders
import app.snackbar2.SnackbarBuilder
import app.snackbar2.StatusLevel
import app.support.CollectionPolicy
import com.google.gson.Gson
import com.zennetec.lang.R as LangR
import com.zennetec.nowchat.AuthToken
import com.zennetec.nowchat.ChatConfiguration
import com.zennetec.nowchat.FirebaseTrace
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatCallback
import com.zennetec.nowchat.NowChatEnvironmentData
import com.zennetec.nowchat.NowChatExitCode
import com.zennetec.nowchat.NowChatThemeColors
import com.zennetec.nowchat.TraceAttribute
import com.zennetec.nowchat.TrackChatModelTypeKeys
import com.zennetec.nowchat.TrackEvent
import com.zennetec.nowchat.TrackPropertyKeys
import com.zennetec.nowchat.UnreadMessageCountPoller
import com.zennetec.nowchat.di.NowChatComponentProvider
import com.zennetec.nowchat.network.StartSessionRequest
import com.zennetec.nowchat.ui.ChatActivity
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.rest.bodies.ContextRecord
import dagger.Lazy
import java.util.Timer
import javax.inject.Inject
import javax.net.SocketFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.ConnectionSpec

/**
 * Holds at most one NowChat instance, and each initNowChat call replaces it. The callback methods
 * read the current chat and environment fields on every call rather than capturing them, so a
 * rebuild takes effect for later callbacks.
 */
class VirtualAgentManager @Inject constructor(
    context: Context,
    private val serviceNowManager: RestClient,
    private val transactionSourceHelper: TransactionSourceHeaders,
    private val performanceTracker: Lazy<AnalyticsTracker>,
    private val nowChatForegroundNotifier: EventSubject,
    private val mamPolicies: CollectionPolicy,
    private val deviceRegistrationManager: DeviceRegistrationManager,
    private val webViewClientNetworkTokenHandler: WebViewClientNetworkTokenHandler,
    private val componentProvider: NowChatComponentProvider,
    private val activeThemeColorsRepository: ActiveThemeColorsRepository,
    private val gson: Gson,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val searchLauncher: SearchLauncher,
) : SessionCallbacks {

    // Application context
    private val applicationContext: Context = context.applicationContext

    // Set when launchGlobalSearch is called
    private var globalSearchId: String? = null

    // Listener notified of NowChat network connectivity changes
    var networkStateListener: NetworkStateListener? = null

    // Identifier of the NowChat session
    var sessionId: String? = null

    // NowChat instance
    private var chat: NowChat? = null

    /**
     * Holds the session the current chat was built from. The callback reads it for the URL, auth
     * provider, analytics tracker and extras, and onBravoTecCompleted compares against it. It
     * stays null until initNowChat runs, and until then those callbacks return null or skip their
     * work.
     */
    private var environment: ChatSession? = null

    /**
     * Resolved once from the constructor context and passed to logoutInstance when a token refresh
     * fails in authBecameInvalid.
     */
    private var loggedOutInactivityMessage: String =
        context.getString(R.string.alerts_logged_out_inactivity)

    // Context parameters passed to NowChat in the chat configuration
    private val contextMap: MutableMap<String, Any> = mutableMapOf()

    // Context Record
    var contextRecord: ContextRecord? = null
        private set

    // Scope used to observe theme color changes
    private val coroutineScope = CoroutineScope(coroutineDispatcher)

    /**
     * One callback object is shared by every NowChat built here, so a rebuild reuses it while it
     * keeps reading this manager's mutable fields.
     */
    private val callback = SNSnowChatCallback()

    init {

        // Without this registration, setVerbose and onBravoTecCompleted would never be called,
        // chat would stay null and launches would only open the activity.
        serviceNowManager.addListener(this)

        // Observe any theme color changes
        coroutineScope.launch {
            // Emissions that arrive before initNowChat are dropped because chat is null. The first
            // build reads activeThemeColors directly instead.
            activeThemeColorsRepository.getThemeColorsFlow().collect {
                chat?.setCustomThemeColors(buildThemeColors(it))
            }
        }
    }

    /**
     * The isAuthorized argument is not read. Any call that finds an environment rebuilds NowChat
     * and replaces the previous instance.
     */
    override fun setVerbose(isAuthorized: Boolean) {
        serviceNowManager.getEnvironment()?.let { initNowChat(it) }
    }

    override fun onSessionStarted(environment: ChatSession) {
        // No-op
    }

    override fun onSessionCleared() = Unit

    override fun onBravoTecCompleted(
        environment: ChatSession,
        bravoTecReason: BravoTecReason
    ) {
        // An active-instance logout always logs NowChat out, whichever environment completed. Any
        // other reason logs it out only when the completed environment equals the one chat was
        // built with.
        if (bravoTecReason is BravoTecReason.ActiveInstanceLogout ||
            environment == this.environment
        ) {
            chat?.logout()
        }
    }

    private fun initNowChat(environment: ChatSession) {
        Logger.i("Initializing VA with url " + environment.getEnvironmentURL())
        // Stored before the build so that the callback, which reads this field, refers to the
        // session the new chat comes from.
        this.environment = environment
        val environmentData = NowChatEnvironmentData(
            baseUrl = environment.getEnvironmentURL(),
            cookieDirector = environment.getCookieStore(),
            mamOkHttpClientBuilderSetter = environment.getMamOkHttpClientBuilderSetter(),
            shouldBlurUiInBackground = environment.getServerPropertiesPreferences()?.isSecurityBlurredInBackground
                ?: false,
            disableServerBranding = true
        )
        // The cast relies on applicationContext being the Application object and throws
        // ClassCastException otherwise. Blur falls back to false when server properties are null,
        // and server branding is always disabled.
        chat = NowChat.builder(applicationContext as android.app.Application, environmentData, callback, componentProvider)
            .withDisableServerBranding(environmentData.disableServerBranding)
            .withThemeColors(buildThemeColors(activeThemeColorsRepository.activeThemeColors))
            .withIsBlurUiInBackground(environmentData.shouldBlurUiInBackground)
            .withLogger(NowChatLogger())
            .build()
    }

    /**
     * Unlike launchChat, this is the only entry point that sets globalSearchId. A later plain
     * launchChat leaves it in place, so search stays offered until another launchGlobalSearch
     * passes null.
     */
    fun launchGlobalSearch(
        context: Context,
        channelType: String?,
        channelId: String?,
        globalSearchId: String?,
        launchSource: String?,
    ) {
        launchChatInternal(
            context = context,
            channelType = channelType,
            channelId = channelId,
            launchSource = launchSource,
            isNassLlmModeEnabled = true,
        )
        this.globalSearchId = globalSearchId
    }

    fun launchChat(
        context: Context,
        channelType: String?,
        channelId: String?,
        launchSource: String?,
    ) {
        launchChatInternal(
            context = context,
            channelType = channelType,
            channelId = channelId,
            launchSource = launchSource,
            isNassLlmModeEnabled = false,
        )
    }

    /**
     * Channel type and id reach NowChat only when the app properties report mobile chat
     * properties. Otherwise both are set to null. For example, channelId "abc" with no app
     * properties gives nassChannelId null, and getDeploymentChannelId then returns null.
     */
    private fun launchChatInternal(
        context: Context,
        isNassLlmModeEnabled: Boolean,
        channelType: String?,
        channelId: String?,
        launchSource: String?,
    ) {
        val mobileChatPropertiesExist =
            serviceNowManager.getAppProperties()?.hasMobileChatProperties() == true

        chat?.isNassLlmModeEnabled = isNassLlmModeEnabled
        chat?.nassChannelType = channelType.takeIf { mobileChatPropertiesExist }
        chat?.nassChannelId = channelId.takeIf { mobileChatPropertiesExist }

        // Analytics and tracing go through the chat's own callback, so they are skipped when chat
        // is null. The activity is still started below.
        chat?.nowChatCallback?.run {
            trackAnalyticsEvent(
                TrackEvent.VIRTUAL_AGENT_CHAT_LAUNCHED,
                launchSource = launchSource
            )

            // Start firebase trace for NASS VA response time if search query is present
            if (isNassLlmModeEnabled && contextMap.containsKey(SEARCH_TEXT)) {
                // The trace starts only in NASS mode when contextMap holds a search text, so a
                // plain launchChat never starts it.
                startFirebaseTracing(
                    FirebaseTrace.VaResponseTimeFromSearch.traceName,
                    mapOf(TraceAttribute.ChatExperienceType.attributeName to "NASS"),
                    FirebaseTrace.VaResponseTimeFromSearch.isApi,
                    true,
                )
            }
        }
        ChatActivity.start(context)
    }

    /**
     * Returns null until initNowChat has built an instance.
     */
    fun getUnreadMessageCountPoller(): UnreadMessageCountPoller? = chat?.unreadMessageCountPoller

    fun setContextMap(contextMap: Map<String, Any>) {
        // The previous contents are replaced completely rather than merged. Later changes to the
        // caller's map do not affect this copy.
        this.contextMap.clear()
        this.contextMap.putAll(contextMap)
    }

    fun setContextRecord(contextRecord: String?) {
        this.contextRecord = contextRecord?.let {
            try {
                // Malformed JSON, or any other exception during parsing, leaves contextRecord null
                // rather than propagating. A null input also gives null.
                gson.fromJson(contextRecord, ContextRecord::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    inner class SNSnowChatCallback : NowChatCallback {
        override fun onVisible() {
            nowChatForegroundNotifier.emit()
        }

        override fun provideProgressView(context: Context): View? =
            serviceNowManager.getListener()?.provideProgressView(context)

        override fun provideCustomHttpHeaders(): Map<String, String> {
            // The API version is refreshed first so that the source header reflects the current
            // environment settings.
            transactionSourceHelper.updateApiVersion(serviceNowManager.getEnvironmentSettings(), applicationContext)
            val somePair: Pair<String, String> =
                transactionSourceHelper.sourceHeaderName to transactionSourceHelper.sourceHeader

            val headers = mutableMapOf(somePair)

            // If the device token exists, then add that to custom HTTP headers.
            val deviceToken = runBlocking {
                // runBlocking holds the calling thread until the cached token lookup returns. The
                // URL is null when no environment has been set.
                deviceRegistrationManager.generateCachedDeviceNetworkToken(environment?.getEnvironmentURL())
            }

            // The device token header is added only when a token exists. The source header is
            // always present.
            if (deviceToken != null) {
                headers[DEVICE_NETWORK_TOKEN_KEY] = deviceToken
            }

            return headers
        }

        override fun provideConnectionSpec(): List<ConnectionSpec> = serviceNowManager.interceptors
        override fun provideSocketFactory(): SocketFactory = serviceNowManager.getSocketFactory()
        override fun onNetworkDisconnected(
            timer: Timer,
            activity: AppCompatActivity
        ) {
            networkStateListener?.onNetworkDisconnected(timer, activity)
        }

        override fun onNetworkConnected(timer: Timer) {
            networkStateListener?.onNetworkConnected(timer)
        }
        override fun shouldHonorDeviceTimeFormat():Boolean {
            return serviceNowManager.getAppProperties()?.isUseDeviceSettingsForDateTimeFormats ?: false
        }

        override fun onWebViewInterceptRequest(request: WebResourceRequest) {
            webViewClientNetworkTokenHandler.handleRequest(request)
        }

        override fun onReceivedWebViewErrorResponse(errorResponse: WebResourceResponse): Boolean =
            webViewClientNetworkTokenHandler.handleErrorResponse(errorResponse)

        /**
         * Both search methods depend on globalSearchId. performSearch returns false without
         * launching anything when it is null, and otherwise uses it as the catalog name.
         */
        override fun canPerformSearch(): Boolean = globalSearchId != null


        override fun performSearch(searchTerm: String, context: Context): Boolean {
            val catalogName = globalSearchId ?: return false
            searchLauncher.launchSearch(context, catalogName, searchTerm)
            return true
        }

        override fun showSnackbar(
            rootView: View,
            message: String,
            duration: Int,
            style: StatusLevel,
        ): Boolean {
            // Styled with the currently active theme colors. The method always reports the
            // snackbar as handled by returning true.
            SnackbarBuilder
                .createWithText(
                    message,
                    duration,
                    style,
                    activeThemeColorsRepository.activeThemeColors,
                )
                .setAction(LangR.string.common_dismiss) {
                    // No-op
                }
                .show(rootView)
            return true
        }

        override fun didEndSessionWithId(sessionId: String) {
            // no op
        }

        override fun authBecameInvalid() {
            Logger.d("authBecameInvalid")

            // If the environment, its auth provider or the fetch result is null, nothing happens:
            // there is no refresh and no logout. On success refreshToken notifies chat. On error,
            // both NowChat and the instance are logged out with the inactivity message.
            environment
                ?.authProvider
                ?.fetchFreshAccessToken()
                ?.subscribe(::refreshToken) {
                    Logger.e(it, "NowChat unable to refresh token - logging out")
                    chat?.logout()
                    serviceNowManager.logoutInstance(loggedOutInactivityMessage)
                }
        }

        override fun getToken(): AuthToken? {
            // The return inside let exits getToken with an access token. It falls through to null
            // when the environment, provider or token is missing.
            environment
                ?.authProvider?.getAuthAccessToken()
                ?.let { token ->
                    return AuthToken(
                        type = AuthToken.Type.ACCESS,
                        accessToken = token,
                        tokenType = AuthToken.TokenType.OAuthAccess,
                    )
                }

            return null
        }

        override fun trackAnalyticsEvent(
            event: TrackEvent,
            properties: Map<TrackPropertyKeys, Any>?,
            addSearchInfo: Boolean,
            launchSource: String?,
        ) {
            // Works on a copy, so the caller's properties map is never mutated.
            val enrichedProperties: MutableMap<TrackPropertyKeys, Any> = properties?.toMutableMap() ?: mutableMapOf()
            // Enrich the properties with search query and search type,
            // but only if addSearchInfo is set to true.
            if (addSearchInfo) {
                // Only keys actually present in contextMap are added, so an empty contextMap adds
                // nothing.
                val searchProperties = buildMap {
                    contextMap[SEARCH_TEXT]?.let { put(TrackPropertyKeys.SEARCH_QUERY, it) }
                    contextMap[SEARCH_TYPE]?.let { put(TrackPropertyKeys.SEARCH_TYPE, it) }
                }
                enrichedProperties.putAll(searchProperties)
            }

            // Adding chat_type and launch_source to properties of analytics event - VIRTUAL_AGENT_CHAT_LAUNCHED
            if (event == TrackEvent.VIRTUAL_AGENT_CHAT_LAUNCHED) {
                // An LLM session with NASS enabled gives NASS_LLM, an LLM session without it gives
                // LLM, and everything else gives NLU, including a null chat or missing session
                // information.
                val chatType =
                    if (chat?.startSessionInformation?.isLlmModel() == true) {
                        if (chat?.isNassLlmModeEnabled == true)
                            TrackChatModelTypeKeys.NASS_LLM.keys
                        else
                            TrackChatModelTypeKeys.LLM.keys
                    } else {
                        TrackChatModelTypeKeys.NLU.keys
                    }
                enrichedProperties[TrackPropertyKeys.CHAT_TYPE] = chatType
                // A null launchSource is recorded as the text "null".
                enrichedProperties[TrackPropertyKeys.LAUNCH_SOURCE] = launchSource.toString()
            }

            // Tracking the event with any properties that may have been included.
            environment?.getAnalyticsTracker()?.trackOrQueueEvent(
                event = event.eventString,
                properties = enrichedProperties.map { it.key.keyString to it.value }.toMap(),
            )
        }

        override fun loadUri(
            uri: Uri,
            context: Context
        ) {
            // Delegates URI handling to the REST client and returns nothing to NowChat.
            serviceNowManager.canHandle(uri, context)
        }

        /**
         * Null when no channel id was set at launch or the app properties have no matching channel
         * configuration.
         */
        override fun getDeploymentChannelId(): String? =
            chat?.nassChannelId?.let { channelId ->
                serviceNowManager.getAppProperties()?.getChannelConfiguration(channelId)?.deploymentChannelId
            }

        /**
         * Outbound data export maps to the general collection policy. The four checks below map
         * one to one to specific policies.
         */
        override fun isOutboundDataExportBlocked(): Boolean =
            mamPolicies.isCollectionBlocked()

        override fun isFileCollectionBlocked(): Boolean =
            mamPolicies.isFileCollectionBlocked()

        override fun isPhotoCollectionBlocked(): Boolean =
            mamPolicies.isPhotoCollectionBlocked()

        override fun isGalleryCollectionBlocked(): Boolean =
            mamPolicies.isGalleryCollectionBlocked()

        override fun isLocationCollectionBlocked(): Boolean =
            mamPolicies.isLocationCollectionBlocked()

        override fun openLocalAttachments(context: Context, uriStrings: List<String>, selectedUriStringIndex: Int): Boolean =
            serviceNowManager.openLocalAttachments(context, uriStrings, selectedUriStringIndex)

        /**
         * Exit codes are ignored.
         */
        override fun onExit(exitCode: NowChatExitCode) = Unit

        override fun startFirebaseTracing(
            name: String,
            attributes: Map<String, String>,
            isApiTrace: Boolean,
            isVisibleForDebugDrawer: Boolean,
        ) {
            // Because performanceTracker is a Dagger Lazy, the tracker is created on the first
            // trace call and reused afterwards.
            performanceTracker.get().trackStart(
                name = name,
                attributes = attributes.toTraceAttributes(),
                isApi = isApiTrace,
                isVisibleForDebugDrawer = isVisibleForDebugDrawer,
            )
        }

        override fun stopFirebaseTracing(name: String, isApiTrace: Boolean, isVisibleForDebugDrawer: Boolean) {
            performanceTracker.get().trackStop(
                name = name,
                isApi = isApiTrace,
                isVisibleForDebugDrawer = isVisibleForDebugDrawer,
            )
        }

        override fun provideChatConfiguration(): ChatConfiguration {
            val  map : MutableMap<String, Any> = mutableMapOf<String, Any>().apply {
                // Extras go in first and contextMap second, so contextMap wins on shared keys. For
                // example, extras {"a":1} with contextMap {"a":2} gives "a" -> 2. A fresh map is
                // built on each call.
                environment?.getExtras()?.let { putAll(it) }
                putAll(contextMap)
            }
            return ChatConfiguration(null, null,null,
                null, map)
        }

        /**
         * Serves as the success handler in authBecameInvalid. The token parameter itself is not
         * used.
         */
        private fun refreshToken(token: String) {
            // Notifies NowChat that the access token was refreshed.
            chat?.onTokenUpdated()
        }

    }

    /**
     * Each property converts its source color on every read instead of once. Several properties
     * take differently named sources: backgroundPrimary uses dialogBackgroundColor, textPrimary
     * uses dialogTitleColor, textSecondary uses negativeButtonTextColor, primary uses
     * positiveButtonTextColor, and brand uses statusBarColor.
     */
    fun buildThemeColors(themeColors: ThemeColors): NowChatThemeColors {
        return object : NowChatThemeColors {
            override val backgroundPrimary: String
                get() = themeColors.dialogBackgroundColor.toHexColor()
            override val backgroundSecondary: String
                get() = themeColors.backgroundSecondaryColor.toHexColor()
            override val backgroundTertiary: String
                get() = themeColors.backgroundTertiaryColor.toHexColor()
            override val backgroundPrimaryActionable: String
                get() = themeColors.backgroundPrimaryActionableColor.toHexColor()
            override val backgroundSecondaryActionable: String
                get() = themeColors.backgroundSecondaryActionableColor.toHexColor()
            override val backgroundTertiaryActionable: String
                get() = themeColors.backgroundTertiaryActionableColor.toHexColor()
            override val textPrimary: String
                get() = themeColors.dialogTitleColor.toHexColor()
            override val textSecondary: String
                get() = themeColors.negativeButtonTextColor.toHexColor()
            override val textTertiary: String
                get() = themeColors.textTertiaryColor.toHexColor()
            override val textActionable: String
                get() = themeColors.textActionableColor.toHexColor()
            override val shadow: String
                get() = themeColors.shadowColor.toHexColor()
            override val primary: String
                get() = themeColors.positiveButtonTextColor.toHexColor()
            override val secondary: String
                get() = themeColors.secondaryColor.toHexColor()
            override val alertInfoZero: String
                get() = themeColors.alertInfoZeroColor.toHexColor()
            override val alertInfoTwo: String
                get() = themeColors.alertInfoTwoColor.toHexColor()
            override val alertCritical0: String
                get() = themeColors.alertCritical0Color.toHexColor()
            override val alertCritical2: String
                get() = themeColors.alertCritical2Color.toHexColor()
            override val alertCritical3: String
                get() = themeColors.alertCritical3Color.toHexColor()
            override val alertCritical4: String
                get() = themeColors.alertCritical4Color.toHexColor()
            override val linkPrimary: String
                get() = themeColors.linkPrimaryColor.toHexColor()
            override val linkSecondary: String
                get() = themeColors.linkSecondaryColor.toHexColor()
            override val mandatory: String
                get() = themeColors.mandatoryColor.toHexColor()
            override val highlightBlue: String
                get() = themeColors.highlightBlue.toHexColor()
            override val highlightGray: String
                get() = themeColors.highlightGray.toHexColor()
            override val brandBackground: String
                get() = themeColors.brandBackgroundColor.toHexColor()
            override val brand: String
                get() = themeColors.statusBarColor.toHexColor()
            override val borderTertiary: String
                get() = themeColors.borderTertiaryColor.toHexColor()
            override val notification: String
                get() = themeColors.notificationColor.toHexColor()
            override val separatorTertiary: String
                get() = themeColors.separatorTertiaryColor.toHexColor()
            override val separatorSecondary: String
                get() = themeColors.separatorSecondaryColor.toHexColor()
            override val alertModerate3: String
                get() = themeColors.alertModerate3Color.toHexColor()
            override val navigation: String
                get() = themeColors.navigationColor.toHexColor()
            override val screenHeaderText: String
                get() = themeColors.screenHeaderTextColor.toHexColor()
            override val primaryOne: String
                get() = themeColors.primaryOneColor.toHexColor()
            override val destructive: String
                get() = themeColors.destructiveColor.toHexColor()
        }
    }

    /**
     * For example, opaque black as an ARGB Int is -16777216. Masking with 0xFFFFFF gives 0, which
     * formats as "#000000". Negative values work because the mask clears the sign bits.
     */
    fun Int.toHexColor(): String {
        // Drops the alpha channel and formats the RGB part as "#RRGGBB".
        return "#%06X".format(0xFFFFFF and this)
    }

    // Clears the context map and returns NowChat's start session request.
    fun getStartSessionRequest() : StartSessionRequest? {
        // The map is cleared even when chat is null. Later chat configurations and search
        // analytics no longer see any search text or type.
        setContextMap(emptyMap())
        return chat?.startSessionRequest
    }

    // Passes the start session information to NowChat.
    fun setStartSessionInformation (startSessionInformationString: String) {
        // Ignored when chat is null. The session information set here is what trackAnalyticsEvent
        // checks with isLlmModel when choosing the chat type.
        chat?.setStartSessionInformation(startSessionInformationString)
    }

    companion object {
        /**
         * DEVICE_NETWORK_TOKEN_KEY names the header that carries the device token. SEARCH_TEXT and
         * SEARCH_TYPE are the contextMap keys read for tracing and analytics.
         */
        private const val DEVICE_NETWORK_TOKEN_KEY = "glide_tdn_tkn"
        private const val SEARCH_TEXT = "search_text"
        private const val SEARCH_TYPE = "search_type"
    }
}
