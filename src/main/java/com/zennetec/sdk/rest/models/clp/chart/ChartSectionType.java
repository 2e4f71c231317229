package com.zennetec.sdk.rest.models.clp.chart;

/**
 * What a chart or visualization section shows: report charts, report single scores, or data
 * visualization charts or single scores.
 */
public enum ChartSectionType {
    Report,
    SingleScore,
    DataVisualizationChart,
    DataVisualizationSingleScore
}
