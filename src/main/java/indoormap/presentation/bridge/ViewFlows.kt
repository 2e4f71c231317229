/*
 * Turns view callbacks into cold flows that register a listener when collection starts and
 * unregister it when collection ends, after a main-thread check.
 */
package indoormap.presentation.bridge

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

internal fun assertMainThread() {
    // Throws IllegalStateException naming the current thread when not on the main looper.
    check(Looper.myLooper() == Looper.getMainLooper()) {
        "Expected to be called on the main thread but was " + Thread.currentThread().name
    }
}

internal fun View.clicks(): Flow<Unit> = callbackFlow {
    assertMainThread()
    // With conflate() below, a slow collector sees only the latest pending click.
    val listener = View.OnClickListener { trySend(Unit) }
    setOnClickListener(listener)
    // Clearing on close also removes any click listener set elsewhere, since a view holds only
    // one.
    awaitClose { setOnClickListener(null) }
}.conflate()

internal fun RecyclerView.scrollStateChanges(): Flow<Int> = callbackFlow {
    assertMainThread()

    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            trySend(newState)
        }
    }

    addOnScrollListener(listener)
    // Scroll listeners are additive, so only this one is removed; newState is a RecyclerView
    // scroll state constant.
    awaitClose { removeOnScrollListener(listener) }
}.conflate()
