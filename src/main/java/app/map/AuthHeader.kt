package app.map

/**
 * An extra request header the token source may supply next to the Authorization header.
 */
data class AuthHeader(
    val name: String,
    val value: String,
)
