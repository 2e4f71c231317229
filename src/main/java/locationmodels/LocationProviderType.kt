package locationmodels

/** Where the indoor map gets the user's position from. */
sealed class LocationProviderType {
    /** The positioning vendor's service, reached with the instance's key and secret. */
    data class AlriRex(val apiKey: String, val apiSecret: String) : LocationProviderType()

    /** A recorded route replayed from the asset [routeFileName]. */
    data class Simulated(val routeFileName: String) : LocationProviderType()

    /** No custom provider: the map shows no position of its own. */
    object NoOp : LocationProviderType()

    companion object {
        /** The type for a map without a custom location provider. */
        @JvmField
        val None: LocationProviderType = NoOp
    }
}
