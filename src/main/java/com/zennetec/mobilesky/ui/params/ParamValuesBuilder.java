package com.zennetec.mobilesky.ui.params;

import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the parameter values of one action (for example the fields of a write-back) in the order
 * they are added, each under its field id.
 */
public final class ParamValuesBuilder {

    private final List<ParamValue<?>> values = new ArrayList<>();

    public ParamValuesBuilder addString(String fieldId, String value) {
        values.add(new StringParamValue(fieldId, value));
        return this;
    }

    public ParamValuesBuilder addBoolean(String fieldId, boolean value) {
        values.add(new BooleanParamValue(fieldId, value));
        return this;
    }

    public List<ParamValue<?>> build() {
        return new ArrayList<>(values);
    }
}
