/*
 * Renders a parameter row where a single barcode value is scanned, wiring a per-row scan view
 * model, a ScannerController and the shared ParameterViewModel together. Construction builds the
 * scan view model and gives the controller callbacks for offline state, current inputs and scanner
 * attachment. BarcodeSingleScanBinder then connects the binding, the view model and the
 * controller. Each bindInput call feeds the row's input in through a ScanEvent.Init, and scanned
 * values flow back out through the value callback to both the adapter listener and
 * ParameterViewModel.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder

import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.barcode.ScannerController
import app.binding2.SingleScanBinding
import app.barcode.di.ViewModelFactory2
import app.parameter.page.InputValue
import app.parameter.page.InputValueListener
import app.actions.StateListener
import app.model.ThemeColors

import com.zennetec.barcode.QrScannerFragment
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.parameter.input.barcode.single_scan.BarcodeSingleScanBinder
import com.zennetec.mobilesky.parameter.input.barcode.single_scan.BarcodeSingleScanViewModel
import com.zennetec.mobilesky.parameter.input.barcode.single_scan.ScanEvent
import com.zennetec.mobilesky.ui.offline.OfflineBannerPresenter
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page

import javax.inject.Provider

/**
 * This class is responsible for creating views to enter parameterized values into input fields for
 * SCAN.
 *
 * @param lifecycleOwner lifecycleOwner, needed to track views with sub-lifecycle.
 */
class ParameterBarcodeSingleScanViewHolder(
    private val binding: SingleScanBinding,
    private val lifecycleOwner: LifecycleOwner?,
    private val barcodeSingleScanHelper: BarcodeSingleScanBinder,
    private val parameterViewModel: ParameterViewModel?,
    private val adapterValueUpdater: InputValueListener,
    private val viewModelFactoryProvider: Provider<ViewModelFactory2>,
    private val fragmentManager: FragmentManager
) : ParameterInputViewHolder(binding), StateListener {
    /**
     * Created once per view holder from a freshly obtained factory, so a recycled row keeps the
     * same instance and gets each new input through ScanEvent.Init in bindInput.
     */
    private val scanViewModel: BarcodeSingleScanViewModel
    private val scanController: ScannerController

    init {
        // Initialize ViewModel using the factory provider
        val viewModelFactory = viewModelFactoryProvider.get()
        scanViewModel =
            viewModelFactory.create(BarcodeSingleScanViewModel::class.java)

        // Fall back to an empty page source when there is no parameter view model
        val pageState: LiveData<Page> = parameterViewModel?.getCurrentPageLive() ?: MutableLiveData()

        // The offline lambda yields false when there is no parameter view model; the inputs lambda
        // gives an empty list while the scan view model has no current input, and a one-element
        // list otherwise.
        scanController = ScannerController(
            this,
            pageState,
            binding.endFrame,
            fragmentManager,
            { parameterViewModel?.isOfflineMode() == true },
            { listOfNotNull(scanViewModel.getCurrentInput()) },
            { scannerFragment -> attachScanner(scannerFragment) }
        )
        binding.lifecycleOwner = lifecycleOwner
        binding.setScan(scanViewModel)
        // Registers this holder so banner state changes reach onStateChanged.
        binding.banner.setBannerMessageViewStateChangeListener(this)
        parameterViewModel?.showSingleScan(scanViewModel)
        barcodeSingleScanHelper.bindSingleScan(
            lifecycleOwner,
            scanViewModel,
            binding,
            { value ->
                val currentInput = scanViewModel.getCurrentInput()

                // A value produced while no input is current is dropped, so neither the adapter
                // nor the view model sees it.
                if (currentInput != null) {
                    // The adapter listener is told first, then the shared view model, when one
                    // exists.
                    adapterValueUpdater.onInputValueChanged(currentInput, value)
                    parameterViewModel?.setInputValue2(currentInput, value)
                }

            },
            { parameterViewModel?.triggerReset() },
            parameterViewModel,
            scanController
        )
    }

    private fun attachScanner(qrScannerFragment: QrScannerFragment?) {
        qrScannerFragment?.let {
            it.setScanType(QrScannerFragment.ScanType.SINGLE)
        }
        // bindScanner is called even when the fragment is null; only setting the SINGLE scan type
        // depends on the fragment being present.
        barcodeSingleScanHelper.bindScanner(qrScannerFragment, scanViewModel, lifecycleOwner)
    }

    /**
     * Init carries the row's input element and its stored value, which moves the reused scan view
     * model onto this row's input.
     */
    override fun bindInput(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>,
    ) {
        // ScanEvent.Init carries the input and its prior value (it has no X-button flag).
        scanViewModel.dispatchViewAction(
            ScanEvent.Init(
                input = inputValue.inputElement,
                value = inputValue.value,
            )
        )
        binding.setStatus(themeColorsLiveData)
        // Applies the pending binding changes at once, so the row shows the new input and theme
        // status before it is drawn rather than on a later frame.
        binding.executePendingBindings()
    }

    override fun onStateChanged(newState: OfflineBannerPresenter.BannerState) {
        // Every banner state, whatever its value, hides the banner.
        binding.banner.visibility = View.GONE

    }
}
