/*
 * Draws the stop icon from a vector drawable at the shared text-input icon size, with a string
 * resource as its content description for screen readers. Apart from the drawable and the string,
 * it mirrors SendIcon.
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
fun StopIcon() {
  val modifier =
    Modifier.size(dimensionResource(R.dimen.control_text_input_icon_size))
  Icon(
    imageVector = ImageVector.vectorResource(R.drawable.ic_nass_nava_stop),
    contentDescription = stringResource(R.string.snowchat_stop_nass_nava_response_button_description),
    modifier = modifier,
  )
}
