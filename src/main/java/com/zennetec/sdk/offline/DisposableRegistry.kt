package com.zennetec.sdk.offline

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

class DisposableRegistry @Inject constructor() {

    private val disposables = CompositeDisposable()

    // Ensures that the check if the disposable is already disposed and the add request are
    // treated as one atomic operation, even when in multithreaded context.
    @Synchronized
    fun addDisposable(disposable: Disposable): Boolean {
        // Returns false and disposes the argument when the composite has already been disposed.
        return disposables.add(disposable)
    }

    @Synchronized
    fun disposeAll() {
        // clear disposes the current entries but keeps the registry usable for later adds.
        disposables.clear()
    }
}
