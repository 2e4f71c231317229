package com.zennetec.sdk.rest.models.application.report.documents.templates.data_visualization;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;

import java.util.Objects;

/**
 * Template of a data visualization document ("Template-DataVisualization"): whether only the
 * latest value is shown, and the optional button in the chart header. The visualization itself is
 * named in the document's template metadata.
 */
public class DataVisualizationTemplateModel extends BaseTemplateModel {

    @SerializedName("ShowLatest")
    boolean showLatest;

    @SerializedName("ChartHeaderButton")
    ActionButtonModel chartHeaderButton;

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
        DataVisualizationTemplateModel that = (DataVisualizationTemplateModel) o;
        return showLatest == that.showLatest && Objects.equals(chartHeaderButton, that.chartHeaderButton);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), showLatest, chartHeaderButton);
    }
}
