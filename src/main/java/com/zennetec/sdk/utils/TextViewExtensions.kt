package com.zennetec.sdk.utils

import android.view.View
import com.zennetec.sdk.mam.ui.views.TextView

/**
 * Shows the text view only while it holds text, so a line left unfilled (e.g. a row's subtitle)
 * takes no room and is not read out by screen readers.
 */
fun TextView.configureTextView() {
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}
