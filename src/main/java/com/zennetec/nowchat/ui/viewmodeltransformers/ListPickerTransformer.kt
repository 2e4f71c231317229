/*
 * Turns a list-picker conversation item into inline chat view models in three forms: collapsed
 * (answered), expanded (waiting for an answer) and skipped. The collapsed and expanded paths first
 * pass the item, and any cards built from a card-carousel payload, to
 * SynthesizedResponseTransformer; a non-empty result from it replaces everything else. Otherwise
 * the item's data map is walked under richControl/uiMetadata to choose a card carousel, an image
 * carousel, or a plain prompt or HTML output. Answers arrive as JSON strings and are decoded with
 * Moshi into Option values. The server bubble uses the bare messageId and the user's answer adds
 * the "client" suffix, so the two ids never collide.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.utilities.walk
import android.content.res.Resources
import app.resources.StringIds
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.R
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardOption
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCardId
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedCardState
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.CardCarouselViewModel
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.ImageResponseClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.OutputHtmlCardViewModel
import com.zennetec.nowchat.ui.models.OutputHtmlViewModel
import com.zennetec.nowchat.ui.models.PictureCarouselViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import com.zennetec.nowchat.ui.viewmodeltransformers.ViewModelPresentationState.Collapsed
import com.zennetec.nowchat.utilities.isCarouselPicker
import com.zennetec.nowchat.utilities.isMultiSelect
import com.zennetec.nowchat.utilities.mapInPlace
import com.zennetec.nowchat.utilities.toOptionList
import javax.inject.Inject
import java.io.IOException

/**
 * Each entry in outputCards is looked up by a carousel option's cardName, and its
 * buildStringRepresentation supplies the text form of that card; a name with no entry gives a null
 * representation.
 */
