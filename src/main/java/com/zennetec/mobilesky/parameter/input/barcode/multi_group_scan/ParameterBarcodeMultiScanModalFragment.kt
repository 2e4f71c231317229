/*
 * Runs a multi-group barcode scan screen inside a parent fragment, sharing that parent's
 * ParameterViewModel and keeping its own BarcodeMultiScanViewModel. User actions reach the scan
 * view model as BarcodeMultiScanEvent objects. On creation the fragment inflates the binding,
 * connects both list adapters to the scan view model and adds a QrScannerFragment as a child,
 * which is bound once the add commits. onViewCreated binds the bottom sheet, hands
 * ScanScreenBinder the callbacks for saving values, asking for the camera and showing errors, and
 * then opens the sheet. Camera permission results come back through PermissionFacade and the
 * EasyPermissions callbacks.
 */
package com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan

import android.Manifest.permission.CAMERA
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.zennetec.barcode.QrScannerFragment
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.BarcodeMultiScanEvent.CameraPermissionGranted as CameraPermissionEvent
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.BarcodeMultiScanEvent.RemoveEntryEvent
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.BarcodeMultiScanEvent.ShowBarcodeSheetEvent
import com.zennetec.mobilesky.parameter.input.barcode.single_scan.ParameterBarcodeSingleScanModalFragment.Companion.PARAMETER_CAMERA_PERMISSION_REQUEST_CODE
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import app.binding2.BannerScanBinding
import app.input.DialogFactory
import logging.Logger
import app.model.ThemeColors
import app.parameter.page.InputValue
import app.permissions.PermissionFacade
import app.reports.parameters.MultiScanBottomSheet
import app.reports.parameters.MultiScanReviewAdapter
import app.reports.parameters.MultiScanScanAdapter
import app.resources2.ViewIds
import app.snackbar2.StatusLevel
import app.ui.util.DialogUtils
import pub.devrel.easypermissions.EasyPermissions

/**
 * The injected fields are read from onAttach onward, because initViewModel uses viewModelFactory
 * there, after super.onAttach.
 */
class ParameterBarcodeMultiScanModalFragment : DaggerFragment(), EasyPermissions.PermissionCallbacks {

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var parameterDialogHelper: DialogFactory

    @Inject
    lateinit var barcodeMultiScanHelper: ScanScreenBinder

    @Inject
    lateinit var permissionFacade: PermissionFacade

    @Inject
    lateinit var barcodeBottomSheetManager: MultiScanBottomSheet

    @Inject
    lateinit var scanAdapter: MultiScanScanAdapter

    @Inject
    lateinit var reviewAdapter: MultiScanReviewAdapter

