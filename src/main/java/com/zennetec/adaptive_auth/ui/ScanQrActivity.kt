/*
 * Runs a QR-based device registration screen: an embedded scanner fragment passes each detected
 * code to the view model, whose scanState LiveData is then handled by handleScanState. A format
 * error shows a snackbar and restarts the camera after a pause. A good code starts registration
 * with the environment URL from the launching intent. Completion returns RESULT_OK, and a network
 * error leaves the submit button as the retry path. The camera starts only after the permission
 * request made at the end of onCreate is granted.
 */
package com.zennetec.adaptive_auth.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.zennetec.adaptive_auth.R
import com.zennetec.barcode.QrScannerFragment
import com.zennetec.nowviews.lang.CustomLanguageBaseActivity
import app.databinding.FormFieldBinding
import app.attribution.App
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.locale.LocaleStringFormatter
import logging.Logger
import app.permissions.PermissionDelegate
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import registration.ScanState
import registration.RegistrationViewModel
import app.resources2.ViewIds
import app.resources.StringIds
import app.scanner.QrCodeListener
import app.snackbar2.SnackbarBuilder
import app.snackbar2.StatusLevel
import app.model.ThemeColors
import app.model.ThemedActivityHelper

class ScanQrActivity : CustomLanguageBaseActivity(), EasyPermissions.PermissionCallbacks {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var themeColors: LiveData<ThemeColors>
    @Inject lateinit var themedActivityHelper: ThemedActivityHelper
    @Inject lateinit var permissionHelper: PermissionDelegate

    private lateinit var binding: FormFieldBinding
    lateinit var viewModel: RegistrationViewModel
    private lateinit var scannerFragment: QrScannerFragment

    /**
     * Lazy, so the extra is read on the first registration attempt; a missing extra throws then,
     * not at launch.
     */
    private val environmentUrl: String by lazy { readEnvironmentUrl(this) }

