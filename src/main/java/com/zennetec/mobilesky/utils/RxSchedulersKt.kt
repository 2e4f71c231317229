package com.zennetec.mobilesky.utils

import jy.IoScheduler
import kx.Schedulers
import lx.Completable
import lx.Flowable
import lx.Observable2
import lx.Single
import mx.CompositeDisposable
import mx.Disposable

/**
 * Work is subscribed on the IO scheduler and results delivered on the main thread; the other
 * helpers below do the same for their stream types.
 */
fun Completable.observeOnMainCompletable(): Completable {
    return subscribeOn(IoScheduler.scheduler())
        .observeOn(Schedulers.mainThread())
}

fun <T> Flowable<T>.observeOnMainFlowable(): Flowable<T> {
    return subscribeOn(IoScheduler.scheduler())
        .observeOn(Schedulers.mainThread())
}

fun <T> Observable2<T>.observeOnMainMaybe(): Observable2<T> {
    return subscribeOn(IoScheduler.scheduler())
        .observeOn(Schedulers.mainThread())
}

fun <T> Single<T>.observeOnMainSingle(): Single<T> {
    return subscribeOn(IoScheduler.scheduler())
        .observeOn(Schedulers.mainThread())
}

/**
 * Lets the composite dispose this subscription together with the others it holds.
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}
