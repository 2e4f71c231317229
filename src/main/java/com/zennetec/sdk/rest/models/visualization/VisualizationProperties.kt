/*
 * Holds one visualization's display settings as Gson maps them from JSON keys, and carries them
 * between Android components as a Parcelable with a hand-written parcel layout. writeToParcel
 * emits the fields in constructor order, and CREATOR.createFromParcel reads them back in that same
 * order, so both must be edited together whenever a field is added, removed or moved. Nullable
 * booleans and nested objects are written as a presence int followed by a value only when present.
 * Strings rely on writeString/readString carrying null themselves. Two derived flags classify the
 * visualization by its first data source.
 */
package com.zennetec.sdk.rest.models.visualization

import android.os.Parcel
import android.os.Parcelable
import app.parcel.JsonElementListParceler
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.util.Locale
import kotlinx.parcelize.parcelableCreator

/**
 * colorConfig is the only non-null property without a default, so it is always parcelled without a
 * presence marker; yAxisTitle is filled from either the "yAxisTitle" or the "yAxis0Title" JSON
 * key, while Gson writes it back only as "yAxisTitle".
 */
data class VisualizationProperties(

    @SerializedName("enableCustomEmptyState") var enableCustomEmptyState: Boolean? = false,
    @SerializedName("emptyStateIllustration") val emptyStateIllustration: String? = null,
    @SerializedName("emptyStateHeading") val emptyStateHeading: String? = null,
    @SerializedName("emptyStateContent") val emptyStateContent: String? = null,

    @SerializedName("colorConfig") val colorConfig: ColorConfig,
    @SerializedName("metrics") val metrics: List<JsonElement>?,
    @SerializedName("dataSources") val dataSources: List<JsonElement>?,
    @SerializedName("groupBy") val groupBy: List<GroupByWrapper>? = null,
    @SerializedName("trendBy") val trendBy: TrendBy? = null,
    @SerializedName("sortBy") val sortBy: SortByField?,
    @SerializedName("sortByOrder") val sortByOrder: SortByOrder?,

    @SerializedName("showTarget") var showTarget: Boolean? = false,
    @SerializedName("showScoreDate") var showScoreDate: Boolean? = false,
    @SerializedName("showChangePercentage") var showChangePercentage: Boolean? = false,
    @SerializedName("showForecast") var showForecast: Boolean? = false,
    @SerializedName("scoreType") var scoreType: String? = "",
    @SerializedName("showZero") var showZero: Boolean? = false,
    @SerializedName("showChange") var showChange: Boolean? = false,
    @SerializedName("showChangeFrom") var showChangeFrom: String? = "",
    @SerializedName("showForecastRange") var showForecastRange: Boolean? = false,
    @SerializedName("showTrend") var showTrend: Boolean? = false,
    @SerializedName("showGapPercentage") var showGapPercentage: Boolean? = false,
    @SerializedName("showSparkline") var showSparkline: Boolean? = false,
    @SerializedName("showMetricLabel") var showMetricLabel: Boolean? = false,
    @SerializedName("showConfidenceBand") var showConfidenceBand: Boolean? = null,
    @SerializedName("showThreshold") var showThreshold: Boolean? = null,
    @SerializedName("applyDateRange") var applyDateRange: Boolean? = false,
    @SerializedName("startTime") var startTime: String? = null,
    @SerializedName("endTime") var endTime: String? = null,

    @SerializedName("uuid") val uuid: UUId? = null,
    @SerializedName("period") var period: String? = null,
    @SerializedName("numberOfPeriods") var numberOfPeriods: String? = null,
    @SerializedName("showMaximumRange") val showMaximumRange: Boolean? = null,

    @SerializedName("headerTitle") val headerTitle: String? = null,
    @SerializedName(value = "yAxisTitle", alternate = ["yAxis0Title"]) val yAxisTitle: String? = null,
    @SerializedName("xAxisTitle") val xAxisTitle: String? = null,
    @SerializedName("showTotalValue") val showTotalValue: Boolean? = null

    ) : Parcelable {

    // Returns 0 because no field contributes special contents such as file descriptors.
    override fun describeContents(): Int = 0

    // Reads the "sourceType" string of the first data source and upper-cases it with Locale.ROOT,
    // so "indicator" and "Indicator" both match regardless of device locale; null or empty
    // dataSources, or a missing key, give false, and the first element must be a JSON object for
    // asJsonObject to succeed.
    val isIndicator: Boolean
        get() = dataSources?.firstOrNull()?.asJsonObject?.get("sourceType")?.asString?.uppercase(Locale.ROOT) == "INDICATOR"

    // Same lookup as isIndicator but matches "TABLE", so at most one of the two flags is true for
    // a given instance.
    val isTable: Boolean
        get() = dataSources?.firstOrNull()?.asJsonObject?.get("sourceType")?.asString?.uppercase(Locale.ROOT) == "TABLE"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Three-state boolean encoding: null writes [0], true writes [1, 1], false writes [1, 0],
        // so a null flag survives the round trip instead of becoming false.
        enableCustomEmptyState?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        // No presence marker here; writeString stores null itself and readString returns it.
        dest.writeString(emptyStateIllustration)
        dest.writeString(emptyStateHeading)
        dest.writeString(emptyStateContent)
        // Written inline with no marker because the property is non-null; the reader rebuilds it
        // with the ColorConfig creator at the same position.
        colorConfig.writeToParcel(dest, flags)
        // with() brings JsonElementListParceler's write extension into scope; the matching
        // JsonElementListParceler.create calls in CREATOR must stay in this order, metrics before
        // dataSources.
        with(JsonElementListParceler) { metrics.write(dest, flags) }
        with(JsonElementListParceler) { dataSources.write(dest, flags) }
        // Layout is marker, size, then each element: a two-item list writes 1, 2, item, item,
        // while an empty list writes 1, 0, which keeps empty distinct from null.
        groupBy?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { groupBy -> groupBy.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
        // The nested TrendBy writes its own fields right after the marker, so its creator must
        // consume exactly what its writeToParcel produces.
        trendBy?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // Enums travel by constant name and are restored with valueOf, which throws if the name no
        // longer exists in SortByField.
        sortBy?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
        // Same name-based encoding as sortBy, read back through SortByOrder.valueOf.
        sortByOrder?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
        // Every remaining Boolean? flag uses the same marker-then-value pattern as
        // enableCustomEmptyState.
        showTarget?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        showScoreDate?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        showChangePercentage?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        showForecast?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        // scoreType defaults to "" but can still be null, and writeString preserves either.
        dest.writeString(scoreType)
        showZero?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        showChange?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeString(showChangeFrom)
        showForecastRange?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        showTrend?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        showGapPercentage?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        showSparkline?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        showMetricLabel?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        showConfidenceBand?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        showThreshold?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        applyDateRange?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeString(startTime)
        dest.writeString(endTime)
        // uuid follows the same marker-then-nested-object layout as trendBy.
        uuid?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeString(period)
        dest.writeString(numberOfPeriods)
        showMaximumRange?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        // The three titles are plain strings in this fixed order; yAxisTitle is stored once,
        // whichever JSON key supplied it.
        dest.writeString(headerTitle)
        dest.writeString(yAxisTitle)
        dest.writeString(xAxisTitle)
        // Last field written, so it must also be the last one read for the parcel position to line
        // up.
        showTotalValue?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
    }

    // @JvmField exposes CREATOR as a static field, which is where Android's Parcel looks up the
    // creator.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisualizationProperties> = object : Parcelable.Creator<VisualizationProperties> {
            // Kotlin evaluates named arguments in the order they appear at the call site, not in
            // parameter order, so this list doubles as the read order. Each readInt().takeIf { it
            // != 0 } reads a presence marker: for [0] it yields null and skips the value read,
            // while for [1, 0] the let reads the second int and yields false.
            override fun createFromParcel(parcel: Parcel): VisualizationProperties = VisualizationProperties(
                enableCustomEmptyState = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                emptyStateIllustration = parcel.readString(),
                emptyStateHeading = parcel.readString(),
                emptyStateContent = parcel.readString(),
                colorConfig = parcelableCreator<ColorConfig>().createFromParcel(parcel),
                metrics = JsonElementListParceler.create(parcel),
                dataSources = JsonElementListParceler.create(parcel),
                groupBy = parcel.readInt().takeIf { it != 0 }?.let {
                    // The size follows the marker and presizes the list, so an empty list reads
                    // back as an empty ArrayList rather than null.
                    val count = parcel.readInt()
                    ArrayList<GroupByWrapper>(count).apply {
                        // Each element is rebuilt by GroupByWrapper's creator, which reads the
                        // fields its writeToParcel wrote in the loop.
                        repeat(count) { add(parcelableCreator<GroupByWrapper>().createFromParcel(parcel)) }
                    }
                },
                trendBy = parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<TrendBy>().createFromParcel(parcel) },
                sortBy = parcel.readInt().takeIf { it != 0 }?.let { SortByField.valueOf(parcel.readString()!!) },
                sortByOrder = parcel.readInt().takeIf { it != 0 }?.let { SortByOrder.valueOf(parcel.readString()!!) },
                showTarget = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                showScoreDate = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                showChangePercentage = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                showForecast = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                scoreType = parcel.readString(),
                showZero = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                showChange = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                showChangeFrom = parcel.readString(),
                showForecastRange = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                showTrend = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                showGapPercentage = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                showSparkline = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                showMetricLabel = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                showConfidenceBand = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                showThreshold = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                applyDateRange = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                startTime = parcel.readString(),
                endTime = parcel.readString(),
                uuid = parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<UUId>().createFromParcel(parcel) },
                period = parcel.readString(),
                numberOfPeriods = parcel.readString(),
                showMaximumRange = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                headerTitle = parcel.readString(),
                yAxisTitle = parcel.readString(),
                xAxisTitle = parcel.readString(),
                showTotalValue = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
            )

            // Supplies a typed array of nulls for Parcel APIs that read arrays of this type.
            override fun newArray(size: Int): Array<VisualizationProperties?> = arrayOfNulls(size)
        }
    }
}
