package com.zennetec.mobilesky.ui.params;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper;
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;

import java.util.List;

/**
 * State of the multi-entry scan screen (ParamsMultiEntryFragment, layout
 * fragment_params_multi_entry). The entries themselves stay in ParamsViewModel3, which owns the
 * param state of the whole form; this one only holds what the screen's binding shows.
 */
public class ParamsViewModel2 extends ViewModel {

    // Named after the binding variable: true shows the entry list, false the empty state.
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    private final MutableLiveData<String> hintText = new MutableLiveData<>();

    /**
     * True while the screen holds a multi-entry param whose entries are listed; false before the
     * param arrives (or when the current param is not a multi-entry one).
     */
    public LiveData<Boolean> isLoading() {
        return loading;
    }

    /**
     * The last entry added (the last scan), or null when there is none yet.
     */
    public LiveData<String> getHintText() {
        return hintText;
    }

    void onEntriesChanged(@Nullable MultiEntryParamValue value) {
        loading.setValue(value != null);
        List<ParamValueWrapper> entries = value == null ? null : value.getValue();
        hintText.setValue(entries == null || entries.isEmpty()
                ? null : entries.get(entries.size() - 1).toString());
    }

    /**
     * Turns a scanned code into the next entry of the given multi-entry field. A plain field gets
     * a string entry. A grouped field gets a copy of its default (empty) group with the code in
     * the first empty text member; the other members are typed in on the review screen.
     */
    ParamValue<?> buildEntry(ParamFieldModel field, String code) {
        List<ParamFieldModel> groupedFields = field.getGroupedFields();
        ParamValue<?> template = groupedFields == null || groupedFields.isEmpty() ? null : field.getDefaultValue();
        if (template instanceof GroupedParamValue && ((GroupedParamValue) template).getValue() != null) {
            GroupedParamValue group = ((GroupedParamValue) template).clone();
            for (ParamValue<?> member : group.getValue()) {
                if (member instanceof StringParamValue && member.isEmpty()) {
                    ((StringParamValue) member).setValue(code);
                    return group;
                }
            }
        }
        return new StringParamValue(field, code);
    }
}
