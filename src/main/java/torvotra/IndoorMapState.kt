package torvotra

/**
 * Also an IndoorStyle, so a resolved state can be passed straight to IndoorStyleFactory.
 */
sealed class IndoorMapState : IndoorStyle() {
    object Available : IndoorMapState()

    object Unavailable : IndoorMapState()
}
