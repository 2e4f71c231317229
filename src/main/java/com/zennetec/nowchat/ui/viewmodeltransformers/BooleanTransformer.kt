/*
 * Turns a yes/no question item into chat bubbles: a server prompt, optionally followed by the
 * user's answer. In the collapsed state the stored JSON response is parsed into an Option, and its
 * value becomes the answer text. In the skipped state the skip text stands in for the answer, and
 * the expanded state yields no bubbles. Each state uses the default prompt when no label is given,
 * and all strings are read from Resources once, at construction.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.resources.StringIds
import javax.inject.Inject

/**
 * Builds the prompt and response message view models for a boolean input item.
 */
class BooleanTransformer @Inject constructor(
  val resources: Resources,
  val moshi: Moshi
) : InputItemTransformer(resources) {

  /**
   * Strings for the transformed view model.
   */
  private val yesString = resources.getString(StringIds.yes)
  private val noString = resources.getString(StringIds.no)

  /**
   * A default string to use if no text is supplied for the question.
   */
  private val defaultPrompt = resources.getString(R.string.snowchat_please_choose_an_option)

  /**
   * Text to replace the user response with when skipping this question.
   */
  private val skipThisQuestionMessage = resources.getString(R.string.snowchat_skip_question)

  /**
   * Type adapter for parsing a select control response.
   */
  private val adapter: JsonAdapter<Option<Any>> = moshi.adapter(
      Types.newParameterizedType(
          Option::class.java, Any::class.java
      )
  )

  override fun transformCollapsed(
    conversationItem: ConversationItem,
    label: String?,
    response: String?,
    syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
  ): List<InlineViewModel> {
    val viewModels = mutableListOf<InlineViewModel>()
    val promptText = label ?: defaultPrompt
    viewModels.add(ServerMessageViewModel(
        InlineViewModel.Id(conversationItem.messageId),
        promptText,
        conversationItem.name,
        conversationItem.avatarUrl
    ))

    if (response != null) {
      // If parsing fails, the error is logged and only the prompt bubble is returned, so the item
      // still shows without an answer.
      val option = try {
        adapter.fromJson(response)
      } catch (e: Exception) {
        NowChatLog.e("Error parsing response value for boolean control", e)
        return viewModels
      }

      // A Boolean true shows yesString, false shows noString, and a String such as "Maybe" is
      // shown as is. A null option or any other value type, such as a number, returns just the
      // prompt.
      val responseString = when (val value = option?.value) {
        is Boolean -> if (value) yesString else noString
        is String -> value
        else -> return viewModels
      }

      // The "client" suffix gives the answer an id distinct from the prompt, which shares the same
      // messageId.
      viewModels.add(ClientMessageViewModel(
          InlineViewModel.Id(conversationItem.messageId, "client"),
          responseString,
          syncStatus,
          null
      ))
    }
    return viewModels
  }

  override fun transformExpanded(
    conversationItem: ConversationItem,
    label: String?
  ): List<InlineViewModel> {
    // The list is empty, so the expanded state adds no bubbles for this item.
    return mutableListOf()
  }

  override fun transformSkipped(
    conversationItem: ConversationItem,
    label: String?,
    syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
  ): List<InlineViewModel> {
    val viewModels = mutableListOf<InlineViewModel>()
    viewModels.add(ServerMessageViewModel(
        InlineViewModel.Id(conversationItem.messageId),
        label ?: defaultPrompt,
        conversationItem.name,
        conversationItem.avatarUrl
    ))

    // Without responseData only the prompt is returned; the skip text is appended only when
    // responseData is present.
    if (conversationItem.responseData == null) {
      return viewModels
    }

    viewModels.add(ClientMessageViewModel(
        InlineViewModel.Id(conversationItem.messageId, "client"),
        skipThisQuestionMessage,
        syncStatus
    ))
    return viewModels
  }
}
