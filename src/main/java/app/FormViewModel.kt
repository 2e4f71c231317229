package app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Backs a form of two text inputs and a submit button (FormFieldBinding): the two texts are
 * two-way bound, and the progress flag shows the progress state while a submit runs.
 */
abstract class FormViewModel : ViewModel() {
    val inputText = MutableLiveData<String>()
    val secondaryInputText = MutableLiveData<String>()
    val progressVisible = MutableLiveData(false)
}
