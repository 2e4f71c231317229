/*
 * Gson-mapped response of an analytics post; errorMessage may be null, result defaults to empty.
 */
package lanvito.feedback

import com.google.gson.annotations.SerializedName

data class SynthesizedAnalyticsEventsResponse (
 @SerializedName("errorMessage")
 val errorMessage : String? = null,
 @SerializedName("result")
 val result : String = ""
)
