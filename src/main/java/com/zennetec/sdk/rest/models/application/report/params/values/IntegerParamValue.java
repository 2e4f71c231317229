/*
 * Holds a whole-number parameter value as a Long; only null counts as empty, so 0 is a real value
 * that toString gives as "0", while null gives "".
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import org.parceler.Parcel;

/**
 * A whole-number parameter value.
 */
@Parcel
public class IntegerParamValue extends ParamValue<Long> {

    /**
     * IntegerParamValue$$Parcelable.read builds through this constructor and then sets value
     * itself.
     */
    IntegerParamValue() {
    }

    public IntegerParamValue(String id, Long value) {
        super(id);
        this.value = value;
    }

    private IntegerParamValue(IntegerParamValue other) {
        super(other);
    }

    @Override
    public IntegerParamValue clone() {
        return new IntegerParamValue(this);
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.INTEGER;
    }

    @Override
    public boolean isEmpty() {
        return value == null;
    }

    @Override
    public String toString() {
        return value == null ? "" : String.valueOf(value);
    }
}
