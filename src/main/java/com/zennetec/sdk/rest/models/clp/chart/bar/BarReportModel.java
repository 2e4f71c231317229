/*
 * Models a report drawn as a bar chart, building on the time series report and adding only how its
 * series are placed. It tags itself with ReportType.Bar when created and defaults to grouped bars.
 * It appends the bar type to the parent's parcel data and to update.
 */
package com.zennetec.sdk.rest.models.clp.chart.bar;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel;
import com.zennetec.sdk.rest.models.clp.chart.ReportType;
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel;

/** A report drawn as a bar chart; [barType] tells whether its series are grouped or stacked. */
public class BarReportModel extends TimeSeriesReportModel {

    public static final String DISPLAY_NAME = "Bar";

    @SerializedName("barType")
    private BarType barType = BarType.Grouped;

    public BarReportModel() {
        super();
        setReportType(ReportType.Bar);
    }

    protected BarReportModel(Parcel source) {
        super(source);
        int type = source.readInt();
        // The parcel holds the ordinal, or -1 for a null type, which comes back as null; it must
        // be read right after the parent's data.
        barType = type >= 0 ? BarType.values()[type] : null;
    }

    public BarType getBarType() {
        return barType;
    }

    public void setBarType(BarType barType) {
        this.barType = barType;
    }

    /** A stacked report with a single series has nothing to stack: it is drawn as plain bars. */
    public boolean isRegularBar() {
        // Checks only the number of data source configs, not the bar type: zero or one gives true,
        // two gives false.
        return getDataSourcesConfig().size() <= 1;
    }

    @Override
    public String getChartTypeDisplayName() {
        return DISPLAY_NAME;
    }

    @Override
    public void update(ChartReportModel other) {
        super.update(other);
        // When the other report is of another kind, the bar type stays as it was.
        if (other instanceof BarReportModel) barType = ((BarReportModel) other).barType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(barType != null ? barType.ordinal() : -1);
    }

    public static final Parcelable.Creator<BarReportModel> CREATOR = new Parcelable.Creator<BarReportModel>() {
        @Override
        public BarReportModel createFromParcel(Parcel in) {
            return new BarReportModel(in);
        }

        @Override
        public BarReportModel[] newArray(int size) {
            return new BarReportModel[size];
        }
    };
}
