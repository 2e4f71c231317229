/*
 * Binds a multi-group barcode scan screen and its camera scanner to BarcodeMultiScanViewModel.
 * User taps, tab changes and decoded codes go to the view model as BarcodeMultiScanEvent actions
 * through handleViewAction. The view model answers through stateFlow, whose properties drive
 * visibility, lists and scanner state, and through actionsFlow, whose one-off ScanEvents drive
 * focus, scrolling, warnings and snackbars. bindViewModel and bindScannerFragment each observe
 * actionsFlow, and each handler acts only on its own subset of event types. Apart from the
 * injected theme colors the binder keeps no state, so every view and callback arrives as a
 * parameter.
 */
package com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan

import android.graphics.PorterDuff
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import app.binding2.BannerScanBinding
import app.input.observeEvent
import app.input.observeState
import app.input.observeState as observeStatePair
import app.model.ThemeColors
import app.parameter.page.InputValue
import app.reports.parameters.MultiScanReviewAdapter
import app.reports.parameters.MultiScanScanAdapter
import app.reports.parameters.MultiScanViewState
import app.resources2.ViewIds
import app.scanner.QrCodeListener
import app.ui.util.ViewUtils
import kotlinx.coroutines.flow.StateFlow
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.zennetec.barcode.QrScannerFragment
import com.zennetec.barcode.QrScannerFragmentViewModel
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.parameter.input.barcode.view.CircularTextView
import com.zennetec.sdk.mam.ui.views.EditText
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.utils.AccessibilityUtils
import logging.Logger
import javax.inject.Inject

/**
 * themeColors supplies every tint used here: the tab indicator, the selected and unselected tab
 * titles, the review count badge and the add-group button.
 */
class ScanScreenBinder @Inject constructor(private val themeColors: ThemeColors) {

    /**
     * Binds the screen views to the view model for the lifetime of viewLifecycleOwner. handleValue
     * receives each new group list after the add-group button is updated,
     * requestCameraPermissionForBarcode answers CameraPermissionEvent, and showErrorSnackBar shows
     * the add-group and scan-limit messages.
     */
    fun bindViewModel(
        viewLifecycleOwner: LifecycleOwner?,
        viewModel: BarcodeMultiScanViewModel,
        binding: BannerScanBinding,
        handleValue: (barcodeList: List<List<InputValue<Input>>>) -> Unit,
        requestCameraPermissionForBarcode: () -> Unit,
        showErrorSnackBar: (String) -> Unit,
    ) {
        // Without an owner nothing is bound at all, not even the tab listener or the delete click.
        if(viewLifecycleOwner==null)
            return

        val tabLayout = binding.toolbarBinding.scanTabLayout
        // The tab listener is attached before the state observers, so tab selections made later by
        // applyScanState reach it and are reported to the view model.
        setupTabs(tabLayout, viewModel)
        setupLastScanDeleteClick(binding, viewModel)

        // Observe one-off UI events
        viewModel.actionsFlow.observeEvent(viewLifecycleOwner) { scanEvent->
            handleScanEvent(
                requestCameraPermissionForBarcode,
                this,
                binding,
                handleValue,
                showErrorSnackBar,
                viewModel,
                scanEvent
            )
        }

        // Observe single state snapshot from ViewModel
        val state = viewModel.stateFlow
        // Each observle helper registers an observer keyed to one or two MultiScanViewState
        // properties. Several handlers also read other properties directly through stateFlow.value
        // when they run.
        observleToolbarTitle(state,viewLifecycleOwner,binding)
        observleScanStates(state,viewLifecycleOwner,binding)
        observleDeleteButton(state,viewLifecycleOwner,binding)
        observleReviewTitle(state,viewLifecycleOwner,binding)
        observleBarcodeLists(state,viewLifecycleOwner,binding,viewModel)
        observleScanState(state,viewLifecycleOwner,binding,viewModel)
        observleVisibilityOfLastScanContainer(state,viewLifecycleOwner,binding)
        observleGroupScanDependency(state,viewLifecycleOwner,binding)
        observleSelectedIndex(state,viewLifecycleOwner,binding)
        observleAllInputsReadOnly(state,viewLifecycleOwner,binding)
    }

