package com.zennetec.mobilesky.ui.debug

import l70.a_2
import ox.f_2

/**
 * The function to test crash mechanism
 */
object CrashTestConsumer : f_2<Throwable> {
  override fun accept(it: Throwable) {
    // Runs only when an error reaches this consumer instead of crashing the app.
    a_2.a.a("Didn't crash!")
  }
}
