package app.indoormap.dispatch

/**
 * Runs the indoor map's API calls (IoDispatcherHolder runs them on the IO dispatcher).
 */
internal interface BrushSize
