/*
 * Counts operations per operation and input type between reports and hands the tallies to an
 * optional tracker. recordOperation builds a title-cased key and raises its count, but skips the
 * first GET after each reset. reportAndReset sends the counts with the screen and action result,
 * then clears them and re-arms the GET skip. The state is a plain mutable map with no locking.
 */
package com.zennetec.sdk.analytics

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import javax.inject.Inject

class OperationCounter @Inject constructor(private val tracker: AppseeAnalyticsTracker?) {

    private val counts = mutableMapOf<String, Int>()
    private var ignoreFirstGet = true

    private fun capitalizeFirst(it: String): CharSequence {
        return if (it.isNotEmpty()) it.first().uppercase() + it.substring(1) else it
    }

    fun recordOperation(operation: OperationType, inputType: InputType) {
        // Lowercases the key, then capitalizes each space-separated word, so "SET Value DATE"
        // becomes "Set Value Date". Underscores are not split, so "CHOICE_LIST" becomes
        // "Choice_list".
        val key = "$operation Value ${inputType.name}".lowercase()
                .split(" ")
                .joinToString(" ") { capitalizeFirst(it) }

        val current = counts[key] ?: 0
        // The first GET after a reset is not counted.
        if (operation == OperationType.GET && ignoreFirstGet) {
            ignoreFirstGet = false
            return
        }

        counts[key] = current + 1
    }

    fun reportAndReset(screenId: String, screenName: String?, actionId: String, isFailed: Boolean, errorMessage: String?) {
        tracker?.trackActionResult(
                screenId,
                screenName,
                actionId,
                isFailed,
                errorMessage,
                counts.filterValues { it > 0 }.toMap()
        )

        // This runs even when the tracker is null, so counts are cleared without being reported.
        ignoreFirstGet = true
        counts.clear()
    }

}
