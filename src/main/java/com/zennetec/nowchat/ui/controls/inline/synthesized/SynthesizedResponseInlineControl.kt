/*
 * Renders a synthesized chat answer as one inline row of the chat list, built from text blocks,
 * card carousels, a search-results entry and thumbs and copy buttons. configure creates a view
 * holder, and the holder's bind hands any SynthesizedResponseViewModel to showViewModel.
 * showViewModel sets the holder's ComposeView content inside the theme and service providers and
 * makes sure the container holds that view. Taps fan out from there. Card taps fill the
 * activity-scoped ChatAndroidViewModel sheet, link taps go to LinkLauncher, and citation taps go
 * to handleCitationClick. handleCitationClick either calls the interaction handler, opens a URL or
 * writes the per-row cardSheetState that CardSheetCitation reads. The private top-level
 * composables at the end draw the icons and rows and keep only small local click state.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import android.content.Context
import android.net.Uri
import android.view.ViewPropertyAnimator
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.ui.NowChatTheme
import com.zennetec.nowchat.ui.WithProviders
import com.zennetec.nowchat.ui.accessibilityStateMonitorProvider
import com.zennetec.nowchat.ui.composeImageLoaderProvider
import com.zennetec.nowchat.ui.controls.inline.synthesized.compose.SynthesizedCardFullScreen
import com.zennetec.nowchat.ui.longClickMenuManagerProvider
import com.zennetec.nowchat.ui.themeColorsProvider
import com.zennetec.nowchat.ui.urlUtilProvider
import com.zennetec.nowchat.utilities.PicassoComposeImageLoader
import app.search.results.CardCitation
import app.search.results.AbstractCitation
import app.search.results.ConversationalCitation
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.TrackEvent
import com.zennetec.nowchat.TrackPropertyKeys
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.ChatActivity
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardAction
import com.zennetec.nowchat.ui.controls.inline.outputCard.DefaultCard
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard
import com.zennetec.nowchat.ui.controls.inline.synthesized.compose.CardSheetCitationHandler
import com.zennetec.nowchat.ui.enableTopMargin
import com.zennetec.nowchat.ui.inlinecitations.TextType
import com.zennetec.nowchat.ui.inlinecitations.mapVAStreamingResponseToV1
import com.zennetec.nowchat.ui.kgrecords.KgRecordSheet
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.SynthesizedResponseViewModel
import com.zennetec.nowchat.ui.search.StandardSearchResultsFragment
import com.zennetec.nowchat.ui.viewmodeltransformers.KGItem
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedResponseContent
import com.zennetec.nowchat.ui.viewmodeltransformers.SynthesizedResponseUiComponent
import com.zennetec.nowchat.utilities.AccessibilityStateMonitor
import com.zennetec.nowchat.utilities.ClipboardHandler
import com.zennetec.nowchat.utilities.LinkLauncher
import com.zennetec.nowchat.utilities.compose.Link
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import com.zennetec.nowviews.composeTextView
import com.squareup.picasso.Picasso
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.snackbar2.StatusLevel
import app.resources.StringIds
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import com.zennetec.nowchat.ui.chatsources.SourceItem
import com.zennetec.nowchat.ui.images.arrowRight
import com.zennetec.nowchat.ui.inlinecitations.ResponseWithInlineCitation
import kotlinx.coroutines.delay

/**
 * outputCards is looked up by each carousel option's cardName, so an option whose name has no
 * entry here is not drawn. nassEnabledProvider is read with get() at the moment of each citation
 * click, not once at construction, so every click sees the provider's current value.
 */