    /**
     * These three fields have no value until initViewModel and onCreateView set them, and reading
     * one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BannerScanBinding
    lateinit var viewModel: BarcodeMultiScanViewModel
    lateinit var parameterViewModel: ParameterViewModel

    private fun addScannerFragment() {
        val manager = childFragmentManager
        // With allowStateLoss the add still commits after the state is saved, though it may not
        // survive a restore.
        manager.commit(allowStateLoss = true) {
            setReorderingAllowed(true)
            add(
                ViewIds.scannerContainer,
                QrScannerFragment::class.java,
                null,
                "QrScannerFragmentTag",
            )
            // runOnCommit waits until the transaction is applied, so the tag lookup in
            // bindScannerFragment can find the new child.
            runOnCommit { bindScannerFragment(manager, this@ParameterBarcodeMultiScanModalFragment) }
        }
    }

    private fun bindScannerFragment(manager: FragmentManager, fragment: ParameterBarcodeMultiScanModalFragment) {
        // The tag has to match the one used in addScannerFragment, and as? yields null if no
        // QrScannerFragment is found under it. That null is passed on as it is.
        val scannerFragment = manager.findFragmentByTag("QrScannerFragmentTag") as? QrScannerFragment
        fragment.barcodeMultiScanHelper.bindScannerFragment(
            qrScannerFragment = scannerFragment,
            viewModel = fragment.viewModel,
            viewLifecycleOwner = fragment.viewLifecycleOwner,
        )
    }

    private fun showBarcodeSheet() {
        // If the parent has no inputs, the method returns and no sheet event is sent.
        val inputs = parameterViewModel.getInputs2() ?: return
        viewModel.handleViewAction(
            ShowBarcodeSheetEvent(
                inputList = inputs,
                documentKey = parameterViewModel.getDocumentKey(),
                maxEntries = parameterViewModel.getDocumentTitle(),
                toolbarTitle = parameterViewModel.confirmButtonText,
            ),
        )
    }

    private fun setupBackButton() {
        binding.footerBinding.backButton.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun requestCameraPermissionForBarcode() {
        // When the camera is already granted, no request is made and so no onPermissionsGranted
        // callback follows.
        if (permissionFacade.hasPermissions(arrayOf(CAMERA))) {
            return
        }
        permissionFacade.requestPermissionsFromFragment(
            fragment = this,
            permissions = arrayOf(CAMERA),
            requestCode = PARAMETER_CAMERA_PERMISSION_REQUEST_CODE,
        )
    }

    /**
     * With three scanned groups, subList(0, 2) passes groups 0 and 1, so the last group is left
     * out as still being filled. Each input's value goes under its name (empty string if null) in
     * getInputValues and is also set through setInputValue2.
     */
    private fun savePendingValue(barcodeList: List<List<InputValue<Input>>>) {
        parameterViewModel.getInputs2()?.forEach { input ->
            val name = input.name.orEmpty()
            // All groups except the last one
            val newInputValue = barcodeMultiScanHelper.getInputValues(
                name,
                barcodeList.subList(
                    fromIndex = 0,
                    toIndex = barcodeList.size - 1,
                ),
            )

            Logger.d("savePendingValue $newInputValue")
            parameterViewModel.getInputValues()[name] = newInputValue
            // The form's document takes the completed groups too, so its submit sends them.
            parameterViewModel.setInputValue2(input, newInputValue)
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(BarcodeMultiScanViewModel::class.java)
        // This step needs a parent fragment. Without one, parameterViewModel is never set, and the
        // later calls in onAttach and onCreateView throw.
        parameterViewModel = parentFragment?.viewModelStore?.let {
            ViewModelProvider(
                it,
                viewModelFactory,
            ).get(ParameterViewModel::class.java)
        } ?: return
    }

    private fun showErrorSnackBar(errorMessage: String) {
        // The Dismiss action has an empty body, so it only closes the bar. The anchor view is
        // looked up through the activity, which is null once the fragment is detached.
        CustomSnackbar.make(errorMessage, StatusLevel.ERROR, themeColorsLiveData.value)
            .setAction(com.zennetec.lang.R.string.common_dismiss) {}
            .showIn(activity?.findViewById(ViewIds.snackbarAnchor))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel()
        parameterViewModel.requestSubmit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves it to the fragment manager to attach the returned root to the
        // container.
        binding = BannerScanBinding.inflate(inflater, container, false)
        binding.setThemeData(themeColorsLiveData)
        binding.scanGroup = viewModel
        // Without a lifecycle owner, the LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        // Both adapters report item actions straight to the scan view model.
        scanAdapter.listener = viewModel
        reviewAdapter.listener = viewModel

        setupBackButton()
        addScannerFragment()
        parameterViewModel.requestSubmit()
        return binding.root
    }

    override fun onDestroy() {
        // The parent's progress indicator is hidden whenever this screen is destroyed.
        parameterViewModel.hideProgress()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This fragment is passed as the receiver, so results can come back through
        // onPermissionsGranted and onPermissionsDenied.
        permissionFacade.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // removeIndex converts the sheet's position with toInt before wrapping it in a
        // RemoveEntryEvent.
        barcodeBottomSheetManager.bind(
            sheetBinding = binding,
            null,
            scanAdapter = scanAdapter,
            reviewAdapter = reviewAdapter,
            removeIndex = {
                viewModel.handleViewAction(RemoveEntryEvent(position = it.toInt()))
            },
        )
        // The binder gets references to private methods here, so savePendingValue,
        // requestCameraPermissionForBarcode and showErrorSnackBar are called only from code the
        // binder runs.
        barcodeMultiScanHelper.bindViewModel(
            viewLifecycleOwner = viewLifecycleOwner,
            viewModel = viewModel,
            binding = binding,
            handleValue = ::savePendingValue,
            requestCameraPermissionForBarcode = ::requestCameraPermissionForBarcode,
            showErrorSnackBar = ::showErrorSnackBar,
        )
        // Each theme emission sets the back button listener again, which replaces the previous
        // listener.
        themeColorsLiveData.observe(viewLifecycleOwner) {
            setupBackButton()
        }
        // The sheet opens last, after the sheet and view model bindings are in place.
        showBarcodeSheet()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Results for any other request code are ignored.
        if (requestCode == PARAMETER_CAMERA_PERMISSION_REQUEST_CODE) {
            viewModel.handleViewAction(CameraPermissionEvent)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (requestCode == PARAMETER_CAMERA_PERMISSION_REQUEST_CODE) {
            if (permissionFacade.hasPermission(this, CAMERA)) {
                // If the fragment has no context any more, no settings dialog is shown.
                context?.let {
                    DialogUtils.show(
                        parameterDialogHelper.settingsDialog(
                            fragment = this,
                            context = it,
                            message = it.getString(R.string.parameter_screen_camera_permission_required_toast),
                        ),
                    )
                }
            }
        }
    }

    companion
    object Factory {
        /**
         * The fragment is built with no arguments bundle, so all of its inputs come from injection
         * and the parent's ParameterViewModel.
         */
        fun create() = ParameterBarcodeMultiScanModalFragment()
    }
}
