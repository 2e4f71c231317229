/*
 * Models a data visualization section. Gson reads the visualization ids and the chart fields, and
 * the built visualizations are attached later with setVisualizations. Whether that list is null
 * drives isLoading and isEmpty, which the base shouldHide combines. Parcelling carries only the
 * ids and the base fields, so an unparcelled section has no visualizations and reports itself as
 * loading.
 */
package com.zennetec.sdk.rest.models.clp.sections;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.clp.chart.ChartSectionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.chart.AlpVisualizationUiItem;

/**
 * A data visualization section: the ids of its visualizations and, once the visualization feed
 * is applied, their built charts (null while loading). The built charts are not parcelled.
 */
public class AlpVisualizationSectionModel extends BaseAlpChartSectionModel {

    @SerializedName("VisualizationIds")
    List<String> visualizationIds;

    /**
     * Transient and not parcelled. Null means the visualizations are not built yet; an empty list
     * means they were built with nothing to show.
     */
    transient List<AlpVisualizationUiItem> visualizations;

    public AlpVisualizationSectionModel() {
        super();
    }

    protected AlpVisualizationSectionModel(Parcel parcel) {
        super(parcel);
        // Only the ids are read, so visualizations stays null, matching writeToParcel.
        visualizationIds = parcel.createStringArrayList();
    }

    public List<String> getVisualizationIds() {
        return visualizationIds != null ? visualizationIds : new ArrayList<>();
    }

    public List<AlpVisualizationUiItem> getVisualizations() {
        return visualizations;
    }

    public void setVisualizations(List<AlpVisualizationUiItem> visualizations) {
        this.visualizations = visualizations;
    }

    /** Single score sections show one score per card; every other section shows charts. */
    public ChartSectionType getVisualizationSectionType() {
        // Both single score types map to DataVisualizationSingleScore; any other type, or a null
        // one, yields DataVisualizationChart.
        return _chartSectionType == ChartSectionType.DataVisualizationSingleScore
                || _chartSectionType == ChartSectionType.SingleScore
                ? ChartSectionType.DataVisualizationSingleScore
                : ChartSectionType.DataVisualizationChart;
    }

    public boolean isSingleScoreSection() {
        return getVisualizationSectionType() == ChartSectionType.DataVisualizationSingleScore;
    }

    @Override
    public boolean isLoading() {
        return visualizations == null;
    }

    @Override
    public boolean isEmpty() {
        // False while loading, so a HideWhenEmpty section is hidden only after an empty
        // visualization list has been set.
        return visualizations != null && visualizations.isEmpty();
    }

    @Override
    public AlpSectionModel clone() {
        AlpVisualizationSectionModel copy = new AlpVisualizationSectionModel();
        copy.copyFrom(this);
        return copy;
    }

    @Override
    public void copyFrom(AlpSectionModel source) {
        super.copyFrom(source);
        if (source instanceof AlpVisualizationSectionModel) {
            AlpVisualizationSectionModel other = (AlpVisualizationSectionModel) source;
            visualizationIds = other.visualizationIds != null ? new ArrayList<>(other.visualizationIds) : null;
            // The list reference is shared, not copied, so the clone sees the same built items
            // until setVisualizations gives it its own.
            visualizations = other.visualizations;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Must mirror the Parcel constructor, which reads only this list after the base fields.
        parcel.writeStringList(visualizationIds);
    }

    @Override
    public boolean equals(Object o) {
        // super.equals has already required identical classes, so the cast cannot fail.
        if (!super.equals(o)) return false;
        AlpVisualizationSectionModel that = (AlpVisualizationSectionModel) o;
        return Objects.equals(visualizationIds, that.visualizationIds)
                && Objects.equals(visualizations, that.visualizations);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), visualizationIds, visualizations);
    }

    public static final Creator<AlpVisualizationSectionModel> CREATOR = new Creator<AlpVisualizationSectionModel>() {
        @Override
        public AlpVisualizationSectionModel createFromParcel(Parcel in) {
            return new AlpVisualizationSectionModel(in);
        }

        @Override
        public AlpVisualizationSectionModel[] newArray(int size) {
            return new AlpVisualizationSectionModel[size];
        }
    };
}
