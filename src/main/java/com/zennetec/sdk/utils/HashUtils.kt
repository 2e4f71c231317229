/*
 * Hashes strings and renders the digest as standard Base64, URL-safe Base64 or lowercase hex.
 * Every SHA-256 variant goes through the companion sha256, so a null input or a missing algorithm
 * gives null all the way out, while md5Hex takes a non-null string.
 */
package com.zennetec.sdk.utils

import android.util.Base64
import androidx.annotation.Nullable
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.inject.Inject

class HashUtils @Inject constructor() {
    companion object {
        private val hexDigits = "0123456789abcdef".toCharArray()

        /**
         * Returns the SHA-256 hash of the given value, or null if the value is null.
         */
        @Nullable
        fun sha256(@Nullable input: String?): ByteArray? {
            // Stays null unless the digest completes, so a caught NoSuchAlgorithmException also
            // returns null.
            var hash: ByteArray? = null

            if (input == null) return null
            try {
                val digest = MessageDigest.getInstance("SHA-256")
                digest.update(input.toByteArray(StandardCharsets.UTF_8))
                hash = digest.digest()
            } catch (e: NoSuchAlgorithmException) {
                // never happens
            }
            return hash
        }
    }

    @Nullable
    fun sha256Base64(@Nullable instanceId: String?): String? {
        val sha256 = sha256(instanceId)
        // NO_WRAP keeps the 32-byte digest on one line: 44 characters including the trailing
        // padding.
        return sha256?.let { Base64.encodeToString(it, Base64.NO_WRAP) }
    }

    /**
     * Returns the SHA-256 hash of the given value, base64 encoded with the URL-safe character set and without line wraps.
     */
    @Nullable
    fun sha256Base64UrlSafe(@Nullable instanceUrl: String?): String? {
        val sha256 = sha256(instanceUrl)
        return sha256?.let { Base64.encodeToString(it, Base64.NO_WRAP or Base64.URL_SAFE) }
    }

    @Nullable
    fun sha256Hex(@Nullable userId: String?): String? {
        val sha256 = sha256(userId)
        return sha256?.let { bytes ->
            val sb = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                val bytei = b.toInt()
                // Each byte gives two hex characters, high nibble first, and masking with 0xF
                // undoes sign extension: byte -1 becomes "ff", and 32 bytes become 64 characters.
                sb.append(hexDigits[bytei.shr(4).and(0xF)])
                sb.append(hexDigits[bytei.and(0xf)])
            }
            sb.toString()
        }
    }

    fun md5Hex(input: String): String {
        val instance = MessageDigest.getInstance("MD5")
        val digest = instance.digest(input.toByteArray(Charsets.UTF_8))
        // Signum 1 reads the digest as a positive number, and padStart restores leading zeros that
        // toString drops, as for a digest starting 0x0a.
        return BigInteger(1, digest).toString(16).padStart(32, '0')
    }
}
