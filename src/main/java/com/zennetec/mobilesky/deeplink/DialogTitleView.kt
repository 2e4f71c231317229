package com.zennetec.mobilesky.deeplink

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/**
 * Title view for the link routing error dialogs: unlike the builder's own title, which is cut to
 * one line, it shows the whole title over as many lines as it needs.
 */
fun createCustomTitleView(context: Context, title: String): View =
    TextView(context).apply {
        TextViewCompat.setTextAppearance(this, androidx.appcompat.R.style.TextAppearance_AppCompat_Title)
        val horizontal = (24 * resources.displayMetrics.density).toInt()
        val top = (20 * resources.displayMetrics.density).toInt()
        setPadding(horizontal, top, horizontal, 0)
        text = title
    }
