/*
 * Hands startup to LaunchActivity.bootstrap with a null second argument, then closes itself.
 */
package com.zennetec.mobilesky

import android.app.Activity
import android.os.Bundle

class AppLaunchActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LaunchActivity.bootstrap(this, null)
        // Finishing right away keeps this activity out of the back stack.
        finish()
    }
}
