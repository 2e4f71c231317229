/*
 * Shows the upload queue in a RecyclerView as one flat list. submitQueues joins the uploading,
 * preparing, failed and review lists and puts a header item before each non-empty failed or review
 * group. Every later change goes through updateItems, which diffs by item id and dispatches only
 * the rows that changed. The progress, completion and failure methods each swap the matching file
 * for a fresh copy, so the diff can see the change. UploadItemViewHolder draws one file's name,
 * badge, icon or thumbnail, size, status, progress, rules and cancel or retry button, and reports
 * taps through the listener, which setListener must install before any holder is created.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonSyntaxException
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.utils.ActivityStreamUtils
import com.zennetec.sdk.auth.GlideManagers
import com.zennetec.sdk.rest.UploadAttachmentResponse
import com.zennetec.sdk.rest.models.SessionNotification
import com.zennetec.sdk.utils.DrawableUtils
import com.zennetec.sdk.utils.FileType
import com.zennetec.sdk.utils.UploadFileState as UploadFile
import com.zennetec.sdk.utils.UploadFileError
import com.zennetec.sdk.utils.UploadFileStatus
import com.zennetec.sdk.utils.UploadItem
import com.zennetec.sdk.utils.ViewUtils
import components.Breadcrumbs
import theme.NowThemeLiveData
import app.binding2.SingleTextBinding3
import databinding.UploadItemBinding
import app.locale.LocaleStringFormatter
import logging.Logger
import reporting.ErrorReporter
import app.model.ThemeColors
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow
import com.zennetec.mobilesky.R as DesignR
import com.zennetec.mobilesky.R as ThemeR

/**
 * A RecyclerView adapter that updates the status and progress for each entry in the upload queue.
 *
 * Whenever a new list of upload items is sent it computes the difference in comparison
 * to the list previously received, therefore collections of entries need to be sorted in the
 * expected order while assembling this adapter.
 */
