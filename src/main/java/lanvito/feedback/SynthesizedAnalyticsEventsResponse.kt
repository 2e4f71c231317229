package lanvito.feedback

import ca.c

/**
 * Reply to an analytics post; result stays empty when the field is absent.
 */
data class SynthesizedAnalyticsEventsResponse (
 @c("errorMessage")
 val errorMessage : String? = null,
 @c("result")
 val result : String = ""
)
