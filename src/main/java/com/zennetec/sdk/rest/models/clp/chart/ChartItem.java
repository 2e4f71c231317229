/*
 * Pairs a chart's definition with its loaded report data. Both are final and set once by the
 * constructor, and they are parcelled in that order. getTitle prefers the definition's title and
 * falls back to the report's. Beyond that, the class only holds and compares the pair.
 */
package com.zennetec.sdk.rest.models.clp.chart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/** A chart of a chart section: its metadata and the report data it draws. */
public class ChartItem implements Parcelable {

    private final ChartMetadata chartMetadata;
    private final ChartReportModel chartReportModel;

    public ChartItem(ChartMetadata chartMetadata, ChartReportModel chartReportModel) {
        this.chartMetadata = chartMetadata;
        this.chartReportModel = chartReportModel;
    }

    /**
     * writeParcelable records the concrete class, so a report written as a subclass of
     * ChartReportModel is read back through that subclass's CREATOR.
     */
    protected ChartItem(Parcel in) {
        chartMetadata = in.readParcelable(ChartMetadata.class.getClassLoader());
        chartReportModel = in.readParcelable(ChartReportModel.class.getClassLoader());
    }

    public ChartMetadata getChartMetadata() {
        return chartMetadata;
    }

    public ChartReportModel getChartReportModel() {
        return chartReportModel;
    }

    /** The chart's title: the metadata's, else the report's. */
    public String getTitle() {
        // Either part may be null. Only a null metadata title falls through. For example, a null
        // metadata title with a report titled "Sales" gives "Sales", but an empty metadata title
        // is returned as is.
        String title = chartMetadata != null ? chartMetadata.getTitle() : null;
        return title != null ? title : chartReportModel != null ? chartReportModel.getCharTitle() : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(chartMetadata, flags);
        dest.writeParcelable(chartReportModel, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChartItem chartItem = (ChartItem) o;
        return Objects.equals(chartMetadata, chartItem.chartMetadata)
                && Objects.equals(chartReportModel, chartItem.chartReportModel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(chartMetadata, chartReportModel);
    }

    public static final Creator<ChartItem> CREATOR = new Creator<ChartItem>() {
        @Override
        public ChartItem createFromParcel(Parcel in) {
            return new ChartItem(in);
        }

        @Override
        public ChartItem[] newArray(int size) {
            return new ChartItem[size];
        }
    };
}
