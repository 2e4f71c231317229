// Stand-in for Android Upload Service 4.x (net.gotev:uploadservice, uploadservice-okhttp), which the
// registry does not serve (only 3.x). Written from this project's callers.
package net.gotev.uploadservice.observer.request

import android.app.Application
import java.util.concurrent.CopyOnWriteArraySet
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse

/** Passes the events of every upload to [delegate] while registered (it registers when made). */
class GlobalRequestObserver(
    private val application: Application,
    private val delegate: RequestObserverDelegate
) {
    init {
        register()
    }

    fun register() {
        observers.add(this)
        if (completedWhileNotObserving) {
            completedWhileNotObserving = false
            delegate.onCompletedWhileNotObserving()
        }
    }

    fun unregister() {
        observers.remove(this)
    }

    internal companion object {
        private val observers = CopyOnWriteArraySet<GlobalRequestObserver>()

        @Volatile
        private var completedWhileNotObserving = false

        fun progress(info: UploadInfo) = observers.forEach { it.delegate.onProgress(it.application, info) }

        fun success(info: UploadInfo, response: ServerResponse) =
            observers.forEach { it.delegate.onSuccess(it.application, info, response) }

        fun error(info: UploadInfo, exception: Throwable) =
            observers.forEach { it.delegate.onError(it.application, info, exception) }

        fun completed(info: UploadInfo) {
            if (observers.isEmpty()) completedWhileNotObserving = true
            observers.forEach { it.delegate.onCompleted(it.application, info) }
        }
    }
}
