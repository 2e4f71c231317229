/*
 * Runs a runnable whenever a predicate accepts the observable's value, checked once at
 * subscription and again on each change. The runnable goes through the handler when one is given
 * and otherwise runs synchronously. It fires for every accepted value because the listener never
 * removes itself. The other callbacks do nothing.
 */
package com.zennetec.analytics.internal.utils.observables

import android.os.Handler
import com.zennetec.analytics.internal.utils.functional.Predicate

internal class HandlerPostingObserver<T>(
        private val source: Predicate<T>,
        private val handler: Handler?,
        private val runnable: Runnable,
        private val key: Any?
) : ObservableListener<T> {

    override fun getKey(): Any? = key

    override fun onUpdate(observable: Observable<T>, cause: T?) {
    }

    override fun onUnsubscribe(observable: Observable<T>, cause: T?) {
    }

    override fun onUnchanged(observable: Observable<T>, oldValue: T, newValue: T) {
    }

    override fun onChanged(observable: Observable<T>, oldValue: T, newValue: T) {
        if (source.test(newValue)) {
            if (handler != null) handler.post(runnable) else runnable.run()
        }
    }

    override fun onSubscribe(observable: Observable<T>, value: T) {
        if (source.test(value)) {
            if (handler != null) handler.post(runnable) else runnable.run()
        }
    }
}
