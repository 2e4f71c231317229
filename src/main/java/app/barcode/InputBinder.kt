/*
 * Contract for putting an input value into a view, told whether the input is alone or first on its
 * page and given the theme colors.
 */
package app.barcode

import androidx.lifecycle.LiveData
import app.model.ThemeColors
import app.parameter.page.InputValue
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputElement

interface InputBinder<T : InputElement> {
    fun bindInput(
        inputValue: InputValue<T>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    )
}
