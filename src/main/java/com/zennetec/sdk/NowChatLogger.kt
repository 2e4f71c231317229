package com.zennetec.sdk

import com.zennetec.nowchat.NowChatLogging
import timber.log.Timber

/** The chat module's log output, written to the app's Timber log ([VirtualAgentManager] hands it to NowChat). */
class NowChatLogger : NowChatLogging {
    override fun error(message: String, throwable: Throwable?) = Timber.e(throwable, message)

    override fun fatal(message: String) = Timber.wtf(message)

    override fun debug(message: String) = Timber.d(message)

    override fun info(message: String) = Timber.i(message)

    override fun warn(message: String) = Timber.w(message)

    override fun verbose(message: String) = Timber.v(message)
}
