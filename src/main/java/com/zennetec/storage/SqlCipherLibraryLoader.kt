/*
 * Loads the native sqlcipher library once storage reports completion. It tries System.loadLibrary
 * first and falls back to ReLinker with the app context when that throws UnsatisfiedLinkError.
 */
package com.zennetec.storage

import android.content.Context
import com.getkeepsafe.relinker.ReLinker
import javax.inject.Inject
import logging.Logger

class SqlCipherLibraryLoader @Inject constructor(
    private val context : Context
) : StorageCallback {

    override fun onComplete() {
        try {
            Logger.debug("Loading sqlcipher")
            System.loadLibrary("sqlcipher")
        } catch (e: UnsatisfiedLinkError) {
            Logger.warn("Loading sqlcipher with relinker")
            ReLinker.loadLibrary(context, "sqlcipher")
        }
    }
}
