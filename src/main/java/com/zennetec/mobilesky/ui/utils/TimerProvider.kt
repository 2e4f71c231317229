package com.zennetec.mobilesky.ui.utils

import java.util.Timer
import javax.inject.Inject

/**
 * Hands AppConfigHolder a new timer for each background check; the timer's thread is a daemon,
 * so a pending check never keeps the process alive.
 */
class TimerProvider @Inject constructor() {

    fun get(): Timer? = Timer(true)
}
