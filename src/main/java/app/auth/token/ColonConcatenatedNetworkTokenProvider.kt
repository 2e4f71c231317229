/*
 * Builds a signed client token. The client id and the current timestamp are joined with "::" and
 * signed with HMAC-SHA256 keyed by the client secret. The hex signature is Base64-encoded and
 * appended after another "::". The whole string is then Base64-encoded again. generateToken runs
 * this chain on the IO dispatcher: formatToken, then encodeWithSecret, which calls
 * createSignedToken and base64Encode.
 */
package app.auth.token

import android.util.Base64
import app.clock.TimeSource
import app.auth.client.model.ClientIdentifier
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This network token provider uses the following format, Base64 URL-safe encoded:
 * [clientId]::[timestamp]::[Base64 of the hex HMAC-SHA256 signature]
 */
class ColonConcatenatedNetworkTokenProvider @Inject constructor(
    private val timestampProvider: TimeSource
) : NetworkTokenProvider() {

    override suspend fun generateToken(clientIdentifier: ClientIdentifier): String =
        withContext(Dispatchers.IO) {
            clientIdentifier.formatToken().encodeWithSecret(clientIdentifier.secret)
        }

    /**
     * The HMAC covers the plain "clientId::timestamp" text, not its encoded form.
     */
    private fun String.encodeWithSecret(secret: String): String {
        val signature = secret.createSignedToken(this)
        val tokenString = "$this::${signature.base64Encode()}"
        return tokenString.base64Encode()
    }

    private fun ClientIdentifier.formatToken() =
        "${this.clientId}::${timestampProvider.get()}"

    private fun String.createSignedToken(networkTokenData: String): String =
        hmacSha256(this, networkTokenData).toHexString()

    /**
     * URL_SAFE uses - and _ instead of + and /, and NO_WRAP keeps the output on one line; padding
     * stays because NO_PADDING is not set.
     */
    private fun String.base64Encode() = Base64.encodeToString(this.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
}
