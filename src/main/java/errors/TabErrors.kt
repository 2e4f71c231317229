package errors

/**
 * Errors of building the tab navigation models from the bottom tabs.
 */
object TabErrors {
    /** A tab without an analytics tab id; every tab needs one for its screen events. */
    object MissingAnalyticsTabIdException : IllegalStateException("Tab without an analytics tab id")
}
