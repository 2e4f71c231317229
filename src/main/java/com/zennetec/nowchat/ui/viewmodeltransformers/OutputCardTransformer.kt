/*
 * Turns an output card control into one card row, or none. The uiMetadata template name picks a
 * card from the injected map. That card builds the accessibility and plain-text forms of the card
 * data. The row records the template name only when the map knows it, and otherwise the fallback's
 * name. An action option is added only when the card data holds an actionLabel, and it is paired
 * with the control's value.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.controls.inline.outputCard.FallbackOutputCard
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.OutputCardViewModel
import com.squareup.moshi.JsonAdapter
import dagger.Lazy
import java.io.IOException
import javax.inject.Inject

/**
 * Makes one card view model from an output card control: the template name picks the card (the
 * fallback card for an unknown one), the card data (a map or its JSON) fills it. No row is made
 * when there is no card data.
 */
class OutputCardTransformer @Inject constructor(
    private val genericJsonAdapter: JsonAdapter<Map<String, Any>>,
    private val outputCards: Map<String, @JvmSuppressWildcards OutputCard>,
    private val defaultCardLazy: Lazy<FallbackOutputCard>
) : ItemTransformer {

    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        val templateName = conversationItem.data["richControl", "uiMetadata", "templateName"] as? String
            ?: FallbackOutputCard.TEMPLATE_NAME
        @Suppress("UNCHECKED_CAST")
        val cardValues: Map<String, Any> = when (val data = conversationItem.data["richControl", "uiMetadata", "data"]) {
            is Map<*, *> -> data as Map<String, Any>
            is String -> try {
                // Card data given as a JSON string is parsed here. A parse error is logged and
                // gives null, which, like null data or data of any other type, returns no rows.
                genericJsonAdapter.fromJson(data)
            } catch (e: IOException) {
                NowChatLog.e("Error deserializing output card value", e)
                null
            }
            else -> null
        } ?: return emptyList()

        // The fallback card is held lazily, so it is only created when the template name is
        // unknown.
        val card = outputCards[templateName] ?: defaultCardLazy.get()
        val actionLabel = cardValues["actionLabel"] as? String
        // An absent value gives an empty option value. For example, actionLabel "Open" with no
        // value yields an option of "Open" and "".
        val value = conversationItem.data["richControl", "value"] as? String ?: ""
        return listOf(
            OutputCardViewModel(
                id = InlineViewModel.Id(conversationItem.messageId),
                senderName = conversationItem.name,
                alignment = Alignment.START,
                accessibilityString = card.buildAccessibilityString(cardValues),
                avatarPath = conversationItem.avatarUrl,
                templateName = if (outputCards.containsKey(templateName)) templateName else FallbackOutputCard.TEMPLATE_NAME,
                cardValues = cardValues,
                cardOption = actionLabel?.let { Option(it, value) },
                stringRepresentation = card.buildStringRepresentation(cardValues)
            )
        )
    }
}
