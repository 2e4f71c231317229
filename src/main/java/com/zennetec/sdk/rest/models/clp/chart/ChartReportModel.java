package com.zennetec.sdk.rest.models.clp.chart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.utils.Identifiable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The data of a report chart as the reporting API returns it. Subclasses hold the data of each
 * chart kind (reportType); a plain instance stands for a report that could not be read. The
 * parcel holds the base fields first, then the subclass's.
 */
public class ChartReportModel implements Parcelable, Identifiable {

    @SerializedName("reportId")
    protected String chartReportId;

    @SerializedName("reportType")
    protected ReportType reportType;

    @SerializedName("errorMessage")
    protected String chartErrorMessage;

    /** What a tap on the chart passes on; the first one is used. */
    @SerializedName("clickBehaviors")
    protected List<ClickBehavior> clickBehaviors = new ArrayList<>();

    /** Set by the template showing the report: select the latest point when it is drawn. */
    protected transient boolean mShowLatest;

    public ChartReportModel() {
    }

    protected ChartReportModel(Parcel source) {
        chartReportId = source.readString();
        reportType = (ReportType) source.readValue(ReportType.class.getClassLoader());
        chartErrorMessage = source.readString();
        source.readList(clickBehaviors, ClickBehavior.class.getClassLoader());
    }

    public String getChartReportId() {
        return chartReportId;
    }

    public void setChartReportId(String chartReportId) {
        this.chartReportId = chartReportId;
    }

    public ReportType getReportType() {
        return reportType;
    }

    public void setReportType(ReportType reportType) {
        this.reportType = reportType;
    }

    public boolean isShowLatest() {
        return mShowLatest;
    }

    public boolean getShowLatest() {
        return mShowLatest;
    }

    public void setShowLatest(boolean showLatest) {
        this.mShowLatest = showLatest;
    }

    /** The report type, Unknown when there is none. */
    public ReportType getType() {
        return reportType != null ? reportType : ReportType.Unknown;
    }

    public List<ClickBehavior> getClickBehaviors() {
        return clickBehaviors;
    }

    /** The first click behavior, null when there is none. */
    public ClickBehavior getFirstClickBehavior() {
        return clickBehaviors != null && !clickBehaviors.isEmpty() ? clickBehaviors.get(0) : null;
    }

    /** The report's error; empty when it has none (its readers take it as text). */
    public String getChartErrorMessage() {
        return chartErrorMessage != null ? chartErrorMessage : "";
    }

    public void setChartErrorMessage(String chartErrorMessage) {
        this.chartErrorMessage = chartErrorMessage;
    }

    @Override
    public String getId() {
        return chartReportId != null ? chartReportId : "";
    }

    /** The report's name. */
    public String getName() {
        return "";
    }

    /** The title shown above the chart. */
    public String getCharTitle() {
        return getName();
    }

    /** The chart kind as shown to the user. */
    public String getChartTypeDisplayName() {
        return "";
    }

    /** True when the report has no data to draw. */
    public boolean isEmpty() {
        return true;
    }

    /** Takes the data of a newer copy of the same report. */
    public void update(ChartReportModel other) {
        chartReportId = other.chartReportId;
        reportType = other.reportType;
        chartErrorMessage = other.chartErrorMessage;
        clickBehaviors = other.clickBehaviors;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chartReportId);
        dest.writeValue(reportType);
        dest.writeString(chartErrorMessage);
        dest.writeList(clickBehaviors);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChartReportModel> CREATOR = new Creator<ChartReportModel>() {
        @Override
        public ChartReportModel createFromParcel(Parcel in) {
            return new ChartReportModel(in);
        }

        @Override
        public ChartReportModel[] newArray(int size) {
            return new ChartReportModel[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChartReportModel that = (ChartReportModel) o;
        return Objects.equals(chartReportId, that.chartReportId) && reportType == that.reportType
                && Objects.equals(chartErrorMessage, that.chartErrorMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(chartReportId, reportType, chartErrorMessage);
    }
}
