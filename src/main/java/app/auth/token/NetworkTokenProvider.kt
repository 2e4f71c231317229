package app.auth.token

import app.auth.client.model.ClientIdentifier
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Base class for network token providers
 */
abstract class NetworkTokenProvider {
    /**
     * Generates a network token
     * @param clientIdentifier The client identifier to generate a token for
     * @return The generated network token
     */
    abstract suspend fun generateToken(clientIdentifier: ClientIdentifier): String

    /**
     * Computes HMAC-SHA256 signature
     */
    protected fun hmacSha256(secret: String, message: String): ByteArray {
        // A new Mac per call avoids sharing one stateful instance across concurrent token
        // requests.
        val mac = Mac.getInstance("HmacSHA256")
        // Key and message both use toByteArray, so encoded as UTF-8.
        val key = SecretKeySpec(secret.toByteArray(), "HmacSHA256")
        mac.init(key)
        return mac.doFinal(message.toByteArray())
    }

    companion object
}
