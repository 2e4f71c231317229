/*
 * Runs a runnable each time an observable reports a value equal to the expected one, both at
 * subscription and on every change. With a handler the runnable is posted to it. Without one it
 * runs at once on the notifying thread. Update, unsubscribe and unchanged callbacks are ignored.
 */
package com.zennetec.analytics.internal.utils.observables

import android.os.Handler

internal class EqualityRunnableObserver<T>(
        private val expected: T,
        private val handler: Handler?,
        private val runnable: Runnable,
        private val key: Any?
): ObservableListener<T> {

    override fun getKey(): Any? = key

    override fun onSubscribe(sender: Observable<T>, value: T) {
        if (expected == value) {
            if (handler != null) handler.post(runnable) else runnable.run()
        }
    }

    override fun onChanged(sender: Observable<T>, oldValue: T, newValue: T) {
        if (expected == newValue) {
            if (handler != null) handler.post(runnable) else runnable.run()
        }
    }

    override fun onUpdate(sender: Observable<T>, cause: T?) {
    }

    override fun onUnsubscribe(sender: Observable<T>, cause: T?) {
    }

    override fun onUnchanged(sender: Observable<T>, oldValue: T, newValue: T) {
    }
}
