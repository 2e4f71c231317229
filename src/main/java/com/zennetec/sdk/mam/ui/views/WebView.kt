package com.zennetec.sdk.mam.ui.views

import android.content.Context
import android.util.AttributeSet

/**
 * The app's web view, the one its layouts and bindings use, beside [EditText] in the same
 * device-management package.
 */
open class WebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : android.webkit.WebView(context, attrs)
