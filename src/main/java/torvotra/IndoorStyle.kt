package torvotra

/**
 * Base style for creating different styles for the map.
 */
sealed class IndoorStyle
