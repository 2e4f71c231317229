/*
 * Keeps two composable lambdas for a bottom sheet, each built once as a field of a single object
 * so every caller shares the same instance: a drag handle in the separatorTertiary color and a
 * 24dp close icon tinted textPrimary.
 */
package com.zennetec.nowchat.ui.kgrecords

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color

@Suppress("ktlint:standard:function-naming")
internal object KgRecordSheetComposableSingletons {
  //f:off
  val dragHandle: @Composable () -> Unit = { BottomSheetDefaults.DragHandle(color = color { separatorTertiary }) }
  /**
   * The RowScope receiver means this lambda can only run inside a Row-scoped slot, and the content
   * description gives accessibility services a label for the icon.
   */
  val closeIcon: @Composable RowScope.() -> Unit = { Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_va_close), contentDescription = stringResource(id = R.string.snowchat_cd_close_sources_sheet), modifier = Modifier.size(24.dp), tint = color { textPrimary }) }
  //f:on
}
