package com.zennetec.sdk.rest.models.application.report.documents.templates.chart;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;

import java.util.Objects;

/**
 * Template of a document that shows one chart ("Template-Chart"): the report or visualization it
 * shows, whether only the latest value is shown, and the optional button in the chart header.
 */
public class ChartTemplateModel extends BaseTemplateModel {

    @SerializedName("ReportId")
    String reportId;

    @SerializedName("VisualizationId")
    String visualizationId;

    @SerializedName("ShowLatest")
    boolean showLatest;

    @SerializedName("ChartHeaderButton")
    ActionButtonModel chartHeaderButton;

    /**
     * The id the chart is requested by: the visualization id when there is one, else the report id.
     */
    public String getRelevantIdPerApiType() {
        return visualizationId != null ? visualizationId : reportId;
    }

    public boolean getShowLatest() {
        return showLatest;
    }

    public ActionButtonModel getChartHeaderButton() {
        return chartHeaderButton;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ChartTemplateModel that = (ChartTemplateModel) o;
        return showLatest == that.showLatest && Objects.equals(reportId, that.reportId)
                && Objects.equals(visualizationId, that.visualizationId)
                && Objects.equals(chartHeaderButton, that.chartHeaderButton);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), reportId, visualizationId, showLatest, chartHeaderButton);
    }
}
