package com.zennetec.sdk.mam.ui.views

import android.content.Context
import android.util.AttributeSet

/**
 * The app's Material text field, the one its layouts use, beside [EditText] in the same
 * device-management package.
 */
open class TextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : com.google.android.material.textfield.TextInputEditText(context, attrs)
