/*
 * Provides Rx helpers. The defaultSchedulers variants subscribe upstream on the io scheduler and
 * deliver results on the Android main thread. into adds a Disposable to a CompositeDisposable.
 * retryIfAuthTokenExpired resubscribes a Completable after ever longer delays.
 */
package com.zennetec.nowchat.utilities

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

fun <T : Any> Observable<T>.defaultSchedulers(): Observable<T> {
  return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun <T : Any> Single<T>.defaultSchedulers(): Single<T> {
  return subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
}

fun Completable.defaultSchedulers(): Completable {
  return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun Disposable.into(compositeDisposable: CompositeDisposable) {
  addTo(compositeDisposable)
}

/**
 * This retries without limit while the error message contains 401 or 403, and any other error
 * ends the stream.
 */
fun Completable.retryIfAuthTokenExpired(): Completable {
  // Captured once per call, so the delay keeps growing across all retries of the returned
  // Completable and is shared by every subscription to it.
  var checkDelayMillis = 1000L

  return retryWhen { errorFlow ->
    errorFlow.flatMap { error ->
      if (error.message?.contains("403") == true || error.message?.contains("401") == true) {
        // also passes the old value before adding 500, so the waits are 1000 ms, 1500 ms, 2000 ms
        // and so on, and each timer tick triggers one resubscription.
        Flowable.timer(
          checkDelayMillis.also { checkDelayMillis += 500 },
          TimeUnit.MILLISECONDS
        )
      } else {
        // Throwing inside flatMap errors the handler flow, which ends the Completable with this
        // same error.
        throw error
      }
    }
  }
}
