package app.map.model

/**
 * A legend entry the map engine reports: its title and the image that stands for it on the map.
 */
public data class LegendSource(
  val title: String,
  val image: String,
)
