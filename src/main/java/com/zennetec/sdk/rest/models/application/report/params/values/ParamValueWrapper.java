package com.zennetec.sdk.rest.models.application.report.params.values;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.parceler.Parcel;

/**
 * One entry of a multi-entry value: the entry's value and an id that tells entries apart while
 * they are edited (unique within the running app).
 */
@Parcel
public class ParamValueWrapper {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    int id;

    ParamValue<?> paramValue;

    ParamValueWrapper() {
    }

    private ParamValueWrapper(int id, ParamValue<?> paramValue) {
        this.id = id;
        this.paramValue = paramValue;
    }

    /**
     * Wraps a value as a new entry with a fresh id.
     */
    public static ParamValueWrapper create(ParamValue<?> paramValue) {
        return new ParamValueWrapper(NEXT_ID.getAndIncrement(), paramValue);
    }

    /**
     * A copy of an entry: same id, its own clone of the value.
     */
    public static ParamValueWrapper create(ParamValueWrapper wrapper) {
        return new ParamValueWrapper(wrapper.id, wrapper.paramValue == null ? null : wrapper.paramValue.clone());
    }

    public int getId() {
        return id;
    }

    public ParamValue<?> getParamValue() {
        return paramValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ParamValueWrapper that = (ParamValueWrapper) o;
        return id == that.id && Objects.equals(paramValue, that.paramValue);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, paramValue);
    }

    @Override
    public String toString() {
        return paramValue == null ? "" : paramValue.toString();
    }
}
