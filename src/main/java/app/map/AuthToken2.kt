/*
 * headerValue is the prefix, a space and the value, so Access yields "Bearer <value>".
 */
package app.map

internal sealed class AuthToken2(
    private val prefix: String,
) {
    abstract val value: String

    data class Access(
        override val value: String,
    ) : AuthToken2("Bearer")

    val headerValue: String
        get() = "$prefix $value"
}
