package com.zennetec.mobilesky.ui.documents.templates.form

/**
 * Implemented by forms that must react when their enabled state changes.
 */
interface DocumentTemplateForm {
    /*
     * Called when the form becomes enabled or disabled.
     */
    fun onEnabledChanged(isEnabled: Boolean)

    /*
     * Called by a web view child with whether it is scrolled to the top (pull-to-refresh needs it).
     */
    fun setScrolledToTop(isScrolledToTop: Boolean)
}