class SynthesizedResponseInlineControl @Inject constructor(
    private val outputCards: Map<String, @JvmSuppressWildcards OutputCard>,
    private val themingManager: ThemingManager,
    private val picasso: Picasso,
    private val urlUtils: UrlUtils,
    private val linkLauncher: LinkLauncher,
    private val longClickMenuManager: LongClickMenuManager,
    private val feedbackUIHandler: FeedbackUIHandler,
    private val viewModelFactory: ViewModelProvider.Factory,
    private val interactionHandler: UIInteractionHandler,
    private val contentExpandedManager: ContentExpandedManager,
    private val nowChat: NowChat,
    private val accessibilityStateMonitor: AccessibilityStateMonitor,
    private val clipboardHandler: ClipboardHandler,
    private val nassEnabledProvider: Provider<Boolean>,
) : InlineControl {

    /**
     * Each holder owns one ComposeView and redraws it on every bind. The holder turns off all
     * enter, exit and move animations and leaves theming to the Compose tree.
     */
    inner class SynthesizedResponseViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ) : InlineControlViewHolder(
        containerBinding = inlineControlContainerBinding,
        composeView = composeView,
        animationGrowFrom = GrowFrom.Center
    ) {

        // Visual elements
        @Composable
        fun CopyIcon(model: SynthesizedResponseViewModel, activity: AppCompatActivity) {
            // copySynthesizedResponse suspends (it may wait on a flow), so it runs in a scope tied
            // to this composition; if the icon leaves the composition, the scope and any pending
            // copy are cancelled.
            val holderScope = rememberCoroutineScope()

            // This resolves to the private top-level CopyIcon(onClick) by its parameter list, so
            // it is not a recursive call. The click lambda is remembered per scope, model and
            // activity, so it is rebuilt only when one of these changes.
            CopyIcon(
                onClick = remember(holderScope, model, activity) {
                    {
                        NowChatLog.d("Copy synthesized response")
                        holderScope.launch {
                            copySynthesizedResponse(model, activity)
                        }
                    }
                }
            )
        }

        /**
         * This is the icon-only search entry. It searches on the model's synthesizedSearchTerm and
         * is chosen only when the host reports that it can perform searches.
         */
        @Composable
        private fun IconSearchResultsRow(
            model: SynthesizedResponseViewModel,
            activity: AppCompatActivity
        ) {
            IconSearchResultRow {
                NowChatLog.d("Navigating to search results")
                openSearchResults(model.synthesizedSearchTerm, activity, model.messageId)
            }
        }

        /**
         * This is the text search entry, with a divider above it. It appears once
         * hasSearchResultsStateFlow emits true or the utterance becomes non-empty. Both start from
         * false and "", so the entry stays hidden until one of the flows supplies a value.
         */
        @Composable
        private fun NavaSearchResultsRow(
            model: SynthesizedResponseViewModel,
            activity: AppCompatActivity
        ) {
            val hasSearchResults =
                model.hasSearchResultsStateFlow.collectAsState(initial = false)
            val searchTermAvailable =
                model.utterance.collectAsState(initial = "").value.isNotEmpty()
            val shouldShow = hasSearchResults.value || searchTermAvailable
            if (shouldShow) {
                HorizontalDivider(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    thickness = 1.dp,
                    color = color { separatorSecondary }
                )
                SynthesizedSearchResultsRow {
                    NowChatLog.d("Navigating to search results")
                    // This reads utterance.value at tap time rather than the collected state, so
                    // the search uses whatever utterance the model holds when the row is tapped.
                    openSearchResults(model.utterance.value, activity, model.messageId)
                }
            }
        }

        /**
         * There are three cases. A non-null term with a host that can search gives the icon row. A
         * null term gives the text row. A non-null term when the host cannot search draws nothing.
         */
        @Composable
        fun SearchResultsRow(
            model: SynthesizedResponseViewModel,
            activity: AppCompatActivity
        ) {
            if (model.synthesizedSearchTerm != null && nowChat.nowChatCallback.canPerformSearch()) {
                IconSearchResultsRow(model, activity)
            } else if(model.synthesizedSearchTerm == null) {
                NavaSearchResultsRow(model, activity)
            }
        }

        /**
         * The icon is drawn solid when the stored feedback is Rejected. The tap records Rejected
         * through handleThumbClickedInChat.
         */
        @Composable
        fun ThumbsDownIcon(model: SynthesizedResponseViewModel, activity: AppCompatActivity) {
            ThumbsDownIcon(
                feedback = FeedbackUIHandler.getFeedbackType(model),
                onClick = remember(activity, model) {
                    {
                        NowChatLog.d("Thumbs down feedback")
                        handleThumbClickedInChat(
                            activity,
                            FeedbackType.Rejected,
                            longClickMenuManager,
                            feedbackUIHandler,
                            model
                        )
                    }
                }
            )
        }

        /**
         * This mirrors ThumbsDownIcon with FeedbackType.Accepted. Both icons read the same
         * getFeedbackType(model), so at most one of them is solid at a time.
         */
        @Composable
        fun ThumbsUpIcon(model: SynthesizedResponseViewModel, activity: AppCompatActivity) {
            ThumbsUpIcon(feedback = FeedbackUIHandler.getFeedbackType(model),
                onClick = remember(activity, model) {
                    {
                        NowChatLog.d("Thumbs up feedback")
                        handleThumbClickedInChat(
                            activity,
                            FeedbackType.Accepted,
                            longClickMenuManager,
                            feedbackUIHandler,
                            model
                        )
                    }
                }
            )
        }

        // Handlers
        suspend fun copySynthesizedResponse(
            targetState: SynthesizedResponseViewModel,
            context: Context
        ) {
            // A context that is not a ChatActivity still gets the text copied; only the
            // confirmation snackbar is skipped, through the safe call below.
            val activity = context as? ChatActivity

            try {
                // For streaming content, the first value the flow emits is copied, suspending
                // until one exists. For finished content, only Text components are kept and joined
                // with blank lines, so carousels are left out; for example, texts "A" and "B"
                // become "A\n\nB".
                val textContent = when (val content = targetState.content) {
                    is SynthesizedResponseContent.Streaming -> {
                        val streamingFlow = content.streamingMessageFlow
                        streamingFlow.first()
                    }

                    is SynthesizedResponseContent.UiComponents -> {
                        content.components
                            .filterIsInstance<SynthesizedResponseUiComponent.Text>()
                            .joinToString("\n\n") { it.text }
                    }
                }

                // Empty text, such as a stream whose first value is "" or a list with no Text
                // components, writes nothing to the clipboard and only logs a warning.
                if (textContent.isNotEmpty()) {
                    clipboardHandler.addTextToClipboard(textContent, "Synthesized Response")

                    activity?.showSnackbar(
                        R.string.snowchat_text_copied,
                        emptyList(),
                        -1,
                        StatusLevel.SUCCESS
                    )

                    NowChatLog.d("Successfully copied synthesized response to clipboard")
                } else {
                    NowChatLog.w("No text content found to copy")
                }
            } catch (e: Exception) {
                // Any exception from reading the flow or from the clipboard is logged here and not
                // rethrown, so the tap never crashes the row.
                NowChatLog.e("Failed to copy synthesized response: ${e.message}")
            }
        }

        /**
         * Only CardAction.Action starts logPreparingSession on the given scope. Link and other
         * actions are ignored here because InitializeSynthesizedCatalogCardList has already
         * launched their URLs before calling this.
         */
        fun handleCardActionClicked(
            action: CardAction,
            scope: CoroutineScope,
            chatAndroidViewModel: ChatAndroidViewModel
        ) {
            when (action) {
                is CardAction.Action -> {
                    scope.launch {
                        chatAndroidViewModel.logPreparingSession()
                    }
                }
                else -> {}
            }
        }

        private fun handleThumbClickedInChat(
            context: Context,
            feedbackType: FeedbackType,
            longClickMenuManager: LongClickMenuManager,
            feedbackUIHandler: FeedbackUIHandler,
            targetState: SynthesizedResponseViewModel
        ) {
            // Feedback is recorded before the long-click menu is reset, so the menu reset happens
            // after the new feedback state is stored.
            feedbackUIHandler.handleThumbClicked(feedbackType, targetState)
            longClickMenuManager.reset(context, false)
        }

        /**
         * The host app gets the first chance when a term exists; a true result from performSearch
         * ends the method. Otherwise the in-app results fragment keyed by messageId is added, and
         * with a null messageId nothing is shown.
         */
        private fun openSearchResults(
            searchTerm: String?,
            activity: AppCompatActivity,
            messageId: String?
        ) {
            NowChatLog.d("Navigating to search results")

            if (searchTerm != null) {
                NowChatLog.d("Attempting full page search for utterance: $searchTerm")
                if (nowChat.nowChatCallback.performSearch(searchTerm, activity)) {
                    NowChatLog.d("Host app handled search")
                    return
                }
            }

            val id = messageId ?: run {
                NowChatLog.d("No message ID found for search results. Skipping.")
                return
            }

            // The fragment is added over R.id.fragment_holder, not replacing it, and placed on the
            // back stack so Back returns to the chat.
            activity.supportFragmentManager.beginTransaction().add(
                R.id.fragment_holder,
                StandardSearchResultsFragment.newInstance(id)
            ).addToBackStack(null).commit()
        }

        /**
         * This returns a remembered callback, so the same lambda is reused until the view model,
         * context or scope change. Each call overwrites the shared sheet content and title on the
         * activity-scoped ChatAndroidViewModel and then shows the sheet.
         */
        @Composable
        fun showCardDetailSheet(
            model: ChatAndroidViewModel,
            context: Context,
            scope: CoroutineScope
        ): (DefaultCard.CardValues) -> Unit {
            return remember(model, context, scope) {
                { cardValues ->
                    model.sheetContent.value = { CardDetailContent(cardValues) }
                    // Only the presence of a non-empty buttonActionLabel matters; its text is not
                    // shown. For example, label "Submit" gives the requestInChat title, while a
                    // null or "" label gives snowchat_go_to_request.
                    model.sheetTitle.value = cardValues.buttonActionLabel?.takeIf { it.isNotEmpty() }
                        ?.let { context.getString(StringIds.requestInChat) }
                        ?: context.getString(R.string.snowchat_go_to_request)
                    scope.launch {
                        model.showSheet()
                    }
                }
            }
        }

        // Lifecycle
        private fun showViewModel(model: SynthesizedResponseViewModel) {
            // setContent replaces the whole tree on every bind, so a recycled holder shows only
            // the newest model.
            composeView.setContent {
                // The ComposeView must sit in an AppCompatActivity context; any other context
                // fails this cast.
                val activity = LocalContext.current as AppCompatActivity
                // The view model comes from the activity's ViewModelProvider, so every row in the
                // activity shares one ChatAndroidViewModel and therefore one detail sheet.
                val chatViewModel = remember(activity) {
                    ViewModelProvider(activity, viewModelFactory)[ChatAndroidViewModel::class.java]
                }
                val coroutineScope = rememberCoroutineScope()
                // cardSheetState lives for one composition of this row. Inline citation taps and
                // handleCitationClick write to it, and CardSheetCitation reads it.
                val cardSheetState = remember { mutableStateOf<CardCitation?>(null) }
                NowChatTheme(colorState = themingManager.themeColorsComposableState()) {
                // The answer's cards read the control's services, as its card detail does.
                WithProviders(
                    composeImageLoaderProvider(PicassoComposeImageLoader(urlUtils, picasso)),
                    urlUtilProvider(urlUtils),
                    longClickMenuManagerProvider(longClickMenuManager),
                    accessibilityStateMonitorProvider(accessibilityStateMonitor)
                ) { Column {
                    // isExpanded and expandedCarouselComponent are empty lambdas here, and kgItems
                    // is empty. expandedCarousel, which SynthesizedTextComponent receives as its
                    // citation handler, stores the tapped citation in cardSheetState.
                    SynthesizedResponse(
                        model = model,
                        outputCards = outputCards,
                        isExpanded = {},
                        expandedCarousel = { cardSheetState.value = it },
                        expandedCarouselComponent = {},
                        showCardDetailSheet = showCardDetailSheet(chatViewModel, activity, coroutineScope),
                        handleActionClicked = { handleCardActionClicked(it, coroutineScope, chatViewModel) },
                        cardSheetState = cardSheetState,
                        kgItems = emptyList(),
                    )
                    SearchResultsRow(model, activity)
                    Row {
                        ThumbsUpIcon(model, activity)
                        ThumbsDownIcon(model, activity)
                        CopyIcon(model, activity)
                    }
                } } }
            }

            // A recycled holder whose container already holds this ComposeView first is left
            // untouched. Any other content is cleared before the view is added, so the container
            // ends with the ComposeView as its child.
            val inlineControlContainer = containerBinding.inlineControlContainer

            val child = inlineControlContainer.children.firstOrNull()
            if (child != composeView) {
                containerBinding.inlineControlContainer.removeAllViews()
                containerBinding.inlineControlContainer.addView(composeView)
            }

            // The top margin is turned off for this control on every bind.
            containerBinding.enableTopMargin(false)
        }

        /**
         * Returning null animators means the row appears and disappears without the base holder's
         * animation.
         */
        override fun animateIn(): ViewPropertyAnimator? {
            return null
        }

        override fun animateOut(): ViewPropertyAnimator? {
            return null
        }

        /**
         * Move animation is turned off, so layout shifts such as streaming growth are not
         * animated.
         */
        override fun animateMoveEnabled(): Boolean {
            return false
        }

        /**
         * super.bind always runs first. A model of another type stops after that, leaving the
         * previous Compose content in place.
         */
        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit
        ) {
            super.bind(inlineViewModel, recyclerView, onClick)
            if (inlineViewModel !is SynthesizedResponseViewModel) {
                return
            } else {
                showViewModel(inlineViewModel)
            }
        }

        /**
         * Theming is applied inside Compose through themingManager.themeColorsComposableState()
         * when the content is set, so this view-level hook has nothing to do.
         */
        override fun theme(themingManager: ThemingManager) {
            // Intentionally empty
        }
    }

    /**
     * This draws up to itemCountToDisplay cards in list order. Options whose cardName has no
     * OutputCard are skipped silently, so fewer cards can appear than were taken; for example,
     * taking 3 where one name is unknown draws 2.
     */
    @Composable
    fun InitializeSynthesizedCatalogCardList(
        carousel: SynthesizedResponseUiComponent.Carousel,
        cards: Map<String, OutputCard>,
        itemCountToDisplay: Int = carousel.items.size,
        isViewAll: Boolean = false,
        showCardDetailSheet: ((DefaultCard.CardValues) -> Unit)?,
        handleActionClicked: (CardAction) -> Unit
    ) {
        val context = LocalContext.current
        val itemsToDisplay = carousel.items.take(itemCountToDisplay)
        itemsToDisplay.forEach { option ->
             cards[option.cardName]?.let { card ->
                 val cardState = when {
                     isViewAll -> SynthesizedState.ViewAll
                     else -> SynthesizedState.Synthesized
                 }

                 val modifier = Modifier.fillMaxWidth()
                 card.InitializeComposable(
                     cardOption = option,
                     showFullyExpanded = false,
                     synthesizedState = cardState,
                     modifier = modifier,
                     cardActionCallback = remember(option, context, handleActionClicked) {
                         { action: CardAction ->
                             if (action == CardAction.Action) {
                                // An Action replies into the conversation with the option's
                                // messageId and responseValue, while a LinkAction opens its URL.
                                // Either way, handleActionClicked and the analytics below run
                                // afterwards.
                                interactionHandler.handle(option.messageId, option.responseValue)
                            }
                            else if (action is CardAction.LinkAction) {
                                 linkLauncher.launch(context, action.url)
                             }
                             // Analytics are sent for every action, including types that did
                             // nothing above. The title comes from a String header, and the name
                             // comes from actionLabel or else linkLabel; values that are not
                             // Strings are ignored. For example, header "Reset" with only
                             // linkLabel "Open" gives title Reset and name Open.
                             handleActionClicked(action)
                             //track analytics for card action click
                             val analyticsAttributes = mutableMapOf<TrackPropertyKeys, Any>()
                             (option.cardData["header"] as? String)?.let { actionTitle ->
                                  analyticsAttributes[TrackPropertyKeys.ACTION_TITLE] = actionTitle
                              }

                              // Prefer actionLabel, fall back to linkLabel
                              (option.cardData["actionLabel"] as? String)?.let { actionName ->
                                  analyticsAttributes[TrackPropertyKeys.ACTION_NAME] = actionName
                              } ?: (option.cardData["linkLabel"] as? String)?.let { linkLabel ->
                                  analyticsAttributes[TrackPropertyKeys.ACTION_NAME] = linkLabel
                              }
                              nowChat.nowChatCallback.trackAnalyticsEvent(
                                  TrackEvent.VIRTUAL_AGENT_SYNTHESIZED_RESPONSES_ACTION_CLICKED,
                                  analyticsAttributes
                              )
                        }
                    },
                    onCardClicked = showCardDetailSheet ?: {},
                    cardState = option.synthesizedCardState
                     )
             }
        }
    }

    /**
     * A carousel shows at most three cards. With more than three, isExpanded(false) is called
     * during composition and a centered View all button shows the full count; for example, 5 items
     * give 3 cards and "View all" with 5. With three or fewer, a 16 dp spacer closes the block.
     */
    @Composable
    private fun ColumnScope.SynthesizedCarouselComponent(
        carousel: SynthesizedResponseUiComponent.Carousel,
        cards: Map<String, OutputCard>,
        isExpanded: (Boolean) -> Unit,
        expandedCarousel: (SynthesizedResponseUiComponent.Carousel?) -> Unit,
        showCardDetailSheet: ((DefaultCard.CardValues) -> Unit)?,
        handleActionClicked: (CardAction) -> Unit
    ) {
        InitializeSynthesizedCatalogCardList(
            carousel = carousel,
            cards = cards,
            itemCountToDisplay = 3,
            isViewAll = false,
            showCardDetailSheet,
            handleActionClicked = handleActionClicked
        )
        if (carousel.items.size > 3){
            isExpanded(false)
            TextButton(
                onClick = remember(expandedCarousel, carousel){ { expandedCarousel(carousel) } },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                content = {
                    Text(text = stringResource(R.string.snowchat_view_all, carousel.items.size))
                }
            )
        }
        else {
            Spacer(Modifier.height(16.dp))
        }
    }


    /**
     * This draws one answer. The citation sheet handler comes first, then the optional KG record
     * sheet, then each content component in order. cardSheetState is the single channel by which
     * citation taps open the card sheet.
     */
    @Composable
    fun SynthesizedResponse(
        model: SynthesizedResponseViewModel,
        outputCards: Map<String, OutputCard>,
        isExpanded: (Boolean) -> Unit,
        expandedCarousel: (CardCitation?) -> Unit,
        expandedCarouselComponent: (SynthesizedResponseUiComponent.Carousel?) -> Unit,
        showCardDetailSheet: ((DefaultCard.CardValues) -> Unit)?,
        handleActionClicked: (CardAction) -> Unit,
        cardSheetState: MutableState<CardCitation?>,
        kgItems: List<KGItem>,
    ) {
        val context = LocalContext.current

        // CardSheetCitation reads cardSheetState together with the model's styling and citation
        // flags, so writing a CardCitation into that state is enough for this composable to react.
        CardSheetCitationHandler.CardSheetCitation(
            cardSheetState,
            linkLauncher,
            interactionHandler,
            model.nassStyling,
            model.isCitationsEnabled
        )

        // State for KG record sheet
        val showKgRecordSheetState = remember { mutableStateOf(false) }

        // Render KG record sheet if needed
        if (showKgRecordSheetState.value) {
            // The KG sheet opens from a text component's view-records tap and closes by resetting
            // the same flag. Each record tap opens its href as a parsed Uri.
            KgRecordSheet(
                records = kgItems,
                onDismiss = remember(showKgRecordSheetState) { { showKgRecordSheetState.value = false } },
                onRecordClicked = remember(context) { {
                    linkLauncher.launch(context, Uri.parse(it.href))
                }
                }
            )
        }

        Column(modifier = Modifier.fillMaxWidth()) {
            // When the content is not streaming, no flow exists and a remembered "" state stands
            // in, so later code can read streamingText the same way in both cases.
            val responseFlow = (model.content as? SynthesizedResponseContent.Streaming)?.streamingMessageFlow
            val streamingText = responseFlow?.collectAsState(initial = "") ?: remember { mutableStateOf("") }
            val isStreaming = model.content is SynthesizedResponseContent.Streaming
            // The list is recomputed as streamed text grows. Streaming content becomes a single
            // Markdown Text converted by mapVAStreamingResponseToV1, with no citation mapping.
            // Finished content uses its own component list.
            val components = remember(streamingText.value, isStreaming, model.content) {
                if(model.content is SynthesizedResponseContent.Streaming)
                    listOf(
                        SynthesizedResponseUiComponent.Text(
                            text = mapVAStreamingResponseToV1(streamingText.value),
                            textType = TextType.MARKDOWN,
                            citationOrderMapping = emptyList()
                        )
                    )
                else
                    (model.content as? SynthesizedResponseContent.UiComponents)?.components
            }
            // Only the last Text component is followed by an 8 dp spacer, which separates the
            // prose from anything drawn after it.
            val lastTextComponent = remember(components) {
                components?.lastOrNull { it is SynthesizedResponseUiComponent.Text }
            }

            components?.forEach { component ->
                when (component) {
                    is SynthesizedResponseUiComponent.Text -> {
                        SynthesizedTextComponent(
                            component,
                            model,
                            longClickMenuManager,
                            contentExpandedManager,
                            expandedCarousel,
                            remember(context, model, cardSheetState) { onLinkClick@{ link: Link ->
                                when (link) {
                                    is Link.Url -> {
                                        linkLauncher.launch(context, link.url)
                                    }
                                    is Link.Citation -> {
                                        // A citation link's annotation is a 1-based index into
                                        // model.citations. For example, "2" picks citations[1].
                                        // Non-numeric text, and numbers out of range such as "0"
                                        // or one past the end, do nothing.
                                        val citationIndex = link.annotationText.toIntOrNull() ?: return@onLinkClick
                                        val citation = model.citations.getOrNull(citationIndex - 1)
                                        if (citation != null) {
                                            handleCitationClick(
                                                context = context,
                                                isNassEnabled = nassEnabledProvider.get(),
                                                cardSheetState = cardSheetState,
                                                cardCitation = citation,
                                                viewModel = model
                                            )
                                        }
                                    }
                                }
                            } },
                            remember { { showKgRecordSheetState.value = true } },
                            kgItems,
                            isStreaming,
                        )
                        if (component == lastTextComponent) {
                            Spacer(Modifier.height(8.dp))
                        }
                    }
                    is SynthesizedResponseUiComponent.Carousel -> {
                        // Carousels are hidden under NASS styling or when the component is marked
                        // hidden. The "what you can do next" heading needs at least one registered
                        // OutputCard, though the carousel itself is still drawn without one.
                        if (!model.nassStyling && !component.carouselHidden) {
                            if (outputCards.isNotEmpty()) {
                                WhatYouCanDoNextText()
                            }
                            SynthesizedCarouselComponent(
                                carousel = component,
                                cards = outputCards,
                                isExpanded = isExpanded,
                                expandedCarousel = expandedCarouselComponent,
                                showCardDetailSheet = showCardDetailSheet,
                                handleActionClicked = handleActionClicked
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun ColumnScope.WhatYouCanDoNextText() {
        // The heading is drawn through composeTextView with the Headline style, start-aligned
        // within the column.
        val headingText = stringResource(R.string.snowchat_here_s_what_you_can_do_next)

        val color = colorInt { textPrimary }
        composeTextView(
            text = headingText,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .align(Alignment.Start),
            txtColor = color,
            txtStyle = R.style.Headline
        )
    }


    /**
     * The full-screen detail of a card in the shared sheet; the sheet is outside the row, so the
     * control's services are provided to it here.
     */
    @Composable
    private fun CardDetailContent(cardValues: DefaultCard.CardValues) {
        // The row gets colors from NowChatTheme, while this sheet receives them through
        // themeColorsProvider from the same themingManager state, along with the services the row
        // provides.
        WithProviders(
            providers = listOf(
                themeColorsProvider(themingManager.themeColorsComposableState()),
                composeImageLoaderProvider(PicassoComposeImageLoader(urlUtils, picasso)),
                urlUtilProvider(urlUtils),
                longClickMenuManagerProvider(longClickMenuManager),
                accessibilityStateMonitorProvider(accessibilityStateMonitor)
            )
        ) {
            SynthesizedCardFullScreen(cardValues = cardValues)
        }
    }

    /**
     * The checks run in a fixed order, and the first match wins. A skill citation goes to the
     * interaction handler, but only while citations are enabled. Otherwise a URL citation opens
     * directly when NASS is enabled. Anything left goes to the card sheet.
     */
    fun handleCitationClick(
        context: Context,
        isNassEnabled: Boolean,
        cardSheetState: MutableState<CardCitation?>,
        cardCitation: CardCitation,
        viewModel: SynthesizedResponseViewModel,
    ) {
        val citation = cardCitation.citation

        /* Skill citations go to the interaction handler */
        if (citation is ConversationalCitation) {
            // A skill citation with citations disabled does not return here; it falls through to
            // the URL and card sheet checks below.
            citation.skill?.also { skillCitation ->
                if (viewModel.isCitationsEnabled) {
                    interactionHandler.handle(skillCitation.messageId, skillCitation.responseValue)
                    return
                }
            }
        }

        /* With NASS enabled, URL citations open their link */
        if (isNassEnabled && citation is AbstractCitation) {
            // An AbstractCitation with a null url falls through to the card sheet instead of
            // opening anything.
            citation.url?.also {
                linkLauncher.launch(context, Uri.parse(it))
                return
            }
        }

        /* Otherwise show the citation in the card sheet */
        if (viewModel.nassStyling && viewModel.isCitationsEnabled || !viewModel.nassStyling) {
            cardSheetState.value = cardCitation
        }

    }
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder {
        // Each call builds a new holder bound to the given container and ComposeView.
        return SynthesizedResponseViewHolder(inlineControlContainerBinding, composeView)
    }
}

/**
 * A tap switches to the solid icon and runs onClick. The effect keyed on isClicked turns the icon
 * back 1000 ms later. A second tap while the icon is solid sets the same value, so the effect does
 * not restart and the timer still counts from the first tap.
 */
@Composable
private fun CopyIcon(
    onClick: () -> Unit = {},
) {
    var isClicked by remember { mutableStateOf(false) }

    // Reset the clicked state after a short delay
    LaunchedEffect(isClicked) {
        if (isClicked) {
            delay(1000)
            isClicked = false
        }
    }

    val copyIcon = if (isClicked) {
        painterResource(id = R.drawable.ic_copy_solid)
    } else {
        painterResource(id = R.drawable.ic_copy)
    }

    Row(
        modifier = Modifier
            .padding(start = 10.dp, end = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = copyIcon,
            contentDescription = "Copy response".toString(),
            modifier = Modifier
                .clickable(onClick = {
                    isClicked = true
                    // Trigger the copy action supplied by the caller
                    onClick()
                })
                .width(16.dp)
                .height(16.dp),
            colorFilter = ColorFilter.tint(color { textTertiary })
        )
    }
}

/**
 * Only the 16 dp image is clickable, not the surrounding padded row.
 */
@Composable
private fun IconSearchResultRow(
    onClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .padding(start = 10.dp, end = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_list_search),
            contentDescription = stringResource(R.string.snowchat_synthesized_result_search_results_nass).toString(),
            modifier = Modifier
                .clickable(onClick = {
                    onClick()
                })
                .width(16.dp)
                .height(16.dp),
            colorFilter = ColorFilter.tint(color { textTertiary })
        )
    }
}

/**
 * The whole padded row is the click target, and its semantics merge the children into one button
 * announced with the row's text.
 */
@Composable
private fun SynthesizedSearchResultsRow(
    onClick: () -> Unit = {}
) {
    val description = stringResource(R.string.snowchat_synthesized_search_results)

    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(16.dp)
            .semantics(mergeDescendants = true) {
                role = Role.Button
                contentDescription = description
            }
            .testTag("Synthesized Search Results Row Container"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        composeTextView(
            text = description,
            textColor = colorInt { textTertiary },
            textAppearance = R.style.Body
        )
        Image(
            imageVector = arrowRight(color { textTertiary }),
            contentDescription = null,
            modifier = Modifier.weight(1f),
            alignment = Alignment.CenterEnd
        )
    }
}

/**
 * Each citation becomes a SourceItem with its card title and an empty second field, rebuilt only
 * when the list changes. With no citations nothing is drawn. A tap runs onClick first and then
 * opens the sources sheet.
 */
@Composable
private fun SynthesizedSourcesRow(
    list: List<CardCitation> = emptyList(),
    launcher: LinkLauncher,
    handler: UIInteractionHandler,
    enabled: Boolean,
    highlighted: Boolean,
    onClick: () -> Unit = {}
) {
    val context = LocalContext.current
    val sources = remember(list) { list.map { SourceItem(it.cardOption?.title, "", it) } }
    if (sources.isNotEmpty()) {
        val isCardSheetOpen = remember { mutableStateOf(false) }
        val bottomSheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = false
        )
        if (isCardSheetOpen.value) {
            // The clicked-citation state is remembered only while the sheet is open, so reopening
            // the sheet starts with no citation selected.
            val clickedCitation = remember { mutableStateOf<CardCitation?>(null) }

            CardSheetCitationHandler.CardSheetCitation(
                cardSheetState = clickedCitation,
                linkLauncher = launcher,
                interactionHandler = handler,
                isEnabled = enabled,
                isVisible = highlighted
            )

            ModalBottomSheet(
                onDismissRequest = { isCardSheetOpen.value = false },
                modifier = Modifier
                    .fillMaxHeight(),
                sheetState = bottomSheetState,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
                containerColor = color { backgroundPrimary },
                contentColor = color { backgroundPrimary },
                dragHandle = { BottomSheetDefaults.DragHandle() },
                content = {
                    SynthesizedSourcesSheetContent(
                        sourceItems = sources,
                        linkLauncher = launcher,
                        context = context,
                        showBottomSheet = isCardSheetOpen,
                        cardSheetState = clickedCitation
                    )
                }
            )
        }
        val sourcesCount = sources.size
        // Screen readers hear the sources label followed by a colon and the count, for example
        // "label: 3", because the merged semantics replace the separate texts.
        val contentDescription = "${stringResource(R.string.snowchat_synthesized_result_sources)}: $sourcesCount"
        Row(
            modifier = Modifier
                .clickable(
                    onClick = {
                        onClick()
                        isCardSheetOpen.value = true
                    },
                )
                .padding(16.dp)
                .semantics(mergeDescendants = true) {
                    role = Role.Button
                    this.contentDescription = contentDescription
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            composeTextView(
                text = stringResource(R.string.snowchat_synthesized_result_sources),
                textColor = colorInt { textTertiary },
                textAppearance = R.style.Body
            )

            Spacer(modifier = Modifier.weight(1f))

            // Display the count of sources
            composeTextView(
                text = sourcesCount.toString(),
                modifier = Modifier.padding(start = 8.dp),
                textColor = colorInt { textTertiary },
                textAppearance = R.style.Headline
            )

            Image(
                imageVector = arrowRight(color { navigation }),
                contentDescription = null,
                alignment = Alignment.CenterEnd
            )
        }
    }
}

/**
 * This forwards one text block to ResponseWithInlineCitation. Inline citation markers follow
 * nassStyling, and the expanded state is stored per messageId in ContentExpandedManager, so it
 * survives recomposition and rebinding.
 */
@Composable
private fun SynthesizedTextComponent(
    component: SynthesizedResponseUiComponent.Text,
    model: SynthesizedResponseViewModel,
    longClickMenuManager: LongClickMenuManager,
    contentExpandedManager: ContentExpandedManager,
    onCitationClick: (CardCitation) -> Unit,
    onLinkClick: (Link) -> Unit,
    onClick: () -> Unit,
    kgItems: List<KGItem>,
    useOverlays: Boolean
) {
    val context = LocalContext.current

    // onCheckedChange ignores the new value and toggles the stored state. A null messageId makes
    // the toggle do nothing.
    ResponseWithInlineCitation(
        content = component.text,
        contentTextType = component.textType,
        citations = model.citations,
        kgList = kgItems,
        inlineCitationsEnabled = model.nassStyling,
        isChecked = contentExpandedManager.isExpanded(model.id.messageId),
        onCheckedChange = { _: Boolean ->
            model.id.messageId?.let { contentExpandedManager.toggleExpanded(it) }
        },
        onLinkClick = onLinkClick,
        onCitationClick = onCitationClick,
        onViewRecordsClicked = onClick,
        streamingEnabled = useOverlays,
        isCitationsEnabled = model.isCitationsEnabled,
    )
}

@Composable
private fun ThumbsDownIcon(
    feedback: FeedbackType,
    onClick: () -> Unit = {}// Callback function to handle thumbs-down icon click
) {
    // The solid icon marks an existing Rejected feedback. Any other feedback value shows the
    // outline icon.
    val iconResourceId = if (feedback == FeedbackType.Rejected) {
        R.drawable.snowchat_ic_thumbs_down_solid
    } else {
        R.drawable.snowchat_ic_thumbs_down
    }
    Row(
        modifier = Modifier
            .padding(start = 10.dp, end = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = iconResourceId),
            contentDescription = stringResource(id = R.string.snowchat_menu_thumbs_down).toString(),
            modifier = Modifier
                .clickable(onClick = {
                    onClick()
                })
                .width(16.dp)
                .height(16.dp),
            colorFilter = ColorFilter.tint(color { textTertiary })
        )
    }
}

@Composable
private fun ThumbsUpIcon(
    feedback: FeedbackType,
    onClick: () -> Unit = {}// Callback function to handle thumbs-up icon click
) {
    // The solid icon marks an existing Accepted feedback. Any other feedback value shows the
    // outline icon.
    val iconResourceId = if (feedback == FeedbackType.Accepted) {
        R.drawable.snowchat_ic_thumbs_up_solid
    } else {
        R.drawable.snowchat_ic_thumbs_up
    }
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = iconResourceId),
            contentDescription = stringResource(id = R.string.snowchat_menu_thumbs_up).toString(),
            modifier = Modifier
                .clickable(onClick = {
                    onClick()
                })
                .width(16.dp)
                .height(16.dp),
            colorFilter = ColorFilter.tint(color { textTertiary })
        )
    }
}
