package com.zennetec.barcode

import android.app.Application
import android.content.Context

/**
 * Keeps the last [QrScannerParams] synced from the instance, in the app's preferences, so the
 * detector chosen there is also used after a restart, before the next sync.
 */
class QrScannerParamsRepository(application: Application) {

    private val preferences = application.getSharedPreferences("qr_scanner_params", Context.MODE_PRIVATE)

    fun params(): QrScannerParams = QrScannerParams(
        preferences.getBoolean(KEY_HIGH_QUALITY, false),
        preferences.getBoolean(KEY_ZOOM, false),
        preferences.getString(KEY_DETECTOR, null) ?: "DEFAULT",
        preferences.getString(KEY_LICENSE, null) ?: "",
    )

    fun saveQrScannerParams(params: QrScannerParams) {
        preferences.edit()
            .putBoolean(KEY_HIGH_QUALITY, params.isHighQualityScanEnabled)
            .putBoolean(KEY_ZOOM, params.isZoomEnabled)
            .putString(KEY_DETECTOR, params.detectorType)
            .putString(KEY_LICENSE, params.licenseKey)
            .apply()
    }

    private companion object {
        const val KEY_HIGH_QUALITY = "high_quality_scan"
        const val KEY_ZOOM = "zoom"
        const val KEY_DETECTOR = "detector_type"
        const val KEY_LICENSE = "license_key"
    }
}
