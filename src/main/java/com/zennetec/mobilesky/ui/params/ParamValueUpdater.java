package com.zennetec.mobilesky.ui.params;

import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

/**
 * Receives a param value edited in a param row, so the form state can store it and re-run its
 * policies (ParamsViewModel).
 */
public interface ParamValueUpdater {
    void updateParamValue(ParamValue paramValue);
}
