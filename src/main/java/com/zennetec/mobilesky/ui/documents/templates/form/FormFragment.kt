/*
 * Contract for fragments that receive a token string pushed to them.
 */
package com.zennetec.mobilesky.ui.documents.templates.form

interface FormFragment {
    fun onTokenReceived(token: String)
}
