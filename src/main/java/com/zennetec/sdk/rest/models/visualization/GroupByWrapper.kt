package com.zennetec.sdk.rest.models.visualization

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One group-by setting of a visualization: the field to group by per data source and metric, and
 * how many groups to show (the rest folded into "other" when [showOthers]).
 */
@Parcelize
data class GroupByWrapper(
    @SerializedName("groupBy") val groupBy: List<GroupByField>? = null,
    @SerializedName("showOthers") val showOthers: Boolean? = null,
    @SerializedName("maxNumberOfGroups") val maxNumberOfGroups: Int? = null,
    @SerializedName("disableRanges") val disableRanges: Boolean? = null,
    @SerializedName("numberOfGroupsBasedOn") val numberOfGroupsBasedOn: String? = null,
) : Parcelable {

    /** The field to group by for one data source; an empty [metric] applies to all its metrics. */
    @Parcelize
    data class GroupByField(
        @SerializedName("groupByField") val groupByField: String = "",
        @SerializedName("dataSource") val dataSource: String? = null,
        @SerializedName("metric") val metric: String? = null,
    ) : Parcelable
}
