package com.zennetec.mobilesky.ui.documents.templates.form

/**
 * Told by a form whether its template finished loading or failed.
 */
interface FormHost {

    fun onTemplateLoaded()
    fun onTemplateError()

    /** Reloads the activity streams the host shows (after an upload in one of them). */
    fun refreshActivityStreams()
}
