/*
 * Turns raw reference-list values into a list of strings, and accepts only a
 * ReferenceListSelection as a floor selection.
 */
package app.reservation.parser

import app.reservation.model.ReservationErrors
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.asReferenceListSelectionList

/**
 * Contains logic for parsing specific ParameterData values
 */
class ReferenceListValueParser : ReservationValueParser {

    /**
     * Parse input value, removing whitespace characters, and split to create list of
     * comma separated strings
     */
    override fun parseInputValue(rawInputValue: Any): Result<Any> {
        // Strings and a selection's non-null value return directly. A selection with a null value
        // falls through to a null list and fails with Invalid.
        val inputValues: List<String>? = when {
            rawInputValue is String -> return parseCommaSeparatedValues(rawInputValue)
            rawInputValue is ReferenceListSelection -> rawInputValue.value?.let { return parseCommaSeparatedValues(it) }
            else -> rawInputValue.asReferenceListSelectionList()?.mapNotNull { it.value }
        }

        return inputValues?.let {
            Result.success(it)
        } ?: run {
            Result.failure(ReservationErrors.Invalid)
        }
    }

    override fun parseFloorSelection(rawFloorInputValue: Any): Result<Any> = when (rawFloorInputValue) {
        is ReferenceListSelection -> Result.success(rawFloorInputValue)
        else -> Result.failure(ReservationErrors.Invalid)
    }

    /**
     * Whitespace is removed before splitting, so " a, b " gives [a, b]. An empty or all-whitespace
     * string gives an empty list instead of [""].
     */
    private fun parseCommaSeparatedValues(value: String) = Result.success(value
        .filterNot { it.isWhitespace() }
        .takeIf { it.isNotEmpty() }
        ?.split(",")
        ?: emptyList<String>()
    )
}
