package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A single score report shown as text: the formatted [scoreText], or the report's error when it
 * came back with one instead of data.
 */
class ScoreReportModel : BaseScoreReportModel {

    @SerializedName("scoreText")
    var scoreText: String? = null

    constructor() : super()

    constructor(source: Parcel) : super(source) {
        scoreText = source.readString()
    }

    /** True when the report came back with an error instead of data. */
    fun isError(): Boolean = !chartErrorMessage.isNullOrEmpty()

    override fun isEmpty(): Boolean = scoreText.isNullOrEmpty()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(scoreText)
    }

    companion object CREATOR : Parcelable.Creator<ScoreReportModel> {
        override fun createFromParcel(parcel: Parcel): ScoreReportModel = ScoreReportModel(parcel)

        override fun newArray(size: Int): Array<ScoreReportModel?> = arrayOfNulls(size)
    }
}
