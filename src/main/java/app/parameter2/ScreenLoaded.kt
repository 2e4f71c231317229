package app.parameter2

/**
 * State with the screen's document loaded and shown.
 */
object ScreenLoaded : ScreenState()
