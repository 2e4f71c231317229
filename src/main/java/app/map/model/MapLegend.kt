package app.map.model

/**
 * A representation of the [LegendSource] class.
 */
public data class MapLegend(
  val title: String,
  val image: String,
) {
  /**
   * Kept in the companion like the other map model converters.
   */
  public companion object {
    /**
     * Converts a [LegendSource] to a [MapLegend].
     */
    public fun LegendSource.toMapLegend(): MapLegend = MapLegend(
      title = title,
      image = image,
    )
  }
}
