package com.zennetec.nowchat.utilities

import android.view.View
import androidx.appcompat.app.AlertDialog

/** Lays the dialog's text out in the locale's direction, so right-to-left languages read correctly. */
fun AlertDialog.addRtlSupport() {
    window?.decorView?.textDirection = View.TEXT_DIRECTION_LOCALE
}
