/*
 * Completion comes from a BehaviorSubject that a lifecycle observer feeds. Because the subject
 * replays its last value, an owner that is already destroyed at call time gives a stream that
 * completes as soon as it is subscribed.
 */
package app.ui.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Ties an Observable to a lifecycle: the returned stream completes (and disposes its upstream) when
 * the owner is destroyed.
 */
object ObservableUtil {

    @JvmStatic
    fun <T : Any> bindToLifecycle(owner: LifecycleOwner, observable: Observable<T>): Observable<T> {
        val destroyed = BehaviorSubject.create<Unit>()
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            destroyed.onNext(Unit)
        } else {
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // The observer removes itself, so the lifecycle holds no reference to it
                        // or to the subject after destruction.
                        source.lifecycle.removeObserver(this)
                        destroyed.onNext(Unit)
                    }
                }
            })
        }
        return observable.takeUntil(destroyed)
    }
}
