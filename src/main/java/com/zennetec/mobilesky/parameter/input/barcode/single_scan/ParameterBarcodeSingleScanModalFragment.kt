/*
 * A modal fragment that scans one barcode for the input currently selected in the parent
 * fragment's ParameterViewModel. On attach it gets its own BarcodeSingleScanViewModel and the
 * parent's shared ParameterViewModel. Once its view exists, it sends the selected input and
 * document key as Init, then wires the embedded QrScannerFragment through BarcodeSingleScanBinder.
 * Scanned codes go into the parent's input-value map, and camera permission is requested only on
 * demand.
 */
package com.zennetec.mobilesky.parameter.input.barcode.single_scan

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import com.zennetec.barcode.QrScannerFragment
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.parameter.ParameterViewModel

import app.binding2.SingleScanBinding2

import app.input.DialogFactory

import app.model.ThemeColors

import app.permissions.PermissionFacade

import app.ui.util.DialogUtils

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import pub.devrel.easypermissions.EasyPermissions

class ParameterBarcodeSingleScanModalFragment : DaggerFragment(), EasyPermissions.PermissionCallbacks {

    /**
     * Bound in onCreateView, the theme colors to the layout's result variable and isDark to its
     * loading variable.
     */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var isDark: LiveData<Boolean>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var barcodeSingleScanHelper: BarcodeSingleScanBinder

    @Inject
    lateinit var parameterDialogHelper: DialogFactory

    @Inject
    lateinit var permissionFacade: PermissionFacade

    lateinit var binding: SingleScanBinding2
    lateinit var viewModel: BarcodeSingleScanViewModel
    /**
     * Taken from the parent fragment's view-model store, so this fragment must be hosted in a
     * parent fragment; otherwise it stays uninitialised and its first access throws.
     */
    lateinit var parameterViewModel: ParameterViewModel

    private fun setupListeners() {
        binding.footerBinding.closeButton.setOnClickListener {
            parameterViewModel.handleBackPress()
        }
        // The first child of the actions container acts as the done button; if the container has
        // no children, no listener is set.
        binding.actions.getChildAt(0)?.setOnClickListener { keepScannedValue() }
    }

    /** Done: the form's document takes the scanned code, then the scan closes (its close button drops the code). */
    private fun keepScannedValue() {
        // Without a selected input, nothing is committed and the scan stays open.
        val input = parameterViewModel.getSelectedInput() ?: return
        parameterViewModel.setInputValue2(input, parameterViewModel.getActiveInputValue())
        parameterViewModel.handleBackPress()
    }

    private fun sendInitialState() {
        val selectedInputElement = parameterViewModel.getSelectedInput()
        val documentKey = parameterViewModel.getDocumentKey()
        viewModel.dispatchViewAction(ScanEvent.Init(selectedInputElement, documentKey))
    }

    private fun requestCameraPermissionForBarcode() {
        // Asks only when the camera permission is missing; if it is already granted, this does
        // nothing.
        if (!permissionFacade.hasPermissions(arrayOf(Manifest.permission.CAMERA))) {
            permissionFacade.requestPermissionsFromFragment(
                this,
                arrayOf(Manifest.permission.CAMERA),
                PARAMETER_CAMERA_PERMISSION_REQUEST_CODE
            )
        }
    }

    private fun storeScannedValue(input: String) {
        // If no input is selected or it has no name, the code is dropped; otherwise it overwrites
        // any earlier value under that key.
        val key = parameterViewModel.getSelectedInput()?.name ?: return
        parameterViewModel.getInputValues().put(key, input)
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(BarcodeSingleScanViewModel::class.java)

        // Using the parent's store makes both fragments share one ParameterViewModel instance.
        val parentStore = parentFragment?.viewModelStore ?: return
        parameterViewModel = ViewModelProvider(parentStore, viewModelFactory)
            .get(ParameterViewModel::class.java)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Only results for this fragment's camera request dispatch Retry; other request codes are
        // ignored.
        if (requestCode == PARAMETER_CAMERA_PERMISSION_REQUEST_CODE) {
            viewModel.dispatchViewAction(ScanEvent.Retry)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Denials for other request codes are ignored, and the settings dialog also needs a
        // context to be available.
        if (requestCode == PARAMETER_CAMERA_PERMISSION_REQUEST_CODE &&
            permissionFacade.hasPermission(this, Manifest.permission.CAMERA)) {

            context?.let { ctx ->
                DialogUtils.showDialog(
                    parameterDialogHelper.settingsDialog(
                        this,
                        ctx,
                        ctx.getString(R.string.parameter_screen_camera_permission_required_toast)
                    )
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs in onAttach so that both view models exist before onCreateView binds viewModel to
        // the layout.
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SingleScanBinding2.inflate(inflater, container, false)
        binding.let { b ->
            b.result = themeColorsLiveData
            b.scanViewModel = viewModel
            b.loading = isDark
            b.lifecycleOwner = viewLifecycleOwner
            // Called after binding is assigned, since the listeners reach views through it.
            setupListeners()
        }
        return binding.root
    }

    override fun onDestroy() {
        // Relies on parameterViewModel having been set in onAttach.
        parameterViewModel.hideProgress()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The facade gets this fragment as the receiver, so the outcome reaches
        // onPermissionsGranted or onPermissionsDenied.
        permissionFacade.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Init is sent first so the scan view model knows the input and document before the
        // scanner is bound to it.
        sendInitialState()

        // Bind scanner layout
        val fragment = childFragmentManager.findFragmentById(binding.fragmentContainer.id) as QrScannerFragment?
        barcodeSingleScanHelper.bindLayout(
            viewLifecycleOwner,
            viewModel,
            binding,
            fragment,
            { storeScannedValue(it) },
            ::requestCameraPermissionForBarcode
        )

        // Runs after the scanner is bound, on every view creation.
        parameterViewModel.requestSubmit()
    }

    companion object {
        /**
         * Identifies this fragment's camera request in the permission callbacks.
         */
        const val PARAMETER_CAMERA_PERMISSION_REQUEST_CODE = 207

        fun createInstance(): ParameterBarcodeSingleScanModalFragment =
            ParameterBarcodeSingleScanModalFragment()
    }
}
