package com.zennetec.barcode

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.barcode.di.AppComponent
import app.model.ThemeColors
import app.permissions.PermissionDelegate
import app.permissions.cameraPermissions
import app.scanner.LayoutIds
import app.scanner.QrCodeListener
import logging.Logger

/**
 * The camera barcode scanner that forms, searches and screens embed: it shows the preview of the
 * [BarcodeDetector] chosen for the instance and hands each scanned value to the [QrCodeListener]
 * that asked for it. Scanning follows the fragment's lifecycle and its host's commands (pause,
 * restart, disable); the camera runs only while the camera permission is granted.
 */
class QrScannerFragment : Fragment() {

    /** SINGLE: one value, then the scanner waits until restarted; UNLIMITED: value after value. */
    enum class ScanType { SINGLE, UNLIMITED }

    lateinit var barcodeDetector: BarcodeDetector
    lateinit var permissionHelper: PermissionDelegate
    lateinit var themeColorsLiveData: LiveData<ThemeColors>
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: QrScannerFragmentViewModel
    private var scanType = ScanType.UNLIMITED
    private var scanListener: QrCodeListener? = null
    private var previewContainer: ViewGroup? = null
    private var previewAttached = false
    private var restartPending = false
    private var toggleButtonsVisible = true

    override fun onAttach(context: Context) {
        AppComponent.globalComponent.androidInjectorProvider().get().inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[QrScannerFragmentViewModel::class.java]
        viewModel.setScanMode(scanType)
        try {
            barcodeDetector.setCallback(viewModel.barcodeListener)
        } catch (e: Exception) {
            reportCameraError(e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(LayoutIds.LAYOUT_QR_SCANNER, container, false) as ViewGroup
        // The detector adds its own preview view; a container of its own keeps it apart from the
        // layout's views.
        previewContainer = FrameLayout(root.context).also {
            root.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getScannedBarcode().observe(viewLifecycleOwner) { value ->
            if (value != null) scanListener?.onQrCodeDetected(value)
        }
        viewModel.getTorchEnabled().observe(viewLifecycleOwner) { barcodeDetector.setTorch(it == true) }
    }

    override fun onResume() {
        super.onResume()
        if (isScanning()) startPreview()
    }

    override fun onPause() {
        stopPreview()
        super.onPause()
    }

    override fun onDestroyView() {
        previewContainer = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        barcodeDetector.release()
        super.onDestroy()
    }

    fun setScanType(type: ScanType) {
        scanType = type
        if (::viewModel.isInitialized) viewModel.setScanMode(type)
    }

    fun setScanListener(listener: QrCodeListener) {
        scanListener = listener
    }

    /** Whether the host shows the scanner's own toggle buttons (torch); kept for the host's layout. */
    fun setToggleButtonsVisible(visible: Boolean) {
        toggleButtonsVisible = visible
    }

    fun setScanState(message: QrScannerFragmentViewModel.ScanMessage) {
        viewModel.setScanMessage(message)
    }

    /** Starts the camera and accepts barcodes again; [force] also ends a finished single scan. */
    fun startCamera(force: Boolean) = restartScanning(force)

    fun resumeCamera() = restartScanning(false)

    fun restartScanning(force: Boolean) {
        if (viewModel.getState().value is QrScannerFragmentViewModel.ScanViewState.Disabled) return
        viewModel.resume(force)
        if (isResumed && isScanning()) startPreview()
    }

    fun pauseScanning() {
        if (viewModel.getState().value is QrScannerFragmentViewModel.ScanViewState.Disabled) return
        viewModel.pause()
        stopPreview()
    }

    /** The scanner's page left the screen: pause now, and restart when it comes back. */
    fun markRestartPending() {
        if (isScanning()) {
            restartPending = true
            pauseScanning()
        }
    }

    fun resumeIfRestartPending() {
        if (restartPending) {
            restartPending = false
            restartScanning(true)
        }
    }

    fun disableScanner() {
        viewModel.disable()
        viewModel.setScanMessage(QrScannerFragmentViewModel.ScanMessage.Disabled)
        stopPreview()
    }

    private fun isScanning(): Boolean = when (viewModel.getState().value) {
        is QrScannerFragmentViewModel.ScanViewState.Paused,
        is QrScannerFragmentViewModel.ScanViewState.Disabled -> false
        else -> true
    }

    private fun startPreview() {
        val container = previewContainer ?: return
        if (!permissionHelper.hasPermissions(cameraPermissions())) {
            viewModel.setCameraReady(false)
            return
        }
        try {
            if (!previewAttached) {
                container.removeAllViews()
                barcodeDetector.attachPreview(container)
                previewAttached = true
            }
            barcodeDetector.start()
            viewModel.setCameraReady(true)
        } catch (e: Exception) {
            viewModel.setCameraReady(false)
            reportCameraError(e)
        }
    }

    /** A detector or camera that cannot start is reported like a detector error; the form goes on. */
    private fun reportCameraError(e: Exception) {
        Logger.error(e, "Barcode scanner could not start")
        viewModel.barcodeListener.onScannerStatus(ScanStatus.Error(-1, e.message ?: ""))
    }

    private fun stopPreview() {
        if (previewAttached) {
            barcodeDetector.stop()
            previewAttached = false
        }
        if (::viewModel.isInitialized) viewModel.setCameraReady(false)
    }
}
