/*
 * Callback for reporting a changed value of an input.
 */
package app.parameter.page

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

interface InputValueListener {
    fun onInputValueChanged(input: Input, value: Any?)
}
