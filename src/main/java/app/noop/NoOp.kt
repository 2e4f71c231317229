package app.noop

import javax.inject.Inject

/** Injectable placeholder class whose only method does nothing. */
class NoOp @Inject constructor() {
    /**
     * Intentionally empty; calling it has no side effects and returns Unit.
     */
    fun noOp() {}
}
