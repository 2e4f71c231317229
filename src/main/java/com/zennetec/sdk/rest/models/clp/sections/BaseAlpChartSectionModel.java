/*
 * Holds the fields shared by chart-based sections. Gson fills them from JSON, and subclasses read
 * them directly through the protected fields. Subclasses chain copyFrom, writeToParcel, equals and
 * hashCode through super, so these fields are handled before their own. The Parcel constructor
 * must stay in step with writeToParcel, since subclasses read their fields right after these.
 */
package com.zennetec.sdk.rest.models.clp.sections;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.clp.chart.ChartSectionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Common part of the chart and data visualization sections: the ids of the charts shown, what
 * kind of charts they are, the orientation and the card size.
 */
public abstract class BaseAlpChartSectionModel extends AlpSectionModel {

    /** Layout of the charts of a section. */
    public enum Orientation {
        /**
         * Parcels store the constant's name, not its display value, so renaming a constant changes
         * what valueOf expects on reading.
         */
        @SerializedName("Horizontal")
        HORIZONTAL("Horizontal"),
        @SerializedName("Vertical")
        VERTICAL("Vertical");

        private final String displayValue;

        Orientation(String displayValue) {
            this.displayValue = displayValue;
        }

        /** The orientation's name as the server writes it (e.g. in analytics properties). */
        public String getDisplayValue() {
            return displayValue;
        }
    }

    @SerializedName("ChartIds")
    protected List<String> _chartIds;

    /**
     * May be null when the JSON omits it; AlpVisualizationSectionModel treats null as a chart
     * section.
     */
    @SerializedName("ChartSectionType")
    protected ChartSectionType _chartSectionType;

    @SerializedName("Orientation")
    protected Orientation orientation;

    @SerializedName("CardSize")
    protected CardSize cardSize;

    protected BaseAlpChartSectionModel() {
        super();
    }

    protected BaseAlpChartSectionModel(Parcel parcel) {
        super(parcel);
        _chartIds = parcel.createStringArrayList();
        String sectionType = parcel.readString();
        // Enum names are written with name() and read back with valueOf; an absent value is
        // written as null and restored as null.
        _chartSectionType = sectionType != null ? ChartSectionType.valueOf(sectionType) : null;
        String orientationName = parcel.readString();
        orientation = orientationName != null ? Orientation.valueOf(orientationName) : null;
        // CardSize is a Parcelable data class, so its own class loader is passed to find its
        // creator.
        cardSize = parcel.readParcelable(CardSize.class.getClassLoader());
    }

    /** Vertical unless the section asks for horizontal. */
    public Orientation getOrientation() {
        return orientation != null ? orientation : Orientation.VERTICAL;
    }

    public CardSize getCardSize() {
        return cardSize;
    }

    @Override
    public void copyFrom(AlpSectionModel source) {
        super.copyFrom(source);
        if (source instanceof BaseAlpChartSectionModel) {
            BaseAlpChartSectionModel chartSource = (BaseAlpChartSectionModel) source;
            _chartIds = chartSource._chartIds != null ? new ArrayList<>(chartSource._chartIds) : null;
            _chartSectionType = chartSource._chartSectionType;
            orientation = chartSource.orientation;
            // CardSize has only read-only properties, so sharing the instance between copies is
            // enough.
            cardSize = chartSource.cardSize;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeStringList(_chartIds);
        parcel.writeString(_chartSectionType != null ? _chartSectionType.name() : null);
        parcel.writeString(orientation != null ? orientation.name() : null);
        parcel.writeParcelable(cardSize, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        // The cast cannot fail because super.equals has required identical classes.
        BaseAlpChartSectionModel that = (BaseAlpChartSectionModel) o;
        return Objects.equals(_chartIds, that._chartIds) && _chartSectionType == that._chartSectionType
                && orientation == that.orientation && Objects.equals(cardSize, that.cardSize);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), _chartIds, _chartSectionType, orientation, cardSize);
    }
}
