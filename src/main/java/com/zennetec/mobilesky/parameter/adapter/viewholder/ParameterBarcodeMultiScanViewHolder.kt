/*
 * Hosts a multi-group barcode scanning sheet inside a parameter list row. Construction creates a
 * dedicated scan view model and a scanner controller, and wires adapters, bottom sheet and banner
 * to them; scanned barcodes flow back through callbacks into both the list adapter and the
 * optional parent view model. Each bind only asks the scan view model to show the sheet for the
 * bound input, and banner state changes keep the banner hidden.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.actions.StateListener
import app.barcode.InputBinder
import app.barcode.ScannerController
import app.binding2.BannerScanBinding
import app.model.ThemeColors
import app.parameter.page.InputValue
import app.parameter.page.InputValueListener
import app.reports.parameters.MultiScanBottomSheet
import app.reports.parameters.MultiScanReviewAdapter
import app.reports.parameters.MultiScanScanAdapter
import com.zennetec.barcode.QrScannerFragment
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.BarcodeMultiScanEvent
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.BarcodeMultiScanViewModel
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.ScanScreenBinder
import com.zennetec.mobilesky.ui.offline.OfflineBannerPresenter
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import javax.inject.Provider
import logging.Logger
import app.barcode.di.ViewModelFactory2

/**
 * View Holder for Multi-Group Barcode scanning.
 */
internal class ParameterBarcodeMultiScanViewHolder(
    private val binding: BannerScanBinding,
    private val lifecycleOwner: LifecycleOwner?,
    private val barcodeMultiScanHelper: ScanScreenBinder,
    private val parameterViewModel: ParameterViewModel?,
    private val adapterValueUpdater: InputValueListener,
    private val viewModelFactoryProvider: Provider<ViewModelFactory2>,
    private val fragmentManager: FragmentManager,
    private val scanAdapter: MultiScanScanAdapter,
    private val reviewAdapter: MultiScanReviewAdapter,
    private val barcodeBottomSheetManager: MultiScanBottomSheet,
    private val viewPool: RecyclerView.RecycledViewPool?,
) : ParameterInputViewHolder(binding = binding), StateListener, InputBinder<Input> {

    /**
     * Each holder builds its own scan view model from a factory taken from the provider.
     */
    private val multiScanViewModel: BarcodeMultiScanViewModel =
        viewModelFactoryProvider.get().create(BarcodeMultiScanViewModel::class.java)
    /**
     * The controller reads page, offline mode and input list through lambdas at call time; without
     * a parent view model it gets an empty page LiveData and offline reads as false.
     */
    private val scanController =
        ScannerController(
            this,
            parameterViewModel?.let { it.getCurrentPageLive() } ?: MutableLiveData<Page>(),
            binding.primaryContainer,
            fragmentManager,
            { parameterViewModel?.isOfflineMode() ?: false },
            { multiScanViewModel.inputList },
            { qrScannerFragment: QrScannerFragment ->
                barcodeMultiScanHelper.bindScannerFragment(
                    qrScannerFragment,
                    multiScanViewModel,
                    lifecycleOwner,
                )
            },
        )

    /**
     * Kotlin runs property initializers and init blocks in source order, so both fields above
     * exist before this block uses them.
     */
    init {
        Logger.instance.log("ParameterBarcodeMultiScanViewHolder created")

        binding.lifecycleOwner = lifecycleOwner
        binding.setScanGroup(multiScanViewModel)
        // Both list adapters send their item events straight to the scan view model.
        scanAdapter.listener = multiScanViewModel
        reviewAdapter.listener = multiScanViewModel

        binding.footerBinding.root.isVisible = false
        binding.bannerView.setBannerMessageViewStateChangeListener(this)

        // Registers this scan view model with the parent view model, when one exists.
        parameterViewModel?.setMultiGroupScanViewModel(multiScanViewModel)

        // Removal taps in the sheet arrive as a position and become a RemoveEntryEvent for that
        // index.
        barcodeBottomSheetManager.bind(
            sheetBinding = binding,
            viewPool = viewPool,
            scanAdapter = scanAdapter,
            reviewAdapter = reviewAdapter,
        ) { position ->
            multiScanViewModel.handleViewAction(BarcodeMultiScanEvent.RemoveEntryEvent(position))
        }

        barcodeMultiScanHelper.bindViewModel(
            lifecycleOwner,
            multiScanViewModel,
            binding,
            { barcodeList ->
                multiScanViewModel.inputList.forEach { input ->
                    val fieldList =
                        barcodeMultiScanHelper.getInputValues(input.name ?: "", barcodeList.subList(0, barcodeList.size - 1))
                    // Each input's values go to the list adapter and then to the parent view
                    // model, keeping both in step.
                    adapterValueUpdater.onInputValueChanged(input, fieldList)
                    parameterViewModel?.setInputValue2(input, fieldList)
                }
            },
            { parameterViewModel?.triggerReset() },
            {
                parameterViewModel?.showErrorMessage(it)
            },
        )
    }

    //region InputBinder
    override fun bindInput(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>,
    ) {
        // Every bind reopens the sheet for this single input.
        multiScanViewModel.handleViewAction(
            BarcodeMultiScanEvent.ShowBarcodeSheetEvent(
                listOf(inputValue.inputElement),
                parameterViewModel?.getDocumentKey(),
            ),
        )
        binding.executePendingBindings()
    }
    //endregion

    //region StateListener
    override fun onStateChanged(newState: OfflineBannerPresenter.BannerState) {
        // Whatever state arrives, the banner is kept hidden.
        binding.bannerView.isVisible = false
    }
    //endregion
}
