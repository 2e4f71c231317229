package com.zennetec.sdk.rest.models.clp.chart.line;

import java.util.Objects;

/**
 * A value on a chart axis as the server sends it: a number, or a text (a category or a date label)
 * that may also read as a number.
 */
public class AxisValue {
    private final Double number;
    private final String text;

    public AxisValue(Double number, String text) {
        this.number = number;
        this.text = text;
    }

    /** The value as a number; null when it is not one. */
    public Double getNumber() {
        return number;
    }

    /** The value as the server wrote it. */
    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AxisValue that = (AxisValue) o;
        return Objects.equals(number, that.number) && Objects.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(number, text);
    }
}
