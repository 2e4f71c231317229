package com.zennetec.nowchat

import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.appcompat.app.AppCompatActivity
import app.snackbar2.StatusLevel
import java.util.Timer
import javax.net.SocketFactory
import okhttp3.ConnectionSpec

/**
 * What the host app gives the chat: authentication, HTTP setup, analytics and tracing, search,
 * links, snackbars and the device management policies that block data collection.
 */
interface NowChatCallback {
    fun onVisible()
    fun provideProgressView(context: Context): View?
    fun provideCustomHttpHeaders(): Map<String, String>
    fun provideConnectionSpec(): List<ConnectionSpec>
    fun provideSocketFactory(): SocketFactory
    fun onNetworkDisconnected(timer: Timer, activity: AppCompatActivity)
    fun onNetworkConnected(timer: Timer)
    fun shouldHonorDeviceTimeFormat(): Boolean
    fun onWebViewInterceptRequest(request: WebResourceRequest)
    fun onReceivedWebViewErrorResponse(errorResponse: WebResourceResponse): Boolean
    fun canPerformSearch(): Boolean
    fun performSearch(searchTerm: String, context: Context): Boolean
    fun showSnackbar(rootView: View, message: String, duration: Int, style: StatusLevel): Boolean
    fun didEndSessionWithId(sessionId: String)
    fun authBecameInvalid()
    fun getToken(): AuthToken?
    fun trackAnalyticsEvent(
        event: TrackEvent,
        properties: Map<TrackPropertyKeys, Any>? = null,
        addSearchInfo: Boolean = false,
        launchSource: String? = null,
    )
    fun loadUri(uri: Uri, context: Context)
    fun getDeploymentChannelId(): String?
    fun isOutboundDataExportBlocked(): Boolean
    fun isFileCollectionBlocked(): Boolean
    fun isPhotoCollectionBlocked(): Boolean
    fun isGalleryCollectionBlocked(): Boolean
    fun isLocationCollectionBlocked(): Boolean
    fun openLocalAttachments(context: Context, uriStrings: List<String>, selectedUriStringIndex: Int): Boolean
    fun onExit(exitCode: NowChatExitCode)
    fun startFirebaseTracing(
        traceName: String,
        attributes: Map<String, String>,
        isApi: Boolean,
        isVisibleForDebugDrawer: Boolean = false,
    )
    fun stopFirebaseTracing(traceName: String, isApi: Boolean, isVisibleForDebugDrawer: Boolean = false)
    fun provideChatConfiguration(): ChatConfiguration?
}

/** A token the chat authenticates with: its kind, value and how it is sent. */
data class AuthToken(
    val type: Type,
    val accessToken: String,
    val tokenType: TokenType,
) {
    enum class Type { ACCESS, ID, BASIC_AUTH }

    enum class TokenType { OAuthAccess, OAuthId, Basic }
}

/**
 * How the host configures a chat: options for the conversation, a prompt shown before closing,
 * UI customisations, the launch source and context data sent when a session starts.
 */
data class ChatConfiguration(
    val conversationOptions: Set<ConversationOption>? = null,
    val closePrompt: ClosePrompt? = null,
    val uiConfiguration: UiConfiguration? = null,
    val launchSource: String? = null,
    val contextData: Map<String, Any>? = null,
) {
    enum class ConversationOption { END_CONVERSATION_ON_EXIT, FORCE_NEW_CONVERSATION }

    /** The question asked before the chat closes. */
    data class ClosePrompt(
        val header: String? = null,
        val message: String,
        val acceptButtonTitle: String,
        val declineButtonTitle: String? = null,
    )

    /** UI customisations: the close button of the toolbar. */
    data class UiConfiguration(val closeButton: CloseButton? = null)

    /** The toolbar's close button: its icon. */
    data class CloseButton(val icon: android.graphics.drawable.Drawable? = null)
}

/** Analytics events of the chat; [eventString] is the name sent. */
enum class TrackEvent(val eventString: String) {
    VIRTUAL_AGENT_CHAT_LAUNCHED("Virtual Agent Chat Launched"),
    VIRTUAL_AGENT_CHAT_STARTED_INSIDE_VA("Virtual Agent Chat Started Inside VA"),
    VIRTUAL_AGENT_CHAT_HISTORY_TAPPED("Virtual Agent Chat History Tapped"),
    VIRTUAL_AGENT_CHAT_HISTORY_SHOW_MORE_TAPPED("Virtual Agent Chat History Show More Tapped"),
    VIRTUAL_AGENT_FEEDBACK_ACTION("Virtual Agent Feedback Action"),
    VIRTUAL_AGENT_SEARCH_SOURCES_TAPPED("Virtual Agent Search Sources Tapped"),
    VIRTUAL_AGENT_SYNTHESIZED_RESPONSES_ACTION_CLICKED("Virtual Agent Synthesized Responses Action Clicked"),
    CHAT_CONTACT_SUPPORT("Chat Contact Support"),
    CHAT_EXIT("Chat Exit"),
    CHAT_END_CONVERSATION("Chat End Conversation"),
}

/** Property names of analytics events; [keyString] is the name sent. */
enum class TrackPropertyKeys(val keyString: String) {
    ACTION_NAME("Action Name"),
    ACTION_TITLE("Action Title"),
    CARD_INDEX("Card Index"),
    CHAT_SECTION("Chat Section"),
    CHAT_TYPE("Chat Type"),
    FEEDBACK_STATE("Feedback State"),
    LAUNCH_SOURCE("Launch Source"),
    MESSAGE_ID("Message Id"),
    SEARCH_QUERY("Search Query"),
    SEARCH_TYPE("Search Type"),
}

/** The chat type reported with a chat launch; [keys] is the value sent. */
enum class TrackChatModelTypeKeys(val keys: String) {
    NLU("NLU"),
    LLM("LLM"),
    NASS_LLM("NASS LLM"),
}

/** Performance traces of the chat: the trace's name and whether it times an API call. */
enum class FirebaseTrace(val traceName: String, val isApi: Boolean) {
    CsSessionApi("cs_session_api", true),
    SettingsApi("settings_api", true),
    MediaApi("media_api", true),
    VaResponseTimeFromConversation("va_response_time_from_conversation", false),
    VaResponseTimeFromSearch("va_response_time_from_search", false),
}

/** Attributes attached to the chat's traces; [attributeName] is the name sent. */
enum class TraceAttribute(val attributeName: String) {
    ConversationId("conversation_id"),
    ChatExperienceType("chat_experience_type"),
}
