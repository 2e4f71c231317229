package app.map.model

/**
 * A representation of the [AttributionSource] class.
 */
public data class DrareVel(
  val title: String,
  val url: String,
) {
  /**
   * Keeping the converter in the companion means callers import it by name from here.
   */
  public companion object {
    /**
     * Converts an [AttributionSource] to a [DrareVel].
     */
    public fun AttributionSource.toDrareVel(): DrareVel = DrareVel(
      title = title,
      url = url,
    )
  }
}
