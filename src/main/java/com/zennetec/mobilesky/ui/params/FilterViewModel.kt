/*
 * Holds filter screen state that observers read: the current fragment type, a clear signal and a
 * flag for showing the enable button. The last list query and the dependency values come from an
 * optional ParamsViewModel, so without one they give null and an empty list.
 */
package com.zennetec.mobilesky.ui.params

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.mobilesky.repository.FormRepository
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import app.filters.callbacks.FragmentType
import javax.inject.Inject
import app.livedata.BooleanLiveData

class FilterViewModel @Inject constructor(private val listRepository : FormRepository)
    : ViewModel() {
    /**
     * This is never assigned in the shown code. Until it is set, the methods below find no last
     * query and no dependency values.
     */
    private var paramsViewModel : ParamsViewModel? = null
    @JvmField
    val filterStateLiveData : MutableLiveData<FragmentType?>  = MutableLiveData(FragmentType.BACKEND_FILTER_STATE_FRAGMENT)
    @JvmField
    val clearEventLiveData : MutableLiveData<Void?>  = MutableLiveData()
    private val shouldShowEnableButtonLiveData : BooleanLiveData  = BooleanLiveData(true)


     fun getLastListQuery(listId : String) : String? {
        return paramsViewModel?.getMessage(listId)
        }


     fun getDependencyParamValues(paramFieldModel : ParamFieldModel) : List<ParamValue<*>> {
        // Gives an empty list rather than null, so callers can iterate the result without a check.
        return paramsViewModel?.getDependentValues(paramFieldModel) ?: emptyList()
        }


    fun clearEvent()
    {
        // The value carries no data: setting null on this Void? LiveData only notifies observers
        // that a clear happened.
        clearEventLiveData.value = null
    }


    fun setFilterState(stateLiveData : FragmentType)
    {
        filterStateLiveData.value = stateLiveData
    }

    fun setShouldShowEnableButton(shouldShowEnableButton : Boolean) {
        shouldShowEnableButtonLiveData.setValue(shouldShowEnableButton)
    }
}