    /**
     * The fragment may be null; the scanner calls then become no-ops through safe calls, but the
     * observers are still registered.
     */
    fun bindScannerFragment(
        qrScannerFragment: QrScannerFragment?, viewModel: BarcodeMultiScanViewModel, viewLifecycleOwner: LifecycleOwner?) {

        if(viewLifecycleOwner==null)
            return

        // Each decoded string is forwarded unchanged as a QrCodeScanned action.
        qrScannerFragment?.setScanListener(object : QrCodeListener {
            override fun onQrCodeDetected(qrCode: String) {
                viewModel.handleViewAction(BarcodeMultiScanEvent.QrCodeScanned(qrCode))
            }
        })

        // This second observer of actionsFlow handles only scanner events; screen events are
        // handled by the observer registered in bindViewModel.
        viewModel.actionsFlow.observeEvent(viewLifecycleOwner) {scanEvent ->
            handleScannerEvent(qrScannerFragment, this, scanEvent)
        }

        val state = viewModel.stateFlow

        observleMaxScanStateForFragment(state,viewLifecycleOwner,qrScannerFragment,viewModel)
        observleScannerResumed(state,viewLifecycleOwner,qrScannerFragment,viewModel)
        // Read-only is observed here as well as in bindViewModel: here it disables the scanner,
        // there it removes the tab listeners.
        state.observeState(viewLifecycleOwner, MultiScanViewState::isAllInputsAreReadOnly) { isAllInputsAreReadOnly ->
            applyScannerDisabled(qrScannerFragment, isAllInputsAreReadOnly)
        }
    }

    /**
     * Precondition: barcodeList must hold at least one group, because last() throws on an empty
     * list. The last group is the one being filled. When it passes areMandatoryInputsFilled the
     * button is fully opaque and a tap adds a group; otherwise it is dimmed to a quarter opacity
     * and a tap shows an error. The button stays clickable in both cases.
     */
    private fun updateAddGroupButton(
        barcodeList: List<List<InputValue<Input>>>,
        binding: BannerScanBinding,
        showErrorSnackBar: (String) -> Unit,
        viewModel: BarcodeMultiScanViewModel
    ) {
        // In read-only mode the button keeps whatever look and click listener it already has.
        if (viewModel.stateFlow.value.isAllInputsAreReadOnly == true) {
            return
        }
        val areMandatoryInputsFilled = areMandatoryInputsFilled(barcodeList.last())
        if (areMandatoryInputsFilled) {
            binding.toolbarBinding.addGroupButton.apply {
                setColorFilter(
                    themeColors.positiveButtonTextColor,
                    PorterDuff.Mode.SRC_IN
                )
                alpha = 1.0F
                // The listener is replaced on every call, so only the latest list decides what a
                // tap does.
                setOnClickListener { onAddGroupClicked(viewModel, it) }
            }
        } else {
            binding.toolbarBinding.addGroupButton.apply {
                setColorFilter(
                    themeColors.positiveButtonTextColor,
                    PorterDuff.Mode.SRC_IN
                )
                alpha = 0.25F
                setOnClickListener { showAddGroupError(showErrorSnackBar, binding, it) }
            }
        }
    }

    private fun onAddGroupClicked(
        viewModel: BarcodeMultiScanViewModel,
        it: View?
    ) {
        viewModel.handleViewAction(BarcodeMultiScanEvent.AddGroupAction)
    }

    private fun showAddGroupError(
        showErrorSnackBar: (String) -> Unit,
        binding: BannerScanBinding,
        it: View?
    ) {
        showErrorSnackBar(binding.root.context.getString(R.string.parameter_screen_add_new_group_error))
    }

    /**
     * Two rules apply. If the group has no mandatory inputs, at least one value must be non-blank.
     * Otherwise every mandatory value must be non-blank and optional values are ignored. Example:
     * mandatory A="123", mandatory B="" and optional C="x" give false because of B; with B="9" the
     * result is true. An empty group has no mandatory inputs and no values, so it gives false.
     */
    fun areMandatoryInputsFilled(scanList: List<InputValue<Input>>): Boolean {
        var areMandatoryInputsFilled = false
        //without mandatory inputs, at least one value has to be filled
        if(scanList.none { scanInputPair -> scanInputPair.inputElement.mandatory}){
            return scanList.any { scanInputPair -> !scanInputPair.value.toString().isBlank() }
        }

        // filter keeps only the mandatory inputs; none then yields true when no kept value is
        // blank.
        val areAllMandatoryInputsFilled = scanList.filter { scanInputPair -> scanInputPair.inputElement.mandatory}.none {it.value.toString().isBlank() }
        areMandatoryInputsFilled = areAllMandatoryInputsFilled
        return areMandatoryInputsFilled
    }

