/*
 * Holds the composable lambdas a full-screen modal bottom sheet shares, so every caller gets the
 * same instance.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized.compose

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.StringIds
import com.zennetec.nowchat.ui.color

internal object FullScreenModalBottomSheetSingletons {
  /**
   * Draws the Close icon with the actionClose string as its accessibility label and textPrimary as
   * its tint.
   */
  val closeIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Default.Close, contentDescription = stringResource(StringIds.actionClose), tint = color { textPrimary }) }

  // Composable slot that draws nothing.
  val emptyContent: @Composable () -> Unit = {}
}
