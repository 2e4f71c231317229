package domain

/**
 * A start or end point of a route: a place of the map, or coordinates.
 */
interface Destination
