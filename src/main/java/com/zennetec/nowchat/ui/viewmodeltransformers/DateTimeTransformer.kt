/*
 * Builds chat bubbles for date, time and date-time picker items. Collapsed items show the prompt
 * plus the displayValue of a JSON Option parsed from the response. Expanded items show one
 * SelectOptionViewModel, an anonymous subclass whose getControlClass returns the picker control
 * chosen by message type, offering a single option titled with a matching "choose" string. Skipped
 * items show the prompt and, when responseData is present, the skip text. The default prompt
 * replaces a null label in every state.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.controls.inline.DatePickerControl
import com.zennetec.nowchat.ui.controls.inline.DateTimePickerControl
import com.zennetec.nowchat.ui.controls.inline.DateTimeControl
import com.zennetec.nowchat.ui.controls.inline.TimePickerControl
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel.Id
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject
import kotlin.reflect.KClass

class DateTimeTransformer @Inject constructor(
  val resources: Resources,
  val moshi: Moshi
) : InputItemTransformer(resources) {

  /**
   * A default string to use if no text is supplied for the question.
   */
  private val defaultPrompt = resources.getString(R.string.snowchat_default_time_query_label)

  /**
   * Text to replace the user response with when skipping this question.
   */
  private val skipThisQuestionMessage = resources.getString(R.string.snowchat_skip_question)

  override fun transformCollapsed(
    conversationItem: ConversationItem,
    label: String?,
    response: String?,
    syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
  ): List<InlineViewModel> {
    val viewModelList = mutableListOf<InlineViewModel>()
    viewModelList.add(
        ServerMessageViewModel(
            id = Id(conversationItem.messageId),
            message = label ?: defaultPrompt,
            senderName = conversationItem.name,
            avatarPath = conversationItem.avatarUrl
        )
    )

    // With no response yet, only the prompt bubble is returned.
    if (response == null) {
      return viewModelList
    }

    // The adapter is built on each call, and Option is parameterized with Any because only
    // displayValue is read.
    val adapter = moshi.adapter<Option<*>>(
        Types.newParameterizedType(
            Option::class.java, Any::class.java
        )
    )
    // Unlike the boolean transformer, a malformed response is not caught here, so the parse
    // exception reaches the caller.
    val option = adapter.fromJson(response)

    // A JSON null response yields a null option, and the answer bubble then shows an empty string.
    viewModelList.add(
        ClientMessageViewModel(
            id = Id(conversationItem.messageId, "client"),
            message = option?.displayValue ?: "",
            syncStatus = syncStatus,
            accessibilityString = null
        )
    )

    return viewModelList
  }

  override fun transformExpanded(
    conversationItem: ConversationItem,
    label: String?
  ): List<InlineViewModel> {
    val viewModels = mutableListOf<InlineViewModel>()

    // TIME_PICKER gives "choose time" and DATE_PICKER gives "choose date". Every other type gets
    // "choose date time", but the check below throws for anything other than DATE_TIME_PICKER, so
    // only that type reaches this fallback usefully.
    val title = when (conversationItem.type) {
      MessageType.TIME_PICKER_CONTROL_MESSAGE -> R.string.snowchat_choose_time
      MessageType.DATE_PICKER_CONTROL_MESSAGE -> R.string.snowchat_choose_date
      else -> R.string.snowchat_choose_date_time
    }

    // The list holds exactly one option, labelled with the resolved title string.
    val option = listOf(Option(resources.getString(title), true))

    // Message types outside the three picker kinds throw here, after the title string has already
    // been resolved.
    val control = when (conversationItem.type) {
      MessageType.TIME_PICKER_CONTROL_MESSAGE -> TimePickerControl::class
      MessageType.DATE_PICKER_CONTROL_MESSAGE -> DatePickerControl::class
      MessageType.DATE_TIME_PICKER_CONTROL_MESSAGE -> DateTimePickerControl::class
      else -> throw Exception("Somehow a non date time picker control message ended up in ViewModelTransformer::handleDateTime")
    }

    val viewModel =
        object : SelectOptionViewModel(
            id = Id(conversationItem.messageId),
            senderName = conversationItem.name,
            alignment = Alignment.START,
            avatarPath = conversationItem.avatarUrl,
            message = label ?: defaultPrompt,
            initialOptions = option
        ) {
          // The control class captured from the branch above is what this view model reports to
          // whoever renders it.
          override fun getControlClass(): KClass<out DateTimeControl> = control
        }

    viewModels.add(viewModel)

    return viewModels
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

    // Without responseData, only the prompt bubble is shown.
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
