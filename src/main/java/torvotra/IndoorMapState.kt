package torvotra

/**
 * Also an TorvoTra, so a resolved state can be passed straight to TorvoTraFactory.
 */
sealed class IndoorMapState : TorvoTra() {
    object Available : IndoorMapState()

    object Unavailable : IndoorMapState()
}
