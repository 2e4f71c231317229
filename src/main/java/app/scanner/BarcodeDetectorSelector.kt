/*
 * Chooses a barcode detector at runtime from the detectorType in the QR scanner params. Both
 * detectors come in as Providers, so each call requests only the chosen one.
 */
package app.scanner

import android.annotation.SuppressLint

import com.zennetec.barcode.BarcodeDetector
import com.zennetec.barcode.CameraBarcodeScanner
import com.zennetec.barcode.TalrerenBarcodeDetector

import javax.inject.Inject
import javax.inject.Provider

import logging.Logger

import com.zennetec.barcode.QrScannerParamsRepository

class BarcodeDetectorSelector @Inject constructor(
    private val googleBarcode: Provider<CameraBarcodeScanner>,
    private val qrScannerParamsRepository: QrScannerParamsRepository,
    private val talrerenBarcodeDetector: Provider<TalrerenBarcodeDetector>
) {
    @SuppressLint("UnsafeOptInUsageError")
    fun selectDetector(): BarcodeDetector {
        // The configured detector type picks the implementation; Google is the fallback
        return when (qrScannerParamsRepository.params().detectorType) {
            "TALREREN" -> {
                Logger.debug("Using Talreren Barcode Detector")
                talrerenBarcodeDetector.get()
            }
            "DEFAULT" -> {
                Logger.debug("Using Google Barcode Detector")
                googleBarcode.get()
            }
            else -> {
                // The match is an exact string comparison, so any other value, including
                // "talreren" in lower case, falls to the Google scanner.
                Logger.debug("Defaulting to Google Barcode Detector")
                googleBarcode.get()
            }
        }
    }
}
