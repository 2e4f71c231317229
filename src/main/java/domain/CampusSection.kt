package domain

import com.google.gson.annotations.SerializedName

/**
 * A drawn section of a campus; sections with a higher [order] are drawn below lower ones.
 */
open class CampusSection(
    @SerializedName("sys_id") val sysId: String,
    @SerializedName("order") val order: Int,
)
