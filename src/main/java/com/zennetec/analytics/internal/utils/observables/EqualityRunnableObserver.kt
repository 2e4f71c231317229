package com.zennetec.analytics.internal.utils.observables

import android.os.Handler

internal class EqualityRunnableObserver<T>(
        private val expected: T,
        private val handler: Handler?,
        private val runnable: Runnable,
        private val key: Any?
): ObservableListener<T> {

    override fun getKey(): Any? = key

    override fun onSubscribe(sender: Observable2<T>, value: T) {
        if (expected == value) {
            if (handler != null) handler.post(runnable) else runnable.run()
        }
    }

    override fun onChanged(sender: Observable2<T>, oldValue: T, newValue: T) {
        if (expected == newValue) {
            if (handler != null) handler.post(runnable) else runnable.run()
        }
    }

    override fun onUpdate(sender: Observable2<T>, cause: T?) {
    }

    override fun onUnsubscribe(sender: Observable2<T>, cause: T?) {
    }

    override fun onUnchanged(sender: Observable2<T>, oldValue: T, newValue: T) {
    }
}
