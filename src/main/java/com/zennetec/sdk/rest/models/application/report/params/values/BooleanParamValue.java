/*
 * Holds a nullable Boolean parameter value and tells null, which counts as empty, apart from an
 * explicit false.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import org.parceler.Parcel;

/**
 * A yes/no parameter value; a missing value counts as false.
 */
@Parcel
public class BooleanParamValue extends ParamValue<Boolean> {

    /**
     * Package-private; the parcel reader uses it and sets the fields afterwards.
     */
    BooleanParamValue() {
    }

    public BooleanParamValue(String id, Boolean value) {
        super(id);
        this.value = value;
    }

    private BooleanParamValue(BooleanParamValue other) {
        super(other);
    }

    @Override
    public BooleanParamValue clone() {
        return new BooleanParamValue(this);
    }

    public boolean isTrue() {
        return Boolean.TRUE.equals(value);
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.BOOLEAN;
    }

    @Override
    public boolean isEmpty() {
        // Only null is empty; a stored false is a real answer.
        return value == null;
    }

    @Override
    public String toString() {
        // Null prints as "false" through isTrue.
        return String.valueOf(isTrue());
    }
}
