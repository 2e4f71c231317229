/*
 * Lays out the body for a single response view model in a column. The column holds the synthesized
 * response itself, then a divider and sources row when any citations qualify, then a row of
 * thumbs, copy and search-result controls. Click callbacks built here route work to the control,
 * the view holder or the chat view model. Opening a carousel installs the sheet content and title
 * on the chat view model before launching loadSheetData in the shared scope. The expanded-card
 * state is remembered per column and passed by reference to both the citation handler and the
 * response renderer.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.R
import com.zennetec.nowchat.TrackEvent
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardAction
import com.zennetec.nowchat.ui.models.SynthesizedResponseViewModel
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedResponseUiComponent
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import kotlinx.coroutines.launch
import app.search.results.CardCitation
import app.search.results.InfoCitation
import app.search.results.KnowledgeGraphCitation

internal class ShowViewModelSheetContent(
    private val control: SynthesizedResponseInlineControl,
    private val context: android.content.Context,
    private val model: ChatAndroidViewModel,
    private val holder: SynthesizedResponseInlineControl.SynthesizedResponseViewHolder,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val activity: androidx.appcompat.app.AppCompatActivity
) {
    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, targetViewModel: SynthesizedResponseViewModel) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Starts true and is changed only through onCarouselExpandedChange passed to
            // SynthesizedResponse.
            var carouselExpandedState by remember { mutableStateOf(true) }
            // A MutableState handed by reference so the citation click handler and
            // SynthesizedResponse read and write the same expanded card; null means no card is
            // expanded.
            val expandedCardId = remember { mutableStateOf<String?>(null) }

            // The NASS flag is read from the provider at click time, not when the lambda is built.
            val handleCitationClick: (CardCitation) -> Unit = { citation ->
                control.handleCitationClick(
                    context = context,
                    isNassStyling = control.nassEnabledProvider.get(),
                    expandedCardId = expandedCardId,
                    citation = citation,
                    model = targetViewModel
                )
            }

            // The sheet content and title are assigned synchronously before loadSheetData is
            // launched, so the sheet is already set when loading starts. The load runs
            // asynchronously in the parent's scope and is cancelled with it.
            val openCarouselSheet: (SynthesizedResponseUiComponent.Carousel) -> Unit = { carousel ->
                model.sheetContent.value =
                    createCarouselSheetContent(
                        model = model,
                        context = context,
                        control = control,
                        holder = holder,
                        carousel = carousel,
                        scope = scope
                    )

                model.sheetTitle.value = context.getString(R.string.snowchat_all_related_requests)

                scope.launch {
                    model.loadSheetData()
                }
            }

            // Called on each recomposition to obtain the card-detail callback from the holder,
            // using the same model and scope as the other handlers.
            val showCardDetailSheet = holder.showCardDetailSheet(
                model = model,
                context = context,
                coroutineScope = scope
            )
            val handleCardAction = { cardAction: CardAction ->
                holder.handleCardActionClicked(cardAction, scope, model)
            }

            // A null kgItems list is passed on as empty rather than null.
            control.SynthesizedResponse(
                currentViewModel = targetViewModel,
                outputCards = control.outputCards,
                onCarouselExpandedChange = { newValue -> carouselExpandedState = newValue },
                handleCitationClick = handleCitationClick,
                openCarouselSheet = openCarouselSheet,
                showCardDetailSheet = showCardDetailSheet,
                handleCardAction = handleCardAction,
                expandedCardId = expandedCardId,
                kgItems = targetViewModel.kgItems ?: emptyList()
            )

            // With NASS styling only info and knowledge graph citations are listed as sources
            val dividerCitations = remember(targetViewModel) {
                // With nassStyling on, citations [Info, Card, KnowledgeGraph] become [Info,
                // KnowledgeGraph]; with it off, all are kept. The result is recomputed only when a
                // different view model instance arrives.
                targetViewModel.citations.filter { citation ->
                    if (targetViewModel.nassStyling) {
                        citation.source() is InfoCitation || citation.source() is KnowledgeGraphCitation
                    } else {
                        true
                    }
                }
            }
            // An empty list hides both divider and sources row, for example under NASS styling
            // when every citation is a CardCitation.
            if (dividerCitations.isNotEmpty()) {
                HorizontalDivider(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    thickness = 1.dp,
                    color = color { separatorSecondary }
                )
                // Tapping sources only reports a user-initiated analytics event here; link opening
                // goes through the passed linkLauncher and interactionHandler.
                SynthesizedSourcesRow(
                    citations = dividerCitations,
                    linkLauncher = control.linkLauncher,
                    interactionHandler = control.interactionHandler,
                    isNassStyling = targetViewModel.nassStyling,
                    isCitationsEnabled = targetViewModel.isCitationsEnabled,
                    onSourcesTapped = {
                        control.nowChat.nowChatCallback.trackAnalyticsEvent(
                            TrackEvent.VIRTUAL_AGENT_SEARCH_SOURCES_TAPPED,
                            isUserInitiated = true
                        )
                    },
                )
            }

            Row(
                modifier = Modifier
                    .padding(bottom = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icons render left to right in this order, each bound to the same view model
                // and activity.
                holder.ThumbsUpIcon(targetViewModel, activity)
                holder.ThumbsDownIcon(targetViewModel, activity)
                holder.CopyIcon(targetViewModel, activity)
                holder.SearchResultsRow(targetViewModel, activity)
            }
        }
    }
}
