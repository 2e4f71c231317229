package reservation

/**
 * Source of the reservation screen's view state that the map controller provider is built with.
 */
interface ViewStateSource
