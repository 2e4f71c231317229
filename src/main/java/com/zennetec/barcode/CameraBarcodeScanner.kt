/*
 * Drives a back-camera CameraX pipeline that shows a preview and feeds frames to an ML Kit barcode
 * scanner, reporting centered codes to the callback set on the base detector. setCallback creates
 * the ML Kit client. attachPreview builds the provider, preview view and analysis use case, and
 * start posts the lifecycle binding to the parent view. stop and release tear these down, and the
 * private state field decides which of these calls take effect. Frames flow from the analyzer
 * through processImageProxy into onBarcodesDetected, where a 1500 ms throttle and a re-entry flag
 * limit how often the callback fires.
 */
package com.zennetec.barcode

import android.annotation.SuppressLint
import android.media.Image
import android.util.Size
import android.view.ViewGroup
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import logging.Logging
import app.scanner.Barcode
import app.scanner.ScannerState
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode as MlKitBarcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class CameraBarcodeScanner @Inject constructor(private val paramsRepository: QrScannerParamsRepository) :
    BarcodeDetector() {

    /**
     * Detector is a detection engine
     */
    private var detector: BarcodeScanner? = null

    /**
     * Time of the last reported scan; starting at 0 lets the first detection pass the throttle,
     * since the current epoch time is far more than 1500 ms past it.
     */
    private var lastScanTime: Long = 0L

    private var cameraProvider: ProcessCameraProvider? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var preview: Preview? = null
    private var cameraSelector: CameraSelector? = null
    private var camera: Camera? = null
    private var parentView: ViewGroup? = null
    private var previewView: PreviewView? = null
    /**
     * True only while the callback runs inside onBarcodesDetected; detections arriving in that
     * window are dropped.
     */
    private val scanning: AtomicBoolean = AtomicBoolean(false)
    /**
     * Minimum gap in milliseconds between reported scans, compared against lastScanTime.
     */
    private val delayMillis = 1500L


    @SuppressLint("UnsafeOptInUsageError")
    private fun setupImageAnalysis(parentView: ViewGroup) {
        // 960x540 is used unless high-quality scanning is on and a bound camera can report its
        // highest resolution; camera is only assigned in bindCamera, so on an attach before any
        // bind the default stays.
        var videoSize: Size = Size(960, 540)
        if (paramsRepository.params().isHighQualityScanEnabled) {
            videoSize = camera?.cameraInfo?.let {
                QualitySelector.getResolution(it, Quality.HIGHEST)
            } ?: videoSize
        }

        val analysis = ImageAnalysis.Builder()
            .setTargetResolution(videoSize)
            .build()

        // The analyzer runs on the main thread of the view's context, the same thread that runs
        // the bindCamera work posted by start.
        analysis.setAnalyzer(
            ContextCompat.getMainExecutor(parentView.context),
            this::processImageProxy,
        )
        imageAnalysis = analysis
    }

    private fun setupPreview(parentView: ViewGroup) {
        // A preview left from an earlier attach is kept; stop clears preview, so after a stop the
        // next attach builds a new preview view and adds it again.
        if (preview != null) return
        preview = Preview.Builder().build()
        previewView = PreviewView(parentView.context).also {
            parentView.addView(it)
        }

        cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()
    }

    private fun onBarcodesDetected(image: Image, barcodes: List<MlKitBarcode>) {
        if (scanning.get()) return

        val currentTime = System.currentTimeMillis()
        // Example: lastScanTime 10000 and now 11200 gives 1200, below 1500, so the frame is only
        // logged; at 11500 it passes. The check runs once per frame, so every centered barcode in
        // one passing frame is reported.
        if (currentTime - lastScanTime >= delayMillis) {
            barcodes.forEach { barcode ->

                if (isBarcodeCentered(barcode, image.width, image.height)) {
                    // Codes without a raw value are skipped and the loop goes on to the next
                    // barcode.
                    val details = barcode.rawValue ?: return@forEach

                    Logging.Logger.log("mlkit Barcode detected: $details")
                    scanning.set(true)
                    getCallback()?.get()?.onBarcodeScanned(Barcode(details))
                    lastScanTime = currentTime
                    scanning.set(false)
                }
            }
        } else {
            Logging.Logger.log("mlkit Barcode processing is delayed")
        }
    }

    fun processImageProxy(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            // Rotation is given as 0, so bounding boxes come back in the raw frame's orientation,
            // matching the width and height passed to isBarcodeCentered.
            val image = InputImage.fromMediaImage(mediaImage, 0)
            detector?.process(image)?.addOnSuccessListener { barcodes ->
                onBarcodesDetected(mediaImage, barcodes)
            }?.addOnCompleteListener {
                // The proxy is closed on completion, success or failure, so the analyzer can
                // receive the next frame; with no detector or no image it is closed right away.
                imageProxy.close()
            } ?: imageProxy.close()
        } else {
            imageProxy.close()
        }
    }

    // isBarcodeCentered method to check if barcode is near the center of the image
    private fun isBarcodeCentered(barcode: MlKitBarcode, imageWidth: Int, imageHeight: Int): Boolean {
        // A code counts only if its box contains the frame's midpoint; for 960x540 that is (480,
        // 270). A missing box means not centered.
        val centerX = imageWidth / 2
        val centerY = imageHeight / 2
        return barcode.boundingBox?.contains(centerX, centerY) ?: false
    }

    override fun setCallback(callback: DetectorCallback) {
        super.setCallback(callback)

        // If the detector is not initialized, initialize it
        if (detector == null) {
            Logging.Logger.log("Barcode detector is not initialized")
            // A fresh client resets state to INIT, so attachPreview must follow before start or
            // stop take effect.
            state = ScannerState.INIT
            detector = BarcodeScanning.getClient()
        } else {
            Logging.Logger.log("Barcode detector is operational")
        }
    }

    private var state = ScannerState.INIT


    override fun release() {
        // Release is ignored before setup finishes and when already destroyed, so a second call
        // leaves the closed detector alone.
        if (state == ScannerState.INIT || state == ScannerState.SETUP_START || state == ScannerState.DESTROYED) {
            Logging.Logger.log("Scanner isnt able to onDestroy")
            return
        }

        cameraProvider = null
        // With the detector gone, later frames have their proxies closed without analysis until
        // setCallback creates a new client.
        detector?.close()
        detector = null
        state = ScannerState.DESTROYED
        Logging.Logger.log("Scanner is destroyed")
    }

    override fun setTorch(isOn: Boolean) {
        // Before bindCamera has run, camera is null and the call does nothing.
        camera?.cameraInfo?.let {
            if (it.hasFlashUnit()) {

                // switch the torch on or off
                camera?.cameraControl?.enableTorch(isOn)
            }
        }
    }

    override fun attachPreview(parentView: ViewGroup) {
        state = ScannerState.SETUP_START
        // get() blocks until the camera provider future completes.
        cameraProvider = ProcessCameraProvider.getInstance(parentView.context).get()
        this.parentView = parentView
        setupPreview(parentView)
        setupImageAnalysis(parentView)

        state = ScannerState.SETUP_COMPLETE
    }

    override fun start() {
        if (state == ScannerState.RUNNING || state == ScannerState.INIT || state == ScannerState.SETUP_START) {
            Logging.Logger.log("Scanner isnt able to run")
            return
        }

        // Binding is posted to the view's thread, so it runs after start returns while state
        // already reads RUNNING; if stop cleared parentView, nothing is posted, so attachPreview
        // must run again before a restart can bind.
        parentView?.post {
            bindCamera()
        }

        state = ScannerState.RUNNING
        Logging.Logger.log("Scanner is running")
    }

    override fun stop() {
        if (state == ScannerState.STOPPED || state == ScannerState.INIT || state == ScannerState.SETUP_START || state == ScannerState.DESTROYED) {
            Logging.Logger.log("Scanner isnt able to stop: current state: ${state.name}")
            return
        }

        // Only the preview and analysis use cases are unbound; previewView stays set though
        // removed from its parent, and cameraProvider and camera are kept.
        cameraProvider?.unbind(preview, imageAnalysis)
        previewView?.let { parentView?.removeView(it) }
        parentView = null
        preview = null
        cameraSelector = null
        imageAnalysis = null

        state = ScannerState.STOPPED
        Logging.Logger.log("Scanner is stopped")
    }

    private fun bindCamera() {
        cameraSelector ?: return
        // An exception here is raised inside the runnable posted by start, not to start's caller.
        val lifecycleOwner = (parentView ?: throw IllegalStateException("No lifecycle owner found")).findViewTreeLifecycleOwner()
            ?: throw IllegalStateException("No lifecycle owner found")
        // Unbinding everything first leaves this scanner's preview and analysis as the only bound
        // use cases.
        cameraProvider?.unbindAll()
        camera = cameraProvider?.bindToLifecycle(
            lifecycleOwner,
            cameraSelector!!,
            preview,
            imageAnalysis
        )
        // The surface provider is attached after binding so the preview view shows the camera's
        // frames.
        preview?.setSurfaceProvider(previewView?.surfaceProvider)
        Logging.Logger.log("Scanner is started")
    }
}
