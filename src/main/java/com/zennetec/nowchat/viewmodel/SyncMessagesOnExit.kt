/*
 * Suspends until the given sync Completable finishes. Any failure is logged, not rethrown, so the
 * function still returns normally.
 */
package com.zennetec.nowchat.viewmodel

import com.zennetec.nowchat.NowChatLog
import io.reactivex.Completable
import kotlinx.coroutines.rx2.await

private suspend fun syncMessagesOnExit(syncCompletable: Completable) {
    NowChatLog.d("onCleared About to sync messages on exit")
    try {
        syncCompletable.await()
    } catch (t: Throwable) {
        NowChatLog.e("onCleared Failed to sync messages while exiting", t)
    }
}
