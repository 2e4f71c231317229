/*
 * Holds a nullable Double parameter value reported as the FLOAT type, with null as the only empty
 * state.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import org.parceler.Parcel;

/**
 * A decimal-number parameter value.
 */
@Parcel
public class DecimalParamValue extends ParamValue<Double> {

    /**
     * Package-private; the parcel reader creates it and fills value afterwards.
     */
    DecimalParamValue() {
    }

    public DecimalParamValue(String id, Double value) {
        super(id);
        this.value = value;
    }

    private DecimalParamValue(DecimalParamValue other) {
        super(other);
    }

    @Override
    public DecimalParamValue clone() {
        return new DecimalParamValue(this);
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.FLOAT;
    }

    @Override
    public boolean isEmpty() {
        return value == null;
    }

    @Override
    public String toString() {
        // Uses Double's own form, so 2 prints as "2.0"; null prints as "".
        return value == null ? "" : String.valueOf(value);
    }
}
