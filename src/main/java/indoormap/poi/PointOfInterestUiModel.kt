/*
 * Holds the header's selected-count text and whether the header is shown.
 */
package indoormap.poi

data class PointOfInterestUiModel(
    val selectedText: String,
    val headerVisible: Boolean
)
