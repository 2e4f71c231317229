/*
 * Holds one stored blob with its key, timestamp and version code.
 */
package com.zennetec.mobilesky.utils

class BlobEntity(
    val key: String,
    val value: ByteArray,
    val timestamp: Long,
    val versionCode: Int
)
