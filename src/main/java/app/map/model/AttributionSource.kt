package app.map.model

/**
 * An attribution the map engine reports for its map data: the text shown and the link it opens.
 */
public data class AttributionSource(
  val title: String,
  val url: String,
)
