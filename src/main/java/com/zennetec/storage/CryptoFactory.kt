/*
 * Builds the crypto objects that secure storage draws from the Android keystore provider: keystore
 * handles, an AES/GCM cipher, AES and HMAC-SHA256 key generators, an HMAC key spec and a Mac.
 * getKeyStore, getCipher and getAesKeyGenerator log the lookup failures they name and return null,
 * and rethrow any other exception. The remaining methods let every exception reach the caller.
 */
package com.zennetec.storage

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import timber.log.Timber

internal class CryptoFactory {
    /**
     * Returns the keystore unloaded, so load(null) must still run before any entry is read.
     * loadKeyStore does both steps.
     */
    fun getKeyStore(): KeyStore? {
        return try {
            KeyStore.getInstance("AndroidKeyStore")
        } catch (e: Exception) {
            when (e) {
                is KeyStoreException -> Timber.e("Failed to get an instance of KeyStore: %s", e.localizedMessage)
                else -> throw e
            }
            null
        }
    }

    fun loadKeyStore(): KeyStore {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // Passing null opens the Android keystore without reading a stream, and any failure here
        // reaches the caller.
        keyStore.load(null)

        return keyStore
    }

    fun getCipher(): Cipher? {
        return try {
            Cipher.getInstance("AES/GCM/NoPadding")
        } catch (e: Exception) {
            when (e) {
                is NoSuchAlgorithmException, is NoSuchPaddingException -> Timber.e(
                    "Failed to get an instance of Cipher: %s",
                    e.localizedMessage
                )
                else -> throw e
            }
            null
        }
    }

    /**
     * The generator is initialized here, so each key it produces is created inside the keystore
     * under the spec's alias.
     */
    fun createHmacKeyGenerator(keyGenParameterSpec: KeyGenParameterSpec): KeyGenerator {
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_HMAC_SHA256,
            "AndroidKeyStore"
        )

        keyGenerator.init(keyGenParameterSpec)

        return keyGenerator
    }

    /**
     * Unlike the HMAC generator, this one is returned uninitialized, so init must be called before
     * generateKey.
     */
    fun getAesKeyGenerator(): KeyGenerator? {
        return try {
            KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                "AndroidKeyStore"
            )
        } catch (e: Exception) {
            when (e) {
                is NoSuchAlgorithmException, is NoSuchProviderException -> {
                    Timber.e(
                        "Failed to get an instance of Key Generator: %s",
                        e.localizedMessage
                    )
                }
                else -> throw e
            }

            null
        }
    }

    @Suppress("DEPRECATION")
    fun createKeySpec(): KeyGenParameterSpec {
        // The alias matches the one SecureDbKeyProvider reads back, and the only purpose is
        // signing, which is what an HMAC key needs.
        return KeyGenParameterSpec
            .Builder(
                SecureDbKeyProvider.SECURE_DB_ALIAS,
                KeyProperties.PURPOSE_SIGN
            )
            .build()
    }

    /**
     * The Mac comes back uninitialized and must be given a key with init before update or doFinal.
     */
    fun getMac(): Mac = Mac.getInstance(KeyProperties.KEY_ALGORITHM_HMAC_SHA256)
}
