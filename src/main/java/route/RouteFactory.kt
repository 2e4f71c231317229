package route

/**
 * Bound in IndoorMapModule for the wayfinding screens; no class of the tree reads a member of it.
 */
interface RouteFactory
