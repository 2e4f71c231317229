package com.zennetec.mobilesky.parameter.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat

/**
 * The description under a parameter input. The input's description render type decides how the
 * text is shown: "html" renders it as HTML (links clickable), anything else as plain text. The view
 * is hidden while there is no description.
 */
class ParameterInputDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    private var content: String? = null
    private var style: String? = null

    fun setInputDescContent(description: String?) {
        content = description
        render()
    }

    fun setInputDescStyle(renderType: String?) {
        style = renderType
        render()
    }

    private fun render() {
        val description = content
        if (description.isNullOrEmpty()) {
            text = null
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        if (style.equals(HTML, ignoreCase = true)) {
            text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
            movementMethod = LinkMovementMethod.getInstance()
        } else {
            text = description
        }
    }

    private companion object {
        const val HTML = "html"
    }
}
