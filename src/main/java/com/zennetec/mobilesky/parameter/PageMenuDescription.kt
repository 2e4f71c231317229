/*
 * Semantics setter for a page menu entry. When the page's id equals the view model's current page
 * id, it sets the content description to the localized current-page string. Otherwise it sets an
 * empty string.
 */
package com.zennetec.mobilesky.parameter

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.zennetec.mobilesky.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page

internal class PageMenuDescription(
    val page: Page?,
    val fragment: ParameterTemplateFragment
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        applyPageDescription(semanticsPropertyReceiver)
    }

    private fun applyPageDescription(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // Safe-call equality: a null page matches a null current page id, so that pair is also
        // described as current.
        val contentDescription = if (page?.id == fragment.viewModel.currentPageId()) {
            fragment.getString(R.string.parameter_screen_current_page_page_menu_content_description)
        } else ""
        // Set on every call, so entries that are not current get an empty description rather than
        // none at all.
        semanticsPropertyReceiver.contentDescription = contentDescription
    }
}
