/*
 * Produces a string secret for the secure database: a MAC over the firebaseId bytes, keyed by the
 * keystore entry at SECURE_DB_ALIAS and encoded by the injected Base64Encoder. computeHmac
 * generates the key on first use with the injected generator, then reads it back from the
 * keystore. This relies on the generator being initialized for that alias and on the keystore
 * being loaded. isSecureHardware inspects the same key's KeyInfo and chooses its check by API
 * level.
 */
package com.zennetec.storage

import android.os.Build
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties
import java.security.KeyStore
import java.security.UnrecoverableKeyException
import java.security.spec.InvalidKeySpecException
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import logging.CrashLogger
import timber.log.Timber

class SecureDbKeyProvider @javax.inject.Inject constructor(
    private val keyStore: KeyStore,
    private val keyGenerator: KeyGenerator,
    private val mac: Mac,
    private val firebaseId: String,
    private val keyFactory: SecretKeyFactory,
    private val base64Encoder: Base64Encoder,
    private val crashLogger: CrashLogger,
    private val buildInfoProvider: BuildInfoProvider
) {
    val isKeyPresent: Boolean
        get() = keyStore.containsAlias(SECURE_DB_ALIAS)

    /**
     * computeHmac discards the returned key and reads the stored one back by alias.
     */
    fun generateKey(): SecretKey =
        keyGenerator.generateKey()

    /**
     * With the key and firebaseId unchanged, every call returns the same string.
     */
    fun computeHmac(): String {
        if (!isKeyPresent) {
            generateKey()
        }

        val key = try {
            keyStore.getKey(SECURE_DB_ALIAS, firebaseId.toCharArray())
        } catch (e: UnrecoverableKeyException) {
            // Only the retry follows this log, so a second UnrecoverableKeyException reaches the
            // caller.
            crashLogger.log(
                "Received UnrecoverableKeyException," +
                    "  will attempt one retry.  Exception was: $e, "
            )

            // Retry once. If the key is still unrecoverable, throw an exception.
            keyStore.getKey(SECURE_DB_ALIAS, firebaseId.toCharArray())
        }

        // init discards any earlier state of the shared Mac, and doFinal resets it for the next
        // call.
        mac.init(key)
        mac.update(firebaseId.toByteArray())
        val hash = mac.doFinal()

        return base64Encoder.encode(hash)
    }

    fun isAtLeastApi31(): Boolean =
        buildInfoProvider.getSdkVersion() >= Build.VERSION_CODES.S

    fun isSecureHardware(): Boolean {
        // An absent alias gives null, and so does an entry that is not a SecretKey; both cases
        // return false.
        val key = (keyStore.getKey(SECURE_DB_ALIAS, firebaseId.toCharArray()) as? SecretKey) ?: return false
        // This call sits before the try block, so an InvalidKeySpecException thrown here reaches
        // the caller.
        val keyInfo = keyFactory.getKeySpec(key, KeyInfo::class.java) as KeyInfo

        try {
            return if (isAtLeastApi31()) {
                val possibleLevels = mutableListOf(
                    KeyProperties.SECURITY_LEVEL_STRONGBOX,
                    KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT
                )

                // When StrongBox is supported, a secure level that is not named is also accepted.
                if (buildInfoProvider.supportsStrongBox()) {
                    possibleLevels.add(KeyProperties.SECURITY_LEVEL_UNKNOWN_SECURE)
                }

                // For example, a TEE key yields true, a software key yields false, and
                // UNKNOWN_SECURE yields true only when StrongBox is supported.
                possibleLevels.contains(keyInfo.securityLevel)
            } else {
                @Suppress("DEPRECATION")
                keyInfo.isInsideSecureHardware
            }
        } catch (e: InvalidKeySpecException) {
            Timber.e(e)
        }

        return false
    }

    /**
     * Supplies the SDK level and StrongBox support, so both branches can be chosen without reading
     * Build directly.
     */
    interface BuildInfoProvider {
        fun supportsStrongBox(): Boolean
        fun getSdkVersion(): Int
    }

    fun interface Base64Encoder {
        fun encode(byteArray: ByteArray): String
    }

    companion object {
        /**
         * CryptoFactory.createKeySpec uses the same alias, so keys generated from that spec are
         * the ones read here.
         */
        const val SECURE_DB_ALIAS = "ServiceNow Secure DB"
    }
}
