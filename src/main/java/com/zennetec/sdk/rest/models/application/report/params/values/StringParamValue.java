/*
 * A parameter value holding text, of type STRING. It counts as empty when the text is null or "",
 * and its string form is the text itself.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import android.text.TextUtils;

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;

import org.parceler.Parcel;

/**
 * A text parameter value.
 */
@Parcel
public class StringParamValue extends ParamValue<String> {

    /**
     * For the parcel reader, which sets the fields itself.
     */
    public StringParamValue() {
    }

    /**
     * Only the id is set here, so the encryption settings stay unset.
     */
    public StringParamValue(String id, String value) {
        super(id);
        this.value = value;
    }

    /**
     * The field-based super constructor does the field's setup, then the text is stored.
     */
    public StringParamValue(ParamFieldModel paramField, String value) {
        super(paramField);
        this.value = value;
    }

    private StringParamValue(StringParamValue other) {
        super(other);
    }

    @Override
    public StringParamValue clone() {
        return new StringParamValue(this);
    }

    public String getString() {
        return value;
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.STRING;
    }

    @Override
    public boolean isEmpty() {
        // TextUtils.isEmpty treats both null and "" as empty. Whitespace such as " " is not empty.
        return TextUtils.isEmpty(value);
    }

    @Override
    public String toString() {
        // A null value shows as "", so toString never returns null.
        return value == null ? "" : value;
    }
}
