package com.zennetec.sdk.rest.models.application.report.params.values;

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.parceler.Parcel;

/**
 * A date parameter value, held as milliseconds since the epoch (UTC).
 */
@Parcel
public class DateParamValue extends ParamValue<Long> {

    DateParamValue() {
    }

    public DateParamValue(ParamFieldModel paramField) {
        super(paramField);
    }

    private DateParamValue(DateParamValue other) {
        super(other);
    }

    @Override
    public DateParamValue clone() {
        return new DateParamValue(this);
    }

    /**
     * The value in milliseconds, 0 when unset.
     */
    public long getTime() {
        return value == null ? 0L : value;
    }

    public void setTime(long time) {
        this.value = time;
    }

    /**
     * The date and time shown in UTC, in the default locale's medium format; "" when unset.
     */
    public String getDateTimeInUTC() {
        return format(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT));
    }

    /**
     * The date alone shown in UTC, in the default locale's medium format; "" when unset.
     */
    public String getDateInUTC() {
        return format(DateFormat.getDateInstance(DateFormat.MEDIUM));
    }

    private String format(DateFormat format) {
        if (value == null) {
            return "";
        }
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(value));
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.DATE;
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
