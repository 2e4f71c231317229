package com.zennetec.nowchat

import android.util.Log

/**
 * The chat's logging until the host sets its own [NowChatLogging]: every level goes to logcat
 * under one tag.
 */
class DefaultLogging : NowChatLogging {
    override fun error(message: String, throwable: Throwable?) {
        Log.e(TAG, message, throwable)
    }

    override fun fatal(message: String) {
        Log.wtf(TAG, message)
    }

    override fun debug(message: String) {
        Log.d(TAG, message)
    }

    override fun info(message: String) {
        Log.i(TAG, message)
    }

    override fun warn(message: String) {
        Log.w(TAG, message)
    }

    override fun verbose(message: String) {
        Log.v(TAG, message)
    }

    private companion object {
        const val TAG = "NowChat"
    }
}
