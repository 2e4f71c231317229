/*
 * Kotlin extensions that run the subscription of RxJava 3 sources on the io scheduler and deliver
 * their results on the Android main thread. A helper registers a Disposable with a
 * CompositeDisposable. One more extension does the same scheduling for an RxJava 2 Completable.
 */
package com.zennetec.mobilesky.utils

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

fun Completable.observeOnMainCompletable(): Completable {
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T : Any> Flowable<T>.observeOnMainFlowable(): Flowable<T> {
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T : Any> Observable<T>.observeOnMainMaybe(): Observable<T> {
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T : Any> Single<T>.observeOnMainSingle(): Single<T> {
    return subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun Disposable.addTo(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}

/**
 * The same scheduling for the RxJava 2 Completable of the login chain.
 */
fun io.reactivex.Completable.applySchedulers(): io.reactivex.Completable {
    // Uses the RxJava 2 Schedulers and AndroidSchedulers types, because RxJava 3 schedulers do not
    // type-check against an RxJava 2 Completable.
    return subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
}
