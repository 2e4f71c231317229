/*
 * Applies the theming manager's alert-dialog styling to a send-reply dialog.
 */
package com.zennetec.nowchat.ui

import androidx.appcompat.app.AlertDialog
import com.zennetec.nowchat.NowChatThemeColors
import com.zennetec.nowchat.network.ThemingManager

internal suspend fun ThemingManager.themeSendReplyAlertDialog(dialog: AlertDialog?, colors: NowChatThemeColors?) {
  // A null dialog throws NullPointerException here.
  themeAlertDialog(dialog!!)
}
