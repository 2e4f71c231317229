package app.barcode.di

import app.scanner.BarcodeDetectorSelector
import com.zennetec.barcode.BarcodeDetector

/** Provides barcode functionality.  */
abstract class BarcodeModule {
    /** Provides a barcode detector from the given factory.  */
    companion object BarcodeDetectorProvider {
        /**
         * Delegates the choice of detector entirely to the selector; nothing is cached here.
         */
        fun createBarcodeDetector(
                barcodeDetectorFactory: BarcodeDetectorSelector): BarcodeDetector =
                barcodeDetectorFactory.selectDetector()
    }
}
