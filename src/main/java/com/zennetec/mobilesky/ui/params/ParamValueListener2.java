package com.zennetec.mobilesky.ui.params;

import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

/**
 * Listener for changes to ParamValue for a parameter.
 */
public interface ParamValueListener2 {
    /**
     * Notifies the listener that the value has been changed.
     * @param paramValue  the new value.
     */
    void onParamValueChanged(ParamValue paramValue);

}
