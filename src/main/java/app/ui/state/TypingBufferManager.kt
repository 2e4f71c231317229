package app.ui.state

/** Tells whether typed text may be sent on (false while input is still being buffered). */
class TypingBufferManager {
    var isReadyToProceed: Boolean = true
}
