package choicelist

import androidx.lifecycle.LiveData
import app.model.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * Single-select list of a choice input rendered as images (render type IMAGE); selection works as in
 * [ChoiceListAdapter], each row showing the choice's label.
 */
class SelectedChoiceAdapter(
    choices: List<Choice>,
    listener: ChoiceListener,
    input: Input,
    selectedChoice: Choice?,
    themeColorsLiveData: LiveData<ThemeColors>,
) : ChoiceListAdapter(choices, listener, input, selectedChoice, themeColorsLiveData)
