/*
 * Base for single score reports: it fixes the report type to SingleScore and adds a score type.
 * The score type is written to the parcel as its ordinal, after the parent's fields.
 */
package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcel
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.rest.models.clp.chart.ScoreType

/** A single score report; [scoreType] tells which kind of score it holds. */
open class BaseScoreReportModel : ChartReportModel {

    @SerializedName("scoreType")
    var scoreType: ScoreType = ScoreType.Score

    constructor() : super() {
        reportType = ReportType.SingleScore
    }

    constructor(source: Parcel) : super(source) {
        // Set again after reading, so the rebuilt report is tagged SingleScore whatever the parent
        // constructor read.
        reportType = ReportType.SingleScore
        scoreType = ScoreType.values()[source.readInt()]
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(scoreType.ordinal)
    }
}
