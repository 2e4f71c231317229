/*
 * Renders a "what you can do next" block inside a chat list row by hosting Compose content in a
 * RecyclerView view holder. configure wraps the given container binding and ComposeView in a
 * holder, and each bind call rebuilds the Compose tree from an NBAViewModel. Theme colours, image
 * loading, URL helpers, the long-click menu and accessibility state are handed down through
 * providers. Citations chosen in the NBA component flow through one shared state value into the
 * citation handler, which is also given the link launcher and interaction handler.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.search.results.CardCitation
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.accessibilityStateMonitorProvider
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.ui.composeImageLoaderProvider
import com.zennetec.nowchat.ui.longClickMenuManagerProvider
import com.zennetec.nowchat.ui.themeColorsProvider
import com.zennetec.nowchat.ui.urlUtilProvider
import com.zennetec.nowchat.ui.WithProviders
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.synthesized.compose.CardSheetCitationHandler
import com.zennetec.nowchat.ui.controls.inline.synthesized.compose.NBAComponentComposable
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.NBAViewModel
import com.zennetec.nowchat.utilities.AccessibilityStateMonitor
import com.zennetec.nowchat.utilities.LinkLauncher
import com.zennetec.nowchat.utilities.PicassoComposeImageLoader
import com.zennetec.nowchat.utilities.ScrollToBottomBroadcaster
import com.zennetec.nowviews.composeTextView
import com.squareup.picasso.Picasso
import javax.inject.Inject

/**
 * The injected dependencies are read by the inner view holder at bind time, so every holder from
 * one control shares the same instances.
 */
class NBAInlineControl @Inject constructor(
    private val themingManager: ThemingManager,
    private val picasso: Picasso,
    private val urlUtils: UrlUtils,
    private val linkLauncher: LinkLauncher,
    private val longClickMenuManager: LongClickMenuManager,
    private val interactionHandler: UIInteractionHandler,
    private val accessibilityStateMonitor: AccessibilityStateMonitor,
    private val scrollToBottomBroadcaster: ScrollToBottomBroadcaster,
    private val contentExpandedManager: ContentExpandedManager,
) : InlineControl {

    /**
     * An inner class, so it can reach the enclosing control's injected fields without passing them
     * in.
     */
    inner class NBAViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InlineControlViewHolder(
        inlineControlContainerBinding,
        composeView,
        InlineControlViewHolder.GrowFrom.Center
    ) {
        /**
         * Each call replaces the ComposeView's content, so a recycled holder shows only the latest
         * view model.
         */
        override fun bind(inlineViewModel: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            super.bind(inlineViewModel, recyclerView, onClick)
            // For any other view model type only the base bind runs, and the container and Compose
            // content are left as they were.
            if (inlineViewModel is NBAViewModel) {
                composeView.setContent {
                    // Composables further down read their theme colours, image loader, URL
                    // utilities, menu manager and accessibility monitor from these providers. A
                    // new Picasso-backed image loader is built each time content is set.
                    WithProviders(
                        listOf(
                            themeColorsProvider(themingManager.themeColorsComposableState()),
                            composeImageLoaderProvider(PicassoComposeImageLoader(urlUtils, picasso)),
                            urlUtilProvider(urlUtils),
                            longClickMenuManagerProvider(longClickMenuManager),
                            accessibilityStateMonitorProvider(accessibilityStateMonitor),
                        )
                    ) {
                        // remember keeps this state across recompositions, and writing it triggers
                        // a recomposition of the readers. It starts as null.
                        val url = remember { mutableStateOf<CardCitation?>(null) }
                        // Receives the same state object that the NBA component's callback writes,
                        // so a picked citation reaches this handler without any other wiring.
                        CardSheetCitationHandler.CardSheetCitation(url, linkLauncher, interactionHandler,
                            true, inlineViewModel.isCitationsEnabled)
                        Column(Modifier.fillMaxWidth(), Arrangement.Top, Alignment.Start) {
                            composeTextView(
                                text = stringResource(id = R.string.snowchat_here_s_what_you_can_do_next),
                                modifier = Modifier
                                    .padding(horizontal = 16.dp, vertical = 8.dp)
                                    .align(Alignment.Start),
                                color = colorInt { textPrimary },
                                style = R.style.Body,
                            )
                            // When messageId is null, the literal "nba" is passed in its place.
                            // The last argument stores whichever CardCitation the component
                            // reports into the shared url state.
                            NBAComponentComposable.NBAComponent(
                                inlineViewModel.messageId ?: "nba",
                                inlineViewModel.citations,
                                scrollToBottomBroadcaster,
                                contentExpandedManager,
                                inlineViewModel.isCitationsEnabled,
                                { cardCitation -> url.value = cardCitation }
                            )
                        }
                    }
                }
                // Re-adding the view only when it is not already first avoids needless removals on
                // rebinding. It also avoids calling addView on a view that already has a parent,
                // which Android rejects with an exception.
                if (containerBinding.inlineControlContainer.children.firstOrNull() != composeView) {
                    containerBinding.inlineControlContainer.removeAllViews()
                    containerBinding.inlineControlContainer.addView(composeView)
                }
            }
        }

        /**
         * Colours come from the theme-colors provider set up in bind, so this hook has nothing to
         * apply.
         */
        override fun theme(themingManager: ThemingManager) {
            // no-op
        }
    }

    /**
     * Each call wraps the given binding and ComposeView in a new holder; no content is set until
     * bind runs.
     */
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder {
        return NBAViewHolder(inlineControlContainerBinding, composeView)
    }
}
