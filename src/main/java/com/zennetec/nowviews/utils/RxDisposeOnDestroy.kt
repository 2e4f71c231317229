package com.zennetec.nowviews.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import org.reactivestreams.Subscription

/**
 * A utility class to facilitate working with Rx and Android Lifecycle components.
 *
 * A common scenario to use this class is to ensure all Rx emitters in Activity or Fragment is
 * unsubscribed once the Activity or Fragments is destroyed.
 */
class RxDisposeOnDestroy private constructor(lifecycleOwner: LifecycleOwner) : LifecycleEventObserver {

    /**
     * Only a weak reference is kept, so this observer does not hold the lifecycle alive once it is
     * destroyed.
     */
    private val lifecycleRef: WeakReference<Lifecycle>
    /**
     * Holds the last disposable passed to track; releaseResources swaps it to null so it is
     * disposed at most once.
     */
    private val disposable = AtomicReference<Disposable>(null)
    private val subscription = AtomicReference<Subscription>(null)

    init {
        val lifecycle: Lifecycle = lifecycleOwner.lifecycle
        lifecycle.addObserver(this)
        this.lifecycleRef = WeakReference(lifecycle)
    }

    private fun track(disposable: Disposable) {
        // Once the lifecycle reference is cleared, nothing further is recorded.
        if (lifecycleRef.get() != null) {
            this.disposable.set(disposable)
        }
    }

    private fun releaseResources() {
        // getAndSet makes release idempotent: termination and ON_DESTROY may both call it, but
        // only the first sees a non-null value.
        val disposable: Disposable? = this.disposable.getAndSet(null)
        if (disposable != null) {
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
        val subscription: Subscription? = this.subscription.getAndSet(null)
        if (subscription != null) {
            subscription.cancel()
        }
        val lifecycle: Lifecycle? = lifecycleRef.get()
        if (lifecycle != null) {
            // Removing the observer is posted to the lifecycle's coroutine scope rather than done
            // inside the ON_DESTROY callback that is running now.
            lifecycle.coroutineScope.launch {
                lifecycle.removeObserver(this@RxDisposeOnDestroy)
            }
        }
        // Clearing the reference makes later track calls no-ops, so a disposable arriving after
        // release is never stored.
        lifecycleRef.clear()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            releaseResources()
        }
    }

    companion object {

        /**
         * Helper would associate provided observable with a Fragment lifecycle.
         * Stream unsubscribes if a lifecycle is moved to DESTROYED.
         *
         * @param lifecycleOwner the fragment; its view lifecycle is used when available
         */
        fun <T> disposeObservableOnDestroy(lifecycleOwner: Fragment, stream: Maybe<T>): Maybe<T> {
            return lifecycleOwner.observableForFragment(stream)
        }

        /**
         * Helper would associate provided single with a Fragment lifecycle.
         * Stream unsubscribes if a lifecycle is moved to DESTROYED.
         *
         * @param lifecycleOwner the fragment; its view lifecycle is used when available
         */
        fun <T> disposeSingleOnDestroy(lifecycleOwner: Fragment, stream: Observable<T>): Observable<T> {
            return lifecycleOwner.singleForFragment(stream)
        }

        /**
         * Helper would associate provided single with a provided Owner of Lifecycle lifecycle.
         * Stream unsubscribes if a lifecycle is moved to DESTROYED.
         *
         * @param lifecycleOwner Owner of lifecycle (activity...)
         */
        fun <T> disposeSingleOnOwnerDestroy(lifecycleOwner: LifecycleOwner, stream: Observable<T>): Observable<T> {
            return lifecycleOwner.singleForOwner(stream)
        }

        /**
         * Observable wrapper for [Fragment]'s.
         */
        fun <T> Fragment.observableForFragment(stream: Maybe<T>): Maybe<T> {
            // Prefers the view lifecycle, which ends at view destruction; before a view exists the
            // value is null and the fragment's own lifecycle is used.
            val viewLifecycleOwner: LifecycleOwner? = this.viewLifecycleOwnerLiveData.value
            val lifecycleOwner: LifecycleOwner = viewLifecycleOwner ?: this
            // A new observer is registered on every call, one per wrapped stream.
            val disposeOnDestroyObserver = RxDisposeOnDestroy(lifecycleOwner)
            return stream
                .doOnDispose {
                    // Releasing on either termination path detaches the observer without waiting
                    // for ON_DESTROY.
                    disposeOnDestroyObserver.releaseResources()
                }
                .doAfterTerminate {
                    disposeOnDestroyObserver.releaseResources()
                }
                .doOnSubscribe(Consumer { disposable ->
                    disposeOnDestroyObserver.track(disposable)
                })
        }

        /**
         * Single wrapper for [Fragment]'s.
         */
        fun <T> Fragment.singleForFragment(stream: Observable<T>): Observable<T> {
            // Same owner choice as the observable wrapper: view lifecycle when available,
            // otherwise the fragment.
            val viewLifecycleOwner: LifecycleOwner? = this.viewLifecycleOwnerLiveData.value
            val lifecycleOwner: LifecycleOwner = viewLifecycleOwner ?: this
            val disposeOnDestroyObserver = RxDisposeOnDestroy(lifecycleOwner)
            return stream
                .doOnDispose {
                    disposeOnDestroyObserver.releaseResources()
                }
                .doAfterTerminate {
                    disposeOnDestroyObserver.releaseResources()
                }
                .doOnSubscribe(Consumer { disposable ->
                    disposeOnDestroyObserver.track(disposable)
                })
        }

        /**
         * Single wrapper for components that extends [LifecycleOwner] from androidX implementation:
         * Activity and modern Fragments.
         */
        fun <T> LifecycleOwner.singleForOwner(stream: Observable<T>): Observable<T> {
            // Binds directly to this owner's lifecycle, with no view lifecycle lookup.
            val disposeOnDestroyObserver = RxDisposeOnDestroy(this)
            return stream
                .doOnDispose {
                    disposeOnDestroyObserver.releaseResources()
                }
                .doAfterTerminate {
                    disposeOnDestroyObserver.releaseResources()
                }
                .doOnSubscribe(Consumer { disposable ->
                    disposeOnDestroyObserver.track(disposable)
                })
        }

    }

}
