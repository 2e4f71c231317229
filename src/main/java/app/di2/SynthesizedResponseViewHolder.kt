/*
 * Renders a synthesized search answer in a ComposeView, with bottom sheets for its citations and
 * knowledge graph records. Dependencies are injected in init, so callers set urlFlow, responseText
 * and searchQuery before bind and later push the finished response into uiStateFlow. bind builds
 * the content once: it shows the streamed text until uiStateFlow holds a response, then shows that
 * response's content and citations. Taps in the card set selectedCitation or showKgRecords, and
 * CitationSheet and KGRecordSheet read these to show a sheet. Sheet buttons call openCitationUrl
 * or launchInChat, and feedback and citation taps send analytics events.
 */
package app.di2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import com.zennetec.lang.R
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.VirtualAgentLauncher
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.ui.WithProviders
import com.zennetec.nowchat.ui.composeImageLoaderProvider
import com.zennetec.nowchat.ui.themeColorsProvider
import com.zennetec.nowchat.ui.urlUtilProvider
import com.zennetec.nowchat.ui.controls.inline.synthesized.ConversationalCardSheet
import com.zennetec.nowchat.ui.controls.inline.synthesized.DefaultSheet
import com.zennetec.nowchat.ui.controls.inline.synthesized.KnowledgeGraphSheet
import com.zennetec.nowchat.ui.controls.inline.synthesized.PersonSheet
import com.zennetec.nowchat.ui.controls.inline.synthesized.Sheet
import com.zennetec.nowchat.ui.inlinecitations.CitationIconType
import com.zennetec.nowchat.ui.inlinecitations.mapV2SynthesizedResponseToV1
import com.zennetec.nowchat.ui.kgrecords.KgRecordSheet
import com.zennetec.nowchat.ui.viewmodeltransformers.KGItem
import com.zennetec.sdk.lanvito.LanviToSearchService
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.ChatSession
import com.zennetec.sdk.VirtualAgentManager
import lanvito.feedback.AnalyticsEvent
import lanvito.feedback.FeedbackValue
import app.resources2.AppDispatchers
import app.search.results.Citation
import app.search.results.ConversationalCitation
import app.search.results.InfoCitation
import app.search.results.KnowledgeGraphCitation
import app.search.results.PersonCitation
import app.search.results.AbstractCitation
import app.search.results.RawSearchResult
import app.search.results.SynthesizedResponse
import app.snackbar2.StatusLevel
import app.di5.AppComponent
import app.model.ActiveThemeColorsRepository
import app.model.ThemeColors
import app.images.ComposeNetworkImage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.jsoup.Jsoup
import javax.inject.Inject
import javax.inject.Provider

/**
 * Shows a synthesized search response in a Compose view, together with its citation
 * and knowledge graph record sheets.
 */
class SynthesizedResponseViewHolder(context: Context) : ContentViewHolder(ComposeView(context)) {

    @Inject lateinit var themeColors: Provider<ThemeColors>
    @Inject lateinit var virtualAgentManager: VirtualAgentManager
    @Inject lateinit var activeThemeColorsRepository: ActiveThemeColorsRepository
    @Inject lateinit var appSettings: AppDispatchers
    @Inject lateinit var actionManagerFactory: ActionManagerFactory
    @Inject lateinit var nowChatLauncher: VirtualAgentLauncher
    /**
     * Set by setter injection and may stay null. The UrlUtils lambda in bind reads it at each use,
     * so a later session is picked up, and null yields an empty instance URL.
     */
    @set:Inject var chatSession: ChatSession? = null
    @Inject lateinit var glideComposeImageLoader: ComposeNetworkImage

    /**
     * Every use goes through a safe call, so while this is null, analytics events, feedback and
     * expand toggles are skipped.
     */
    @set:Inject var lanviToManager: LanviToSearchService? = null

    // Response text stream; converted with mapV2SynthesizedResponseToV1 when bound.
    var urlFlow: Flow<String>? = null

    /**
     * Null means the answer is still streaming. Once it is non-null, its content replaces the
     * streamed text and isStreaming turns false.
     */
    val uiStateFlow = MutableStateFlow<SynthesizedResponse?>(null)
    /**
     * Passed to launchExecute when a citation is sent to chat. The composition never reads it.
     */
    var responseText: String = ""
    var searchQuery: String? = null

    var loading: Boolean = false
    /**
     * Makes bind run setContent only once per holder. An urlFlow set after the first bind is never
     * collected.
     */
    private var bound: Boolean = false

    init {
        // Injection runs before any other member is used, so every lateinit field is set by the
        // time bind or a callback reads it.
        AppComponent.getInstance().injectSynthesizedResponseViewHolder(this)
    }

