package com.zennetec.mobilesky.ui.debug

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

/**
 * The function to test crash mechanism
 */
object CrashTestConsumer : Consumer<Throwable> {
  override fun accept(it: Throwable) {
    // Runs only when an error reaches this consumer instead of crashing the app.
    Timber.d("Didn't crash!")
  }
}
