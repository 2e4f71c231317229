package app.map.model

/**
 * A representation of the [AttributionSource] class.
 */
public data class MapAttribution(
  val title: String,
  val url: String,
) {
  /**
   * Keeping the converter in the companion means callers import it by name from here.
   */
  public companion object {
    /**
     * Converts an [AttributionSource] to a [MapAttribution].
     */
    public fun AttributionSource.toMapAttribution(): MapAttribution = MapAttribution(
      title = title,
      url = url,
    )
  }
}
