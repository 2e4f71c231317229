package app.input

/**
 * Holders of the state properties selected by observeState: distinctUntilChanged compares them by
 * value, so only a change of the selected properties reaches the observer.
 */
data class StateValue<A>(val value: A)

data class StatePair<A, B>(val first: A, val second: B)
