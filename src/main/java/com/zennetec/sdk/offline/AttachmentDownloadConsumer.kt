/*
 * Does the same as AttachmentDisposeConsumer: hands each subscription's Disposable to the
 * processor's offlineDownloadCanceler.
 */
package com.zennetec.sdk.offline

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class AttachmentDownloadConsumer(private val manager: OfflinePayloadProcessor) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        manager.offlineDownloadCanceler.addDisposable(disposable)
    }
}
