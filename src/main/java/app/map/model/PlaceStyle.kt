/*
 * Holds the display style of a place, such as icon, order, and stroke and fill settings, with
 * every field nullable, and copies it field for field into a PlaceStyleModel.
 */
package app.map.model

import agnostic.PlaceStyleModel

/**
 * pattern alone has a default, null, so callers may leave it out.
 */
public data class PlaceStyle(
  public val title: String?,
  public val iconName: String?,
  public val order: Int?,
  public val polygonDisplay: Boolean?,
  public val markerDisplay: Boolean?,
  public val strokeColor: String?,
  public val strokeOpacity: Float?,
  public val strokeWidth: Float?,
  public val fillColor: String?,
  public val fillOpacity: Float?,
  public val pattern: String? = null,
) {
  public companion object {
    public fun PlaceStyle.toPlaceStyleModel(): PlaceStyleModel = PlaceStyleModel(
      title = title,
      iconName = iconName,
      order = order,
      polygonDisplay = polygonDisplay,
      markerDisplay = markerDisplay,
      strokeColor = strokeColor,
      strokeOpacity = strokeOpacity,
      strokeWidth = strokeWidth,
      fillColor = fillColor,
      fillOpacity = fillOpacity,
      pattern = pattern,
    )
  }
}