class UploadManagerItemAdapter(
    private val pdfRenderer: ActivityStreamUtils,
    private val themeColors: LiveData<ThemeColors>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Accessibility mode given to every row and header when it is bound. It starts as NO, so rows
     * stay hidden from accessibility services until setImportantForAccessibility changes it.
     */
    private var importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    /**
     * Current adapter contents, holding file states and header items in display order. updateItems
     * replaces the whole list rather than editing it; the one in-place change is the status update
     * in onBindViewHolder.
     */
    private var items = listOf<UploadItem>()
    private var reviewHeaderPosition = -1

    /**
     * Not initialised until setListener runs. onCreateViewHolder and the over-105 branch of
     * updateUploadProgress both read it, so calling either one first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var uploadManagerItemAdapterListener: UploadManagerItemAdapterListener

    /**
     * Turns a raw error string into display text. If the string parses as an attachment API
     * response, its error message is used, or defaultError when that message is empty. If the
     * string is not valid JSON, the parse failure is reported and the raw string itself is
     * returned.
     */
    private fun parseErrorMessage(errorMessage: String, defaultError: String): String {
        return try {
            val attachmentAPIResponse = UploadAttachmentResponse.fromJson(errorMessage)
            val message = attachmentAPIResponse.getErrorMessage()
            if (message.isEmpty()) defaultError else message
        } catch (e: JsonSyntaxException) {
            ErrorReporter.report(e, "handleAlertMessages: Unable to parse attachment api response.")
            errorMessage
        }
    }

    /**
     * The diff must be computed against the old list before items is replaced. items must then
     * hold the new list before dispatchUpdatesTo runs, because the notify calls it makes lead
     * RecyclerView to rebind rows from items.
     */
    private fun updateItems(newUploadItemList: List<UploadItem>) {
        val diffResult = DiffUtil.calculateDiff(UploadItemDiffCallback(items, newUploadItemList))
        items = newUploadItemList
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Headers are only ever added together with at least one file, so this is true exactly when
     * all four submitted queues were empty.
     */
    val isQueueEmpty get() = items.isEmpty()

    /**
     * Marks the matching file as 100 percent done. Its status becomes Review when the file already
     * carries business rules, and Posted otherwise.
     */
    fun onUploadCompleted(uploadId: String) {
        Logger.debug("#onUploadCompleted = $uploadId".toString())
        // map builds a new list in which only the matching file is replaced by a copy. The old
        // list keeps the original object, so areContentsTheSame sees the difference. Changing the
        // stored object in place would compare it with itself and skip the rebind.
        updateItems(items.map {
            if (it is UploadFile && it.fileUploadId == uploadId) {
                // Change status to uploads that are completed
                it.copy().apply {
                    ordinal = it.ordinal
                    progress = 100
                    // businessRules here is the copy's own property, read from the file; this
                    // method has no such parameter.
                    status = if (!businessRules.isNullOrEmpty()) {
                        UploadFileStatus.Review
                    } else {
                        UploadFileStatus.Posted
                    }
                }
            } else {
                it
            }
        })
    }

    /**
     * Marks the matching file as Failed with zero progress. Non-empty businessRules replace the
     * file's rules and leave its error as it was. Otherwise the error message is rewritten through
     * parseErrorMessage, with a null message treated as an empty string.
     */
    fun onUploadFailed(
        uploadId: String,
        uploadFileError: UploadFileError,
        businessRules: List<SessionNotification>,
        defaultError: String,
    ) {
        updateItems(items.map {
            if (it is UploadFile && it.fileUploadId == uploadId) {
                // Keep the business rules if there are any, else keep the parsed error message
                it.copy().apply {
                    status = UploadFileStatus.Failed
                    ordinal = it.ordinal
                    progress = 0
                    if (businessRules.isNotEmpty()) {
                        this.businessRules = businessRules
                    } else {
                        val message = uploadFileError.errorMessage ?: ""
                        error = uploadFileError.copy(errorMessage = parseErrorMessage(message, defaultError))
                    }
                }
            } else {
                it
            }
        })
    }

    /**
     * Moves the matching file to Uploading. Any progress up to 100, negative values included, is
     * stored as given. Above 105 it is stored as 100 and onUploadProgressExceeded receives the
     * copy. Values from 101 to 105 leave the copied progress as it was, so 103 keeps a previous
     * 98, while 120 stores 100 and notifies.
     */
    fun updateUploadProgress(uploadId: String, progress: Int) {
        updateItems(items.map {
            if (it is UploadFile && it.fileUploadId == uploadId) {
                it.copy().apply {
                    status = UploadFileStatus.Uploading
                    ordinal = it.ordinal
                    if (progress <= 100) {
                        this.progress = progress
                    } else if (progress > 105) {
                        this.progress = 100
                        uploadManagerItemAdapterListener.onUploadProgressExceeded(this)
                    }
                }
            } else {
                it
            }
        })
    }

    override fun getItemCount() = items.size

    /**
     * Only the two header classes get their own view types. Every other item is a regular row,
     * which onBindViewHolder then casts to UploadFile.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is FailedUploadHeaderItem -> VIEW_TYPE_FAILED_UPLOAD_HEADER
            is ReviewUploadHeaderItem -> VIEW_TYPE_REVIEW_UPLOAD_HEADER
            else -> VIEW_TYPE_REGULAR_ITEM
        }
    }

    /**
     * Does nothing when the value is unchanged. Otherwise notifyDataSetChanged rebinds every
     * visible row and header, so each view picks up the new flag.
     */
    fun setImportantForAccessibility(importantForAccessibility: Int) {
        Logger.debug("#setImportantForAccessibility = ${this.importantForAccessibility}".toString())

        if (this.importantForAccessibility == importantForAccessibility) {
            return
        }
        this.importantForAccessibility = importantForAccessibility
        notifyDataSetChanged()
    }


    /**
     * Rebuilds the whole list in display order: uploading, preparing, then the failed header and
     * failed files, then the review header and review files. Each header is added only when its
     * group is non-empty. With two uploading, one preparing, one failed and no review files, the
     * list has five items and the failed header sits at index 3. Headers have fixed ids, so the
     * diff keeps an existing header row and only inserts or removes it when its group appears or
     * empties.
     */
    fun submitQueues(
        uploadQueue: List<UploadFile>,
        preparingQueue: List<UploadFile>,
        failedFilesList: List<UploadFile>,
        reviewFilesList: List<UploadFile>,
    ) {
        val uploadAndPreparingQueuesWithFailedHeader =
            mutableListOf<UploadItem>().apply {
                addAll(uploadQueue)
                addAll(preparingQueue)
                if (failedFilesList.isNotEmpty()) {
                    add(FailedUploadHeaderItem())
                    addAll(failedFilesList)
                }
                if (reviewFilesList.isNotEmpty()) {
                    add(ReviewUploadHeaderItem())
                    reviewHeaderPosition = this.lastIndex
                    addAll(reviewFilesList)
                }
            }
        updateItems(uploadAndPreparingQueuesWithFailedHeader)
    }

    /**
     * Set the listener to receive events from the adapter
     */
    fun setListener(listener: UploadManagerItemAdapterListener) {
        this.uploadManagerItemAdapterListener = listener
    }

    /**
     * Every position that is not a header must hold an UploadFile, otherwise the cast fails.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UploadItemViewHolder) {
            val fileState = items[position] as UploadFile
            // If the file at the top of the list is still Waiting when bound, it is shown as
            // Uploading from zero. This changes the stored object itself, so later diffs compare
            // against the Uploading status.
            if (position == 0 && fileState.status is UploadFileStatus.Waiting) {
                fileState.progress = 0
                fileState.status = UploadFileStatus.Uploading
            }

            holder.bind(fileState, importantForAccessibility)
        } else if (holder is HeaderViewHolder) {
            holder.applyAccessibility(importantForAccessibility)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_REGULAR_ITEM) {
            // Inflated with no parent and not attached, because RecyclerView attaches the root
            // itself.
            val view = UploadItemBinding.inflate(LayoutInflater.from(parent.context), null, false)
            view.setItem(themeColors)
            // The listener is read here and kept by the holder, so setListener has to run before
            // the first regular row is created.
            UploadItemViewHolder(
                binding = view,
                context = parent.context,
                uploadManagerItemAdapterListener = uploadManagerItemAdapterListener,
                themeColors = themeColors,
                pdfRenderer = pdfRenderer
            )
        } else {
            // Both header kinds share this layout. HeaderViewHolder picks the title from viewType
            // when it is bound.
            val view = SingleTextBinding3.inflate(LayoutInflater.from(parent.context), null, false)
            view.setItem(themeColors)
            HeaderViewHolder(
                binding = view,
                viewType = viewType
            )
        }
    }

    /**
     * The viewHolder binds the data to the UI. In this case it presents three choices
     *
     * 1. Failed upload
     * 2. A pending upload task in the queue
     * 3. An upload job that has been completed
     *
     */
    class UploadItemViewHolder(
        val binding: UploadItemBinding,
        val context: Context,
        private val uploadManagerItemAdapterListener: UploadManagerItemAdapterListener?,
        val themeColors: LiveData<ThemeColors>,
        private val pdfRenderer: ActivityStreamUtils
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Pixel size passed to Glide's override, so image and video thumbnails are decoded as a
         * square of this side.
         */
        private val thumbnailSize =
            context.resources.getDimension(DesignR.dimen.upload_manager_thumbnail_side).toInt()

        /**
         * Office and PDF types that get a type-specific icon, badge label and color, and that take
         * the thumbnail path through loadThumbnail.
         */
        private val previewableTypes = listOf(
            FileType.EXCEL,
            FileType.PDF,
            FileType.POWER_POINT,
            FileType.WORD
        )

        /**
         * Fills every view of the row from one file state. setFileIcon runs before loadImage so
         * the thumbnail can replace the icon, and bindStatus sets visibilities before bindActions
         * decides on the button. The shown name keeps only the text after the last slash, so
         * docs/a/report.pdf shows report.pdf, and a name with no slash is shown whole because
         * lastIndexOf returns -1.
         */
        fun bind(item: UploadFile, importantForAccessibility: Int) {
            val breadcrumbs = item.uiComponents?.breadcrumbs
            // Breadcrumbs appear only for failed files that have a non-empty list. The Compose
            // content reads them again from the item each time it runs.
            if (item.status is UploadFileStatus.Failed && breadcrumbs?.isNotEmpty() == true) {
                binding.breadcrumbs.run {
                    ViewUtils.show(this)
                    setContent {
                        NowThemeLiveData(themeColors) {
                            val breadcrumbs = item.uiComponents?.breadcrumbs
                            if (breadcrumbs?.isNotEmpty() == true) {
                                Breadcrumbs(breadcrumbs)
                            }
                        }
                    }
                }
                // The spoken description joins the breadcrumbs with commas into the failed-on
                // string.
                binding.breadcrumbs.contentDescription = LocaleStringFormatter.getStringFromContext(
                    context,
                    R.string.documents_upload_failed_on,
                    item.uiComponents?.breadcrumbs?.joinToString(","),
                )
            } else {
                ViewUtils.hide(binding.breadcrumbs)
            }

            binding.setUploadFile(item)

            // Load file type display text and colors
            bindFileType(item.contentType)

            // Load file name
            binding.tvFileName.text =
                item.fileName.substring(item.fileName.lastIndexOf("/") + 1)

            // Display the file type icon
            setFileIcon(item.contentType)

            // Load item thumbnail or fallback item
            loadImage(item)

            // Bind status and actions
            bindStatus(item)
            bindActions(item)

            // Load file size
            val fileSize = item.fileSize ?: 0
            // A missing size counts as zero and gets the zero-bytes string. Other sizes are
            // formatted with locale-aware units by the platform Formatter.
            if (fileSize == 0L) {
                binding.tvFileSize.text =
                    context.getString(R.string.documents_file_zero_bytes)
            } else {
                binding.tvFileSize.text =
                    Formatter.formatFileSize(context, fileSize)
            }

            // The row and each of its child views take the adapter's accessibility mode, so
            // switching the mode hides or exposes the whole row at once.
            binding.breadcrumbs.importantForAccessibility = importantForAccessibility
            binding.tvFileSize.importantForAccessibility = importantForAccessibility
            binding.tvFileType.importantForAccessibility = importantForAccessibility
            binding.tvFileName.importantForAccessibility = importantForAccessibility
            binding.tvUploadStatus.importantForAccessibility = importantForAccessibility
            binding.rvBusinessRules.importantForAccessibility = importantForAccessibility
            binding.itemContainer.importantForAccessibility = importantForAccessibility
            binding.flCloseOrMoreOptionsContainer.importantForAccessibility = importantForAccessibility
            binding.fileInfoContainer.importantForAccessibility = importantForAccessibility

            // In YES mode the container announces a click action labelled with the open-actions
            // string. A click from an accessibility service is routed to the cancel or
            // more-options button, which leads to the same listener call as a tap.
            if (importantForAccessibility == View.IMPORTANT_FOR_ACCESSIBILITY_YES) {
                ViewCompat.setAccessibilityDelegate(binding.itemContainer, object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.addAction(
                            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                AccessibilityNodeInfoCompat.ACTION_CLICK,
                                context.getString(R.string.parameter_screen_upload_file_open_actions)
                            )
                        )
                    }

                    override fun performAccessibilityAction(
                        host: View,
                        action: Int,
                        args: Bundle?
                    ): Boolean {
                        return if (action == AccessibilityNodeInfoCompat.ACTION_CLICK) {
                            binding.cancelUploadOrMoreOptionsBtn.performClick()
                        } else {
                            super.performAccessibilityAction(host, action, args)
                        }
                    }
                })
            }
        }

        /**
         * Shown when a PDF cannot be read; it is always the PDF attachment icon.
         */
        private fun showDefaultIcon() {
            binding.ivThumbnail.setImageDrawable(
                context.getDrawable(DesignR.drawable.ic_activity_stream_attachment_pdf)
            )
        }

        /**
         * Resets the shared views first: business rules hidden, progress bar invisible, status
         * text visible. A recycled holder may still show another file's state, and each status
         * branch below then adjusts these views.
         */
        @SuppressLint("SetTextI18n")
        private fun bindStatus(item: UploadFile) {
            // Hide the review or error user interfaces and make the progress the default option
            binding.rvBusinessRules.visibility = View.GONE
            binding.pbUploadProgress.visibility = View.INVISIBLE
            binding.tvUploadStatus.visibility = View.VISIBLE

            binding.run {
                val fileSize = item.fileSize
                tvFileSize.visibility = when {
                    // Show the file size only when it is known and greater than 0
                    fileSize != null && fileSize > 0L -> View.VISIBLE
                    else -> View.GONE
                }
            }

            when (item.status) {
                // Update progress bar
                UploadFileStatus.Uploading -> {
                    binding.rvBusinessRules.visibility = View.GONE
                    binding.pbUploadProgress.visibility = View.VISIBLE
                    binding.pbUploadProgress.progressTintList = ColorStateList.valueOf(
                        themeColors.value?.positiveButtonTextColor
                            ?: context.getColor(ThemeR.color.positive_button_text)
                    )
                    // The displayed percentage is capped at 100, so a stored 104 shows 100%.
                    binding.tvUploadStatus.text = with(item.progress) {
                        "${if (this > 100) 100 else this}%"
                    }
                    binding.tvUploadStatus.setTextColor(
                        themeColors.value?.negativeButtonTextColor
                            ?: context.getColor(ThemeR.color.negative_button_text)
                    )
                    binding.tvUploadStatus.setTextAppearance(DesignR.style.text_meta_r)
                }
                // Display waiting text
                UploadFileStatus.Waiting -> {
                    binding.rvBusinessRules.visibility = View.GONE
                    binding.pbUploadProgress.visibility = View.INVISIBLE
                    binding.tvUploadStatus.text =
                        context.getString(R.string.upload_manager_file_status_waiting)
                    binding.tvUploadStatus.setTextColor(
                        themeColors.value?.negativeButtonTextColor
                            ?: context.getColor(ThemeR.color.negative_button_text)
                    )
                    binding.tvUploadStatus.setTextAppearance(DesignR.style.text_meta_r)
                }
                // Complete upload
                UploadFileStatus.Posted -> {
                    binding.rvBusinessRules.visibility = View.GONE
                    binding.pbUploadProgress.visibility = View.VISIBLE
                    binding.pbUploadProgress.progressTintList = ColorStateList.valueOf(
                        themeColors.value?.successColor ?: context.getColor(ThemeR.color.success)
                    )
                    binding.tvUploadStatus.text =
                        context.getString(R.string.upload_manager_posted_successfully)
                    binding.tvUploadStatus.setTextColor(
                        themeColors.value?.successColor ?: context.getColor(ThemeR.color.success)
                    )
                    binding.tvUploadStatus.setTextAppearance(DesignR.style.text_meta_b)
                }
                // An error occurred during the upload
                is UploadFileStatus.Failed -> {
                    // The message is lowercased with Locale.ROOT only to test for the invalid file
                    // type phrase, which is then replaced by the localized not-supported text. Any
                    // other message is shown in its original case, and a missing error gives an
                    // empty string.
                    val reason = item.error?.errorMessage?.lowercase(Locale.ROOT)?.let {
                        when {
                            it.contains("invalid file type") -> context.getString(R.string.upload_manager_file_not_supported_message)
                            else -> item.error?.errorMessage
                        }
                    } ?: ""

                    binding.tvUploadStatus.text = reason
                    binding.tvUploadStatus.contentDescription = LocaleStringFormatter.getStringFromContext(
                        context, R.string.documents_upload_failure_reason, reason
                    )

                    // An empty reason hides the status line instead of leaving a blank gap.
                    binding.tvUploadStatus.visibility = if (reason.isEmpty()) View.GONE else View.VISIBLE

                    binding.tvUploadStatus.setTextColor(
                        themeColors.value?.errorColor ?: context.getColor(ThemeR.color.error)
                    )
                    binding.pbUploadProgress.visibility = View.INVISIBLE
                    // The rules list is made visible for every failed file. It gets a layout
                    // manager and adapter only when the file has business rules.
                    binding.rvBusinessRules.visibility = View.VISIBLE
                    item.businessRules?.let { businessRules ->
                        binding.rvBusinessRules.run {
                            // A new layout manager and adapter are assigned on each bind, so the
                            // list always shows this file's rules.
                            layoutManager = LinearLayoutManager(context)
                            this.adapter = showBusinessRules(businessRules)
                        }
                    }
                }
                // Preparing the file for the upload
                UploadFileStatus.Preparing -> {
                    binding.rvBusinessRules.visibility = View.GONE
                    binding.pbUploadProgress.visibility = View.INVISIBLE
                    binding.tvUploadStatus.text =
                        context.getString(R.string.upload_manager_file_preparing_stage)
                    binding.tvUploadStatus.setTextColor(
                        themeColors.value?.negativeButtonTextColor
                            ?: context.getColor(ThemeR.color.negative_button_text)
                    )
                    binding.tvUploadStatus.setTextAppearance(DesignR.style.text_meta_r)
                }
                UploadFileStatus.Review -> {
                    // Review shows only the rules list and hides the status text.
                    binding.rvBusinessRules.visibility = View.VISIBLE
                    binding.tvUploadStatus.visibility = View.GONE

                    item.businessRules?.let { businessRules ->
                        binding.rvBusinessRules.run {
                            layoutManager = LinearLayoutManager(context)
                            this.adapter = showBusinessRules(businessRules)
                        }
                    }
                    binding.pbUploadProgress.visibility = View.INVISIBLE
                }
                // The other statuses keep the defaults set above.
                else -> {}
            }
        }

        private fun showBusinessRules(businessRulesList: List<SessionNotification>) =
            SessionNotificationAdapter(businessRulesList)

        @SuppressLint("UseCompatLoadingForDrawables")
        private fun getFileIcon(contentType: String): Drawable? {
            // Maps the MIME type to an attachment icon for the four office and PDF types. Anything
            // else gets the unknown icon.
            return when (FileType.fromMimeType(contentType)) {
                FileType.WORD -> context.getDrawable(DesignR.drawable.ic_activity_stream_attachment_word)
                FileType.EXCEL -> context.getDrawable(DesignR.drawable.ic_activity_stream_attachment_excel)
                FileType.PDF -> context.getDrawable(DesignR.drawable.ic_activity_stream_attachment_pdf)
                FileType.POWER_POINT -> context.getDrawable(DesignR.drawable.ic_activity_stream_attachment_ppt)
                else -> context.getDrawable(DesignR.drawable.ic_activity_stream_attachment_unknown)
            }
        }

        /**
         * Previewable types use their own icon. Other types are matched by substring, so any
         * content type containing image or video gets the photo or video icon.
         */
        private fun getFallbackIcon(contentType: String): Drawable? {
            return when {
                isPreviewable(contentType) -> getFileIcon(contentType)

                contentType.contains("image") ->
                    context.getDrawable(DesignR.drawable.ic_activity_stream_attachment_photo)

                contentType.contains("video") ->
                    context.getDrawable(DesignR.drawable.ic_activity_stream_attachment_video)

                else -> context.getDrawable(DesignR.drawable.ic_activity_stream_attachment_unknown)
            }
        }

        private fun isPreviewable(contentType: String) =
            previewableTypes.contains(FileType.fromMimeType(contentType))

        /**
         * The scaled value divides the byte count by 1024 raised to the whole number of 1024 steps
         * it spans, which gives the size in its largest whole unit. 30,000 bytes spans one step
         * and gives about 29.3, and 5,000,000 bytes spans two and gives about 4.8, so both PDFs
         * are rendered. 50,000 bytes gives about 48.8 and falls back to the icon. A size of zero
         * gives NaN, which fails the comparison, and a null size skips everything and leaves the
         * icon set earlier.
         */
        private fun loadThumbnail(item: UploadFile) {
            val fileType = FileType.fromMimeType(item.contentType)
            item.fileSize?.toDouble()?.let { fileSize ->
                val fileSizeInKB = fileSize / 1024.0.pow((log10(fileSize) / log10(1024.0)).toInt())

                if (fileType == FileType.PDF && fileSizeInKB < 40) {
                    try {
                        loadPdfThumbnail(item)
                    } catch (e: SecurityException) {
                        // A SecurityException thrown while opening the content uri falls back to
                        // the type icon.
                        Logger.error(e)
                        showFileIcon(item)
                    }
                } else {
                    showFileIcon(item)
                }
            }
        }

        /**
         * Opens the file through its content uri, loads it with PDFBox, renders page 0 through the
         * renderer and scales the bitmap to the PDF thumbnail dimensions. use closes both the
         * stream and the document. A null uri or null stream leaves the current icon, and an
         * IOException shows the default PDF icon.
         */
        private fun loadPdfThumbnail(item: UploadFile) {
            try {
                val width = context.resources.getDimension(DesignR.dimen.upload_manager_pdf_width).toInt()
                val height = context.resources.getDimension(DesignR.dimen.upload_manager_pdf_height).toInt()
                // Read the file through its content uri
                val uri = item.uri ?: return
                context.contentResolver.openInputStream(uri)?.use {
                    com.tom_roush.pdfbox.pdmodel.PDDocument.load(it).use { fileDescriptor ->
                    val thumbnail = pdfRenderer.renderPage(context, fileDescriptor!!, 0)
                    binding.ivThumbnail.setImageBitmap(Bitmap.createScaledBitmap(thumbnail, width, height, true))
                    }
                }
            } catch (e: IOException) {
                showDefaultIcon()
            }
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        private fun loadImage(item: UploadFile) {
            // Previewable types are handled entirely by loadThumbnail. For other types the
            // fallback icon is shown first. It stays if there is no uri or the type is neither
            // image nor video, and it serves as the placeholder while Glide loads.
            try {
                if (isPreviewable(item.contentType)) {
                    loadThumbnail(item)
                    return
                }
                val defaultIcon = getFallbackIcon(item.contentType)
                if (defaultIcon != null) {
                    binding.ivThumbnail.setImageDrawable(defaultIcon)
                }

                // Fetch a thumbnail if it's an image or a video
                val uri = item.uri ?: kotlin.run {
                    binding.ivThumbnail.setImageDrawable(defaultIcon)
                    return
                }
                if (item.contentType.contains("image") ||
                    item.contentType.contains("video")
                ) {
                    // Glide center-crops the media to a square of thumbnailSize pixels and rounds
                    // its corners with a 12-pixel radius.
                    GlideManagers.withContext(context)
                        .load(uri)
                        .placeholder(defaultIcon)
                        .transform(
                            com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            com.bumptech.glide.load.resource.bitmap.RoundedCorners(12)
                        )
                        .override(thumbnailSize)
                        .into(binding.ivThumbnail)
                }
            } catch (e: InvocationTargetException) {
                // Load errors are logged, and the row keeps whatever icon it already shows.
                Logger.error(e)
            } catch (e: IOException) {
                Logger.error(e)
            }
        }

        /**
         * Chooses the badge text: a specific label for previewable types, image for any content
         * type containing image, video for MP4 or any type containing video, and the other label
         * otherwise. The badge is then colored to match.
         */
        private fun bindFileType(contentType: String) {
            val fileType = FileType.fromMimeType(contentType)
            binding.tvFileType.text = if (isPreviewable(contentType)) {
                when (fileType) {
                    FileType.EXCEL -> context.getString(com.zennetec.lang.R.string.common_file_type_excel)
                    FileType.PDF -> context.getString(com.zennetec.lang.R.string.common_file_type_pdf)
                    FileType.POWER_POINT -> context.getString(com.zennetec.lang.R.string.common_file_type_power_point)
                    FileType.WORD -> context.getString(com.zennetec.lang.R.string.common_file_type_word)
                    else -> context.getString(R.string.upload_manager_file_type_other)
                }
            } else {
                when {
                    contentType.contains("image") ->
                        context.getString(com.zennetec.lang.R.string.common_file_type_image)

                    fileType == FileType.MP4 || contentType.contains("video") ->
                        context.getString(com.zennetec.lang.R.string.common_file_type_video)

                    else -> context.getString(R.string.upload_manager_file_type_other)
                }
            }
            bindFileTypeBackground(contentType)
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        private fun bindFileTypeBackground(contentType: String) {
            val fileType = FileType.fromMimeType(contentType)
            // The gray badge and gray highlight are kept by any type not matched below. Theme
            // colors are used when the LiveData has a value, and the color resources otherwise.
            var pair = Pair(
                DesignR.drawable.file_type_badge_gray,
                themeColors.value?.highlightGray ?: context.getColor(ThemeR.color.highlight_gray)
            )
            if (isPreviewable(contentType)) {
                pair = when (fileType) {
                    FileType.WORD ->
                        Pair(
                            DesignR.drawable.file_type_badge_blue,
                            themeColors.value?.highlightBlue ?: context.getColor(ThemeR.color.highlight_blue)
                        )

                    FileType.EXCEL ->
                        Pair(
                            DesignR.drawable.file_type_badge_green,
                            themeColors.value?.highlightGreen ?: context.getColor(ThemeR.color.highlight_green)
                        )

                    FileType.PDF -> Pair(
                        DesignR.drawable.file_type_badge_orange,
                        themeColors.value?.highlightOrange ?: context.getColor(ThemeR.color.highlight_orange)
                    )

                    FileType.POWER_POINT -> Pair(
                        DesignR.drawable.file_type_badge_red,
                        themeColors.value?.highlightRed ?: context.getColor(ThemeR.color.highlight_red)
                    )

                    else -> pair
                }
            } else {
                pair = when {
                    contentType.contains("image") ->
                        Pair(
                            DesignR.drawable.file_type_badge_teal,
                            themeColors.value?.highlightTeal ?: context.getColor(ThemeR.color.highlight_teal)
                        )

                    fileType == FileType.MP4 || contentType.contains("video") ->
                        Pair(
                            DesignR.drawable.file_type_badge_pink,
                            themeColors.value?.highlightPink ?: context.getColor(ThemeR.color.highlight_pink)
                        )

                    else -> pair
                }
            }
            // The badge drawable is tinted with the chosen color before it is set as the label
            // background.
            val bkgDrawable = AppCompatResources.getDrawable(context, pair.first)
            bkgDrawable?.let { DrawableUtils.setDrawableColor(it, pair.second) }
            binding.tvFileType.background = bkgDrawable
        }


        /**
         * Shows the type icon from getFileIcon, so non-office types get the unknown icon. A null
         * drawable leaves the image unchanged.
         */
        fun showFileIcon(item: UploadFile) {
            getFileIcon(item.contentType)?.let { binding.ivThumbnail.setImageDrawable(it) }

        }

        private fun setFileIcon(contentType: String) {
            getFallbackIcon(contentType)?.let { binding.ivThumbnail.setImageDrawable(it) }
        }

        /**
         * Decides whether the button is shown and what a tap does. While a file is uploading or
         * waiting, the button cancels as long as progress is at most 90 or the file carries an
         * error with an empty message; at 95 percent with no error it is hidden. Failed files get
         * an overflow button whose tap calls onRetryClicked, and all other statuses hide it.
         */
        private fun bindActions(item: UploadFile) {
            val cancelButton = binding.cancelUploadOrMoreOptionsBtn
            when (item.status) {
                // Wait in case it just started uploading, or cancel the upload task
                is UploadFileStatus.Uploading,
                is UploadFileStatus.Waiting -> {
                    val error = item.error

                    val canCancel = item.progress <= 90 || (
                            error != null && error.errorMessage?.isEmpty() == true
                            )

                    if (canCancel) {
                        binding.flCloseOrMoreOptionsContainer.run(ViewUtils::show)
                        cancelButton.setImageResource(DesignR.drawable.ic_close)
                    } else {
                        binding.flCloseOrMoreOptionsContainer.run(ViewUtils::hide)
                        return
                    }
                }
                // Show the more actions button for a failed task
                is UploadFileStatus.Failed -> {
                    binding.flCloseOrMoreOptionsContainer.run(ViewUtils::show)
                    cancelButton.run {
                        setImageResource(DesignR.drawable.ic_activity_stream_overflow)
                        contentDescription =
                            this@UploadItemViewHolder.context.getString(com.zennetec.lang.R.string.common_more_actions)
                    }
                }
                // Hide for the remaining statuses
                else -> {
                    binding.flCloseOrMoreOptionsContainer.run(ViewUtils::hide)
                    return
                }
            }
            // The click listener keeps the item bound at this moment. If the holder has no adapter
            // listener, a tap does nothing.
            cancelButton.setOnClickListener {
                if (item.status is UploadFileStatus.Failed) {
                    uploadManagerItemAdapterListener?.onRetryClicked(item)
                } else {
                    uploadManagerItemAdapterListener?.onCancelUploadClicked(item)
                }
            }
        }

        companion object
    }

    class HeaderViewHolder(
        private val binding: SingleTextBinding3,
        private val viewType: Int,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the title for the header kind and applies the adapter's accessibility mode.
         * viewType is fixed when the holder is created.
         */
        fun applyAccessibility(importantForAccessibility: Int) {
            if (viewType == VIEW_TYPE_FAILED_UPLOAD_HEADER) {
                binding.titleView.text = binding.root.context.getString(
                    R.string.upload_manager_failed_to_upload
                )
            } else if (viewType == VIEW_TYPE_REVIEW_UPLOAD_HEADER) {
                binding.titleView.text = binding.root.context.getString(
                    R.string.upload_manager_failed_to_review
                )
            }
            binding.titleView.importantForAccessibility = importantForAccessibility
        }
    }

    /**
     * Compares lists by id to find moves, inserts and removals, then by content to decide which
     * kept rows to rebind.
     */
    class UploadItemDiffCallback(
        private val oldList: List<UploadItem>,
        private val newList: List<UploadItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // For files only status, progress, error, business rules and ordinal count, so a
            // change to any other field alone does not rebind the row. Two headers of the same
            // kind are always equal, and items of different kinds never are.
            return if (oldItem is UploadFile && newItem is UploadFile) {
                oldItem.status == newItem.status &&
                        oldItem.progress == newItem.progress &&
                        oldItem.error == newItem.error &&
                        oldItem.businessRules == newItem.businessRules &&
                        oldItem.ordinal == newItem.ordinal
            } else if (oldItem is FailedUploadHeaderItem && newItem is FailedUploadHeaderItem) {
                true
            } else oldItem is ReviewUploadHeaderItem && newItem is ReviewUploadHeaderItem
        }
    }

    /**
     * Marker item for the failed group. Its fixed id keeps the header row in place across
     * submissions.
     */
    class FailedUploadHeaderItem : UploadItem {
        override fun getId() = "FAILED_UPLOAD_HEADER"
    }

    /**
     * Marker item for the review group, with a fixed id so the diff treats it as the same row each
     * time.
     */
    class ReviewUploadHeaderItem : UploadItem {
        override fun getId() = "REVIEW_UPLOAD_HEADER"
    }

    companion object {

        /**
         * View type codes returned by getItemViewType and checked in onCreateViewHolder and
         * HeaderViewHolder.
         */
        private const val VIEW_TYPE_REGULAR_ITEM = 0
        private const val VIEW_TYPE_FAILED_UPLOAD_HEADER = 1
        private const val VIEW_TYPE_REVIEW_UPLOAD_HEADER = 2
    }
    /**
     * Events from the rows: a button tap on an uploading or waiting file, a button tap on a failed
     * file, and progress reports above 105 from updateUploadProgress.
     */
    interface UploadManagerItemAdapterListener {

        fun onCancelUploadClicked(uploadFile: UploadFile)
        fun onRetryClicked(uploadFile: UploadFile)

        fun onUploadProgressExceeded(uploadFile: UploadFile)
    }
}
