/*
 * Holds the icon and title settings for one marker, each with a default.
 */
package app.map

data class MarkerOptions(
	val iconName: String = "default_marker_icon",
	val title: String? = null,
	val iconScale: Float? = 0.7f,
	val titleColor: String? = null,
	val titleAnchor: String? = null,
	val iconAnchor: String? = null,
	val titleOffset: Array<Float?>? = null,
	val iconOffset: Array<Float?>? = null,
	val titleFontSize: Float? = null,
) {
	/**
	 * Gives a target for companion extension functions.
	 */
	companion object
}
