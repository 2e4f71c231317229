/*
 * Draws the send icon from a vector drawable, sized by the shared text-input icon dimension and
 * labeled with a string resource for screen readers. StopIcon uses the same dimension, so both
 * icons match in size.
 */
package com.zennetec.nowchat.ui.controls

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import com.zennetec.nowchat.R

@Composable
fun SendIcon() {
  val modifier =
    Modifier.size(dimensionResource(R.dimen.control_text_input_icon_size))

  Icon(
    imageVector = ImageVector.vectorResource(R.drawable.ic_input_message_action_send),
    contentDescription = stringResource(R.string.snowchat_send_action),
    modifier = modifier
  )
}
