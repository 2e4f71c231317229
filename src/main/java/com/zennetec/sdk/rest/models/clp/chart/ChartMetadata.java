/*
 * Chart definition that Gson parses from JSON and that is parcelled with its redirection wrapped
 * by Parceler. getRelevantIdPerApiType picks which of its three ids to load data with, and
 * getMetricLabel never returns null. Equality and the hash cover all six fields.
 */
package com.zennetec.sdk.rest.models.clp.chart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.Objects;

import org.parceler.Parcels;

/**
 * A chart or visualization of a home page body ("ChartMetadata"): the id its sections name it
 * by, the report or visualization it shows, its title and where a tap on it leads.
 */
public class ChartMetadata implements Parcelable {

    @SerializedName("Id")
    String id;

    @SerializedName("ReportId")
    String reportId;

    @SerializedName("VisualizationId")
    String visualizationId;

    @SerializedName("Title")
    String title;

    @SerializedName("MetricLabel")
    String metricLabel;

    @SerializedName("Redirection")
    Redirection redirection;

    public ChartMetadata() {
    }

    /**
     * Reads in writeToParcel's order; the last slot holds the Parceler wrapper for the
     * redirection.
     */
    protected ChartMetadata(Parcel in) {
        id = in.readString();
        reportId = in.readString();
        visualizationId = in.readString();
        title = in.readString();
        metricLabel = in.readString();
        redirection = Parcels.unwrap(in.readParcelable(ChartMetadata.class.getClassLoader()));
    }

    public String getId() {
        return id;
    }

    /**
     * The id to load the data with: the visualization's for a data visualization, else the
     * report's, else the chart's own id.
     */
    public String getRelevantIdPerApiType() {
        // The order of precedence is visualization id, then report id, then the chart's own id.
        // For example, with reportId "r1" and visualizationId "v1" the result is "v1", and with
        // only id "c1" it is "c1". The result is null when all three are null.
        if (visualizationId != null) {
            return visualizationId;
        }
        return reportId != null ? reportId : id;
    }

    public String getTitle() {
        return title;
    }

    public String getMetricLabel() {
        // A missing label becomes an empty string, so callers can use it as text without a null
        // check.
        return metricLabel != null ? metricLabel : "";
    }

    public Redirection getRedirection() {
        return redirection;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(reportId);
        dest.writeString(visualizationId);
        dest.writeString(title);
        dest.writeString(metricLabel);
        // A null redirection is written as a null parcelable instead of a wrapper.
        dest.writeParcelable(redirection != null ? Parcels.wrap(redirection) : null, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChartMetadata that = (ChartMetadata) o;
        return Objects.equals(id, that.id) && Objects.equals(reportId, that.reportId)
                && Objects.equals(visualizationId, that.visualizationId) && Objects.equals(title, that.title)
                && Objects.equals(metricLabel, that.metricLabel) && Objects.equals(redirection, that.redirection);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, reportId, visualizationId, title, metricLabel, redirection);
    }

    public static final Creator<ChartMetadata> CREATOR = new Creator<ChartMetadata>() {
        @Override
        public ChartMetadata createFromParcel(Parcel in) {
            return new ChartMetadata(in);
        }

        @Override
        public ChartMetadata[] newArray(int size) {
            return new ChartMetadata[size];
        }
    };
}
