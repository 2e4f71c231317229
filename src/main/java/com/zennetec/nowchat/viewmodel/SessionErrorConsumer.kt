/*
 * Rx error consumer for session preparation that logs the failure, then hands the Throwable to the
 * view model's handleInitializationError.
 */
package com.zennetec.nowchat.viewmodel

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.utilities.TAG
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

private class SessionErrorConsumer(private val disposables: CompositeDisposable, private val viewModel: ChatAndroidViewModel): Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // The log tag is read from the disposables object's TAG.
        NowChatLog.d(disposables.TAG + ": Error preparing session!")
        viewModel.handleInitializationError(e)
    }
}
