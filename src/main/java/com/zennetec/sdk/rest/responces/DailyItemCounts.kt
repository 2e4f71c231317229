package com.zennetec.sdk.rest.responces

import ca.c

/**
 * ServiceNow SDK data class for DailyItemCounts details
 */
data class DailyItemCounts(
        @c("DateComponents")
        val dateComponent: DateComponent,
        @c("Count")
        val count: Int
)
