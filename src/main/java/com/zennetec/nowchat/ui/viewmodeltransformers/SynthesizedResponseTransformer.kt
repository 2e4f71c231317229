package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.StandardSearchResultRepo
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardOption
import com.zennetec.nowchat.ui.inlinecitations.TextType
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.SynthesizedResponseSearchData
import com.zennetec.nowchat.ui.models.SynthesizedResponseViewModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject
import javax.inject.Provider

/**
 * Turns a control that carries a synthesized (generated) answer into that answer's row, which
 * then replaces the control's own rows: the answer text (HTML or markdown) is
 * richControl.uiMetadata.synthesizedResponse.text (.textType "html" for HTML). Items without one
 * give no rows, so the caller draws the control as usual.
 */
class SynthesizedResponseTransformer @Inject constructor(
    private val jsonAdapter: JsonAdapter<Map<String, Any>>,
    private val longClickMenuManager: LongClickMenuManager,
    private val standardSearchResultRepo: StandardSearchResultRepo,
    private val moshi: Moshi,
    private val nassEnabled: Provider<Boolean>
) {

    fun transformExpandedSynthesizedResponse(conversationItem: ConversationItem, cards: List<CardOption> = emptyList()): List<InlineViewModel> =
        listOfNotNull(buildSynthesizedResponse(conversationItem, cards))

    /** The answer row and, when the user answered, the user's answer under it. */
    fun transformCollapsedSynthesizedResponse(
        conversationItem: ConversationItem,
        response: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus,
        cards: List<CardOption> = emptyList()
    ): List<InlineViewModel> {
        val synthesized = buildSynthesizedResponse(conversationItem, cards) ?: return emptyList()
        val answer = response?.let {
            moshi.adapter<Option<*>>(Types.newParameterizedType(Option::class.java, Any::class.java))
                .fromJson(it)?.displayValue
        }
        return listOfNotNull(
            synthesized,
            answer?.let { ClientMessageViewModel(InlineViewModel.Id(conversationItem.messageId, "client"), it, syncStatus) }
        )
    }

    /** The answer's text, and its [cards] (a card carousel's, built by the list picker) as a carousel under it. */
    private fun buildSynthesizedResponse(conversationItem: ConversationItem, cards: List<CardOption>): SynthesizedResponseViewModel? {
        @Suppress("UNCHECKED_CAST")
        val synthesized = conversationItem.data["richControl", "uiMetadata", "synthesizedResponse"] as? Map<String, Any?>
            ?: return null
        val text = synthesized["text"] as? String ?: return null
        val textType = if ((synthesized["textType"] as? String).equals("html", ignoreCase = true)) {
            TextType.HTML
        } else {
            TextType.MARKDOWN
        }
        return SynthesizedResponseViewModel(
            id = InlineViewModel.Id(conversationItem.messageId),
            senderName = conversationItem.name,
            avatarPath = conversationItem.avatarUrl,
            content = SynthesizedResponseContent.UiComponents(
                listOf(SynthesizedResponseUiComponent.Text(text, textType, emptyList())) +
                    listOfNotNull(cards.takeIf { it.isNotEmpty() }?.let { SynthesizedResponseUiComponent.Carousel(it, false) })
            ),
            citations = emptyList(),
            searchData = SynthesizedResponseSearchData(synthesizedSearchTerm = conversationItem.synthesizedSearchTerm),
            kgItems = emptyList(),
            stringRepresentation = text,
            nassStyling = nassEnabled.get(),
            isCitationsEnabled = nassEnabled.get()
        )
    }
}
