/*
 * Computes a hex string of a digest of this app's first APK signing certificate, using the
 * injected PackageManager to read signing info for its own package and the injected MessageDigest
 * to hash it. Each read of signatureHash queries the package manager and hashes again.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import java.security.MessageDigest
import javax.inject.Inject

class AppSignatureHasher @Inject constructor(
    context: Context,
    private val packageManager: PackageManager,
    private val messageDigest: MessageDigest
) {

    val packageName: String = context.packageName

    val signatureHash: String
        get() {
            // If signing info is absent or lists no signers, the hash is the empty string.
            val signature = signers?.getOrNull(0) ?: return ""
            return toHex(messageDigest.digest(signature.toByteArray()))
        }

    private val signers: Array<Signature>?
        get() {
            return packageManager.getPackageInfo(
                packageName, PackageManager.GET_SIGNING_CERTIFICATES
            ).signingInfo?.apkContentsSigners
        }

    private fun toHex(bytes: ByteArray): String {
        // Each byte becomes two lowercase hex digits, with negative bytes shown unsigned: 0x0A
        // gives "0a" and -1 gives "ff".
        return bytes.joinToString(separator = "") { b ->
            String.format("%02x", b)
        }
    }
}
