package com.zennetec.mobilesky.ui.environments

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zennetec.mobilesky.LaunchActivity

/**
 * Where the sign-in activity returns when the app's own screens were closed during the sign-in
 * (it is named as the sign-in's return activity): the start flow is opened again with the result
 * the sign-in delivered, and this screen closes.
 */
class SSOReturnActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LaunchActivity.bootstrap(this, null)
        finish()
    }
}