    @Composable
    private fun cleanDescriptionHtml(htmlDesc: String?): String? {
        if (htmlDesc == null) return null
        return remember(htmlDesc) {
            val doc = Jsoup.parse(htmlDesc)
            doc.select("span,li").forEach { it.removeAttr("style") }
            doc.select("font").removeAttr("size").removeAttr("face")
            doc.html()
        }
    }

    private fun openCitationUrl(context: Context, url: String, citation: Citation?) {
        // Any context that is not a FragmentActivity does nothing: no analytics event is sent and
        // no URL opens.
        if (context !is FragmentActivity) return
        if (citation != null) {
            // Only citation taps are logged. Links in the answer body pass a null citation and
            // send no event.
            lanviToManager?.lanviToAnalyticsService?.sendAnalyticsEvent(AnalyticsEvent.Citation(citation))
        }
        val model = UrlModel(url)
        actionManagerFactory.createActionManager(context).openUrl(model, null, null)
    }

    private fun launchInChat(context: Context, citation: Citation, searchResult: RawSearchResult?) {
        nowChatLauncher.launchExecute(context, responseText, searchResult, citation.index, searchQuery)
    }

    /** The user's rating of the answer, sent to the instance; a failure shows the app's message and clears the thumb. */
    private fun sendFeedback(helpful: Boolean, onResult: (Boolean) -> Unit) {
        // The two callbacks pass opposite values: success calls onResult(false), and failure shows
        // the snackbar and then calls onResult(true). If the manager or its analytics service is
        // null, onResult is never called.
        val value = if (helpful) FeedbackValue.Positive else FeedbackValue.Negative
        lanviToManager?.lanviToAnalyticsService?.sendAnalyticsEvent(AnalyticsEvent.Feedback(value), onSuccess = { onResult(false) },
            onFailure = { showFeedbackError(itemView.context); onResult(true) })
    }

    private fun showFeedbackError(context: Context) {
        val message = context.getString(R.string.common_feedback_error)
        // Theme colors are fetched from the provider at each call, and the snackbar is anchored to
        // this holder's view.
        CustomSnackbar.make(message, StatusLevel.ERROR, themeColors.get()).show(itemView)
    }

    @Composable
    private fun CitationSheet(
        citationState: MutableState<Citation?>,
        searchResult: RawSearchResult?,
    ) {
        // Returns early when no citation is selected, so the sheet is absent from the composition.
        val citation = citationState.value ?: return

        // Each known citation type maps to a sheet, and any other type gives null, so nothing is
        // shown. For conversational citations, the description falls back to skill_description,
        // and the chat label and its flag apply only when isUrlAction is false. Knowledge graph
        // sheets prefer tableDisplayValue over table.
        val sheet: Sheet? = when (citation) {
            is PersonCitation -> PersonSheet(
                citation.header,
                citation.label,
                citation.avatar,
                citation.fields,
                true,
                true,
                { url: String? -> url?.let { openCitationUrl(itemView.context, it, citation) } },
                citation.orgChart,
            )
            is ConversationalCitation -> DefaultSheet(
                citation.text,
                citation.text,
                citation.image,
                null,
                cleanDescriptionHtml(
                    citation.fields["description"]
                        ?: citation.fields["skill_description"]
                ),
                citation.url,
                true,
                true,
                stringResource(com.zennetec.mobilesky.R.string.search_lanvito_start_request),
                false,
                if (!citation.isUrlAction) stringResource(R.string.common_request_in_chat) else null,
                !citation.isUrlAction,
            )
            is KnowledgeGraphCitation -> KnowledgeGraphSheet(
                citation.header,
                citation.label,
                citation.icon,
                null,
                null,
                citation.href,
                true,
                true,
                stringResource(R.string.common_open_link),
                false,
                citation.tableDisplayValue ?: citation.table,
            )
            is InfoCitation -> DefaultSheet(
                citation.text,
                citation.text,
                citation.image,
                null,
                null,
                citation.url,
                true,
                true,
                null,
                false,
            )
            else -> null
        }

        // Branches are checked in order. Person, info and URL-action conversational citations get
        // KNOWLEDGE_BASE, and other conversational citations get CONVERSATIONAL. Everything else,
        // including KnowledgeGraphCitation, falls through to KNOWLEDGE_GRAPH.
        val iconType = when {
            citation is PersonCitation -> CitationIconType.KNOWLEDGE_BASE
            citation is ConversationalCitation && !citation.isUrlAction -> CitationIconType.CONVERSATIONAL
            citation is ConversationalCitation && citation.isUrlAction -> CitationIconType.KNOWLEDGE_BASE
            citation is InfoCitation -> CitationIconType.KNOWLEDGE_BASE
            else -> CitationIconType.KNOWLEDGE_GRAPH
        }

        if (sheet != null) {
            // The first callback clears the selection, which removes the sheet on the next
            // recomposition.
            ConversationalCardSheet(
                sheet,
                true,
                iconType,
                { citationState.value = null },
                {
                    // The URL comes from the first matching type, so a citation that is an
                    // AbstractCitation uses its url even if a later branch would also match. Other
                    // types give null, and the tap is ignored.
                    val url = when (citation) {
                        is AbstractCitation -> citation.url
                        is PersonCitation -> citation.url
                        is KnowledgeGraphCitation -> citation.href
                        else -> null
                    }
                    if (url != null) {
                        openCitationUrl(itemView.context, url, citation)
                    }
                },
                {
                    // For a person, the secondary action opens the org chart URL, or does nothing
                    // when there is none. For every other type, such as an InfoCitation, it opens
                    // the chat.
                    if (citation is PersonCitation) {
                        val url = citation.orgChart?.url
                        if (url != null) {
                            openCitationUrl(itemView.context, url, citation)
                        }
                    } else {
                        launchInChat(itemView.context, citation, searchResult)
                    }
                },
            )
        }
    }

