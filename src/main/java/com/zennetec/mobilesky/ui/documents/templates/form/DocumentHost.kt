/*
 * Contract for a host that supplies a token string on request.
 */
package com.zennetec.mobilesky.ui.documents.templates.form

interface DocumentHost {
    fun getToken(): String
}
