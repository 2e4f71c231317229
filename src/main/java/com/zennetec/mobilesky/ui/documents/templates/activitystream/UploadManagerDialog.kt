/*
 * Shows a full-screen dialog that lists the files being uploaded for a parent attachment fragment
 * and turns upload state into UI. All state lives in the parent's AttachmentUploadViewModel.
 * observeViewModel maps each of its LiveData streams to a handler that updates the adapter, the
 * header text and colours, the preparing banner and the two auxiliary dialogs. Starting,
 * cancelling and reporting uploads go outward through UploadManagerListener, which is resolved in
 * onAttach. Per-file actions open a bottom sheet whose choice returns through
 * onFileActionSelected. Replacement files come back through setUploadItems, where
 * uploadState.currentFileId decides whether they are appended or replace the queue.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.attachment.AttachmentSelectionProperties
import com.zennetec.mobilesky.ui.velvirex.AttachmentFragment
import com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel
import com.zennetec.mobilesky.ui.utils.ActivityStreamUtils
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerDialogFragment
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.utils.AccessibilityUtils
import com.zennetec.sdk.utils.UploadFileError
import com.zennetec.sdk.utils.UploadFileState
import com.zennetec.sdk.utils.UploadResult
import app.binding2.LoadingItemBinding
import databinding.UploadManagerBinding
import com.zennetec.mobilesky.R.color as Colors
import app.model.ThemeColors
import app.resources2.AlertDialogFactory
import com.zennetec.mobilesky.R.drawable as Drawables
import com.zennetec.mobilesky.R.plurals as Plurals
import app.snackbar2.StatusLevel
import app.ui.util.DialogUtils
import app.locale.LocaleStringFormatter
import logging.Logger
import javax.inject.Inject
import javax.inject.Provider
import com.zennetec.lang.R as LangR
import com.zennetec.sdk.R as SdkR

/**
 * Serves as the adapter's listener, the bottom sheet's FileActionListener and the attachment
 * chooser's listener, so each of those callbacks lands in this class.
 */
