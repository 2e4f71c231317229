package com.zennetec.storage

/**
 * Single completion signal with no result or error passed to it.
 */
interface StorageCallback {
    fun onComplete()
}
