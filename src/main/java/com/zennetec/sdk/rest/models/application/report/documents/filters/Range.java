/*
 * Holds a filter's from and to bounds and an optional slider step size. Each bound carries its
 * parameter id and its min, max and default value as strings. Range and Bound parcel their fields
 * in declaration order and read them back in that same order, and a null bound or a null step size
 * both survive the round trip. equals and hashCode of both classes use every field, null-safe, so
 * ranges compare by value.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/** The "RangeOperators" of a slider, box, date or duration filter: a from and a to bound. */
public class Range implements Parcelable {

    /** One end of a range: the server parameter id it is sent as, its limit and default. */
    public static class Bound implements Parcelable {
        /**
         * Every value of a bound is kept as a string; nothing in this class parses them.
         */
        @SerializedName("Id")
        private String id;
        @SerializedName("Min")
        private String min;
        @SerializedName("Max")
        private String max;
        @SerializedName("DefaultValue")
        private String defaultValue;

        public Bound() {
        }

        /**
         * Reads in the order writeToParcel writes: id, min, max, then default value.
         */
        protected Bound(Parcel in) {
            id = in.readString();
            min = in.readString();
            max = in.readString();
            defaultValue = in.readString();
        }

        public String getId() {
            return id;
        }

        public String getMin() {
            return min;
        }

        public String getMax() {
            return max;
        }

        public String getDefaultValue() {
            return defaultValue;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(min);
            dest.writeString(max);
            dest.writeString(defaultValue);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Bound)) return false;
            Bound b = (Bound) o;
            return Objects.equals(id, b.id) && Objects.equals(min, b.min) && Objects.equals(max, b.max)
                    && Objects.equals(defaultValue, b.defaultValue);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, min, max, defaultValue);
        }

        public static final Creator<Bound> CREATOR = new Creator<Bound>() {
            @Override
            public Bound createFromParcel(Parcel in) {
                return new Bound(in);
            }

            @Override
            public Bound[] newArray(int size) {
                return new Bound[size];
            }
        };
    }

    @SerializedName("From")
    private Bound from;
    @SerializedName("To")
    private Bound to;
    @SerializedName("SliderStepSize")
    private Double sliderStepSize;

    public Range() {
    }

    protected Range(Parcel in) {
        from = in.readParcelable(Bound.class.getClassLoader());
        to = in.readParcelable(Bound.class.getClassLoader());
        // writeValue and readValue carry the boxed Double with a type tag, so a missing step size
        // comes back as null rather than 0.
        sliderStepSize = (Double) in.readValue(Double.class.getClassLoader());
    }

    public Bound getFrom() {
        return from;
    }

    public Bound getTo() {
        return to;
    }

    public Double getSliderStepSize() {
        return sliderStepSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(from, flags);
        // The from bound is written before the to bound, and the Parcel constructor reads them in
        // that order; swapping either side would turn from into to.
        dest.writeParcelable(to, flags);
        dest.writeValue(sliderStepSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Range)) return false;
        Range r = (Range) o;
        // A null step size equals only another null, so a range parcelled without a step size
        // still equals its original.
        return Objects.equals(from, r.from) && Objects.equals(to, r.to) && Objects.equals(sliderStepSize, r.sliderStepSize);
    }

    @Override
    public int hashCode() {
        return Objects.hash(from, to, sliderStepSize);
    }

    public static final Creator<Range> CREATOR = new Creator<Range>() {
        @Override
        public Range createFromParcel(Parcel in) {
            return new Range(in);
        }

        @Override
        public Range[] newArray(int size) {
            return new Range[size];
        }
    };
}
