package app.parameter2

/**
 * State with the screen's document load failed with [error].
 */
data class ErrorScreenState(val error: Throwable) : ScreenState()
