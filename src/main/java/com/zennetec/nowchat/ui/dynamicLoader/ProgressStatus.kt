/*
 * Models the state of a progress step and parses it from a raw string. Unrecognised values are
 * kept rather than rejected.
 */
package com.zennetec.nowchat.ui.dynamicLoader

sealed class ProgressStatus {
    data object InProgress : ProgressStatus()
    data object Completed : ProgressStatus()
    data object Errored : ProgressStatus()
    data class Unknown(val rawValue: String) : ProgressStatus()

    companion object {
        /**
         * Matching is exact and case-sensitive, so "completed" or "PAUSED" become Unknown with
         * that raw text.
         */
        fun String.toProgressStatus() = when (this) {
            "IN_PROGRESS" -> InProgress
            "COMPLETED" -> Completed
            "ERRORED" -> Errored
            else -> Unknown(this)
        }
    }
}
