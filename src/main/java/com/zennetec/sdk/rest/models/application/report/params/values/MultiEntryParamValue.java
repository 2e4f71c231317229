/*
 * Holds a report parameter whose value is an ordered list of ParamValueWrapper entries. The list
 * can start empty, from one value, or from a list of values. Entries are appended, removed by
 * identity, or removed from the end, and toString joins them with commas.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.text.TextUtils;

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class MultiEntryParamValue extends ParamValue<ArrayList<ParamValueWrapper>> {

    /**
     * Package-private no-argument constructor used by the parcel reader, which then sets every
     * field from the parcel.
     */
    MultiEntryParamValue() {

    }

    public MultiEntryParamValue(ParamFieldModel paramFieldModel) {
        super(paramFieldModel);
        value = new ArrayList<>();
    }

    @Override
    public MultiEntryParamValue clone() {
        return new MultiEntryParamValue(this);
    }

    public MultiEntryParamValue(ParamFieldModel paramFieldModel, ParamValue<?> paramValue) {
        super(paramFieldModel);
        // A null paramValue gives an empty list rather than a list holding one wrapped null.
        value = paramValue == null ? new ArrayList<>() : new ArrayList<>(Collections.singleton(ParamValueWrapper.create(paramValue)));
    }

    public MultiEntryParamValue(ParamFieldModel paramFieldModel, List<ParamValue<?>> paramFieldModels) {
        super(paramFieldModel);
        ArrayList<ParamValueWrapper> paramValueWrapperArrayList = new ArrayList<>();

        if (paramFieldModels == null) {
            this.value = paramValueWrapperArrayList;
            return;
        }

        for (ParamValue<?> p : paramFieldModels) {
            paramValueWrapperArrayList.add(ParamValueWrapper.create(p));
        }
        this.value = paramValueWrapperArrayList;
    }

    /**
     * Copies the shared fields through the superclass, then replaces the inherited list reference
     * with a new list built by calling ParamValueWrapper.create on each entry. Adding or removing
     * entries on the clone therefore does not change the source's list.
     */
    private MultiEntryParamValue(MultiEntryParamValue pee) {
        super(pee);
        ArrayList<ParamValueWrapper> paramValueWrapperArrayList = new ArrayList<>();

        for (ParamValueWrapper w : pee.value) {
            paramValueWrapperArrayList.add(ParamValueWrapper.create(w));
        }
        this.value = paramValueWrapperArrayList;
    }

    public void addParamValue(ParamValue<?> paramValue) {
        if (value != null) {
            value.add(ParamValueWrapper.create(paramValue));
        }
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.MULTI_ENTRY;
    }

    @Override
    public boolean isEmpty() {
        return value == null || value.isEmpty();
    }

    public void remove(ParamValueWrapper paramValueWrapper) {
        value.remove(paramValueWrapper);
    }

    public void removeLast() {
        if (value != null && !value.isEmpty()) {
            value.remove(value.size() - 1);
        }
    }

    @Override
    public String toString() {
        // Joins each wrapper's toString with commas, so entries that print a and b give a,b. A
        // null list gives an empty string.
        return value == null ? "" : TextUtils.join(",", value);
    }
}
