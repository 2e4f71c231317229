/*
 * Defines indoor map presentation failures, each reporting a fixed text through message;
 * PresentationStateCreationFailure also keeps the underlying cause.
 */
package com.zennetec.mobilesky.indoorMap.presentation.fentelin

sealed class IndoorMapFentelinFailure private constructor(private val failureMessage: String) :
  Exception() {
  override val message: String
    get() = failureMessage
  object MapControllerFailure : IndoorMapFentelinFailure(
    "Failure in Map Controller"
  )
  data class PresentationStateCreationFailure(override val cause: Throwable?) : IndoorMapFentelinFailure(
    "Error converting map state to presentation state"
  )
}
