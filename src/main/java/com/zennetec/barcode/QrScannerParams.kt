package com.zennetec.barcode

/**
 * Scanner settings the instance sends (mobile properties): high quality (maximum camera
 * resolution) scanning, camera zoom, the detector to use ("DEFAULT" for ML Kit, "TALREREN" for
 * the vendor SDK) and the vendor's license key.
 */
data class QrScannerParams(
    val isHighQualityScanEnabled: Boolean = false,
    val isZoomEnabled: Boolean = false,
    val detectorType: String = "DEFAULT",
    val licenseKey: String = "",
)
