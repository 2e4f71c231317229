package choicelist

import androidx.lifecycle.LiveData
import app.model.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * Multi-select list of a choice input rendered as images (render type IMAGE); selection works as in
 * [ChoiceAdapter], each row showing the choice's label.
 */
class ChoiceImageAdapter(
    choices: List<Choice>,
    listener: ChoiceListener,
    input: Input,
    selectedChoices: List<Choice>,
    themeColorsLiveData: LiveData<ThemeColors>,
) : ChoiceAdapter(choices, listener, input, selectedChoices, themeColorsLiveData)
