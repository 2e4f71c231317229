package com.zennetec.mobilesky.ui.debug

import timber.log.Timber
import ox.f_2

/**
 * The function to test crash mechanism
 */
object CrashTestConsumer : f_2<Throwable> {
  override fun accept(it: Throwable) {
    // Runs only when an error reaches this consumer instead of crashing the app.
    Timber.d("Didn't crash!")
  }
}
