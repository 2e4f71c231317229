package app.indoormap.dispatch

/**
 * The indoor map's remote API, as IndoorMapRepositoryImpl is given it.
 */
internal interface BarcodeViewAction
