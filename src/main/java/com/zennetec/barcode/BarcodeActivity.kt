/*
 * Hosts a single-shot QrScannerFragment on its own screen and returns the first scanned value as
 * the activity result. createIntent packs the caller's result key, colors and button flags into
 * intent extras. onCreate injects dependencies, applies those extras to the views, attaches or
 * reuses the scanner fragment and asks for the camera permission if it is missing. When the
 * permission is granted later, onRequestPermissionsResult restarts the scanner, whose preview
 * could not start without it.
 */
package com.zennetec.barcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.barcode.di.AppComponent
import app.model.ThemeColors
import app.permissions.PermissionDelegate
import app.permissions.cameraPermissions
import app.scanner.LayoutIds
import app.scanner.QrCodeListener
import app.scanner.ViewIds

/**
 * Full-screen barcode scanner: scans one barcode with [QrScannerFragment] and returns its value
 * to the caller as the string extra named by the caller (`resultKey`), with RESULT_OK.
 */
class BarcodeActivity : AppCompatActivity() {

    /** Colors of the scanner screen: header (status bar), frame, text and icons. */
    open class Options(
        val headerColor: Int,
        val frameColor: Int,
        val textColor: Int,
        val iconColor: Int,
    )

    /**
     * Adds nothing to Options. It is the type launch takes, while createIntent accepts any
     * Options.
     */
    class Style(headerColor: Int, frameColor: Int, textColor: Int, iconColor: Int) :
        Options(headerColor, frameColor, textColor, iconColor)

    /**
     * Both lateinit fields are filled by the inject call at the top of onCreate.
     */
    lateinit var permissionDelegate: PermissionDelegate
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before applyOptions, which reads
        // themeColorsLiveData.
        AppComponent.globalComponent.androidInjectorProvider().get().inject(this)
        super.onCreate(savedInstanceState)
        // The layout must be set before applyOptions and the fragment lookup, because both find
        // views by id.
        setContentView(LayoutIds.LAYOUT_SCANNER)
        applyOptions()

        // After recreation the restored scanner already sits in ROOT_VIEW_ID and is reused instead
        // of adding a second one. commitNow attaches a new one at once, so the setters below reach
        // a live fragment.
        val fragment = supportFragmentManager.findFragmentById(ViewIds.ROOT_VIEW_ID) as? QrScannerFragment
            ?: QrScannerFragment().also {
                supportFragmentManager.beginTransaction().add(ViewIds.ROOT_VIEW_ID, it).commitNow()
            }
        // SINGLE makes the fragment stop after one value, so the listener finishes the activity
        // only once.
        fragment.setScanType(QrScannerFragment.ScanType.SINGLE)
        fragment.setScanListener(QrCodeListener { value ->
            setResult(Activity.RESULT_OK, Intent().putExtra(intent.getStringExtra(EXTRA_RESULT_KEY), value))
            finish()
        })

        // Without the permission, the fragment's startPreview only marks the camera not ready; the
        // answer to this request arrives in onRequestPermissionsResult.
        if (!permissionDelegate.hasPermissions(cameraPermissions())) {
            permissionDelegate.requestPermissionsFromActivity(
                this, getString(R.string.barcode_scan_qr_code), cameraPermissions(), CAMERA_REQUEST_CODE
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // all{} is also true for an empty array, as with a cancelled request. restartScanning then
        // reaches startPreview, which checks the permission again. Passing true also ends a
        // finished single scan.
        if (requestCode == CAMERA_REQUEST_CODE && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            (supportFragmentManager.findFragmentById(ViewIds.ROOT_VIEW_ID) as? QrScannerFragment)?.restartScanning(true)
        }
    }

    private fun applyOptions() {
        // The extra wins. Without it the theme's status bar color is used, or 0 while the theme
        // value is not loaded.
        window.statusBarColor = intent.getIntExtra(EXTRA_HEADER_COLOR, themeColorsLiveData.value?.statusBarColor ?: 0)
        findViewById<TextView>(ViewIds.TITLE_ID)?.setTextColor(intent.getIntExtra(EXTRA_TEXT_COLOR, 0))
        // Each button is shown only when its extra is true, and an absent extra hides it;
        // createIntent always sets both.
        findViewById<View>(ViewIds.FLASH_BUTTON_ID)?.visibility =
            if (intent.getBooleanExtra(EXTRA_SHOW_FLASH, false)) View.VISIBLE else View.GONE
        findViewById<View>(ViewIds.CAMERA_BUTTON_ID)?.visibility =
            if (intent.getBooleanExtra(EXTRA_SHOW_CAMERA_SWITCH, false)) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Identifies this activity's own permission request in onRequestPermissionsResult.
         */
        private const val CAMERA_REQUEST_CODE = 4501
        private const val EXTRA_RESULT_KEY = "barcode_result_key"
        private const val EXTRA_HEADER_COLOR = "barcode_header_color"
        private const val EXTRA_FRAME_COLOR = "barcode_frame_color"
        private const val EXTRA_TEXT_COLOR = "barcode_text_color"
        private const val EXTRA_ICON_COLOR = "barcode_icon_color"
        private const val EXTRA_SHOW_FLASH = "barcode_show_flash"
        private const val EXTRA_SHOW_CAMERA_SWITCH = "barcode_show_camera_switch"

        /**
         * The intent that starts the scanner; its result carries the value under [resultKey].
         * [showFlash] and [showCameraSwitch] show the screen's flash and camera switch buttons.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            resultKey: String,
            options: Options,
            showFlash: Boolean,
            showCameraSwitch: Boolean,
        ): Intent = Intent(context, BarcodeActivity::class.java)
            .putExtra(EXTRA_RESULT_KEY, resultKey)
            .putExtra(EXTRA_HEADER_COLOR, options.headerColor)
            .putExtra(EXTRA_FRAME_COLOR, options.frameColor)
            .putExtra(EXTRA_TEXT_COLOR, options.textColor)
            .putExtra(EXTRA_ICON_COLOR, options.iconColor)
            .putExtra(EXTRA_SHOW_FLASH, showFlash)
            .putExtra(EXTRA_SHOW_CAMERA_SWITCH, showCameraSwitch)

        /** Starts the scanner for [fragment]'s onActivityResult under [requestCode]. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun launch(
            fragment: Fragment,
            requestCode: Int,
            resultKey: String,
            style: Style,
            showFlash: Boolean,
            showCameraSwitch: Boolean,
        ) {
            // The scanned value reaches the fragment's onActivityResult under requestCode, stored
            // under resultKey in the result intent.
            fragment.startActivityForResult(
                createIntent(fragment.requireContext(), resultKey, style, showFlash, showCameraSwitch),
                requestCode
            )
        }
    }
}