@NowChatScope
class ListPickerTransformer @Inject constructor(
    private val resources: Resources,
    private val moshi: Moshi,
    private val urlUtils: UrlUtils,
    private val genericJsonAdapter: JsonAdapter<Map<String, Any>>,
    private val outputCards: Map<String, @JvmSuppressWildcards OutputCard>,
    private val longClickMenuManager: LongClickMenuManager,
    private val synthesizedResponseTransformer: SynthesizedResponseTransformer
) : InputItemTransformer(resources) {

    /**
     * Both prompt strings are resolved once at construction; defaultPrompt replaces a null label
     * in the plain-list and skipped paths.
     */
    private val defaultPrompt =
        resources.getString(R.string.snowchat_please_choose_an_option)
    private val skipThisQuestionMessage =
        resources.getString(R.string.snowchat_skip_question)

    /**
     * Formats the decoded multi-select answer as the client bubble text: one bullet line per
     * option, for example Red and Blue give "• Red\n• Blue". A single option whose value and
     * display value both equal the skip string is shown without a bullet.
     */
    private fun formatSelectedOptions(options: List<Option<*>>): String =
        // Edge case for single selection skip button
        if (options.size == 1 &&
            options[0].displayValue == resources.getString(R.string.snowchat_skip_question)
            && options[0].value == resources.getString(R.string.snowchat_skip_question)
        ) {
            options[0].displayValue
        } else
            options.joinToString("\n") { "• ${it.displayValue}" }

    /**
     * Only the first option is inspected: the item counts as a card carousel when that option's
     * cardName is a non-empty string. Missing data, an options value that isn't a list, or an
     * empty list all give false.
     */
    private fun isCardCarousel(conversationItem: ConversationItem): Boolean {
        val cardCarouselOptions = conversationItem.data
            ?.walk<Any>("richControl", "uiMetadata", "options") as? List<Map<String, Any>>
        val firstCardName =
            cardCarouselOptions
                ?.firstOrNull()
                ?.walk<Any>("cardName")
                as? String

        return !firstCardName.isNullOrEmpty()
    }

    /** The cards a card carousel's options name, for the synthesized answer it carries. */
    private fun synthesizedCards(conversationItem: ConversationItem): List<CardOption> =
        if (isCardCarousel(conversationItem)) transformExpandedCardCarousel(conversationItem).filterIsInstance<CardCarouselViewModel>().flatMap { it.cards } else emptyList()

    /**
     * Collapsed card carousel: the server bubble falls back to an empty label, and a null response
     * stops after it. Otherwise the response's displayValue becomes both the text and the last
     * argument of the client bubble, or an empty string if decoding yields null.
     */
    private fun transformCollapsedCardCarousel(
        conversationItem: ConversationItem,
        label: String?,
        response: String?,
        syncStatus: Collapsed.SyncStatus
    ): List<InlineViewModel> {
        val result = mutableListOf<InlineViewModel>()

        result.add(
            ServerMessageViewModel(
                InlineViewModel.Id(conversationItem.messageId),
                label.orEmpty(),
                conversationItem.name,
                conversationItem.avatarUrl
            )
        )

        if (response == null) return result

        val responseOption =
            moshi.adapter<Option<*>>(
                Types.newParameterizedType(
                    Option::class.java,
                    Any::class.java
                )
            ).fromJson(response)

        val selectedCardName = responseOption?.displayValue.orEmpty()
        result.add(
            ClientMessageViewModel(
                InlineViewModel.Id(conversationItem.messageId, "client"),
                selectedCardName,
                syncStatus,
                selectedCardName
            )
        )

        return result
    }

    /**
     * Collapsed image carousel: the answer is shown as an image bubble rather than text, labelled
     * with the option's display value followed by the localized image file-type word.
     */
    private fun transformCollapsedCarousel(
        conversationItem: ConversationItem,
        label: String?,
        response: String?,
        syncStatus: Collapsed.SyncStatus
    ): List<InlineViewModel> {
        val result = mutableListOf<InlineViewModel>()

        result.add(
            ServerMessageViewModel(
                InlineViewModel.Id(conversationItem.messageId),
                label
                    ?: resources.getString(R.string.snowchat_please_choose_an_image),
                conversationItem.name,
                conversationItem.avatarUrl
            )
        )

        if (response != null) {
            val responseOption = moshi.adapter<Option<*>>(
                Types
                    .newParameterizedType(
                        Option::class.java,
                        Any::class.java
                    )
            )
                .fromJson(response)

            // The decoded answer is matched to the item's own options by value, not display value.
            // If no option matches, or the match has no attachment, no client bubble is added and
            // only the prompt remains.
            val selectedOption =
                conversationItem.data
                    ?.toOptionList()
                    ?.find { (it as Option<*>).value == responseOption?.value }

            selectedOption?.attachment?.let {
                result.add(
                    ImageResponseClientMessageViewModel(
                        InlineViewModel.Id(conversationItem.messageId, "client"),
                        it,
                        "${selectedOption.displayValue} ${(resources.getString(StringIds.fileTypeImage))}",
                        syncStatus
                    )
                )
            }
        }

        return result
    }

    /**
     * Builds one CardCarouselViewModel from the options under richControl/uiMetadata/options. An
     * option is kept only if it has string cardName and cardData and its cardData parses as a JSON
     * object. If the options list is absent the result is empty; if none can be built, the
     * carousel is still added with no cards.
     */
    private fun transformExpandedCardCarousel(conversationItem: ConversationItem): List<InlineViewModel> {
        val result = mutableListOf<InlineViewModel>()

        val cardCarouselOptions = conversationItem.data
            ?.walk<Any>("richControl", "uiMetadata", "options") as? List<Map<String, Any>>
        cardCarouselOptions?.let { optionsList ->
            // Only cards that could be built take up an index
            var i = 0
            // Because i grows only when a CardOption is created, options A (valid), B (no
            // cardData) and C (valid) get indices 0 and 1, and skipped options leave no gaps.
            val outputCardOptions = optionsList.mapNotNull {
                val cardName = it.walk<Any>("cardName") as? String
                val cardDataString = it.walk<Any>("cardData") as? String
                if (cardName != null && cardDataString != null) {
                    // A missing value becomes an empty string, so an action label still yields an
                    // Option.
                    val cardValue = it.walk<Any>("value") as? String ?: ""
                    val cardData =
                        try {
                            // A parse failure is logged and turned into null, which drops this
                            // option through the let below.
                            genericJsonAdapter.fromJson(cardDataString)
                        } catch (e: IOException) {
                            NowChatLog.e("Error deserializing output card value", e)
                            null
                        }

                    // The card's action button exists only when its decoded cardData carries a
                    // string actionLabel.
                    val actionLabel = cardData?.walk<Any>("actionLabel") as? String
                    cardData?.let {
                        // The id and the index are read before .also increments i, so the first
                        // built card uses 0. The same OutputCardId keys the long-click selection
                        // flow for this card.
                        val outputCardId = OutputCardId(conversationItem.messageId, i)
                        CardOption(
                            cardName,
                            cardData,
                            conversationItem.messageId,
                            actionLabel?.let { label -> Option(label, cardValue) },
                            i,
                            conversationItem.feedbackState,
                            outputCards[cardName]?.buildStringRepresentation(cardData),
                            longClickMenuManager.selectedMessageFlow(outputCardId),
                            outputCardId,
                            SynthesizedCardState.Enabled
                        ).also { i++ }
                    }
                } else {
                    null
                }
            }

            result.add(
                CardCarouselViewModel(
                    InlineViewModel.Id(conversationItem.messageId),
                    conversationItem.name,
                    outputCardOptions,
                    conversationItem.feedbackState
                )
            )
        }

        return result
    }

    /**
     * Expanded image carousel: the label falls back to the choose-an-image prompt, and attachments
     * are made into absolute URLs before display.
     */
    private fun transformExpandedImageCarousel(
        conversationItem: ConversationItem,
        label: String?
    ): List<InlineViewModel> {
        val result = mutableListOf<InlineViewModel>()
        val prompt = label
            ?: resources.getString(R.string.snowchat_please_choose_an_image)
        val options = conversationItem.data?.toOptionList()
        // Any rewrite is applied to the Option objects themselves, which the list from
        // toMutableList shares with options, so the rewritten URLs reach the carousel.
        options?.toMutableList()?.mapInPlace { option ->
            option.attachment?.let { attachment ->
                option.attachment = urlUtils.absolutePathifyUrlString(
                    attachment
                )
            }
            option
        }

        // Null data adds nothing. An empty option list still adds a carousel.
        if (options != null) {
            result.add(
                PictureCarouselViewModel(
                    InlineViewModel.Id(conversationItem.messageId),
                    conversationItem.name,
                    prompt,
                    options,
                    conversationItem.avatarUrl
                )
            )
        }

        return result
    }

    /**
     * The synthesized answer takes precedence. Otherwise isCarouselPicker chooses between the two
     * carousel forms and a plain prompt followed by a text bubble of the chosen options.
     */
    override fun transformCollapsed(
        conversationItem: ConversationItem,
        label: String?,
        response: String?,
        syncStatus: Collapsed.SyncStatus
    ): List<InlineViewModel> {
        val result = mutableListOf<InlineViewModel>()

        // synthesizedCards builds the whole expanded card carousel only to hand its cards to the
        // synthesized transformer; for other items it passes an empty list.
        val synthesizedResponse =
            synthesizedResponseTransformer.transformCollapsedSynthesizedResponse(
                conversationItem,
                response,
                syncStatus,
                synthesizedCards(conversationItem)
            )
        // A synthesized result is returned on its own, without the prompt or answer bubbles below.
        if (synthesizedResponse.isNotEmpty()) {
            result.addAll(synthesizedResponse)
            return result
        }

        if (conversationItem.isCarouselPicker()) {
            if (isCardCarousel(conversationItem)) {
                result.addAll(
                    transformCollapsedCardCarousel(
                        conversationItem,
                        label,
                        response,
                        syncStatus
                    )
                )
            } else {
                result.addAll(
                    transformCollapsedCarousel(
                        conversationItem,
                        label,
                        response,
                        syncStatus
                    )
                )
            }
        } else {
            // The plain-list path always shows the prompt, even when there is no response yet.
            val prompt = label ?: defaultPrompt
            result.add(
                ServerMessageViewModel(
                    InlineViewModel.Id(conversationItem.messageId),
                    prompt,
                    conversationItem.name,
                    conversationItem.avatarUrl
                )
            )

            if (response != null) {
                val optionType = Types.newParameterizedType(
                    Option::class.java,
                    Any::class.java
                )
                // Multi-select answers are decoded as a JSON array of Option and bulleted;
                // single-select answers as one Option, whose displayValue is used as is.
                val optionString =
                    if (conversationItem.isMultiSelect()) {
                        val listType = Types.newParameterizedType(
                            List::class.java,
                            optionType
                        )
                        val listAdapter = moshi.adapter<List<Option<*>>>(
                            listType
                        )
                        // Any exception while decoding is logged and yields null, so a malformed
                        // answer produces no client bubble rather than an error.
                        val selectedOptions = try {
                            listAdapter.fromJson(response)
                        } catch (e: Exception) {
                            NowChatLog.e("Error parsing multiselect response data", e)
                            null
                        }
                        // An empty JSON array formats to an empty string, which is not null, so a
                        // client bubble with no text is still added.
                        selectedOptions?.let(::formatSelectedOptions)
                    } else {
                        try {
                            moshi.adapter<Option<*>>(optionType).fromJson(
                                response
                            )?.displayValue
                        } catch (e: Exception) {
                            NowChatLog.e("Error parsing single select response data", e)
                            null
                        }
                    }

                optionString?.let {
                    result.add(
                        ClientMessageViewModel(
                            InlineViewModel.Id(conversationItem.messageId, "client"),
                            optionString,
                            syncStatus,
                            null
                        )
                    )
                }
            }
        }

        return result
    }

    /**
     * Expanded form: a synthesized result wins. Otherwise a style of "carousel" selects a card or
     * image carousel, and any other style renders scripted HTML if a template exists.
     */
    override fun transformExpanded(
        conversationItem: ConversationItem,
        label: String?
    ): List<InlineViewModel> {
        val result = mutableListOf<InlineViewModel>()

        val synthesizedResponse =
            synthesizedResponseTransformer.transformExpandedSynthesizedResponse(conversationItem, synthesizedCards(conversationItem))

        if (synthesizedResponse.isNotEmpty()) {
            result.addAll(synthesizedResponse)
            return result
        }

        val style = conversationItem.data
            ?.walk<Any>("richControl", "uiMetadata", "style") as? String

        if (style == "carousel") {
            if (isCardCarousel(conversationItem)) {
                result.addAll(transformExpandedCardCarousel(conversationItem))
            } else {
                result.addAll(transformExpandedImageCarousel(conversationItem, label))
            }
        } else {
            // The androidTemplate is preferred and cardTemplate is the fallback. With neither
            // present, nothing is added and the result is empty.
            val outputHtmlId = InlineViewModel.Id(conversationItem.messageId, "htmloutput")
            val outputHtml = conversationItem.data
                ?.walk<Any>("richControl", "uiMetadata", "scriptedData", "androidTemplate") as? String
                ?: conversationItem.data
                    ?.walk<Any>("richControl", "uiMetadata", "scriptedData", "cardTemplate") as? String

            outputHtml?.let {
                // The renderStyle value itself isn't compared: any string selects the card
                // variant, and absence selects plain HTML output.
                val isCard =
                    conversationItem.data
                        ?.walk<Any>("richControl", "uiMetadata", "scriptedData", "renderStyle") as? String

                if (isCard == null) {
                    result.add(
                        OutputHtmlViewModel(
                            outputHtmlId,
                            conversationItem.name,
                            conversationItem.avatarUrl,
                            outputHtml
                        )
                    )
                } else {
                    result.add(
                        OutputHtmlCardViewModel(
                            outputHtmlId,
                            conversationItem.name,
                            conversationItem.avatarUrl,
                            outputHtml
                        )
                    )
                }
            }
        }

        return result
    }

    /**
     * Skipped form: the prompt is shown, followed by the localized skip message as the user's
     * bubble.
     */
    override fun transformSkipped(
        conversationItem: ConversationItem,
        label: String?,
        syncStatus: Collapsed.SyncStatus
    ): List<InlineViewModel> {
        val result = mutableListOf<InlineViewModel>()
        // A null label falls back to the generic choose-an-option prompt, as in the plain-list
        // collapsed path.
        val prompt = label ?: defaultPrompt

        result.add(
            ServerMessageViewModel(
                InlineViewModel.Id(conversationItem.messageId),
                prompt,
                conversationItem.name,
                conversationItem.avatarUrl
            )
        )

        // The skip bubble is added only when response data exists; the "client" suffix keeps its
        // id distinct from the server message's.
        if (conversationItem.responseData != null) {
            result.add(
                ClientMessageViewModel(
                    InlineViewModel.Id(conversationItem.messageId, "client"),
                    skipThisQuestionMessage,
                    syncStatus
                )
            )
        }

        return result
    }
}
