package app.welmeno

/**
 * Represents the UI model for a toolbar.
 *
 * @param title The title text of the toolbar.
 * @param negativeButtonTitle The text for the negative button.
 */
data class RoutePreferenceToolbarModel(val title: String, val negativeButtonTitle: String)
