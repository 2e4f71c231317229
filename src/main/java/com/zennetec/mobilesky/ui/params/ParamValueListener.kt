package com.zennetec.mobilesky.ui.params

import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper

/**
 * Provide separate callbacks for updating a collection ([ParamValueWrapper]s)
 * versus updating a mutable object ([StringParamValueItem]).
 */

// Update a collection e.g., removing a value
interface ParamValueListener {
    /**
     * Called when an entry should be removed from the multi-entry collection.
     */
    fun onParamValueWrapperUpdated(paramValueWrapper : ParamValueWrapper)
    /**
     * Called with the new text for a single item, which is staged as a pending value until a menu
     * action applies it.
     */
    fun onStringParamValueUpdated(stringParamValueItem : StringParamValueItem, paramValueToUpdate : String)
}
