/*
 * Decodes strings and attaches value-triggered runnables to observables. Each subscribe helper
 * wraps the runnable in a listener and adds it. bindWithHandler tests a predicate.
 * subscribeForValue and subscribeRunnable fire on every equal value. subscribeWhenEqual fires
 * once, then detaches.
 */
package com.zennetec.analytics.internal.utils.observables

import android.os.Handler
import com.zennetec.analytics.internal.utils.functional.Predicate

internal object ObservableUtils {

    // XORs the characters from the end, alternating the keys 0x4b and 0x70.
    @JvmStatic
    fun decodeString(encoded: Any?): String {
        // The cast throws for a null or non-String argument.
        val string = encoded as String
        val length = string.length
        val chars = CharArray(length)
        // Walks back two characters per pass: for length 3, indices 2 and 0 take 0x4b and index 1
        // takes 0x70.
        var i = length - 1
        while (i >= 0) {
            chars[i] = (string[i].code xor 0x4b).toChar()
            val previous = i - 1
            if (previous < 0) {
                break
            }
            i -= 2
            chars[previous] = (string[previous].code xor 0x70).toChar()
        }
        return String(chars)
    }

    @JvmStatic
    fun <T> bindWithHandler(predicate: Predicate<T>, observable: Observable<T>, runnable: Runnable, handler: Handler? = null, key: Any? = null) {
        observable.addListener(HandlerPostingObserver(predicate, handler, runnable, key))
    }

    @JvmStatic
    fun <T> subscribeWhenEqual(observable: Observable<T>, value: T, runnable: Runnable, handler: Handler? = null, key: Any? = null) {
        observable.addListener(OneShotObserver(value, observable, handler, runnable, key))
    }

    @JvmStatic
    fun <T> subscribeRunnable(observable: Observable<T>, value: T, runnable: Runnable) {
        // Passing no handler means a match runs the runnable synchronously.
        subscribeForValue(observable, value, runnable, null, null)
    }

    @JvmStatic
    fun <T> subscribeForValue(observable: Observable<T>, value: T, runnable: Runnable, handler: Handler? = null, key: Any? = null) {
        observable.addListener(EqualityRunnableObserver(value, handler, runnable, key))
    }
}
