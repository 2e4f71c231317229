/*
 * Exposes two boolean LiveData flags for a comment field: whether its length is valid, and whether
 * the maximum was exceeded.
 */
package app.di.parameters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class CommentLengthViewModel @Inject constructor() : ViewModel() {

    private val _validLength = MutableLiveData<Boolean>()
    val validLength: LiveData<Boolean> = _validLength

    private val _exceededMaxChars = MutableLiveData<Boolean>()
    val exceededMaxChars: LiveData<Boolean> = _exceededMaxChars


    /**
     * Public API
     * @param comment comment for validation
     */
    fun checkLength(comment: String?) {
        // Null, empty and over-4000-character comments give false; exactly 4000 is valid.
        val isLengthValid = comment?.length in 1..4000
        // postValue delivers later on the main thread, so rapid calls may reach observers only as
        // the last value.
        _validLength.postValue(isLengthValid)
    }

    /**
     * Public API
     * @param isExceededMaximumChars is exceeded maximum characters
     */
    fun setExceededMaxChars(isExceededMaximumChars: Boolean) {
        _exceededMaxChars.postValue(isExceededMaximumChars)
    }

}
