package com.zennetec.mobilesky.ui.utils

import android.content.Context
import android.util.AttributeSet
import com.zennetec.sdk.mam.ui.views.EditText

/**
 * Text field of the app's input dialogs and search boxes (favorite title, modal text field, instance
 * address). It is the app's managed text field; the screens handle its editor (IME) action through
 * setOnEditorActionListener.
 */
open class ActionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : EditText(context, attrs, defStyleAttr)
