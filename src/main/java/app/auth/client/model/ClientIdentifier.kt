package app.auth.client.model

/**
 * The device credentials of device trust: the secret (a one-time secret before registration, the
 * device secret after it) and the client-to-app mapping id that names the client in network tokens.
 */
data class ClientIdentifier(
    val secret: String,
    val clientId: String,
)
