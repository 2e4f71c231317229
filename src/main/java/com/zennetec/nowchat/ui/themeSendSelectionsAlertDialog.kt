/*
 * Applies the theming manager's alert-dialog styling to the dialog used for sending selections.
 */
package com.zennetec.nowchat.ui

import androidx.appcompat.app.AlertDialog
import com.zennetec.nowchat.NowChatThemeColors
import com.zennetec.nowchat.network.ThemingManager

internal suspend fun ThemingManager.themeSendSelectionsAlertDialog(
  dialog: AlertDialog?,
  colors: NowChatThemeColors?
) {
  // A null dialog throws NullPointerException before any theming happens.
  themeAlertDialog(dialog!!)
}