    /**
     * The row is found by comparing its label TextView text with inputLabel. Only rows currently
     * attached to the RecyclerView are searched, so an off-screen row is left unchanged, and with
     * duplicate labels only the first match changes. The default icon is always hidden, but the
     * warning icon appears only when the row's edit text is non-blank, so an empty row shows
     * neither icon.
     */
    private fun showInputWarning(binding: BannerScanBinding, inputLabel: String?) {
        binding.toolbarBinding.scanRecyclerView.children.find {
            it.findViewById<TextView>(ViewIds.labelText)?.text == inputLabel
        }?.apply {
            findViewById<AppCompatImageView>(ViewIds.defaultIcon)?.visibility = View.GONE
            if (findViewById<EditText>(ViewIds.valueEditText)?.text?.toString()?.isBlank() == false) {
                findViewById<AppCompatImageView>(ViewIds.warningIcon)?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reverses showInputWarning for the first attached row with this label, whatever its edit text
     * holds.
     */
    private fun hideInputWarning(binding: BannerScanBinding, inputLabel: String?) {
        binding.toolbarBinding.scanRecyclerView.children.find {
            it.findViewById<TextView>(ViewIds.labelText)?.text == inputLabel
        }?.apply {
            findViewById<AppCompatImageView>(ViewIds.defaultIcon)?.visibility = View.VISIBLE
            findViewById<AppCompatImageView>(ViewIds.warningIcon)?.visibility = View.GONE
        }
    }

    /**
     * Runs for each BarcodeValuesChangedEvent. The add-group button is refreshed before the list
     * is handed to handleValue, so the button reflects the same list the caller receives.
     */
    private fun onBarcodeValuesChanged(barcodeList: List<List<InputValue<Input>>>, handleValue: (barcodeList: List<List<InputValue<Input>>>) -> Unit, binding: BannerScanBinding, showErrorSnackBar: (String) -> Unit, viewModel: BarcodeMultiScanViewModel) {
        Logger.log("handleValueChanges $barcodeList")
        //updating add group button based on the mandatory inputs of the current group
        updateAddGroupButton(barcodeList, binding, showErrorSnackBar, viewModel)
        handleValue(barcodeList)
    }

    /**
     * A null label does nothing. The row is found among the attached children, its adapter
     * position is used to scroll the list, and focus then moves to its edit text.
     */
    private fun scrollToInputLabel(binding: BannerScanBinding, inputLabel: String?) {
        inputLabel?.let { scanLabel ->
            binding.toolbarBinding.scanRecyclerView.children.find {
                it.findViewById<TextView>(ViewIds.labelText)?.text == scanLabel
            }?.apply {
                binding.toolbarBinding.scanRecyclerView.let {
                    val position = it.getChildAdapterPosition(this)
                    it.scrollToPosition(position)
                }
                findViewById<EditText>(ViewIds.valueEditText)?.requestFocus()
            }
        }
    }

    /**
     * Runs only when accessibility services are enabled, and then only on the first load. In that
     * case the secondary container is hidden from accessibility, and focus goes to the first entry
     * of the view model's inputList through scrollToInputLabel.
     */
    private fun setupAccessibilityFocus(binding: BannerScanBinding) {
        if (!AccessibilityUtils.isAccessibilityEnabled(binding.root.context)) {
            return
        }
        // The view model comes from the binding's scanGroup variable, not from a parameter; if
        // that variable is unset, nothing happens.
        val viewModel = binding.scanGroup ?: return

        if (viewModel.stateFlow.value.isFirstLoad) {
            binding.secondaryContainer.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            val inputLabel = viewModel.inputList.firstOrNull()?.label
            scrollToInputLabel(binding, inputLabel)
        }
    }

    /**
     * focusedChild is the direct child row that holds focus, and findFocus descends to the focused
     * view inside it. The keyboard is hidden for that view before focus is cleared. Nothing
     * happens when no row has focus.
     */
    private fun clearEditTextFocus(binding: BannerScanBinding) {
        Logger.log("barcode clearEditTextFocus")
        binding.toolbarBinding.scanRecyclerView.focusedChild?.findFocus()?.let {
            ViewUtils.hideSoftKeyboard(it)
            it.clearFocus()
        }
    }

    /**
     * Uses the same lookup as clearEditTextFocus but keeps focus, so the field stays focused with
     * the keyboard closed.
     */
    private fun hideKeyboard(binding: BannerScanBinding) {
        binding.toolbarBinding.scanRecyclerView.focusedChild?.findFocus()?.let {
            ViewUtils.hideSoftKeyboard(it)
        }
    }

    /**
     * Collects the values of every input named inputName across all groups, in group order, and
     * skips non-String values. Example: groups [[a:"1", b:"2"], [a:"3"]] with inputName a give
     * ["1", "3"]. When no input matches, the result is an empty list.
     */
    fun getInputValues(inputName: String, barcodeList: List<List<InputValue<Input>>>): List<String> {
        val inputValue = ArrayList<String>()
        barcodeList.flatten().filter { element -> element.inputElement.name == inputName }
            .forEach { pair -> if (pair.value is String) inputValue.add(pair.value as String) }

        return inputValue
    }

    /**
     * Dispatches one actionsFlow event to the matching view update; binder is the instance passed
     * in from bindViewModel. Scanner events fall into the else branch and are handled by
     * handleScannerEvent instead.
     */
    private fun handleScanEvent(
        requestCameraPermission: () -> Unit,
        binder: ScanScreenBinder,
        binding: BannerScanBinding,
        handleValue: (barcodeList: List<List<InputValue<Input>>>) -> Unit,
        showErrorSnackBar: (String) -> Unit,
        viewModel: BarcodeMultiScanViewModel,
        e: ScanEvent,
    ) {
        when (e) {
            is ScanEvent.CameraPermissionEvent -> {
                requestCameraPermission()
            }
            is ScanEvent.ClearEditFocusEvent -> {
                binder.clearEditTextFocus(binding)
            }
            is ScanEvent.HideKeyboardEvent -> {
            binder.hideKeyboard(binding)
            }
            is ScanEvent.ScrollToInputEvent -> {
                binder.scrollToInputLabel(binding, e.label)
            }
            is ScanEvent.AccessibilityFocusEvent -> {
                binder.setupAccessibilityFocus(binding)
            }
            is ScanEvent.BarcodeValuesChangedEvent -> {
                binder.onBarcodeValuesChanged(e.barcodeList, handleValue, binding, showErrorSnackBar, viewModel)
            }
            is ScanEvent.HideInputWarningEvent -> {
                binder.hideInputWarning(binding, e.label)
            }
            is ScanEvent.ShowInputWarningEvent -> {
                binder.showInputWarning(binding, e.label)
            }
            is ScanEvent.ScrollToTopEvent -> {
                binder.scrollToTop(binding)
            }
            is ScanEvent.ScanLimitReachedEvent -> {
                // Focus is cleared first, which also closes the keyboard, before the limit message
                // appears.
                binder.clearEditTextFocus(binding)
                showErrorSnackBar(binding.root.context.getString(com.zennetec.barcode.R.string.barcode_scan_limit_reached))
            }
            else -> {}
        }
    }

    private fun setToolbarTitle(binding: BannerScanBinding, title: String,) {
        binding.footerBinding.setTitle(title)
    }

    /**
     * Tab 0 is the scan page and tab 1 the review page. Calling select() on a tab that is not yet
     * selected fires onTabSelected from setupTabs, which sends the view model a TabSelectedAction
     * matching the page. On an already selected tab only onTabReselected runs, and it does
     * nothing.
     */
    private fun applyScanState(
        binding: BannerScanBinding,
        viewModel: BarcodeMultiScanViewModel,
        isInScanState: Boolean
    ) {
        Logger.log("isInScanState $isInScanState")
        val views = binding.toolbarBinding
        if (isInScanState) {
            views.scanTabLayout.getTabAt(0)?.select()
            views.scanRecyclerView.visibility = View.VISIBLE
            views.scanCameraContainer.visibility = View.VISIBLE
            views.reviewRecyclerView.visibility = View.GONE
            views.reviewEmptyView.visibility = View.GONE
            // On the scan page the add-group button is shown only for group scans; leaving the
            // scan page always hides it.
            if (viewModel.stateFlow.value.isFromGroupScan) {
                views.addGroupButton.visibility = View.VISIBLE
            }
        } else {
            views.scanTabLayout.getTabAt(1)?.select()
            views.scanRecyclerView.visibility = View.GONE
            views.scanCameraContainer.visibility = View.GONE
            views.addGroupButton.visibility = View.GONE
            // The review adapter must already be a MultiScanReviewAdapter, or the cast throws.
            // With no reviewed groups the empty view replaces the list.
            if ((views.reviewRecyclerView.adapter as MultiScanReviewAdapter).currentList.isEmpty()) {
                views.reviewRecyclerView.visibility = View.GONE
                views.reviewEmptyView.visibility = View.VISIBLE
            } else {
                views.reviewEmptyView.visibility = View.GONE
                views.reviewRecyclerView.visibility = View.VISIBLE
            }
        }
    }

    private fun applyLastScanContainerVisibility(
        binding: BannerScanBinding,
        showLastScanContainer: Boolean
    ) {
        // The container and its summary always share one visibility.
        if (showLastScanContainer) {
            binding.toolbarBinding.lastScanContainer.visibility = View.VISIBLE
            binding.toolbarBinding.lastScanSummary.visibility = View.VISIBLE
        } else {
            binding.toolbarBinding.lastScanContainer.visibility = View.GONE
            binding.toolbarBinding.lastScanSummary.visibility = View.GONE
        }
    }

    private fun applyFromGroupScanVisibility(binding: BannerScanBinding, isFromGroupScan: Boolean) {
        Logger.log("isFromGroupScan $isFromGroupScan")
        // Only true acts; on false the button keeps the visibility applyScanState last gave it.
        if (isFromGroupScan) {
            binding.toolbarBinding.addGroupButton.visibility = View.VISIBLE
        }
    }

    /**
     * -1 means there is no selection. The smooth scroll is posted on the list's message queue with
     * a 100 ms delay, so it runs after the current state callback has returned.
     */
    private fun scrollToSelectedIndex(binding: BannerScanBinding, currentSelectedIndex: Int) {
        Logger.log("currentSelectedIndex $currentSelectedIndex")
        if (currentSelectedIndex != -1) {
            binding.toolbarBinding.scanRecyclerView.postDelayed({
                scrollToPositionSmooth(binding, currentSelectedIndex)
            }, 100L)
        }
    }

    private fun scrollToPositionSmooth(binding: BannerScanBinding, it: Int) {
        binding.toolbarBinding.scanRecyclerView.smoothScrollToPosition(it)
    }

    /**
     * Read-only removes every tab listener, so later tab taps send nothing to the view model and
     * no longer recolor the titles. false or null leave the listeners in place, and nothing here
     * adds them back once removed.
     */
    private fun applyReadOnlyState(binding: BannerScanBinding, isAllInputsAreReadOnly: Boolean?) {
        Logger.log("isAllInputsAreReadOnly $isAllInputsAreReadOnly")
        if (isAllInputsAreReadOnly == true) {
            binding.toolbarBinding.scanTabLayout.clearOnTabSelectedListeners()
        }
    }

    /**
     * The Int is one of BottomSheetBehavior's state constants, such as STATE_EXPANDED or
     * STATE_COLLAPSED. BottomSheetBehavior.from throws if bottomSheetView has no
     * BottomSheetBehavior in its layout params.
     */
    private fun applyBottomSheetState(binding: BannerScanBinding, setBottomSheetState: Int) {
        Logger.log("setBottomSheetState $setBottomSheetState")
        BottomSheetBehavior.from(binding.toolbarBinding.bottomSheetView).state =
            setBottomSheetState
    }

    private fun setLastScanText(binding: BannerScanBinding, lastScanText: String) {
        binding.toolbarBinding.lastScanText.setText(lastScanText)
    }

    private fun setLastScanDeleteButtonVisible(binding: BannerScanBinding, visible: Boolean) {
        binding.toolbarBinding.lastScanDeleteButton.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The count badge lives in the custom view of tab 1; if that tab or view is missing, the text
     * is not set.
     */
    private fun setReviewNumberText(binding: BannerScanBinding, reviewNumberString: String) {
        binding.toolbarBinding.scanTabLayout.getTabAt(1)?.customView
            ?.findViewById<CircularTextView>(ViewIds.reviewCountText)
            ?.setText(reviewNumberString)
    }

    /**
     * Splits the groups between the two pages: the last group is the one being scanned, and every
     * earlier group is listed for review. Example: with three groups the scan list shows the
     * non-hidden inputs of group 3 and the review list shows groups 1 and 2. With one group the
     * review list is empty. p is the refreshListFlag value, and its Boolean forces a full rebind.
     */
    private fun updateBarcodeLists(
        binding: BannerScanBinding,
        viewModel: BarcodeMultiScanViewModel,
        barcodeList: List<List<InputValue<Input>>>,
        p: Pair<*, Boolean>
    ) {
        barcodeList.forEach { group ->  group.forEach { Logger.log("barcodeList ${it.value}") }}
        val scanListAdapter =
            binding.toolbarBinding.scanRecyclerView.adapter as MultiScanScanAdapter
        // the scan list shows the visible inputs of the current (last) group
        if (barcodeList.isNotEmpty()) {
            // An empty barcodeList leaves the scan adapter's previous content in place.
            scanListAdapter.submitList(barcodeList.last().filter { !it.inputElement.hidden })
        }

        val reviewListAdapter =
            binding.toolbarBinding.reviewRecyclerView.adapter as MultiScanReviewAdapter

        if (barcodeList.size > 1) {
            // subList excludes its end index, so a size of 3 yields the groups at indices 0 and 1.
            val reviewList = barcodeList.subList(0, barcodeList.size - 1)
            Logger.log("reviewList $reviewList")
            reviewListAdapter.submitList(reviewList)
        } else {
            reviewListAdapter.submitList(emptyList())
            // The empty view is forced here only while the review page is showing; on the scan
            // page applyScanState sets it when the page changes.
            if (!viewModel.stateFlow.value.isInScanState) {
                binding.toolbarBinding.reviewRecyclerView.visibility = View.GONE
                binding.toolbarBinding.reviewEmptyView.visibility = View.VISIBLE
            }
        }

        // ListAdapter's submitList ignores a list identical to the current one and otherwise diffs
        // it, so rows whose items compare equal are not rebound. When the flag is true, every row
        // rebinds.
        if (p.second) {
            Logger.log("barcodeList forced refresh")
            scanListAdapter.notifyDataSetChanged()
        }
    }

    private fun scrollToTop(binding: BannerScanBinding) {
        binding.toolbarBinding.scanRecyclerView.scrollToPosition(0)
    }

    /**
     * Initial colors mark tab 0 as selected and tab 1 as unselected; afterwards the listener
     * recolors the titles as the selection changes.
     */
    private fun setupTabs(tabLayout: TabLayout, viewModel: BarcodeMultiScanViewModel) {
        tabLayout.setSelectedTabIndicatorColor(themeColors.positiveButtonTextColor)
        tabLayout.getTabAt(0)?.customView?.findViewById<TextView>(ViewIds.tabTitle)
            ?.setTextColor(themeColors.positiveButtonTextColor)
        tabLayout.getTabAt(1)?.customView?.findViewById<TextView>(ViewIds.tabTitle)
            ?.setTextColor(themeColors.dialogTitleColor)
        tabLayout.getTabAt(1)?.customView?.findViewById<CircularTextView>(ViewIds.reviewCountText)?.apply {
            viewSolidColor = themeColors.positiveButtonTextColor
            setTextColor(themeColors.themeColorLowerAltZ)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                Logger.log("onTabSelected $tab")
                tab?.customView?.findViewById<TextView>(ViewIds.tabTitle)
                    ?.setTextColor(themeColors.positiveButtonTextColor)
                // Tab 1 maps to MultiGroupScanState.Dismissed, and any other position maps to
                // Confirmed; a null tab also maps to Confirmed.
                if (tab?.position == 1) {
                    viewModel.handleViewAction(
                        BarcodeMultiScanEvent.TabSelectedAction(
                            selectedTab = MultiGroupScanState.Dismissed,
                        )
                    )
                } else {
                    viewModel.handleViewAction(
                        BarcodeMultiScanEvent.TabSelectedAction(
                            selectedTab = MultiGroupScanState.Confirmed,
                        )
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                Logger.log("onTabUnSelected $tab")
                tab?.customView?.findViewById<TextView>(ViewIds.tabTitle)
                    ?.setTextColor(themeColors.dialogTitleColor)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
    }

    /**
     * Each tap sends DeleteLastScanAction. The resulting text and button visibility come back
     * through the lastScanText and isLastScanDeleteButtonShow observers.
     */
    private fun setupLastScanDeleteClick(binding: BannerScanBinding, viewModel: BarcodeMultiScanViewModel) {
        binding.toolbarBinding.lastScanDeleteButton.setOnClickListener {
            viewModel.handleViewAction(BarcodeMultiScanEvent.DeleteLastScanAction)
        }
    }

    /**
     * On resume the scanner's message is cleared before the camera restarts; otherwise only
     * scanning is paused.
     */
    private fun applyScannerResumeState(
        needResume: Boolean,
        qrScannerFragment: QrScannerFragment?
    ) {
        Logger.log("tweakScannerState needResume $needResume")
        if (needResume) {
            qrScannerFragment?.setScanState(QrScannerFragmentViewModel.ScanMessage.None)
            qrScannerFragment?.resumeCamera()
        } else {
            qrScannerFragment?.pauseScanning()
        }
    }

    /**
     * Handles the scanner-side events; every other ScanEvent is left to handleScanEvent.
     */
    private fun handleScannerEvent(qrScannerFragment: QrScannerFragment?, binder: ScanScreenBinder, e: ScanEvent) {
        when(e){
            is ScanEvent.ScannerEnabledEvent -> {
                qrScannerFragment?.restartScanning(true)
            }
            is ScanEvent.TweakScannerStateEvent -> {
                binder.applyScannerResumeState(e.needResume,qrScannerFragment)
            }
            else -> {}
        }
    }

    /**
     * At the limit, scanning is paused and the fragment shows its limit message. Below the limit
     * the message is cleared, and the camera resumes only on the scan page, because the review
     * page hides the camera container.
     */
    private fun applyMaxScanState(
        qrScannerFragment: QrScannerFragment?,
        viewModel: BarcodeMultiScanViewModel,
        isMaxScanNumberReached: Boolean
    ) {
        Logger.log("isMaxScanNumberReached $isMaxScanNumberReached")
        if (isMaxScanNumberReached) {
            qrScannerFragment?.pauseScanning()
            qrScannerFragment?.setScanState(QrScannerFragmentViewModel.ScanMessage.ScanLimitReached)
        } else {
            qrScannerFragment?.setScanState(QrScannerFragmentViewModel.ScanMessage.None)
            if (viewModel.stateFlow.value.isInScanState) {
                qrScannerFragment?.resumeCamera()
            }
        }
    }

    private fun applyScannerResumed(
        qrScannerFragment: QrScannerFragment?,
        viewModel: BarcodeMultiScanViewModel,
        isScannerResumed: Boolean
    ) {
        Logger.log("isScannerResumed $isScannerResumed")

        // startCamera is called before ScannerResumedAction is sent to the view model.
        if (isScannerResumed) {
            qrScannerFragment?.startCamera(true)
            viewModel.handleViewAction(BarcodeMultiScanEvent.ScannerResumedAction)
        } else {
            qrScannerFragment?.pauseScanning()
            Logger.log("scanner paused for multiscan isScannerResumed false")
        }

    }

    private fun applyScannerDisabled(
        qrScannerFragment: QrScannerFragment?,
        isScannerDisabled: Boolean?
    ) {
        Logger.log("isScannerDisabled $isScannerDisabled")
        // Only true disables the scanner; false and null leave it unchanged, so a disabled scanner
        // is not re-enabled here.
        if (isScannerDisabled == true) {
            qrScannerFragment?.disableScanner()
        }
    }

    /**
     * Each observle helper below ties MultiScanViewState properties to one apply or set method;
     * the property reference selects which part of the state the callback receives.
     */
    private fun observleToolbarTitle(stateFlow: StateFlow<MultiScanViewState>,viewLifecycleOwner: LifecycleOwner,binding: BannerScanBinding)
    {
        stateFlow.observeState(viewLifecycleOwner, MultiScanViewState::toolbarTitle) {
            setToolbarTitle(binding, it)
        }
    }

    private fun observleScanStates(stateFlow: StateFlow<MultiScanViewState>,viewLifecycleOwner: LifecycleOwner,binding: BannerScanBinding)
    {
        stateFlow.observeState(viewLifecycleOwner, MultiScanViewState::setBottomSheetState) {
            applyBottomSheetState(binding, it)
        }
    }

    private fun observleDeleteButton(stateFlow: StateFlow<MultiScanViewState>,viewLifecycleOwner: LifecycleOwner,binding: BannerScanBinding)
    {
        stateFlow.observeState(viewLifecycleOwner, MultiScanViewState::lastScanText) {
            setLastScanText(binding, it)
        }
        stateFlow.observeState(viewLifecycleOwner, MultiScanViewState::isLastScanDeleteButtonShow) {
            setLastScanDeleteButtonVisible(binding, it)
        }
    }

    private fun observleReviewTitle(stateFlow: StateFlow<MultiScanViewState>,viewLifecycleOwner: LifecycleOwner,binding: BannerScanBinding)
    {
        stateFlow.observeState(viewLifecycleOwner, MultiScanViewState::reviewNumberString) {
            setReviewNumberText(binding, it)
        }
    }

    private fun observleBarcodeLists(stateFlow: StateFlow<MultiScanViewState>,viewLifecycleOwner: LifecycleOwner,binding: BannerScanBinding,viewModel: BarcodeMultiScanViewModel)
    {
        // barcodeList and refreshListFlag are observed together through the two-property form of
        // observeState, so both lists are rebuilt with both values at hand.
        stateFlow.observeStatePair(viewLifecycleOwner, MultiScanViewState::barcodeList, MultiScanViewState::refreshListFlag) { barcodeList: List<List<InputValue<Input>>>, p: Pair<*, Boolean> ->
            updateBarcodeLists(binding,viewModel,barcodeList,p)
        }
    }

    private fun observleScanState(stateFlow: StateFlow<MultiScanViewState>,viewLifecycleOwner: LifecycleOwner,binding: BannerScanBinding,viewModel: BarcodeMultiScanViewModel)
    {
        stateFlow.observeState(viewLifecycleOwner, MultiScanViewState::isInScanState) {
            applyScanState(binding, viewModel, it)
        }
    }

    private fun observleVisibilityOfLastScanContainer(stateFlow: StateFlow<MultiScanViewState>,viewLifecycleOwner: LifecycleOwner,binding: BannerScanBinding)
    {
        stateFlow.observeState(
            viewLifecycleOwner,
            MultiScanViewState::showLastScanContainer
        ) {
            applyLastScanContainerVisibility(binding, it)
        }
    }

    private fun observleGroupScanDependency(stateFlow: StateFlow<MultiScanViewState>,viewLifecycleOwner: LifecycleOwner,binding: BannerScanBinding){
        stateFlow.observeState(viewLifecycleOwner, MultiScanViewState::isFromGroupScan) {
            applyFromGroupScanVisibility(binding,it)
        }
    }

    private fun observleSelectedIndex(stateFlow: StateFlow<MultiScanViewState>,viewLifecycleOwner: LifecycleOwner,binding: BannerScanBinding){
        stateFlow.observeState(viewLifecycleOwner, MultiScanViewState::currentSelectedIndex) { currentSelectedIndex ->
            scrollToSelectedIndex(binding,currentSelectedIndex)
        }
    }

    private fun observleAllInputsReadOnly(stateFlow: StateFlow<MultiScanViewState>,viewLifecycleOwner: LifecycleOwner,binding: BannerScanBinding){
        stateFlow.observeState(viewLifecycleOwner, MultiScanViewState::isAllInputsAreReadOnly) { isAllInputsAreReadOnly ->
            applyReadOnlyState(binding,isAllInputsAreReadOnly)
        }
    }

    private fun observleMaxScanStateForFragment(stateFlow: StateFlow<MultiScanViewState>,viewLifecycleOwner: LifecycleOwner,qrScannerFragment: QrScannerFragment?, viewModel: BarcodeMultiScanViewModel){
        stateFlow.observeState(viewLifecycleOwner, MultiScanViewState::isMaxScanNumberReached) {
            applyMaxScanState(qrScannerFragment, viewModel, it)
        }
    }

    /**
     * With a null fragment every scanner call is skipped, but applyScannerResumed still sends
     * ScannerResumedAction when the state turns true.
     */
    private fun observleScannerResumed(stateFlow: StateFlow<MultiScanViewState>,viewLifecycleOwner: LifecycleOwner,qrScannerFragment: QrScannerFragment?, viewModel: BarcodeMultiScanViewModel){
        stateFlow.observeState(viewLifecycleOwner, MultiScanViewState::isScannerResumed) {
            applyScannerResumed(qrScannerFragment, viewModel, it)
        }
    }

}