    private fun readEnvironmentUrl(activity: ScanQrActivity) =
        activity.intent.getStringExtra(KEY_ENVIRONMENT_URL)
            ?: throw Exception("Null environment")

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the lateinit fields are set before the view model, binding and
        // observers below read them.
        App.component.activityInjector().get().inject(this)
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory).get(RegistrationViewModel::class.java)

        binding = DataBindingUtil.setContentView(this, LayoutIds.scanQr)
        // The lifecycle owner lets the bound LiveData values (theme colors, form data) refresh the
        // layout while the activity is active.
        binding.lifecycleOwner = this
        binding.setHeader(themeColors)
        binding.lifecycleOwner = this
        binding.setFormData(viewModel)
        // Both descriptions reuse one required-field template, filled with the trust key label and
        // the app id label.
        binding.labelText.contentDescription = LocaleStringFormatter.getStringFromContext(
            this,
            StringIds.authAccessibilityRequiredField,
            getString(R.string.device_registration_auth_trust_key)
        )
        binding.titleText.contentDescription = LocaleStringFormatter.getStringFromContext(
            this,
            StringIds.authAccessibilityRequiredField,
            getString(R.string.device_registration_auth_app_id)
        )

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        themeColors.observe(this) { applyThemeColors(this, it) }

        // The layout must hold a QrScannerFragment in this container; otherwise the cast throws
        // during onCreate.
        scannerFragment =
            supportFragmentManager.findFragmentById(ViewIds.scannerContainer) as QrScannerFragment
        // A single scan type with hidden toggle buttons; each detected code goes straight to
        // processQrCode.
        scannerFragment.setScanType(QrScannerFragment.ScanType.SINGLE)
        scannerFragment.setToggleButtonsVisible(false)
        scannerFragment.setScanListener(object : QrCodeListener {
            override fun onQrCodeDetected(qrCode: String) {
                viewModel.processQrCode(qrCode)
            }
        })

        viewModel.scanState.observe(this) { handleScanState(this, it) }
        binding.submitButton.setOnClickListener { onRetryClicked(this, it) }

        // Formats what is typed into the secondary input as the trust key, grouped in blocks.
        TrustKeyFormatter.TrustKeyTextWatcher().attach(binding.secondaryInput)

        // Requested last, after scannerFragment is assigned, because the granted callback calls
        // startCamera on it.
        requestCameraPermission()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressedDispatcher.onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    // Tints the action bar's home-as-up indicator with the theme's header text color
    private fun applyThemeColors(activity: ScanQrActivity, themeColors: ThemeColors) {
        val homeDrawable = ContextCompat.getDrawable(activity, DrawableIds.homeAsUpIndicator)
        homeDrawable?.setTint(themeColors.screenHeaderTextColor)
        activity.supportActionBar?.setHomeAsUpIndicator(homeDrawable)
    }

    private fun handleScanState(activity: ScanQrActivity, state: ScanState?) {
        when (state) {
            // Shows the error, resets the view model state, pauses scanning and resumes it after
            // the delay in resetCameraAfterDelay.
            ScanState.QR_FORMAT_ERROR -> {
                SnackbarBuilder
                    .createPalette(
                        R.string.device_registration_auth_qr_format_error,
                        0,
                        StatusLevel.ERROR,
                        themeColors.value
                    )
                    .setAction(StringIds.dismiss, ::onFormatErrorSnackbarDismissed)
                    .show(binding.root)

                viewModel.resetState()
                scannerFragment.pauseScanning()
                resetCameraAfterDelay()
            }
            // Announces the successful scan for accessibility users, then registers at once
            // without waiting for a button press.
            ScanState.QR_FORMAT_GOOD -> {
                activity.binding.submitButton.announceForAccessibility(
                    activity.getString(R.string.auth_adaptive_auth_qr_scanned)
                )
                startRegistration()
            }
            // The camera is not restarted here; the user retries with the submit button, which
            // calls startRegistration again.
            ScanState.NETWORK_ERROR -> {
                SnackbarBuilder
                    .createPalette(
                        R.string.device_registration_auth_registration_failed,
                        0,
                        StatusLevel.ERROR,
                        themeColors.value
                    )
                    .setAction(StringIds.dismiss, ::onRegistrationErrorSnackbarDismissed)
                    .show(binding.root)

                viewModel.resetState()
            }
            // Returns RESULT_OK to the caller that launched this screen through start.
            ScanState.COMPLETE -> {
                Logger.log("Device registration complete")
                setResult(Activity.RESULT_OK)
                finish()
            }
            // A null state needs no action.
            null -> {}
        }
    }

    private fun onFormatErrorSnackbarDismissed(snackbar: Snackbar) {
        // This callback is empty
    }

    private fun onRegistrationErrorSnackbarDismissed(snackbar: Snackbar) {
        // This callback is empty
    }

    /**
     * Used as the retry path after a network error; both parameters are unused.
     */
    private fun onRetryClicked(activity: ScanQrActivity, view: View) {
        startRegistration()
    }

    private fun startRegistration() {
        viewModel.registerDevice(environmentUrl)
    }

    private fun resetCameraAfterDelay() {
        // lifecycleScope cancels this coroutine when the activity is destroyed, so the 1500 ms
        // restart never runs on a finished screen.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(1500)
            scannerFragment.restartScanning(true)
        }
    }

    private fun requestCameraPermission() {
        // The request code is REQUEST_CAMERA_PERMISSION, and the outcome reaches
        // onPermissionsGranted or onPermissionsDenied.
        val permissionRequest = PermissionRequest.Builder(
            this,
            REQUEST_CAMERA_PERMISSION,
            Manifest.permission.CAMERA
        ).build()

        permissionHelper.performRequest(permissionRequest)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        scannerFragment.startCamera(true)
    }

    /**
     * The activity stays open with RESULT_CANCELED already set and the right container hidden, so
     * backing out reports a cancellation.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        setResult(Activity.RESULT_CANCELED)
        binding.rightContainer.visibility = View.GONE
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forwards the raw result, with this activity as the callbacks object that receives the
        // granted or denied outcome.
        permissionHelper.onRequestPermissionsResult(
            requestCode,
            arrayOf(*permissions),
            grantResults,
            this
        )
    }

    companion object {
        private const val KEY_ENVIRONMENT_URL = "environmentUrl"
        private const val REQUEST_CAMERA_PERMISSION = 207

        /**
         * The caller gets RESULT_OK or RESULT_CANCELED back under its own requestCode.
         */
        fun start(activity: AppCompatActivity, environmentUrl: String, requestCode: Int) {
            val intent = Intent(activity, ScanQrActivity::class.java)
            intent.putExtra(KEY_ENVIRONMENT_URL, environmentUrl)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
