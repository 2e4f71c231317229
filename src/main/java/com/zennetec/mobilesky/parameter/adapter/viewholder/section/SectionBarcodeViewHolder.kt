/*
 * Binds a section whose inputs are filled by scanning barcode groups in a banner with a bottom
 * sheet. At construction, each holder creates its own multi-scan view model. The scan and review
 * adapters, the bottom sheet, the scanner controller and the scan-screen helper all report to that
 * view model. Binding a section sends that view model an event to show the sheet for the section's
 * inputs. The helper's callbacks then write scanned values back into the parameter view model, one
 * input at a time.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder.section

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BannerScanBinding
import com.zennetec.barcode.QrScannerFragment
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.BarcodeMultiScanEvent
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.BarcodeMultiScanViewModel
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.ScanScreenBinder
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import app.parameter.page.InputValue
import javax.inject.Provider
import app.reports.parameters.MultiScanBottomSheet
import app.reports.parameters.MultiScanReviewAdapter
import app.reports.parameters.MultiScanScanAdapter
import app.parameter.page.SectionItem
import app.barcode.ScannerController
import app.barcode.di.ViewModelFactory2

/**
 * Provides bindings for the screen that shows up when it's displaying on groups scanning barcodes
 */
internal class SectionBarcodeViewHolder(
    private val binding: BannerScanBinding,
    private val lifecycleOwner: LifecycleOwner?,
    private val barcodeMultiScanHelper: ScanScreenBinder,
    private val parameterViewModel: ParameterViewModel?,
    fragmentManager: FragmentManager,
    viewModelFactoryProvider: Provider<ViewModelFactory2>,
    scanAdapter: MultiScanScanAdapter,
    reviewAdapter: MultiScanReviewAdapter,
    barcodeBottomSheetManager: MultiScanBottomSheet,
    viewPool: RecyclerView.RecycledViewPool?
) : SectionViewHolder(binding) {
    // Manages the instance of this class specifically to this view model for UI state
    private val barcodeViewModel: BarcodeMultiScanViewModel =
        viewModelFactoryProvider.get().create(BarcodeMultiScanViewModel::class.java)

    // Updates scans on the barcode scanner view
    private val scannerSectionController = ScannerController(this,
        parameterViewModel?.getCurrentPageLive() ?: MutableLiveData(),
        binding.primaryContainer, fragmentManager, { isScanAllowed(this) },
        { getScannedEntries(this) }, { bindScanner(this, it) }
    )

    /**
     * Holds the item from the most recent bind.
     */
    private var currentSectionElement: SectionItem.PageSection? = null

    /**
     * Returns the parameter view model's offline-mode flag, or false when there is no view model.
     * The controller calls this to decide whether scanning is allowed.
     */
    private fun isScanAllowed(viewHolder: SectionBarcodeViewHolder): Boolean {
        return parameterViewModel?.isOfflineMode() ?: false
    }

    /**
     * The controller reads the scanned entries from the multi-scan view model's current input
     * list.
     */
    private fun getScannedEntries(viewHolder: SectionBarcodeViewHolder): List<Input> {
        return viewHolder.barcodeViewModel.inputList
    }

    private fun bindScanner(viewHolder: SectionBarcodeViewHolder, qrScannerFragment: QrScannerFragment) {
        viewHolder.barcodeMultiScanHelper.bindScannerFragment(qrScannerFragment,
            viewHolder.barcodeViewModel, viewHolder.lifecycleOwner)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the multi-scan
     * view model and the controller already exist here.
     */
    init {
        binding.lifecycleOwner = lifecycleOwner
        binding.setScanGroup(barcodeViewModel)
        scanAdapter.listener = barcodeViewModel
        reviewAdapter.listener = barcodeViewModel
        // The footer is always hidden for this section.
        binding.footerBinding.root.visibility = View.GONE
        // Registers this holder's multi-scan view model with the parameter view model.
        parameterViewModel?.setMultiGroupScanViewModel(barcodeViewModel)
        // When the bottom sheet removes an entry, its index is passed on as a remove event.
        barcodeBottomSheetManager.bind(binding, viewPool, scanAdapter, reviewAdapter) {
            removeEntry(this, it) }

        // Routes the helper's three callbacks: scanned groups are stored as input values,
        // finishing a scan triggers a reset, and entered text is shown as an error message.
        barcodeMultiScanHelper.bindViewModel(
            lifecycleOwner, barcodeViewModel, binding,
            { onBarcodesScanned(this, it) },
            { onScanFinished(this) },
            { onTextEntered(this, it) }
        )
    }

    override fun showSectionElement(item: SectionItem.PageSection, showingOnlyInlineInput: Boolean) {
        currentSectionElement = item
        val section = item.section

        // A null input list is passed on as null rather than empty.
        val inputs = section?.inputs

        // Show the barcode sheet for this section's inputs
        barcodeViewModel.handleViewAction(BarcodeMultiScanEvent.ShowBarcodeSheetEvent(inputs?.filterNotNull(),
            parameterViewModel?.getDocumentKey(), true, section?.attributes?.maxEntries, section?.label))

        binding.executePendingBindings()
    }

    companion object {
        private fun removeEntry(
            viewHolder: SectionBarcodeViewHolder, it: Int) {
            viewHolder.barcodeViewModel.handleViewAction(BarcodeMultiScanEvent.RemoveEntryEvent(it))
        }

        private fun onBarcodesScanned(viewHolder: SectionBarcodeViewHolder, barcodeList: List<List<InputValue<Input>>>) {

            // Each input in the view model's list gets its values looked up by name; a null name
            // becomes an empty string. The last group is left out: with 3 groups, only the first 2
            // are searched.
            for (input in viewHolder.barcodeViewModel.inputList) {
                val inputList = viewHolder.barcodeMultiScanHelper.getInputValues(input.name ?: "",
                    barcodeList.subList(0, barcodeList.size - 1))
                // Stores the looked-up values for that input in the parameter view model; nothing
                // is stored when that view model is absent.
                viewHolder.parameterViewModel?.setInputValue2(input, inputList)
            }
        }

        private fun onScanFinished(viewHolder: SectionBarcodeViewHolder) {
            viewHolder.parameterViewModel?.triggerReset()
        }

        private fun onTextEntered(viewHolder: SectionBarcodeViewHolder, text: String) {
            viewHolder.parameterViewModel?.showErrorMessage(text)
        }
    }
}
