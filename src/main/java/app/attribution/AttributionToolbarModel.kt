package app.attribution

/**
 * Plain value holder; equality compares both titles.
 */
data class AttributionToolbarModel
/**
 *
 * @param title:
 * Title for the toolbar
 * @param negativeTitle:
 * Title for the negative button
 */
(val title: String, val negativeTitle: String)
