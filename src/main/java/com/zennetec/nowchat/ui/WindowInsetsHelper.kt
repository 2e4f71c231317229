package com.zennetec.nowchat.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

/** Keeps views clear of the system bars when the window draws behind them. */
object WindowInsetsHelper {
    /** Moves [view] (a toolbar) below the status bar: its top margin follows the status bar inset. */
    fun applyInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = top }
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }
}
