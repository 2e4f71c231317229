package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.utilities.walk
import android.content.res.Resources
import com.zennetec.nowchat.R
import com.zennetec.nowchat.chatStates.WebSearchState
import com.zennetec.nowchat.chatStates.WebSearchStatusRepo
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import com.zennetec.nowchat.ui.models.TopicPickerCategory
import com.zennetec.nowchat.ui.models.TopicsViewModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import javax.inject.Inject

/**
 * Builds the topic picker from the categories in richControl.uiMetadata, and shows the chosen
 * topic once collapsed.
 */
class TopicPickerTransformer @Inject constructor(
    val resources: Resources,
    val moshi: Moshi,
    private val webSearchStatusRepo: WebSearchStatusRepo
) : InputItemTransformer(resources) {


    private val defaultPrompt =
        resources.getString(R.string.snowchat_prompt_enter_your_response)

    private val skipThisQuestionMessage = resources.getString(R.string.snowchat_skip_question)

    /**
     * Lazy, so the adapter is only built the first time a response is parsed.
     */
    val adapter: JsonAdapter<Option<String>> by lazy {
        moshi.adapter(Types.newParameterizedType(Option::class.java, String::class.java))
    }

    @Throws(IOException::class)
    override fun transformCollapsed(
        conversationItem: ConversationItem,
        label: String?,
        response: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel> {
        val viewModels = mutableListOf<InlineViewModel>()

        // A blank response adds nothing, so an empty string never reaches the JSON parser.
        if (!response.isNullOrBlank()) {
            val option = adapter.fromJson(response)
            viewModels +=
                ClientMessageViewModel(
                    InlineViewModel.Id(conversationItem.messageId),
                    option?.displayValue ?: "",
                    ViewModelPresentationState.Collapsed.SyncStatus.COMPLETE,
                    option?.displayValue ?: "",
                )
        }

        return viewModels
    }

    override fun transformExpanded(conversationItem: ConversationItem, label: String?): List<InlineViewModel> {
        val viewModels = mutableListOf<InlineViewModel>()

        val categories =
            (conversationItem.data?.walk<Any>("richControl", "uiMetadata", "categories") as? List<Map<String, Any?>>).orEmpty()

        val pickerCategories = mutableListOf<TopicPickerCategory>()
        val promotedCategories = mutableListOf<Option<String>>()


        categories.forEach {
            val categoryLabel = it["label"] as? String
            // An option missing a label or value string is dropped; a category with no options
            // list gets an empty list.
            val options = (it["options"] as? List<Any?>)?.mapNotNull {
                // A non-map entry throws ClassCastException here rather than being skipped.
                val optionMap = it as Map<String, Any?>
                val optionLabel = optionMap["label"] as? String
                val value = optionMap["value"] as? String
                // priority must be a Double when present, the type Moshi gives JSON numbers in
                // untyped maps; it defaults to 0.0.
                val priority = (if (optionMap["priority"] != null) optionMap["priority"] as Double else 0.0)

                val promoted = (if (optionMap["promoted"] != null) optionMap["promoted"] as Boolean else null)
                optionLabel?.let { optionLabelString ->
                    value?.let { valueString ->
                        Option(displayValue = optionLabelString, value = valueString, priority = priority, promoted = promoted)
                    }
                }
            } ?: listOf()

            // A promoted option listed in several categories is added once, with duplicates judged
            // by Option equality.
            options.forEach { option ->
                if (option.promoted == true && !promotedCategories.contains(option)) {
                    promotedCategories.add(option)
                }
            }

            // Categories keep their order and may have a null label.
            pickerCategories.add(TopicPickerCategory(categoryLabel, options))
        }

        val topicsCarouselEnabled = webSearchStatusRepo.observeState.value
        // Topics are listed only while web search is inactive or disabled
        if (topicsCarouselEnabled == WebSearchState.WEB_SEARCH_INACTIVE || topicsCarouselEnabled == WebSearchState.DISABLED) {
            viewModels +=
                TopicsViewModel(
                    InlineViewModel.Id(conversationItem.messageId),
                    conversationItem.data?.walk<Any>("richControl", "value") as? String ?: resources.getString(R.string.snowchat_topic_picker_see_all_topics),
                    pickerCategories,
                    promotedCategories,
                    conversationItem.isHidden,
                    conversationItem.data?.walk<Any>("richControl", "uiMetadata", "disableShowMeEverything") as? Boolean ?: false
                )
        }

        return viewModels
    }

    override fun transformSkipped(
        conversationItem: ConversationItem,
        label: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel> {
        val viewModels = mutableListOf<InlineViewModel>()

        // Unlike the text input skip, hidden items also get no prompt here.
        if (!conversationItem.isLiveAgentItem && !conversationItem.isHidden) {
            viewModels +=
                ServerMessageViewModel(
                    InlineViewModel.Id(conversationItem.messageId),
                    label ?: defaultPrompt,
                    conversationItem.name,
                    conversationItem.avatarUrl
                )
        }

        conversationItem.responseData?.let {
            viewModels +=
                ClientMessageViewModel(InlineViewModel.Id(conversationItem.messageId, "client"), skipThisQuestionMessage, syncStatus)
        }

        return viewModels
    }
}
