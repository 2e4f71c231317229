package rxutils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

/**
 * Binds Rx streams to a lifecycle: the bound stream completes when the owner is destroyed, so a
 * subscription to it ends with the screen without being disposed by hand.
 */
object LifecycleObservables {

    /** [source]'s items until [owner] is destroyed (subscribe on the main thread). */
    @JvmStatic
    fun <T : Any> bindToLifecycle(owner: LifecycleOwner, source: Observable<T>): Observable<T> =
        source.takeUntil(Observable.create<Unit> { emitter ->
            val observer = object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    emitter.onNext(Unit)
                }
            }
            owner.lifecycle.addObserver(observer)
            emitter.setCancellable { owner.lifecycle.removeObserver(observer) }
        })
}
