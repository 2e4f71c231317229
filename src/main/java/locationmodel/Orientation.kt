package locationmodel

/**
 * The device's compass [heading] in degrees, as the positioning SDK reports it.
 */
data class Orientation(val heading: Double)
