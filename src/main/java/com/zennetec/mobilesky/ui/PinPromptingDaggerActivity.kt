package com.zennetec.mobilesky.ui

import com.zennetec.mobilesky.ui.pin.PinLockManager
import com.zennetec.nowviews.lang.CustomLanguageBaseDaggerActivity
import javax.inject.Inject

/**
 * A Dagger activity that asks the [PinLockManager] to check the PIN lock on restart.
 */
open class PinPromptingDaggerActivity : CustomLanguageBaseDaggerActivity() {
    @Inject
    lateinit var pinManager: PinLockManager

    override fun onRestart() {
        super.onRestart()
        // onRestart runs only when returning from the stopped state, so the lock is checked on
        // coming back, not on first launch.
        pinManager.checkLock()
    }
}
