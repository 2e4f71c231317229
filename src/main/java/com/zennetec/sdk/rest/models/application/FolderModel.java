/*
 * Holds a named folder with an ordinal and its reports, built either from JSON or through the
 * constructor. Reports are sorted by ordinal each time they are read.
 */
package com.zennetec.sdk.rest.models.application;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.ReportModel;

import java.util.Collections;
import java.util.List;

public class FolderModel {
    @SerializedName("Name")
    private String name;
    @SerializedName("Id")
    private String id;
    @SerializedName("Ordinal")
    private int ordinal;
    @SerializedName("Reports")
    private List<ReportModel> reportNetworkModels;


    /**
     * Keeps the caller's list itself, so the sort in getReportModels reorders that same list.
     */
    public FolderModel(String id, String name, int ordinal, List<ReportModel> reportModels) {
        this.id = id;
        this.name = name;
        this.ordinal = ordinal;
        this.reportNetworkModels = reportModels;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public List<ReportModel> getReportModels() {
        // Sorts in place in ascending order of ordinal, stable for ties; for example reports with
        // ordinals 2, 0, 2 come out 0, 2, 2. The list must not be null.
        Collections.sort(reportNetworkModels, (report, anotherReport) ->
                report.getOrdinal() - anotherReport.getOrdinal());

        return reportNetworkModels;
    }
}
