package com.zennetec.sdk.rest.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel;
import com.zennetec.sdk.rest.models.clp.chart.ReportType;
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel;
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel;
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel;
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel;

import java.lang.reflect.Type;

/**
 * Reads a chart report into the model of its "reportType": time series, bar, pie (donut) or
 * single score; a report of another or no type reads as a plain ChartReportModel.
 */
public class ChartReportModelDeserializer implements JsonDeserializer<ChartReportModel> {
    @Override
    public ChartReportModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        // The plain read gives the report type (and is the result for the base class, which this
        // deserializer cannot hand back to the context without calling itself).
        ChartReportModel plain = new Gson().fromJson(json, ChartReportModel.class);
        ReportType type = plain.getReportType();
        if (type == null) {
            return plain;
        }
        switch (type) {
            case TimeSeries:
                return context.deserialize(json, TimeSeriesReportModel.class);
            case Bar:
                return context.deserialize(json, BarReportModel.class);
            case Pie:
                return context.deserialize(json, DonutReportModel.class);
            case SingleScore:
                return context.deserialize(json, LatestScoreModel.class);
            default:
                return plain;
        }
    }
}
