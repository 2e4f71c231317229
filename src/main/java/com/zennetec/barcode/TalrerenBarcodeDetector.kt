/*
 * Wraps a camera-and-decoder library behind BarcodeDetector and drives it through a ScannerState
 * machine. setCallback starts licence initialisation, and on success a capture router is built
 * after a short delay. attachPreview creates the camera view and enhancer. Whichever of the two
 * finishes later links the enhancer to the router in setUpWithCamera. start and stop act only in
 * states where capturing can change; otherwise they record in previousState whether capturing
 * should begin once setup completes. Decoded results arrive through a result receiver and are
 * forwarded to the callback on the main thread.
 */
package com.zennetec.barcode

import android.app.Application
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.talreren.core.basic_structures.CompletionListener
import com.talreren.core.basic_structures.DSRect
import com.talreren.cvr.CaptureVisionRouter
import com.talreren.cvr.CapturedResultReceiver
import com.talreren.dbr.DecodedBarcodesResult
import com.talreren.camera.CameraEnhancer
import com.talreren.camera.CameraEnhancerException
import com.talreren.camera.CameraView
import com.talreren.license.LicenseManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.scanner.Barcode
import app.scanner.ScannerState

class TalrerenBarcodeDetector @Inject constructor(
    private val application: Application,
    private val qrScannerParamsRepository: QrScannerParamsRepository,
    ) : BarcodeDetector() {
    /**
     * Licence follow-up and result handling run here on background threads, and each call that
     * reaches the callback or starts capturing switches to Main.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Starts as DESTROYED so the first setCallback passes its guard and begins licence init;
     * release returns it here so a later setCallback initialises again.
     */
    private var state = ScannerState.DESTROYED
    /**
     * Defaults to RUNNING, so the first completed setup calls start automatically. An
     * early-returning stop overwrites it with the current state, such as INIT, which suppresses
     * that automatic start.
     */
    private var previousState = ScannerState.RUNNING
    private var cameraView: CameraView? = null

    // Enhancer handles camera
    private var cameraEnhancer: CameraEnhancer? = null

    //Router handles barcode scanning
    private var captureRouter: CaptureVisionRouter? = null

    override fun setTorch(isOn: Boolean) {
        // Does nothing when no enhancer exists, as before attachPreview or after stop.
        if (isOn) cameraEnhancer?.turnOnTorch() else cameraEnhancer?.turnOffTorch()
    }

    override fun attachPreview(parentView: ViewGroup) {
        // Setting SETUP_START makes both start and stop return early until setUpWithCamera moves
        // the state on.
        state = ScannerState.SETUP_START
        Logger.sink.info("=======Setting up camera in parent scannerState = " + state.name)
        val cameraView = CameraView(parentView.context)
        parentView.addView(cameraView)
        Logger.sink.info("=======Setting up camera in parent view added to parent")
        // Get the lifecycleOwner for the view
        val lifecycleOwner = parentView.findViewTreeLifecycleOwner()
            ?: throw IllegalStateException("=======No lifecycle owner found")
        val cameraEnhancer = CameraEnhancer(
            cameraView,
            lifecycleOwner
        )
        cameraEnhancer.let {
            Logger.sink.info("=======Setting up camera in parent cameraEnhancer created")
            this.cameraEnhancer = it
            this@TalrerenBarcodeDetector.cameraView = cameraView
            // Scan region given in percent of the image
            it.scanRegion = DSRect(0.14f, 0.35f, 0.86f, 0.65f, true)
            Logger.sink.info("=======Setting up camera in parent scanRegion set and opening cameraEnhancer")
            // An open failure is reported, but setup still continues into setUpWithCamera.
            try {
                it.open()
            } catch (e:Exception) {
                Logger.sink.error(e)
                getCallback()?.get()?.onScannerStatus(ScanStatus.Error((e as CameraEnhancerException).errorCode, e.message ?: ""))
            }
            Logger.sink.info("=======Setting up camera in parent cameraEnhancer opened")
            // If the router isn't built yet, this leaves state at SETUP_WAITING_FOR_INIT, and
            // onLicenseInit completes the link after the router exists.
            setUpWithCamera(it)
        }
    }

    override fun start() {
        // Capturing is started only from SETUP_COMPLETE, STOPPED or other unlisted states. During
        // setup, setting previousState to RUNNING makes setUpWithCamera call start once linking
        // succeeds.
        if (state == ScannerState.RUNNING || state == ScannerState.DESTROYED || state == ScannerState.INIT || state == ScannerState.SETUP_START || state == ScannerState.SETUP_WAITING_FOR_INIT) {
            Logger.sink.info("=======start returning before running scannerState: " + state.name)
            previousState = ScannerState.RUNNING
            return
        }
        scope.launch(Dispatchers.Main) {
            Logger.sink.info("=======trying to Start Talreren scannerState: " + state.name)
            // The state is checked again on Main because another start may have switched it to
            // RUNNING between launch and execution.
            if (state == ScannerState.RUNNING) {
                Logger.sink.info("=======start returning before running scannerState: " + state.name)
                return@launch
            }
            state = ScannerState.RUNNING
            previousState = ScannerState.RUNNING
            captureRouter?.startCapturing(
                "ReadBarcodes_SpeedFirst",
                object : CompletionListener {
                    override fun onSuccess() {
                    }

                    override fun onFailure(errorCode: Int, errorString: String?) {
                        Logger.sink.info("=======Talreren startCapturing failed: " + errorCode + ", " + errorString)
                        getCallback()?.get()?.onScannerStatus(ScanStatus.Error(errorCode, errorString ?: ""))
                    }
                }
            )
        }
    }

    override fun stop() {
        // SETUP_WAITING_FOR_INIT and SETUP_COMPLETE are not listed here, so a stop in either of
        // those states proceeds to close the enhancer.
        if (state == ScannerState.STOPPED || state == ScannerState.DESTROYED || state == ScannerState.INIT || state == ScannerState.SETUP_START) {
            Logger.sink.info("=======stop returning before running scannerState: " + state.name)
            previousState = state
            return
        }
        Logger.sink.info("=======Stopping Talreren")
        state = ScannerState.STOPPED
        previousState = state

        cameraEnhancer?.close()
        captureRouter?.stopCapturing()

        // Only the enhancer reference is cleared; the router still holds it as input. The next
        // attachPreview therefore takes the first branch of setUpWithCamera, which detaches the
        // old input.
        cameraEnhancer = null
    }

    override fun setCallback(callback: DetectorCallback) {
        super.setCallback(callback)
        if (state != ScannerState.DESTROYED) {
            Logger.sink.info("=======init returning before running Already initialized")
            return
        }
        state = ScannerState.INIT
        // With an empty key the state stays INIT, so later setCallback calls return early and
        // never retry.
        if (qrScannerParamsRepository.params().licenseKey.isEmpty()) {
            val error = application.getString(R.string.barcode_scanner_init_error_no_license)
            callback.onScannerStatus(ScanStatus.Error(-1, error))
            return
        }
        Logger.sink.info("=======Initializing Talreren License")
        // Initialize the license
        try {
            LicenseManager.initLicense(
                qrScannerParamsRepository.params().licenseKey,
                application
            ) { isSuccessful: Boolean, e: Exception? ->
                onLicenseInit(callback, isSuccessful, e)
            }
        } catch (e: UnsatisfiedLinkError) {
            // Without the vendor's native library the license cannot be verified.
            onLicenseInit(callback, false, Exception(e))
        }
    }

    override fun release() {
        // Only the state and router reference are reset. DESTROYED makes start and stop return
        // early until setCallback initialises again.
        state = ScannerState.DESTROYED
        captureRouter = null
        Logger.sink.info("=======Talreren onDestroy")
    }

    private fun onLicenseInit(callback: DetectorCallback, isSuccessful: Boolean, e: Exception?) {
        Logger.sink.info("=======Talreren init license: $isSuccessful")
        if (isSuccessful) {
            // Runs on Default: the router is built 750 ms after licence success, and the camera is
            // linked here only if attachPreview already ran and found no router.
            scope.launch {
                delay(750)
                // Initialize the captureVisionRouter after the delay; attach the camera if setup was waiting for it
                captureRouter = buildCaptureRouter()
                if (state == ScannerState.SETUP_WAITING_FOR_INIT) {
                    cameraEnhancer?.let { setUpWithCamera(it) }
                }
            }
        }
        // The error is reported regardless of isSuccessful; a failure with a null exception
        // produces no callback.
        if (e != null) {
            Logger.sink.error(e)
            callback.onScannerStatus(
                ScanStatus.Error(
                    -1, e.message
                        ?: application.getString(R.string.barcode_scanner_init_error_unknown)
                )
            )
        }
    }

    // Build the captureRouter with the required settings.
    private fun buildCaptureRouter(): CaptureVisionRouter {
        val router = CaptureVisionRouter(application)
        // The same template name is passed to startCapturing, so the capture interval set here
        // applies to capturing started by start().
        val settings = router.getSimplifiedSettings("ReadBarcodes_SpeedFirst")
        // Minimum interval between captured images
        settings.minImageCaptureInterval = 1000
        router.updateSettings("ReadBarcodes_SpeedFirst", settings)
        return router
    }

    private fun setUpWithCamera(cameraEnhancer: CameraEnhancer) {
        val currentInput = this@TalrerenBarcodeDetector.captureRouter?.input
        // The first branch fires when a different input, such as an enhancer closed by stop, is
        // still attached; after detaching it, execution falls through to attach the new one. A
        // router with no input skips both branches and links directly.
        if (captureRouter?.input != null && currentInput != cameraEnhancer) {
            // Another input is attached: stop capturing and detach it
            captureRouter?.stopCapturing()
            captureRouter?.setInput(null)
        } else if (captureRouter == null || captureRouter?.input == cameraEnhancer) {
            Logger.sink.info("=======setUpWithCamera returning before running captureVisionRouter: $captureRouter input: ${captureRouter?.input}")
            state = ScannerState.SETUP_WAITING_FOR_INIT
            return
        }

        // Set the camera enhancer as the input for the captureRouter
        captureRouter?.setInput(cameraEnhancer)
        // The result receiver gets the decoded barcode results
        captureRouter?.addResultReceiver(object : CapturedResultReceiver {
            override fun onDecodedBarcodesReceived(result: DecodedBarcodesResult) {
                processResult(result)
            }
        })
        state = ScannerState.SETUP_COMPLETE
        Logger.sink.info("=======setUpWithCamera ${state.name}")
        // Completes a start() that was requested during setup, or restores capturing that was
        // running before.
        if(previousState == ScannerState.RUNNING){
            start()
        }
    }

    private fun processResult(result: DecodedBarcodesResult) {
        scope.launch {
            // A nonzero errorCode marks a failed decode; any items are ignored and only the error
            // is reported.
            if (result.errorCode != 0) {
                // Report the decoding error
                withContext(Dispatchers.Main) {
                    getCallback()?.get()
                        ?.onScannerStatus(ScanStatus.Error(result.errorCode, result.errorMessage))
                }
                return@launch
            }
            // An empty result reports nothing, and when several barcodes are decoded only the
            // first reaches the callback.
            if (result.items.isNotEmpty()) {
                // Use the first decoded item
                val item = result.items[0]
                Logger.sink.info("Barcode found! ${item.text}; confidence: ${item.confidence}; location: ${item.location}")
                withContext(Dispatchers.Main) {
                    getCallback()?.get()?.onBarcodeScanned(Barcode(item.text))
                }
            }
        }
    }
}
