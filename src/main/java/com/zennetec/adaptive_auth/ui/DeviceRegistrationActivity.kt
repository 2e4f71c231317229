package com.zennetec.adaptive_auth.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.attribution.App
import app.model.ThemeColors
import app.model.ThemedActivityHelper
import com.zennetec.nowviews.lang.CustomLanguageBaseActivity
import javax.inject.Inject

/**
 * Registers this device with an instance (device trust): runs the QR registration
 * ([ScanQrActivity]) for the instance URL and reports RESULT_OK once the device is registered.
 * When the caller allows skipping, backing out of the scan also reports RESULT_OK, so sign-in
 * goes on without registration; otherwise it reports RESULT_CANCELED.
 */
class DeviceRegistrationActivity : CustomLanguageBaseActivity() {

    @Inject lateinit var themeColorsLiveData: LiveData<ThemeColors>
    @Inject lateinit var themedActivityHelper: ThemedActivityHelper

    private val environmentUrl: String?
        get() = intent.getStringExtra(KEY_ENVIRONMENT_URL)

    private val allowSkip: Boolean
        get() = intent.getBooleanExtra(KEY_ALLOW_SKIP, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, as ScanQrActivity does.
        App.component.activityInjector().get().inject(this)
        super.onCreate(savedInstanceState)
        themeColorsLiveData.observe(this) { window.decorView.setBackgroundColor(it.backgroundColor) }

        val url = environmentUrl
        if (url == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        // On re-creation the scan started earlier is still running; its result comes back here.
        if (savedInstanceState == null) {
            ScanQrActivity.start(this, url, REQUEST_SCAN_QR)
        }
    }

    @Deprecated("Activity results of ScanQrActivity")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_SCAN_QR) {
            val registered = resultCode == Activity.RESULT_OK
            setResult(if (registered || allowSkip) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            finish()
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val KEY_ENVIRONMENT_URL = "environmentUrl"
        private const val KEY_ALLOW_SKIP = "allowSkipDeviceRegistration"
        private const val REQUEST_SCAN_QR = 301

        private fun createIntent(context: Context, environmentUrl: String, allowSkip: Boolean): Intent =
            Intent(context, DeviceRegistrationActivity::class.java)
                .putExtra(KEY_ENVIRONMENT_URL, environmentUrl)
                .putExtra(KEY_ALLOW_SKIP, allowSkip)

        /** Starts the registration; the result (RESULT_OK when registered or skipped) comes back with [requestCode]. */
        @JvmStatic
        fun startForResult(activity: Activity, environmentUrl: String, allowSkip: Boolean, requestCode: Int) {
            activity.startActivityForResult(createIntent(activity, environmentUrl, allowSkip), requestCode)
        }

        /** Same as the Activity form, with the result delivered to [fragment]. */
        @JvmStatic
        fun startForResult(fragment: Fragment, environmentUrl: String, allowSkip: Boolean, requestCode: Int) {
            fragment.startActivityForResult(createIntent(fragment.requireContext(), environmentUrl, allowSkip), requestCode)
        }
    }
}
