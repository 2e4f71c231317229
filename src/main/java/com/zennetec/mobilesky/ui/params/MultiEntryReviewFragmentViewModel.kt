/*
 * Publishes how many entries a multi-entry parameter value holds. updateItemCount posts the size,
 * so it works off the main thread, and it skips a null value.
 */
package com.zennetec.mobilesky.ui.params

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue
import javax.inject.Inject

class MultiEntryReviewFragmentViewModel @Inject constructor() : ViewModel() {
    private val _itemCount = MutableLiveData<Int>()
    val itemCount : MutableLiveData<Int>
        get() = _itemCount


    fun updateItemCount(multiEntryParamValue : MultiEntryParamValue?) {
        multiEntryParamValue?.let {
            _itemCount.postValue(it.value.size)
        }
    }
}
