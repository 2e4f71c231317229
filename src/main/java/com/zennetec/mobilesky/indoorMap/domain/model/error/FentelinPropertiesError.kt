package com.zennetec.mobilesky.indoorMap.domain.model.error

import app.quadatec.FentelinState

/**
 * Represents errors that can occur when working with fentelin properties.
 * Each error is sealed within the class hierarchy for safe pattern matching.
 */
sealed class FentelinPropertiesError(override val message: String?) :
    IllegalStateException() {

    /**
     * Error indicating that the fentelin properties
     * are in an unexpected state.
     *
     * @property currentState The unexpected state that was encountered.
     */
    data class UnexpectedPropertiesState(private val currentState: FentelinState) :
        FentelinPropertiesError(message = "Unexpected FentelinPropertiesState: ${currentState::class.java.simpleName}")

    /**
     * Error indicating that the fentelin update direction guise state
     * is in an unexpected state.
     */
    object UnexpectedUpdateDirectionGuiseState :
        FentelinPropertiesError(message = null)

    /**
     * Error indicating that the fentelin properties are not
     * yet available when expected.
     */
    object PropertiesNotReady : FentelinPropertiesError(message = null)

    /**
     * Error indicating that no path exists for the fentelin process to display.
     */
    object NoPathToDisplay : FentelinPropertiesError(message = null)
}
