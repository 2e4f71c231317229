/*
 * Lays out a full-screen column of sample controls: two action-button rows that share one input
 * state and differ only in display mode, then three attachment rows that show a generic file view
 * beside an image view in the Uploading, Failed and Success upload states. Weighted spacers share
 * out the leftover height and width, so the rows spread down the screen and each row's content is
 * pushed to the right. Every callback is an empty lambda, so tapping anything does nothing.
 */
package com.zennetec.nowchat.ui.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable

import kotlinx.coroutines.flow.MutableStateFlow

import com.zennetec.nowchat.R
import com.zennetec.nowchat.chatStates.ChatInputUiState
import com.zennetec.nowchat.chatStates.InputAttachmentUploadState
import com.zennetec.nowchat.chatStates.WebSearchStatusRepo

@Composable
fun AnchoredTextInputControlPreview() {

  // The system-bar inset padding keeps the top row clear of the status bar and the bottom row
  // clear of the navigation bar. The column fills the screen so the weighted spacers below have
  // height to divide.
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = Modifier
      .fillMaxSize()
      .windowInsetsPadding(WindowInsets.systemBars)) {

    // This column holds five spacers of equal weight, one above each row, so the leftover height
    // is split into five equal gaps and the last row sits flush with the bottom.
    Spacer(Modifier.weight(1f))

    Row(
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    )
    {
      // The single weighted spacer takes all free width, which pushes the buttons to the row's
      // right edge.
      Spacer(modifier = Modifier.weight(1f))
      // Every flag in the input state is true, with the default consent status. The repository and
      // a flow holding 0.5f are passed by position, so they must stay in the function's parameter
      // order.
      ChatActionButtons(
        inputState = ChatInputUiState(
          echoLoading = true,
          messageSendEnabled = true,
          showScreenshotAction = true,
          showAudioAction = true,
          showParentalConsent = true,
          showStopAction = true,
          currentConsent = AnchoredTextInputControl.TextInputStatus.DEFAULT,
        ),
        WebSearchStatusRepo(),
        uiMode = ChatActionButtonsDisplayMode.LEFT,
        MutableStateFlow(0.5f),
        onManageChatScopeConsent = {}
      )
    }

    Spacer(Modifier.weight(1f))

    Row(
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    )
    {
      Spacer(modifier = Modifier.weight(1f))
      // The state and arguments match the row above except for the display mode, so the two modes
      // can be compared.
      ChatActionButtons(
        inputState = ChatInputUiState(
          echoLoading = true,
          messageSendEnabled = true,
          showScreenshotAction = true,
          showAudioAction = true,
          showParentalConsent = true,
          showStopAction = true,
          currentConsent = AnchoredTextInputControl.TextInputStatus.DEFAULT,
        ),
        WebSearchStatusRepo(),
        uiMode = ChatActionButtonsDisplayMode.RIGHT,
        MutableStateFlow(0.5f),
        onManageChatScopeConsent = {}
      )
    }

    Spacer(Modifier.weight(1f))

    Row(
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    )
    {
      // With two weighted spacers, the free width is halved: one half goes before the file view
      // and one between it and the image view, leaving the image at the right edge.
      Spacer(modifier = Modifier.weight(1f))
      GenericAttachmentView(
        filename = "FileName.pdf",
        filesize = "100.00 MB",
        icon = R.drawable.ic_pdf_file,
        accessibilityString = "accessStr",
        uploadState = InputAttachmentUploadState.Uploading,
        onClickRemoveButton = {},
        onClickStatusIcon = {}
      )
      Spacer(Modifier.weight(1f))
      ImageAttachmentView(
        imageSrc = "https://picsum.photos/200",
        accessibilityStr = "accessStr",
        uploadState = InputAttachmentUploadState.Uploading,
        onClickStatusIcon = {},
        onClickRemoveButton = {})
    }

    Spacer(Modifier.weight(1f))

    Row(
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    )
    {
      Spacer(modifier = Modifier.weight(1f))
      // Same file and image as the row above, now in the Failed upload state.
      GenericAttachmentView(
        filename = "FileName.pdf",
        filesize = "100.00 MB",
        icon = R.drawable.ic_pdf_file,
        accessibilityString = "accessStr",
        uploadState = InputAttachmentUploadState.Failed,
        onClickRemoveButton = {},
        onClickStatusIcon = {}
      )
      Spacer(Modifier.weight(1f))
      ImageAttachmentView(
        imageSrc = "https://picsum.photos/200",
        accessibilityStr = "accessStr",
        uploadState = InputAttachmentUploadState.Failed,
        onClickStatusIcon = {},
        onClickRemoveButton = {})
    }

    Spacer(Modifier.weight(1f))

    Row(
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    )
    {
      Spacer(modifier = Modifier.weight(1f))
      // Success takes three string arguments, all left empty here, so only the state itself is
      // shown.
      GenericAttachmentView(
        filename = "FileName.pdf",
        filesize = "100.00 MB",
        icon = R.drawable.ic_pdf_file,
        accessibilityString = "accessStr",
        uploadState = InputAttachmentUploadState.Success("", "", ""),
        onClickRemoveButton = {},
        onClickStatusIcon = {}
      )
      Spacer(Modifier.weight(1f))
      ImageAttachmentView(
        imageSrc = "https://picsum.photos/200",
        accessibilityStr = "accessStr",
        uploadState = InputAttachmentUploadState.Success("", "", ""),
        onClickStatusIcon = {},
        onClickRemoveButton = {})
    }
  }
}
