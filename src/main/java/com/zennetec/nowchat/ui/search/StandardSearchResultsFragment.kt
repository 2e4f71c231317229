/*
 * The fragment is made by newInstance with a message id, which onCreateView reads back to get that
 * message's results as a state flow from the repository. A Compose list shows the searched text,
 * then one row per result, and redraws on each new value of the flow. A tap launches a coroutine
 * that turns the result's "action" map into a URL, makes it absolute and hands it to the link
 * launcher.
 */
package com.zennetec.nowchat.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import com.zennetec.nowchat.NowChatThemeColors
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.network.SessionContext
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.network.handlers.AuxiliaryMessageHandler
import com.zennetec.nowchat.repo.StandardSearchResultRepo
import com.zennetec.nowchat.ui.NowChatTheme
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.StandardSearchResult
import com.zennetec.nowchat.utilities.AccessibilityStateMonitor
import com.zennetec.nowchat.utilities.LinkLauncher
import com.zennetec.nowchat.utilities.MenuHider
import com.zennetec.nowchat.utilities.SearchUrlResolver
import com.squareup.picasso.Picasso
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch

/**
 * The search results of one message, shown over the chat: what was searched for, then one row a
 * result (its title and text); tapping a row opens the record or page the result points to.
 */
class StandardSearchResultsFragment : DaggerFragment() {

    @Inject
    lateinit var themingManager: ThemingManager

    @Inject
    lateinit var standardSearchResultRepo: StandardSearchResultRepo

    @Inject
    lateinit var sessionContext: Provider<SessionContext>

    @Inject
    lateinit var menuHider: MenuHider

    @Inject
    lateinit var linkLauncher: LinkLauncher

    @Inject
    lateinit var longClickMenuManager: LongClickMenuManager

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var urlUtils: UrlUtils

    @Inject
    lateinit var searchUrlResolver: SearchUrlResolver

    @Inject
    lateinit var auxiliaryMessageHandler: AuxiliaryMessageHandler

    @Inject
    lateinit var accessibilityStateMonitor: AccessibilityStateMonitor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Run in onCreate, which happens once per fragment instance, not in onCreateView, which
        // can run again when the view is recreated.
        menuHider.hideMenuWhileShown(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if no bundle was set; newInstance always sets one, and a bundle
        // without the key gives an empty id instead of null.
        val messageId = requireArguments().getString(KEY_MESSAGE_ID).orEmpty()
        // Looked up once per view, outside setContent, so recomposition does not ask the
        // repository again.
        val resultsFlow = standardSearchResultRepo.getSearchResultsStateFlow(messageId)
        return ComposeView(inflater.context).apply {
            setContent {
                NowChatTheme(colorState = themingManager.themeColorsComposableState()) {
                    // A StateFlow starts with its current value, so the first frame already has
                    // results and each later emission recomposes the list.
                    val results by resultsFlow.collectAsState()
                    // This scope ends with the composition, which cancels an openResult still
                    // running when the screen leaves.
                    val scope = rememberCoroutineScope()
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color(NowChatThemeColors::backgroundPrimary))
                    ) {
                        // The searched text is the first list item, so it scrolls away with the
                        // results.
                        item {
                            Text(
                                text = results.utterance,
                                color = color(NowChatThemeColors::textSecondary),
                                modifier = Modifier.padding(16.dp)
                            )
                        }
                        // Each result is followed by a divider, the last one included.
                        items(results.searchResults) { result ->
                            SearchResultRow(result) {
                                // openResult suspends, so it runs in a coroutine instead of inside
                                // the click handler.
                                scope.launch { openResult(result) }
                            }
                            Divider()
                        }
                    }
                }
            }
        }
    }

    @androidx.compose.runtime.Composable
    private fun SearchResultRow(result: StandardSearchResult, onClick: () -> Unit) {
        // clickable comes before padding, so the padding area also reacts to taps.
        androidx.compose.foundation.layout.Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(16.dp)
        ) {
            (result.propValues["title"] as? String)?.let {
                Text(text = it, color = color(NowChatThemeColors::textPrimary))
            }
            ((result.propValues["description"] ?: result.propValues["subtitle"]) as? String)?.let {
                // Subtitle is used only when "description" is missing or null; a non-String
                // description fails the cast and shows nothing, without trying subtitle.
                Text(
                    text = it,
                    color = color(NowChatThemeColors::textSecondary),
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
        }
    }

    /** Opens the page of the result's action (made absolute on the instance), if it has one. */
    private suspend fun openResult(result: StandardSearchResult) {
        // A value that is not a Map gives null to resolve; when resolve returns null, nothing is
        // opened.
        @Suppress("UNCHECKED_CAST")
        val url = searchUrlResolver.resolve(result.propValues["action"] as? Map<String, Any?>) ?: return
        // context is null once the fragment is detached, for example if the user left while
        // resolve was running, and then no link is launched.
        context?.let { linkLauncher.launch(it, urlUtils.absolutePathifyUrlString(url)) }
    }

    companion object {
        /**
         * The same key writes the id in newInstance and reads it in onCreateView.
         */
        private const val KEY_MESSAGE_ID = "messageId"

        /** The results screen of the search answered by message [messageId]. */
        fun newInstance(messageId: String) = StandardSearchResultsFragment().apply {
            // Fragment arguments are kept when the system recreates the fragment, so the message
            // id survives recreation.
            arguments = Bundle().apply { putString(KEY_MESSAGE_ID, messageId) }
        }
    }
}
