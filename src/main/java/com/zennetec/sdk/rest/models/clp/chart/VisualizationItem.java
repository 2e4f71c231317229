/*
 * Pairs a visualization section's metadata with its loaded Visualization and carries both across
 * Android parcels. The metadata is written as an ordinary Parcelable, while the Visualization goes
 * through Parceler's Parcels.wrap and Parcels.unwrap. The parcel constructor therefore has to read
 * the two values in the same order writeToParcel writes them. The title and metric label are read
 * through the metadata and still answer when it is absent.
 */
package com.zennetec.sdk.rest.models.clp.chart;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.visualization.Visualization;

import java.util.Objects;

import org.parceler.Parcels;

/**
 * A data visualization of a visualization section: its metadata and the loaded visualization.
 */
public class VisualizationItem implements Parcelable {

    private final ChartMetadata chartMetadata;
    private final Visualization visualization;

    public VisualizationItem(ChartMetadata chartMetadata, Visualization visualization) {
        this.chartMetadata = chartMetadata;
        this.visualization = visualization;
    }

    protected VisualizationItem(Parcel in) {
        chartMetadata = in.readParcelable(ChartMetadata.class.getClassLoader());
        // Reads the wrapped Visualization second, which matches the order used by writeToParcel.
        visualization = Parcels.unwrap(in.readParcelable(VisualizationItem.class.getClassLoader()));
    }

    public ChartMetadata getChartMetadata() {
        return chartMetadata;
    }

    public Visualization getVisualization() {
        return visualization;
    }

    /** The title of the visualization's card. */
    public String getHeaderTitle() {
        // With no metadata the title is null, unlike getMetricLabel, which falls back to "".
        return chartMetadata != null ? chartMetadata.getTitle() : null;
    }

    /** The label of the visualization's metric, "" when there is none. */
    public String getMetricLabel() {
        return chartMetadata != null ? chartMetadata.getMetricLabel() : "";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(chartMetadata, flags);
        // A null visualization is written as a null parcelable instead of being wrapped.
        dest.writeParcelable(visualization != null ? Parcels.wrap(visualization) : null, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VisualizationItem that = (VisualizationItem) o;
        // Both fields are compared with Objects.equals, so two items with null metadata and equal
        // visualizations are equal; hashCode hashes the same pair.
        return Objects.equals(chartMetadata, that.chartMetadata) && Objects.equals(visualization, that.visualization);
    }

    @Override
    public int hashCode() {
        return Objects.hash(chartMetadata, visualization);
    }

    public static final Creator<VisualizationItem> CREATOR = new Creator<VisualizationItem>() {
        @Override
        public VisualizationItem createFromParcel(Parcel in) {
            return new VisualizationItem(in);
        }

        @Override
        public VisualizationItem[] newArray(int size) {
            return new VisualizationItem[size];
        }
    };
}