    @Composable
    private fun KGRecordSheet(
        showKgRecord: MutableState<Boolean>,
        kgRecords: List<KGItem>,
        onItemClick: (KGItem) -> Unit,
        onClose: () -> Unit,
    ) {
        // An empty list returns before the flag is read, so showKgRecords can stay true with no
        // sheet shown.
        if (kgRecords.isEmpty()) return
        if (showKgRecord.value) {
            KgRecordSheet(kgRecords, onClose, onItemClick)
        }
    }

    override fun bind() {
        if (bound) return
        bound = true

        // Without a response stream the body stays empty.
        val flow = urlFlow?.map { mapV2SynthesizedResponseToV1(it) } ?: flowOf("")
        val urlUtils = UrlUtils { chatSession?.instanceUrl.orEmpty() }
        (itemView as ComposeView).setContent {
            // Stays null until a full response is pushed. This null is the signal that drives the
            // streaming state below.
            val uiState by uiStateFlow.collectAsState(initial = null)
            val responseBody by flow.collectAsState(initial = "")

            val citations = uiState?.citations ?: emptyMap()
            val kgRecords = uiState?.kgList ?: emptyList()

            // A theme change recomposes the content. derivedStateOf then rebuilds the chat theme
            // colors only when activeThemeColors changes, and the remember without a key keeps the
            // same derived state object across recompositions.
            val activeThemeColors by activeThemeColorsRepository.getThemeColorsFlow().collectAsState()
            val nowChatThemeColors = remember {
                derivedStateOf { virtualAgentManager.buildThemeColors(activeThemeColors) }
            }
            // Both states live only in this composition. They start empty and closed, and are lost
            // if the content is disposed.
            val selectedCitation = remember { mutableStateOf<Citation?>(null) }
            val showKgRecords = remember { mutableStateOf(false) }

            WithProviders(
                listOf(
                    themeColorsProvider(nowChatThemeColors),
                    composeImageLoaderProvider(glideComposeImageLoader),
                    urlUtilProvider(urlUtils),
                )
            ) {
                // The answer: the streamed text until the whole response comes with its citations.
                SynthesizedResponseCard {
                    // A response whose content is null still shows the streamed body.
                    // onFeedbackClick returns a function that waits for the card's result
                    // callback. The expand callback ignores the new value and always toggles the
                    // "synthesized_response" key.
                    SynthesizedResponseContainer(
                        content = uiState?.content ?: responseBody,
                        citationMap = citations,
                        kgList = kgRecords,
                        onViewRecordsClicked = { showKgRecords.value = true },
                        onCitationClick = { selectedCitation.value = it },
                        onUrlClick = { openCitationUrl(itemView.context, it, null) },
                        onFollowUpClicked = null,
                        onFeedbackClick = { helpful -> { onResult -> sendFeedback(helpful, onResult) } },
                        showWarningIcon = false,
                        onContentExpandedChange = { lanviToManager?.contentExpandedCallback?.toggleExpanded("synthesized_response") },
                        isStreaming = uiState == null,
                    )
                }
                // A citation tapped shows its sheet, "view records" the knowledge graph's records.
                CitationSheet(selectedCitation, uiState?.rawResult)
                // Both the item click and the close callback hide the records sheet. No item
                // action beyond closing is taken here.
                KGRecordSheet(
                    showKgRecords,
                    kgRecords,
                    { showKgRecords.value = false },
                    { showKgRecords.value = false },
                )
            }
        }
    }

}
