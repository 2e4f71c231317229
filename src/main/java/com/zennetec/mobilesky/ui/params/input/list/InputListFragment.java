package com.zennetec.mobilesky.ui.params.input.list;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.mobilesky.ui.params.ParamsViewModel3;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import dagger.android.support.DaggerFragment;

import java.util.List;

/**
 * Base class for list-input screens. It reads the current param and its selectable values from the
 * shared ParamsViewModel3.
 */
abstract class InputListFragment extends DaggerFragment {
    /**
     * This returns the selected param or, failing that, the first param.
     */
    Param getParamFromViewModel(ParamsViewModel3 paramsViewModel) {
        return paramsViewModel.getSelectedOrFirstParam();
    }

    List<ParamValue<?>> getParamValues(ParamFieldModel paramField, ParamsViewModel3 paramsViewModel) {
        return paramsViewModel.getSelectableValues(paramField);
    }
}
