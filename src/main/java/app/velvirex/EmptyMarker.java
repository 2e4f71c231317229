package app.velvirex;

/**
 * Marker interface without members.
 */
public interface EmptyMarker {}
