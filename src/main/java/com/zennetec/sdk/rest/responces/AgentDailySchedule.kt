package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

/** A working period of the agent's schedule, as epoch milliseconds. */
data class AgentDailySchedule(
    @SerializedName("start") val start: Long = 0,
    @SerializedName("end") val end: Long = 0,
) {
    /** Whether the time (epoch milliseconds) falls within the period. */
    fun contains(time: Long): Boolean = time in start..end
}
