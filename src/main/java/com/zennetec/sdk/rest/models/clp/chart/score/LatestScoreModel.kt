package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.ChartDataConfiguration
import com.zennetec.sdk.rest.models.clp.chart.ChartStyleConfiguration
import com.zennetec.sdk.rest.models.clp.chart.Direction
import com.zennetec.sdk.rest.models.clp.chart.ScoreType
import com.zennetec.sdk.rest.models.clp.chart.time.Data
import com.zennetec.sdk.rest.models.clp.chart.time.FormattersConfig
import kotlinx.parcelize.Parcelize

/**
 * The latest score of an indicator: its points over time ([data]), the indicator data sets with
 * their targets and direction, and how the values are formatted and styled.
 */
class LatestScoreModel : BaseScoreReportModel {

    @SerializedName("data")
    var data: List<Data> = mutableListOf()

    @SerializedName("datasets")
    var datasets: List<ScoreDataset> = mutableListOf()

    @SerializedName("formattersConfig")
    var formattersConfig: FormattersConfig? = null

    @SerializedName("styleConfigurations")
    var styleConfigurations: List<ChartStyleConfiguration> = mutableListOf()

    val firstStyleConfiguration: ChartStyleConfiguration?
        get() = styleConfigurations.firstOrNull()

    /** The data configurations of the report; the first one names the source of the latest score. */
    @SerializedName("dataConfigurations")
    var dataConfigurations: List<ChartDataConfiguration> = mutableListOf()

    val firstDataConfiguration: ChartDataConfiguration?
        get() = dataConfigurations.firstOrNull()

    constructor() : super() {
        scoreType = ScoreType.PALatestScore
    }

    constructor(source: Parcel) : super(source) {
        source.readList(data as MutableList<Data>, Data::class.java.classLoader)
        source.readList(datasets as MutableList<ScoreDataset>, ScoreDataset::class.java.classLoader)
        formattersConfig = source.readParcelable(FormattersConfig::class.java.classLoader)
        source.readList(
            styleConfigurations as MutableList<ChartStyleConfiguration>,
            ChartStyleConfiguration::class.java.classLoader
        )
        source.readList(
            dataConfigurations as MutableList<ChartDataConfiguration>,
            ChartDataConfiguration::class.java.classLoader
        )
    }

    /** True when the report came back with an error instead of data. */
    fun isError(): Boolean = !chartErrorMessage.isNullOrEmpty()

    override fun getName(): String = datasets.firstOrNull()?.name.orEmpty()

    override fun isEmpty(): Boolean = data.isEmpty()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeList(data)
        dest.writeList(datasets)
        dest.writeParcelable(formattersConfig, flags)
        dest.writeList(styleConfigurations)
        dest.writeList(dataConfigurations)
    }

    /** One indicator of the score: its name, its targets and which way is good. */
    @Parcelize
    data class ScoreDataset(
        @SerializedName("name")
        val name: String = "",
        @SerializedName("targets")
        val targets: Targets? = null,
        @SerializedName("scoreDetails")
        val scoreDetails: ScoreDetails = ScoreDetails(),
    ) : Parcelable

    /** The target values of an indicator over time. */
    @Parcelize
    data class Targets(
        @SerializedName("data")
        val data: List<Data> = mutableListOf(),
    ) : Parcelable

    @Parcelize
    data class ScoreDetails(
        @SerializedName("direction")
        val direction: Direction? = null,
    ) : Parcelable

    companion object CREATOR : Parcelable.Creator<LatestScoreModel> {
        override fun createFromParcel(parcel: Parcel): LatestScoreModel = LatestScoreModel(parcel)

        override fun newArray(size: Int): Array<LatestScoreModel?> = arrayOfNulls(size)
    }
}
