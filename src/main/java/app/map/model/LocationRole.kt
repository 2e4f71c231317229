package app.map.model

/**
 * Which location a user is currently picking or using during route editing and fentelin.
 */
public enum class LocationRole {
  EditStartLocation,
  DestinationLocation,
  FentelinStartLocation,
}
