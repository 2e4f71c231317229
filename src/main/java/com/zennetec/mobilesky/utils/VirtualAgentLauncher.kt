/*
 * Builds launch arguments for the virtual agent and hands them to VirtualAgentManager. Follow-up
 * and execute requests wrap a SearchContext as transferred JSON, and search-bar requests pass the
 * term and its type. All three go through launchWithContext, which sets the context map and
 * resolves a global search ID from the server channel configuration. Chat-button and
 * prominent-action launches instead choose between the button ID and the manager's session ID,
 * depending on which channel configurations exist.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import app.search.results.RawSearchResult
import com.zennetec.sdk.VirtualAgentManager
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.TriggerSource
import com.zennetec.sdk.lanvito.transfer.TransferredSearchResultBuilder
import com.zennetec.sdk.lanvito.transfer.TransferredSearchResultBuilder.SearchContext
import com.zennetec.sdk.lanvito.transfer.TransferredSearchResultBuilder.SelectedItem
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import javax.inject.Inject
import javax.inject.Provider

/**
 * Utility class to manage launching Virtual Agent by providing prepopulated objects for specific
 * invocation sources
 */
class VirtualAgentLauncher @Inject constructor(
    private val virtualAgentManager: VirtualAgentManager,
    private val serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences?>,
    private val transferredSearchResultBuilder: TransferredSearchResultBuilder
) {

    private fun launchWithContext(
        context: Context,
        customContext: Map<String, Any?>,
        originatingGlobalSearchId: String?,
        launchSource: String
    ) {
        // Uses the configuration's globalSearchId when one exists for the originating ID.
        // Otherwise it falls back to the originating ID itself, which also happens when the
        // provider returns null.
        val globalSearchId: String?
        val chatChannelConfiguration =
            serverPropertiesRepoProvider.get()?.getChannelConfiguration(originatingGlobalSearchId)
        globalSearchId =
            if (chatChannelConfiguration != null) chatChannelConfiguration.globalSearchId else originatingGlobalSearchId

        // The unchecked cast changes only the static type; entries whose value is null, such as a
        // null utterance, are passed on unchanged.
        @Suppress("UNCHECKED_CAST")
        virtualAgentManager.setContextMap(customContext as Map<String, Any>)
        // The trigger name is fixed to search_widget here, while the caller's launchSource is
        // passed separately.
        virtualAgentManager.launchGlobalSearch(
            context,
            "search_widget",
            originatingGlobalSearchId,
            globalSearchId,
            launchSource
        )
    }

    /** Launch Genius Results with a transferred search result  */
    private fun launchTransferred(
        context: Context,
        searchContext: SearchContext,
        originatingGlobalSearchId: String?,
        utterance: String?,
        launchSource: String
    ) {
        // The builder serializes the SearchContext to JSON, and every transferred launch also sets
        // skip_load_history to true.
        val customContext = mapOf(
            "transferred_search_result" to transferredSearchResultBuilder.toJson(searchContext),
            "skip_load_history" to true,
            "search_text" to utterance
        )

        launchWithContext(context, customContext, originatingGlobalSearchId, launchSource)
    }

    /** Launch Genius Results - FOLLOW UP  */
    fun launchFollowUp(
        context: Context,
        utterance: String,
        rawResult: RawSearchResult?,
        originatingGlobalSearchId: String?
    ) {
        val searchContext = SearchContext(
            SearchContext.Intention.FOLLOW_UP,
            utterance,
            rawResult
        )
        launchTransferred(
            context,
            searchContext,
            originatingGlobalSearchId,
            utterance,
            TriggerSource.SYNTHESIZED_RESPONSE_RESULTS.value
        )
    }

    /** Launch Genius Results - EXECUTE A GENIUS RESULT  */
    fun launchExecute(
        context: Context,
        utterance: String,
        rawResult: RawSearchResult?,
        selectedItemIndex: Int,
        originatingGlobalSearchId: String?
    ) {
        // Execute adds a SelectedItem of type GENIUS with the given index, which launchFollowUp
        // leaves out.
        val searchContext = SearchContext(
            SearchContext.Intention.EXECUTE,
            utterance, rawResult,
            SelectedItem(
                SelectedItem.Type.GENIUS,
                selectedItemIndex
            )
        )
        launchTransferred(
            context,
            searchContext,
            originatingGlobalSearchId,
            utterance,
            TriggerSource.SYNTHESIZED_RESPONSE_RESULTS.value
        )
    }

    fun launchChatButton(context: Context, buttonId: String?, launchSource: String?) {
        var triggeredFrom = "chat_button"
        var vaGlobalSearchId = buttonId
        var globalSearchId: String? = null

        val serverProperties = serverPropertiesRepoProvider.get()
        val chatChannelConfiguration =
            serverProperties?.getChannelConfiguration(buttonId)
        val chatChannelConfiguration1 = serverProperties
                ?.getChannelConfiguration(virtualAgentManager.sessionId)

        if (chatChannelConfiguration != null) {
            globalSearchId = chatChannelConfiguration.globalSearchId
        }
        // A configuration for the session ID wins over the button's and replaces the trigger, the
        // agent ID and the global search ID. If both exist, the button's globalSearchId is
        // overwritten. If only the button's exists, the call uses chat_button, buttonId and that
        // globalSearchId.
        if (chatChannelConfiguration1 != null) {
            triggeredFrom = "prominent_action"
            vaGlobalSearchId = virtualAgentManager.sessionId
            globalSearchId = chatChannelConfiguration1.globalSearchId
        }
        virtualAgentManager.launchGlobalSearch(
            context,
            triggeredFrom,
            vaGlobalSearchId,
            globalSearchId,
            launchSource
        )
    }

    /** Launch from the search bar  */
    fun launchSearchBar(
        context: Context,
        searchTerm: String,
        serverSearchType: String?,
        originatingGlobalSearchId: String?
    ) {
        val customContext = mapOf(
            "search_text" to searchTerm,
            "search_type" to if (serverSearchType != null) serverSearchType else ""
        )

        launchWithContext(
            context,
            customContext,
            originatingGlobalSearchId,
            TriggerSource.SEARCH_BAR.value
        )
    }

    fun launchProminentAction(context: Context, buttonId: String?, launchSource: String?) {
        var triggeredFrom = "chat_button"
        var vaGlobalSearchId = buttonId
        val serverProperties = serverPropertiesRepoProvider.get()
        val chatChannelConfiguration =
            serverProperties?.getChannelConfiguration(buttonId)
        val chatChannelConfiguration1 = serverProperties
                ?.getChannelConfiguration(virtualAgentManager.sessionId)

        // Switches to the session only when both configurations exist and neither has nassEnabled;
        // otherwise the launch keeps chat_button and the button ID.
        if (chatChannelConfiguration != null && !chatChannelConfiguration.nassEnabled
            && chatChannelConfiguration1 != null && !chatChannelConfiguration1.nassEnabled
        ) {
            triggeredFrom = "prominent_action"
            vaGlobalSearchId = virtualAgentManager.sessionId
        }
        // Opens chat directly and passes no global search ID.
        virtualAgentManager.launchChat(context, triggeredFrom, vaGlobalSearchId, launchSource)
    }
}