class UploadManagerDialog : SafeArgsDaggerDialogFragment(),
        UploadManagerItemAdapter.UploadManagerItemAdapterListener,
        FileActionListener, AttachmentOptionsFragment.AttachmentOptionListener {

    /**
     * Assigned in onCreateView; every method that touches the views must only run after the view
     * is created.
     */
    private lateinit var binding: UploadManagerBinding

    /**
     * Resolved in onAttach by findListener; all calls use ?. so a missing value is simply skipped.
     */
    private var listener: UploadManagerListener? = null
    private lateinit var adapter: UploadManagerItemAdapter
    /**
     * Built but not shown in showPreparingDialog, shown when the queue reports not busy, then
     * dismissed and set to null by the recycler view's one-shot layout listener.
     */
    private var progressDialog: AlertDialog? = null
    /**
     * Rebuilt on every showCancelPostingDialog call and dismissed when uploading stops or all
     * tasks complete.
     */
    private var cancelDialog: AlertDialog? = null

    private var handler: Handler? = null
    private var runnable: Runnable? = null
    /**
     * Indefinite banner shown while the view model reports files being prepared; only the latest
     * instance is kept for dismissal.
     */
    private var preparingSnackbar: Snackbar? = null

    /**
     * Read synchronously through .value everywhere; when it is null, each colour falls back to a
     * fixed resource colour.
     */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var isDark: LiveData<Boolean>

    @Inject
    lateinit var analyticsTrackerProvider: Provider<AppseeAnalyticsTracker>

    /**
     * Only handed to the adapter, which uses it to render items.
     */
    @Inject
    lateinit var pdfRenderer: ActivityStreamUtils

    /**
     * Builds both the progress and cancel dialogs; its own isDark value picks the progress
     * dialog's content background.
     */
    @Inject
    lateinit var themedAlertDialog: AlertDialogFactory

    /**
     * Resolved on first use and then cached. It throws if the dialog has no parent fragment or the
     * parent is not an AttachmentFragment, so it must not be read before the dialog is attached
     * under one.
     */
    private val uploadViewModel by lazy {
        (requireParentFragment() as AttachmentFragment<*>).getViewModel()
    }

    companion object {
        /**
         * The flag is stored under key_is_multi_upload and read back in onCreateView, where a
         * missing key counts as multi-upload.
         */
        fun newInstance(isMultiUpload: Boolean): UploadManagerDialog {
            val args = Bundle()
            args.putBoolean("key_is_multi_upload", isMultiUpload)

            val fragment = UploadManagerDialog().apply {
                setSafeArguments(args)
            }
            return fragment
        }
    }

    /**
     * Implemented by the parent fragment or the host context; the dialog never uploads itself and
     * delegates every start and cancel through these calls.
     */
    interface UploadManagerListener {
        fun onUploadDialogClosed(closedByUser: Boolean, numberOfFilesUploaded: Int)
        fun onUploadProgressExceeded(uploadFile: UploadFileState)
        fun onCancelUpload(uploadFile: UploadFileState)
        fun startUploads(uploadFilesList: List<@JvmSuppressWildcards UploadFileState>)
        fun onUploadsCancelled()
    }

    /**
     * An unset dark-mode value counts as light mode.
     */
    private fun isDarkMode(): Boolean {
        return isDark.value ?: false
    }

    /**
     * Only an explicit true counts as busy; an unset value reads as not busy.
     */
    private fun isQueueBusy(): Boolean {
        return uploadViewModel?.queueBusyLive?.value == true
    }

    /**
     * Checks the pending and preparing lists together. Over two empty lists, all returns true, so
     * with nothing queued the header takes the retried branch.
     */
    private fun areAllItemsRetried(): Boolean {
        return (uploadViewModel.uploadState.pendingQueueFilesList + uploadViewModel.uploadState.preparingFilesList)
                .all { it.isUploadRetriedOrReplaced }
    }

    /**
     * Counts flagged items among uploading and preparing files, then adds retriedCount and one.
     * With 2 flagged items and retriedCount 1, the result is 2 + 1 + 1 = 4.
     */
    private fun computeUploadCount(): Int {
        val ongoingUploadsCount = (uploadViewModel.uploadState.uploadingQueueFilesList + uploadViewModel.uploadState.preparingFilesList).count { it.isUploadRetriedOrReplaced }
        return ongoingUploadsCount + uploadViewModel.uploadState.retriedCount + 1
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. This
     * must run after setupRecyclerView, because the handlers use adapter. The pairing is fixed
     * here: for example, completedLive feeds the preparing-banner handler and hasPendingFilesLive
     * feeds onAllUploadTasksCompleted.
     */
    private fun observeViewModel() {
        uploadViewModel?.run {
            uploadProgressById?.observe(viewLifecycleOwner) {
                onTransferProgress(it)
            }

            completedLive?.observe(viewLifecycleOwner) {
                onPreparingFilesUpdated(it)
            }

            queueBusyLive?.observe(viewLifecycleOwner) {
                onUploadFilesUpdated(this, it)
            }

            hasPendingFilesLive?.observe(viewLifecycleOwner) {
                onAllUploadTasksCompleted(it)
            }

            uploadErrorEvents?.observe(viewLifecycleOwner) {
                onFileUploadCompleted(it)
            }

            errorDetails?.observe(viewLifecycleOwner) {
                onFileErrorLiveData(it)
            }

            uploadingLive?.observe(viewLifecycleOwner) {
                onCancelPostingDialogVisibility(it)
            }
        }
    }

    /**
     * On true, it clears the uploading flag and closes the cancel prompt. If nothing remains in
     * the ongoing, failed or review lists, it dismisses without user action; otherwise it keeps
     * the list, relabels the button Done and switches to the settled palette. On false, it shows
     * Cancel, recolours the header and starts TalkBack announcements.
     */
    private fun onAllUploadTasksCompleted(isCompleted: Boolean){
        Logger.d("#allUploadTasksCompleted#isCompleted = $isCompleted")
        if (isCompleted) {
            uploadViewModel?.setUploading(false)
            cancelDialog?.dismiss()
            val uploadingQueue = uploadViewModel.ongoingFiles
            val failedQueue = uploadViewModel.uploadState.failedFilesList
            val reviewQueue = uploadViewModel.uploadState.reviewFilesList

            if(uploadingQueue.isEmpty() && failedQueue.isEmpty() && reviewQueue.isEmpty()) {
                dismissDialog(false)
            } else {
                updateDataset()
                binding.actionButton.text = getString(LangR.string.common_done)
                binding.headerColor = themeColorsLiveData.value?.dialogBackgroundColor ?: requireContext().getColor(Colors.background_grey100)
                binding.contentColor = themeColorsLiveData.value?.positiveButtonTextColor ?: requireContext().getColor(Colors.brand_text)
                binding.statusColor = themeColorsLiveData.value?.positiveButtonTextColor ?: requireContext().getColor(Colors.brand_text)
            }
            // The progress bar is hidden in both completion outcomes, whether or not the dialog
            // closes.
            binding.progressBar.visibility = View.GONE
            updateHeaderText(true)

        } else {
            binding.actionButton.text = getString(LangR.string.common_cancel)
            updateHeaderColors()
            startAccessibilityAnnouncements()
        }
    }

    /**
     * The id is cast to String, so any other id type throws a ClassCastException here.
     */
    private fun onFileUploadCompleted(uploadEvent: UploadResult<*, *>) {
        Logger.d("#fileUploadCompleted#uploadId = ${uploadEvent.uploadId}")
        onFileUploaded(uploadEvent.uploadId as String)
    }

    private fun onFileErrorLiveData(errorDetails: UploadResult<String, UploadFileError>) {
        Logger.d("#fileErrorLiveData#uploadId = ${errorDetails.uploadId}")
        onUploadFailed(errorDetails)
    }

    /**
     * Shows the cancel confirmation while uploading is flagged and dismisses it once the flag
     * clears.
     */
    private fun onCancelPostingDialogVisibility(isUploading: Boolean) {
        when(isUploading) {
            true -> showCancelPostingDialog()
            else ->  cancelDialog?.dismiss()
        }
    }

    /**
     * A null response counts as 0 percent; a non-Int response throws on the cast.
     */
    private fun onTransferProgress(result: UploadResult<*, *>) {
        Logger.d("#transferProgressWithUploadId#progress = ${result.response}")
        val uploadId = result.uploadId as String
        val progress = result.response as Int? ?: 0
        adapter.updateUploadProgress(uploadId, progress)
    }

    /**
     * Whether or not the banner shows, the header colours are re-evaluated, because they depend on
     * the preparing list.
     */
    private fun onPreparingFilesUpdated(preparingFilesUpdated: Boolean) {
        Logger.d("#preparingFilesUpdated#preparingFilesUpdated = $preparingFilesUpdated")
        when(preparingFilesUpdated) {
            true -> showPreparingBanner()
            else -> preparingSnackbar?.dismiss()
        }
        updateHeaderColors()
    }

    /**
     * When the queue is not busy, it only shows the prepared progress dialog if the layout
     * listener has not already cleared it. When busy, it hides the placeholder, which lets the
     * layout listener drop the progress dialog, and then refreshes colours, list and header before
     * starting uploads.
     */
    private fun onUploadFilesUpdated(viewModel: AttachmentUploadViewModel, isQueueBusy: Boolean) {
        when (isQueueBusy) {
            false -> {
                progressDialog?.let { DialogUtils.showSafely(it) }
            }

            true -> {
                binding.preparationPlaceholder.visibility = View.GONE

                updateHeaderColors()
                updateDataset()
                updateHeaderText(false)

                // A processed replacement takes priority. Only that file is started, the queue is
                // cleared, and the early return keeps the bulk start below from running in the
                // same pass.
                uploadViewModel.uploadState.processedReplacedUploadFile.value?.let {
                    Logger.d("#uploadFilesUpdated#processedReplacedUploadFile#startUpload = $it")
                    listener?.startUploads(listOf(it))
                    viewModel.clearUploadQueue()
                    return
                }

                // Bulk start happens only when no upload is running, so a running batch is not
                // handed the ongoing files again.
                if (!uploadViewModel.isUploadInProgress) {
                    Logger.d("#uploadFilesUpdated#startUpload")

                    listener?.startUploads(uploadViewModel.ongoingFiles)
                }
            }
        }
    }

    /**
     * Error notifications are parsed from the server message. The adapter receives them along with
     * the timeout message string, and the list is rebuilt from the view model's queues one second
     * later on the main looper.
     */
    private fun onUploadFailed(uploadIdAndErrorResponsePair: UploadResult<String, UploadFileError>) {
        Logger.d("#onUploadFailed#uploadId = ${uploadIdAndErrorResponsePair.uploadId}")
        val notifications = uploadViewModel.parseNotifications(uploadIdAndErrorResponsePair.response.errorMessage)
        adapter.onUploadFailed(uploadIdAndErrorResponsePair.uploadId, uploadIdAndErrorResponsePair.response, notifications, getString(SdkR.string.upload_manager_upload_error_timeout))

        Handler(Looper.getMainLooper()).postDelayed({ refreshUploadList() }, 1_000)
        updateHeaderText(false)
    }

    /**
     * The item is marked done first, and then the header is recomputed with the current pending
     * state; the same one-second delayed list rebuild follows.
     */
    private fun onFileUploaded(uploadId: String) {
        adapter.onUploadCompleted(uploadId)
        updateHeaderText(uploadViewModel?.hasUploadsPending() ?: false)
        Handler(Looper.getMainLooper()).postDelayed({ refreshUploadList() }, 1_000)
    }

    /**
     * The positive button runs confirmCancelUpload and the negative button runs continuePosting.
     * Buttons are styled after showing, because AlertDialog.getButton only returns buttons once
     * the dialog has been shown.
     */
    private fun showCancelPostingDialog() {
        Logger.d("#showCancelPostingDialog")

        if (cancelDialog != null) {
            cancelDialog = null
        }

        cancelDialog = themedAlertDialog.newBuilder(requireContext())
            .setTitle(getString(R.string.upload_manager_cancel_upload_dialog_title))
            .setMessage(getString(R.string.upload_manager_cancel_upload_dialog_message))
            .setPositiveButton(getString(R.string.upload_manager_cancel_uploading)) { _, _ -> confirmCancelUpload() }
            .setNegativeButton(getString(R.string.upload_manager_btn_continue_posting)) { _, _ -> continuePosting() }
            .create()

        cancelDialog?.let { DialogUtils.showSafely(it) }

        cancelDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.run {
            isAllCaps = false
            setTextColor(themeColorsLiveData.value?.themeColorLowerAltP ?: requireContext().getColor(Colors.background_grey10))
        }

        cancelDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.run{
            isAllCaps = false
            setTextColor(themeColorsLiveData.value?.positiveButtonTextColor ?: requireContext().getColor(Colors.brand_text))
        }
    }

    /**
     * Throws during attach if neither the parent fragment nor the context implements the listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = findListener(context)
    }

    /**
     * The inflation ignores container, and the placeholder image is chosen by the multi-upload
     * flag and dark mode. The order of the calls below matters: showPreparingDialog reads the
     * queue state, and setupRecyclerView must create adapter before observeViewModel registers
     * handlers that use it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = UploadManagerBinding.inflate(LayoutInflater.from(context))
        binding.screenData = themeColorsLiveData
        val isMultiUpload: Boolean = safeArguments.getBoolean("key_is_multi_upload", true)
        binding.preparationPlaceholder.setImageResource(
            if (isMultiUpload) {
                if (isDarkMode()) Drawables.ic_dark_multiple_attachments else Drawables.ic_multiple_attachments
            } else {
                if (isDarkMode()) Drawables.ic_dark_attachment else Drawables.ic_attachment
            }
        )

        updateHeaderColors()

        // Makes the dialog ignore back presses and outside touches, so it closes only through
        // dismissDialog.
        dialog?.setCancelable(false)
        binding.actionButton.setOnClickListener { onPrimaryButtonClick(it) }
        updateHeaderText(false)

        showPreparingDialog()
        setupRecyclerView()
        observeViewModel()

        return binding.root
    }

    /**
     * The settled palette (dialog background and brand text) applies only when the placeholder is
     * hidden and either the queue is idle with no preparing files or uploads are pending; every
     * other case gets the muted palette. For example, while the placeholder is still visible, the
     * colours stay muted whatever the queue state.
     */
    private fun updateHeaderColors() {
        if (binding.preparationPlaceholder.visibility != View.VISIBLE &&
            ((!isQueueBusy() && uploadViewModel.uploadState.preparingFilesList.isEmpty())
                || uploadViewModel.hasUploadsPending())
        ) {
            binding.headerColor =
                themeColorsLiveData.value?.dialogBackgroundColor ?: requireContext().getColor(Colors.background_grey100)
            binding.contentColor =
                themeColorsLiveData.value?.positiveButtonTextColor ?: requireContext().getColor(Colors.brand_text)
            binding.statusColor =
                themeColorsLiveData.value?.positiveButtonTextColor ?: requireContext().getColor(Colors.brand_text)
        } else {
            binding.headerColor =
                themeColorsLiveData.value?.themeColorLowerAltP ?: requireContext().getColor(Colors.background_grey10)
            binding.contentColor =
                themeColorsLiveData.value?.themeColorLowerAltP ?: requireContext().getColor(Colors.background_grey10)
            binding.statusColor =
                themeColorsLiveData.value?.themeColorLowerAltZ ?: requireContext().getColor(Colors.text_light)
        }
    }

    /**
     * Clearing currentFileId makes a later setUploadItems replace the queue instead of appending
     * to it.
     */
    override fun onDestroy() {
        super.onDestroy()
        uploadViewModel?.uploadState?.currentFileId = null
        runnable?.let { handler?.removeCallbacks(it) }
    }

    /**
     * Returning to the foreground mid-upload asks the view model to refresh, so the list reflects
     * progress made while paused.
     */
    override fun onResume() {
        super.onResume()
        if (uploadViewModel?.isUploadInProgress == true) {
            uploadViewModel.refreshUploads()
        }
    }

    /**
     * Runs on every start. It sizes the window to fill the screen, paints the window and status
     * bar in the dialog background colour, removes dimming and pins the window to the top.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(themeColorsLiveData.value?.dialogBackgroundColor?.let { ColorDrawable(it) }
                    ?: ColorDrawable(requireContext().getColor(Colors.background_grey100)))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            statusBarColor = themeColorsLiveData.value?.dialogBackgroundColor
                    ?: requireContext().getColor(Colors.background_grey100)
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        }
    }

    /**
     * After a cancel, the list and header are rebuilt, and the dialog closes as user-initiated
     * once the adapter reports an empty queue.
     */
    private fun refreshAfterCancel() {
        refreshUploadList()
        updateHeaderText(false)
        if (adapter.isQueueEmpty) {
            closeDialog()
        }
    }

    /**
     * With uploads pending, the button closes the dialog as user-initiated; otherwise it only sets
     * the view model's uploading flag to true.
     */
    private fun onPrimaryButtonClick(view: View) {
        if (uploadViewModel?.hasUploadsPending() == true) {
            dismissDialog(true)
            return
        }
        uploadViewModel?.setUploading(true)
    }

    /**
     * It dismisses without user action only when uploads are pending and both totalFiles and
     * failedCount are zero; otherwise it flags the file list as updated so observers re-render.
     */
    private fun finishOrUpdate() {
        if (uploadViewModel.hasUploadsPending() && uploadViewModel.totalFiles == 0 && uploadViewModel.failedCount == 0) {
            dismissDialog(false)
            return
        }
        uploadViewModel.setUploadFilesUpdated(true)
    }

    /**
     * Writes nothing until totalCountLive is positive and the fragment has a context. The text is
     * built from a main status phrase plus optional suffixes for totalFiles and failedCount.
     */
    private fun updateHeaderText(isUploadTasksCompleted: Boolean) {
        val getPendingUploadsStatus = uploadViewModel?.hasUploadsPending() ?: isUploadTasksCompleted
        val allUploadItemTasksCount = uploadViewModel?.totalCountLive?.value ?: 0

        if (allUploadItemTasksCount > 0 && context != null) {
            val headerText = StringBuilder("")
            val uploadCount = uploadViewModel?.startedCount?.value ?: 0
            // When pending, a single-file message is used if no upload is running and either
            // completedCount or ongoingCount is exactly 1; otherwise the started count fills the
            // uploaded message, in its singular form when it is 1.
            if (getPendingUploadsStatus) {
                headerText.append(
                    when {
                        !uploadViewModel.isUploadInProgress &&
                                (uploadViewModel.completedCount == 1 || uploadViewModel.ongoingCount == 1) ->
                            getString(R.string.upload_manager_header_single_file_uploading)
                        else -> LocaleStringFormatter.getStringFromResources(
                            resources,
                            if (uploadCount == 1) {
                                R.string.documents_header_single_file_uploaded
                            } else {
                                R.string.upload_manager_files_uploaded
                            },
                            uploadCount
                        )
                    }
                )
            } else {
                headerText.append(
                    when {
                        // When every pending or preparing item is retried, the count comes from
                        // computeUploadCount. The single-file message is used only when that count
                        // and completed plus ongoing are both 1.
                        areAllItemsRetried() -> {
                            val uploadingItems = computeUploadCount()
                            val ongoingCompletedUploads =
                                uploadViewModel.completedCount + uploadViewModel.ongoingCount

                            when {
                                uploadingItems == 1 && ongoingCompletedUploads == 1 ->
                                    getString(R.string.upload_manager_header_single_file_uploading)

                                else -> LocaleStringFormatter.getStringFromResources(
                                    resources,
                                    R.string.upload_manager_uploading_files_status_header,
                                    uploadingItems,
                                    allUploadItemTasksCount
                                )
                            }
                        }
                        else -> {
                            // Otherwise the first argument is totalFiles plus startedCount plus
                            // one. For example, 1 + 2 + 1 = 4 against a total of 5 formats the
                            // status header with 4 and 5.
                            val uploadingAndCompletedUploadItemCounts =
                                uploadViewModel.totalFiles + uploadCount + 1

                            LocaleStringFormatter.getStringFromResources(
                                resources,
                                R.string.upload_manager_uploading_files_status_header,
                                uploadingAndCompletedUploadItemCounts,
                                allUploadItemTasksCount
                            )
                        }
                    }
                )
            }

            // A positive totalFiles appends the plural failed phrase, with the count used both to
            // pick the plural form and as its value.
            uploadViewModel.totalFiles.let { failedCount ->
                if (failedCount > 0) {
                    headerText.append(
                        LocaleStringFormatter.getQuantityStringSafe(
                            resources,
                            Plurals.documents_files_failed,
                            failedCount,
                            failedCount
                        )
                    )
                }
            }
            // A positive failedCount appends the needs-review phrase.
            uploadViewModel.failedCount.let { uploadedCount ->
                if (uploadedCount > 0) {
                    headerText.append(
                        LocaleStringFormatter.getStringFromResources(
                            resources,
                            R.string.documents_files_need_review,
                            uploadedCount
                        )
                    )
                }
            }

            // The 300 ms TalkBack delay applies only on the completion path; every other update
            // writes the title immediately.
            if (isUploadTasksCompleted){
                // Add a delay in updating the header text for talkback services.
                if(AccessibilityUtils.isTalkBackEnabled(requireContext())){
                    binding.titleView.postDelayed({
                         binding.titleView.text = headerText.toString()
                    }, 300)
                }
                else {
                    binding.titleView.text = headerText.toString()
                }
            }
            else{
                binding.titleView.text = headerText.toString()
            }
        }
    }

    /**
     * Public entry for closing as user-initiated; it reports to the listener like every other
     * close.
     */
    fun closeDialog() {
        dismissDialog(true)
    }

    /**
     * Rebuilds the list and header before showing the banner. The banner stays until the user
     * dismisses it or the view model reports preparation done, and long messages wrap to three
     * lines.
     */
    private fun showPreparingBanner() {
        Logger.d("#setPrepareUploadFilesList")

        refreshUploadList()
        updateHeaderText(false)

        preparingSnackbar = CustomSnackbar.makeIndefiniteFromText(
                getString(R.string.documents_preparing_stage_banner_message),
                StatusLevel.INFO,
                themeColorsLiveData.value
        )
                .setAction(LangR.string.common_dismiss) { it.dismiss() }
                .setMaxLines(3)
                .show(binding.root)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun showPreparingDialog() {
        // Runs only when the queue is idle at view creation. It shows the placeholder in the muted
        // palette and builds a non-cancelable progress dialog without showing it.
        if (!isQueueBusy()) {
            binding.preparationPlaceholder.visibility = View.VISIBLE

            val themeColor =
                    themeColorsLiveData.value?.themeColorLowerAltP ?: requireContext().getColor(Colors.background_grey10)
            binding.headerColor = themeColor
            binding.contentColor = themeColor
            binding.statusColor =
                    themeColorsLiveData.value?.themeColorLowerAltZ ?: requireContext().getColor(Colors.text_light)
            val contentView = LoadingItemBinding.inflate(layoutInflater)
            progressDialog = themedAlertDialog.newBuilder(requireContext())
                .setView(contentView.getRoot())
                .create()
            // Custom content colours are applied only when theme colours are available; otherwise
            // the inflated layout keeps its own styling.
            themeColorsLiveData.value?.let { themeColor ->
                val isDarkMode = themedAlertDialog.isDark.value ?: false
                progressDialog?.let {
                    contentView.content.setBackgroundColor(
                        if (isDarkMode) themeColor.dialogBackgroundColor
                        else themeColor.themeColorLowerAltG
                    )
                    contentView.subtitle.setTextColor(ColorStateList.valueOf(themeColor.dialogTitleColor))
                    contentView.title.setTextColor(ColorStateList.valueOf(themeColor.negativeButtonTextColor))
                    contentView.progress.indeterminateTintList = ColorStateList.valueOf(themeColor.themeColorLowerX)
                }
            }

            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.setCancelable(false)
        }
    }

    /**
     * The adapter always receives all four queues together, so each refresh replaces the whole
     * displayed state.
     */
    private fun refreshUploadList() {
        val fileList = uploadViewModel.ongoingFiles
        val preparingList = uploadViewModel.uploadState.preparingFilesList
        val failedList = uploadViewModel.uploadState.failedFilesList
        val reviewList = uploadViewModel.uploadState.reviewFilesList

        Logger.d("#updateUploadFileList#uploadingQueue = $fileList")
        Logger.d("#updateUploadFileList#preparingQueue = $preparingList")
        Logger.d("#updateUploadFileList#failedQueue = $failedList")
        Logger.d("#updateUploadFileList#reviewQueue = $reviewList")

        adapter.submitQueues(fileList, preparingList, failedList, reviewList)
    }

    /**
     * Change animations are turned off so per-item progress updates rebind in place instead of
     * cross-fading. The cast assumes the default item animator is a SimpleItemAnimator.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@UploadManagerDialog.context)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        adapter = UploadManagerItemAdapter(pdfRenderer, themeColorsLiveData)

        adapter.setListener(this)
        binding.recyclerView.adapter = adapter
        // Fires on layouts until the placeholder is gone and the queue is busy; then it drops the
        // progress dialog and unregisters itself, so it acts only once.
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.preparationPlaceholder.visibility == View.GONE && uploadViewModel.queueBusyLive.value == true) {
                    progressDialog?.dismiss()
                    progressDialog = null
                    binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })

        adapter.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
    }

    /**
     * With TalkBack on, list items are exposed to accessibility only when no files are ongoing.
     * Each refresh also scrolls back to the top.
     */
    private fun updateDataset() {
        Logger.d("#setUploadManagerDataset")
        context?.let {
            if(AccessibilityUtils.isTalkBackEnabled(it)) {
                adapter.setImportantForAccessibility(if (uploadViewModel.ongoingFiles.isEmpty()) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO)
            }
        }
        refreshUploadList()
        binding.recyclerView.scrollToPosition(0)
    }

    override fun onUploadProgressExceeded(uploadFile: UploadFileState) {
        listener?.onUploadProgressExceeded(uploadFile)
    }

    /**
     * The parent performs the cancel. The dialog's list refresh and its possible close run 200 ms
     * later on the main looper.
     */
    override fun onCancelUploadClicked(uploadFile: UploadFileState) {
        Logger.d("#onCancelUpload#uploadFile = $uploadFile")
        listener?.onCancelUpload(uploadFile)
        Handler(Looper.getMainLooper()).postDelayed({ refreshAfterCancel() }, 200)
    }

    /**
     * The bottom sheet receives the actions the view model allows for this file, and its choice
     * returns through onFileActionSelected.
     */
    override fun onRetryClicked(uploadFile: UploadFileState) {
        val fileId = uploadFile.fileUploadId
        val availableActions = uploadViewModel.getAvailableActions(uploadFile)

        UploadManagerFileActionsBottomSheet
                .newInstance(fileId, availableActions, uploadFile.hasOnlyImageSelection)
                .show(childFragmentManager, "UploadManagerFileActionsBottomSheet")
    }

    override fun onFileActionSelected(fileUploadId: String, action: FileAction, hasOnlyImageSelection: Boolean) {
        when (action) {
            FileAction.REMOVE -> {
                // A null result means nothing was removed, so neither the current file nor the
                // dialog state changes.
                when (uploadViewModel.removeFileById(fileUploadId)) {
                    null -> return
                    else -> {
                        clearCurrentUpload(fileUploadId)
                        finishOrUpdate()
                    }
                }
            }

            FileAction.RETRY -> {
                // A retried file clears the completion flag and refreshes the list. Its upload
                // starts immediately only if a batch is already running; otherwise it waits for
                // the next bulk start.
                val file = uploadViewModel.retryFile(fileUploadId)
                if (file != null) {
                    clearCurrentUpload(fileUploadId)
                    uploadViewModel.setAllTasksDone(false)
                    uploadViewModel.setUploadFilesUpdated(true)
                    if (uploadViewModel.isUploadInProgress) {
                        listener?.startUploads(listOf(file))
                    }
                }
            }

            // Each replace action passes a fixed request code to replaceFile: 102 for camera, 104
            // for gallery and 105 for file.
            FileAction.REPLACE_FROM_CAMERA -> replaceFile(102, hasOnlyImageSelection, fileUploadId)
            FileAction.REPLACE_FROM_GALLERY -> replaceFile(104, hasOnlyImageSelection, fileUploadId)
            FileAction.REPLACE_FROM_FILE -> replaceFile(105, hasOnlyImageSelection, fileUploadId)
        }
    }

    /**
     * The current file id is cleared first and then set to the file being replaced after
     * launching, so setUploadItems adds the chosen files to the queue instead of replacing the
     * processed list.
     */
    private fun replaceFile(requestCode: Int, hasOnlyImageSelection: Boolean, fileUploadId: String) {
        clearCurrentUpload(null)
        uploadViewModel.let { viewModel ->
            val attachmentProperties = when (requestCode) {
                // Camera capture offers photo and, unless only images are allowed, video
                102 -> AttachmentSelectionProperties(
                        null,
                        false,
                        arrayListOf(102).apply { if (!hasOnlyImageSelection) add(103) },
                        false
                )

                104 -> AttachmentSelectionProperties(requestCode, false, hasOnlyImageSelection)
                else -> AttachmentSelectionProperties(requestCode, false)
            }
            // Only the camera code goes through the chooser, with this dialog as host, so the
            // picked option comes back through onAttachmentOptionSelected; the other codes launch
            // the collector directly.
            if (requestCode == 102) {
                viewModel?.session?.showChooser(this, attachmentProperties)
            } else {
                viewModel?.session?.launchCollector(requestCode, attachmentProperties)
            }
            viewModel?.uploadState?.currentFileId = fileUploadId
        }
    }

    /**
     * A null argument clears the current id unconditionally. A non-null id clears it only when it
     * is unset or equals that id. For example, removing file B while A is being replaced keeps A
     * as current.
     */
    private fun clearCurrentUpload(fileUploadId: String?) {
        when (fileUploadId) {
            null -> uploadViewModel?.uploadState?.currentFileId = null
            else -> when (uploadViewModel?.uploadState?.currentFileId) {
                null, fileUploadId -> uploadViewModel?.uploadState?.currentFileId = null
                else -> Unit
            }
        }
    }

    /**
     * Completes the camera chooser flow started in replaceFile by launching the collector with the
     * picked code.
     */
    override fun onAttachmentOptionSelected(requestCode: Int, properties: AttachmentSelectionProperties) {
        uploadViewModel.session?.launchCollector(requestCode, properties)
    }

    /**
     * Only marks the file for retry in the view model; the list and header update through the
     * observers.
     */
    fun replaceUploadFile(replacedFile: UploadFileState) {
        uploadViewModel?.markForRetry(replacedFile)
    }

    /**
     * With no file being replaced, the processed list replaces the queue; with a current file id
     * set, the files are appended instead.
     */
    fun setUploadItems(processedFilesList: List<UploadFileState>) {
        Logger.i("#setProcessedFilesList#processedFilesList = $processedFilesList")
        when (uploadViewModel.uploadState.currentFileId) {
            null -> uploadViewModel?.updateUploadQueue(processedFilesList)
            else -> uploadViewModel?.addFilesToQueue(processedFilesList)
        }
        updateHeaderText(false)
    }

    /**
     * Reports the started count before dismissing and releases any orientation lock on the hosting
     * activity.
     */
    private fun dismissDialog(closedByUser: Boolean) {
        listener?.onUploadDialogClosed(closedByUser, uploadViewModel?.startedCount?.value ?: 0)
        activity?.apply {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        dismiss()
    }

    /**
     * The parent fragment takes precedence over the host context when both implement the listener.
     */
    private fun findListener(context: Context): UploadManagerListener {
        return when {
            parentFragment is UploadManagerListener -> parentFragment as UploadManagerListener
            context is UploadManagerListener -> context
            else -> throw RuntimeException("UploadManagerListener not found!")
        }
    }

    /**
     * After state is saved, the normal show would throw, so the dialog is added with a state-loss
     * commit executed immediately instead.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.isStateSaved()) {
            manager.beginTransaction().run {
                setReorderingAllowed(true)
                add(this@UploadManagerDialog, tag)
                commitNowAllowingStateLoss()
            }
            return
        }
        super.show(manager, tag)
    }

    /**
     * After notifying the parent, the dialog closes only when the failed list exists and is empty,
     * so failed files keep it open for review; the uploading flag is cleared either way.
     */
    private fun confirmCancelUpload() {
        listener?.onUploadsCancelled()
        val failedQueue = uploadViewModel?.uploadState?.failedFilesList
        if (failedQueue != null && failedQueue.isEmpty()) {
            dismissDialog(true)
        }
        uploadViewModel?.setUploading(false)
    }

    private fun continuePosting() {
        uploadViewModel?.setUploading(false)
    }

    /**
     * Announces the title as a heading and re-posts itself every 800 ms while no uploads are
     * pending and the fragment is still added. It stops once either condition fails.
     */
    private fun startAccessibilityAnnouncements() {
        if (AccessibilityUtils.isTalkBackEnabled(requireContext())){
            val headerContent = binding.titleView
            headerContent.post(object : Runnable {
                override fun run() {
                    if (!uploadViewModel.hasUploadsPending() && isAdded) {
                        val headingAnnouncement = LocaleStringFormatter
                            .getStringFromResources(
                                resources,
                                LangR.string.common_accessibility_title_heading_label,
                                binding.titleView.text
                            )
                        headerContent.announceForAccessibility(headingAnnouncement)
                        headerContent.postDelayed(this, 800)
                    }
                }
            })
        }
    }
}
