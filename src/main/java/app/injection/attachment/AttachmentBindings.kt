/*
 * Data binding adapters for attachment rows and the attachment modal. They pick an icon or
 * thumbnail for each file, wire taps that preview or open it, and show file names, counts and
 * total sizes. They also toggle the upload source options and their dividers against a set of
 * hidden sources. Content types are bucketed once by mimeTypeOf, so the icon path and the click
 * path branch the same way. Uploaded files are reached through URLs taken from thumbnailUrl or
 * fileKey, while files not yet uploaded are found on disk through resolveFile and the FileStore.
 */
package app.injection.attachment

import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import app.input.humanReadableByteCount as formatByteSize
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.resources2.ResourceIdTable
import app.resources2.ResourceIdTableTwo
import app.upload.UploadSource2
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.ui.views.NowImageView
import com.zennetec.sdk.utils.AccessibilityUtils
import com.zennetec.sdk.utils.FileType
import com.zennetec.sdk.utils.gone as hide
import com.zennetec.sdk.utils.visible as show
import com.zennetec.storage.FileStore
import java.io.File
import java.io.FileNotFoundException
import timber.log.Timber
import kotlin.collections.lastOrNull
import kotlin.collections.firstOrNull

internal object AttachmentBindings {

    /**
     * Only a NowImageView is loaded; any other image view is left as it is. A null thumbnailUrl
     * falls back to the first fileKey entry, so an uploaded image with no thumbnail shows the file
     * itself.
     */
    @JvmStatic
    fun loadThumbnail(attachedFile: AttachedFile, view: AppCompatImageView) {
        if (view is NowImageView) {
            view.setImageModel(
                UrlModel(attachedFile.thumbnailUrl ?: attachedFile.fileKey.firstOrNull()))
        }
    }

    /**
     * Also drops the click listener, so a recycled view cannot keep a handler left over from its
     * previous file.
     */
    private fun resetPlaceholder(view: AppCompatImageView) {
        view.setImageResource(ResourceIdTableTwo.genericFileIcon)
        view.setOnClickListener(null)
    }

    /**
     * The same placeholder serves as the initial image, the loading image and the error image, so
     * the cell shows an image icon whatever the local load does. Every fileKey part is then handed
     * to loadAttachments.
     */
    private fun loadImagePlaceholder(
        fileKey: Array<String>,
        fileVault: FileStore,
        view: NowImageView
    ) {
        view.setImageResource(ResourceIdTableTwo.imagePlaceholder)
        view.setPlaceholder(ResourceIdTableTwo.imagePlaceholder)
        view.setErrorDrawable(ResourceIdTableTwo.imagePlaceholder)
        view.setCornerRadius(view.resources.getDimension(ResourceIdTable.thumbnailCornerRadius).toInt())
        view.loadAttachments(
            *fileKey
        )
    }

    /**
     * Sets the tap action from the content type: uploaded images open a URL preview, local images
     * and local videos open from the vault, and uploaded videos and every other type get no
     * listener. Every branch sets or clears the listener, so a recycled view never keeps a stale
     * one.
     */
    @JvmStatic
    fun bindFileClick(
        view: View,
        attachedFile: AttachedFile,
        fileVault: FileStore
    ) {
        // A null contentType maps to null and lands in the else branch.
        when (attachedFile.contentType.mimeTypeOf()) {
            FileType.JPEG -> {
                if (attachedFile.isUploaded) {
                    view.setOnClickListener {
                        previewImage(attachedFile, it, view)
                    }
                } else {
                    view.setOnClickListener {
                        openImageFromVault(fileVault, attachedFile, it, view)
                    }
                }
            }

            FileType.MP4 -> {
                if (attachedFile.isUploaded) {
                    view.setOnClickListener(null)
                } else {
                    view.setOnClickListener {
                        openVideoFromVault(fileVault, attachedFile, it, view)
                    }
                }
            }

            else -> view.setOnClickListener(null)
        }
    }

    /**
     * Uses the first fileKey entry as the URL and opens it with the context of the tapped view.
     */
    private fun previewImage(
        it: AttachedFile,
        v: View,
        view: View
    ) {
        val m = UrlModel(it.fileKey.firstOrNull())
        PreviewMediaActivity.openUrl(v.context, m, PreviewMediaActivity.MediaItem.IMAGE)
    }

    /**
     * Opens the resolved local file as an image. A FileNotFoundException is only logged, so the
     * tap does nothing visible, and a null result from resolveFile passes a null path on to
     * openFile.
     */
    private fun openImageFromVault(
        fileVault: FileStore,
        attachedFile: AttachedFile,
        v: View,
        view: View
    ) {
        try {
            val path = resolveFile(fileVault, attachedFile.fileKey.toTypedArray())
            PreviewMediaActivity.openFile(
                v.context, path?.absolutePath, PreviewMediaActivity.MediaItem.IMAGE
            )
        } catch (e: FileNotFoundException) {
            Timber.e(e)
        }
    }

    /**
     * Same flow as openImageFromVault, with a video media type.
     */
    private fun openVideoFromVault(
        fileVault: FileStore,
        attachedFile: AttachedFile,
        v: View,
        view: View
    ) {
        try {
            val path = resolveFile(fileVault, attachedFile.fileKey.toTypedArray())
            PreviewMediaActivity.openFile(
                v.context,
                path?.absolutePath,
                PreviewMediaActivity.MediaItem.VIDEO
            )
        } catch (e: FileNotFoundException) {
            Timber.e(e)
        }
    }

    /**
     * Like loadImagePlaceholder but with the video placeholder, and without any vault lookup.
     */
    private fun loadVideoPlaceholder(
        fileKey: Array<String>,
        view: NowImageView
    ) {
        view.setImageResource(ResourceIdTableTwo.videoPlaceholder)
        view.setPlaceholder(ResourceIdTableTwo.videoPlaceholder)
        view.setCornerRadius(view.resources.getDimension(ResourceIdTable.thumbnailCornerRadius).toInt())
        view.setErrorDrawable(ResourceIdTableTwo.videoPlaceholder)
        view.loadAttachments(*fileKey)
    }

    /**
     * Uploaded images and videos get a remote thumbnail, and local ones get a placeholder plus a
     * load from their key parts. Excel, PDF, PowerPoint and Word files get fixed icons, and
     * anything else gets the generic file icon.
     */
    private fun bindFileIcon(
        attachedFile: AttachedFile,
        fileVault: FileStore,
        view: NowImageView
    ) {
        when (attachedFile.contentType.mimeTypeOf()) {
            FileType.JPEG -> {
                if (attachedFile.isUploaded) {
                    loadThumbnail(attachedFile, view)
                } else {
                    loadImagePlaceholder(
                        attachedFile.fileKey.toTypedArray(),
                        fileVault,
                        view,
                    )
                }
            }

            FileType.MP4 -> {
                if (attachedFile.isUploaded) {
                    loadThumbnail(attachedFile, view)
                    view.setOnClickListener(null)
                } else {
                    loadVideoPlaceholder(
                        attachedFile.fileKey.toTypedArray(),
                        view
                    )
                }
            }

            FileType.EXCEL -> view.setImageResource(ResourceIdTableTwo.excelIcon)

            FileType.PDF -> view.setImageResource(ResourceIdTableTwo.pdfIcon)

            FileType.POWER_POINT -> view.setImageResource(ResourceIdTableTwo.powerPointIcon)

            FileType.WORD -> view.setImageResource(ResourceIdTableTwo.wordIcon)

            else -> resetPlaceholder(view)
        }

        // This runs after every branch, so the icon is never clickable when this method returns.
        // Callers that want taps, such as bindFileList, must set their listener after calling it.
        view.setOnClickListener(null)
    }

    /**
     * Data binding chooses between this adapter and bindModalAttachment by view type: a
     * FrameLayout gets the tap behaviour and a NowImageView gets the icon.
     */
    @JvmStatic
    @BindingAdapter("modalAttachedFile", "modalFileVault")
    fun bindModalFile(
        view: FrameLayout,
        attachedFile: AttachedFile,
        fileVault: FileStore
    ) {
        bindFileClick(view, attachedFile, fileVault)
    }

    @JvmStatic
    @BindingAdapter(
        "dividerStartSource", "dividerEndSource", "filteredHiddenSources"
    )
    /**
     * A null hidden set returns at once and leaves visibility untouched. With exactly one visible
     * source every divider is hidden. Otherwise a divider shows only when the sources on both of
     * its sides are visible, so with sources A, B and C and B hidden, the A–B and B–C dividers
     * both hide. With no visible sources the membership test fails and the divider hides as well.
     */
    fun setDividerVisibility(
        view: View,
        dividerStartSource: String?,
        dividerEndSource: String?,
        filteredHiddenSources: Set<String>?
    ) {
        if (filteredHiddenSources == null) {
            return
        }

        val visibleSources = UploadSource2.typeNames.filterNot { it in filteredHiddenSources }

        if (visibleSources.size == 1) {
            view.isVisible = false
        } else {
            view.isVisible =
                dividerStartSource in visibleSources && dividerEndSource in visibleSources

        }
    }

    @JvmStatic
    @BindingAdapter("modalAttachedFile", "modalFileVault")
    fun bindModalAttachment(
        view: NowImageView,
        attachedFile: AttachedFile,
        fileVault: FileStore
    ) {
        bindFileIcon(attachedFile, fileVault, view)
    }

    /**
     * One file shows its own icon, and more than one shows the multiple-files icon. A null or
     * empty list only clears the listener and keeps the current image. When a screen reader is on,
     * taps on the icon are passed to the parent row.
     */
    @JvmStatic
    @BindingAdapter("fileList", "fileVault")
    fun bindFileList(
        view: NowImageView,
        fileList: List<AttachedFile>?,
        fileVault: FileStore
    ) {
        when {
            // A null list gives a null size, which is not equal to 1, so it falls through to the
            // later branches.
            fileList?.size == 1 -> {
                fileList?.firstOrNull()?.let {
                    bindFileIcon(it, fileVault, view)
                    view.contentDescription = view.context.getString(R.string.settings_preview)
                }
                val context = view.context
                // With a screen reader on, taps on the icon go to the enclosing row
                if (AccessibilityUtils.isScreenReaderEnabled(context)) {
                    view.setOnClickListener {
                        forwardClick(view, it)
                    }
                }
            }

            (fileList?.size ?: 0) > 1 -> {
                view.setImageResource(ResourceIdTableTwo.multipleFilesIcon)

                val context = view.context

                if (AccessibilityUtils.isScreenReaderEnabled(context)) {
                    view.setOnClickListener {
                        forwardClickSecond(view, it)
                    }
                }
            }

            else -> view.setOnClickListener(null)
        }
    }

    /**
     * Clicks the parent only when it is a View; in any other case the tap does nothing.
     */
    private fun forwardClick(
        view: NowImageView,
        it: View
    ) {
        (view.getParent() as? View)?.performClick()
    }

    private fun forwardClickSecond(
        view: NowImageView,
        it: View
    ) {
        (view.getParent() as? View)?.performClick()
    }

    /**
     * An empty or null list has no branch, so the text from an earlier bind stays in place. For 3
     * files the string resource is filled in with the text "3".
     */
    @JvmStatic
    @BindingAdapter("fileAttachedText")
    fun bindFileAttachedText(
        view: TextView,
        fileList: List<AttachedFile>?
    ) {
        val count = fileList?.size ?: 0
        when {
            count == 1 -> {
                view.text = fileList?.firstOrNull()?.fileName
            }

            count > 1 -> {
                view.text = LocaleStringFormatter.getStringFromContext(
                    view.context, R.string.parameter_screen_file_attached, count.toString()
                )
            }
        }
    }

    /**
     * One file shows a delete button. Tapping it records attachItemName and passes the file to
     * addFile, which AttachmentViewModelAdapter maps to removeAttachedFile. Two or more files show
     * a "more" button whose tap records the name and calls close(), which opens the attachment
     * modal. No files hides the button.
     */
    @JvmStatic
    @BindingAdapter("parameterViewModel", "fileList", "attachItemName", "themeColors")
    fun bindParameterButton(
        view: AppCompatImageView,
        viewModel: AttachmentViewModel2,
        fileList: List<AttachedFile>?,
        attachItemName: String?,
        themeColors: ThemeColors,
    ) {
        when (fileList?.size ?: 0) {
            1 -> {
                view.setImageResource(ResourceIdTableTwo.deleteIcon)
                view.imageTintList = ColorStateList.valueOf(themeColors.deleteIconColor)

                view.setOnClickListener {
                    fileList?.firstOrNull()?.let { file ->
                        viewModel.setSelectedName(attachItemName)
                        viewModel.addFile(file)
                    }

                }

                view.contentDescription =
                    view.context.getString(R.string.parameter_screen_delete_item)

                // A file not yet uploaded (isUploaded false or null) can always be deleted. An
                // uploaded one can be deleted only when isDeleteAllowed is true.
                val isDeleteAllowed =
                    (fileList?.firstOrNull()?.isUploaded != true) || (fileList?.firstOrNull()?.isDeleteAllowed == true)

                if (isDeleteAllowed) {
                    view.show()
                } else {
                    view.hide()
                }
            }

            in 2..Int.MAX_VALUE -> {
                view.show()
                view.setImageResource(ResourceIdTableTwo.moreIcon)
                view.imageTintList = ColorStateList.valueOf(themeColors.moreIconColor)

                view.setOnClickListener {
                    viewModel.setSelectedName(attachItemName)
                    viewModel.close()
                }
            }

            else -> view.hide()
        }
    }

    /**
     * A null list sums to 0. Files of 1024 and 2048 bytes pass 3072 to the byte formatter.
     */
    @JvmStatic
    @BindingAdapter("fileSizeText")
    fun bindFileSizeText(
        view: TextView,
        fileList: List<AttachedFile>?
    ) {
        val fileSize = fileList.orEmpty().sumOf { it.fileSize }
        view.text = fileSize.formatByteSize()
    }

    /**
     * With no hidden set the source is shown. Otherwise it hides when its type is in the set, and
     * its margin is recomputed either way.
     */
    @JvmStatic
    @BindingAdapter("attachmentSourceType", "filteredHiddenSources")
    fun bindSourceVisibility(
        view: View,
        attachmentSourceType: String,
        filteredHiddenSources: Set<String>?
    ) {
        filteredHiddenSources?.let {
            view.isVisible = attachmentSourceType !in filteredHiddenSources
            updateSourceMargin(view, attachmentSourceType, filteredHiddenSources)
        } ?: run { view.isVisible = true }
    }

    @JvmStatic
    @BindingAdapter("modalFileSizeText")
    fun bindModalFileSize(
        view: TextView,
        fileSize: Long
    ) {
        view.text = fileSize.formatByteSize()
    }

    /**
     * Sets the tap on the whole input row: for several files it selects the input's name and opens
     * the modal, for one file it applies that file's type-based tap, and for none it clears the
     * listener.
     */
    @JvmStatic
    @BindingAdapter("parameterViewModel", "fileList", "input", "fileVault")
    fun bindInputFiles(
        view: ConstraintLayout,
        viewModel: AttachmentViewModel2,
        fileList: List<AttachedFile>?,
        input: Input?,
        fileVault: FileStore
    ) {
        when (fileList?.size ?: 0) {
            in 2..Int.MAX_VALUE -> {
                view.setOnClickListener {
                    viewModel.setSelectedName(input?.name)
                    viewModel.close()
                }
            }

            1 -> {
                fileList?.firstOrNull()?.let {
                    bindFileClick(view, it, fileVault)
                }
            }

            else -> view.setOnClickListener(null)
        }
    }

    // Uses the copy under the vault root when present, otherwise asks the vault for it
    private fun resolveFile(
        fileVault: FileStore,
        fileKey: Array<String>
    ): File? {
        // An empty key gives null without touching the disk.
        val key = fileKey.lastOrNull() ?: return null
        val candidate = File(fileVault.rootDirectory, key)
        // The last key part is first tried as a file name under the vault root; otherwise every
        // part goes to getFile. The callers catch FileNotFoundException.
        return if (candidate.exists()) candidate else fileVault.getFile(*fileKey)
    }

    /**
     * "image/png" becomes JPEG and "video/quicktime" becomes MP4, whatever the subtype; any other
     * type, such as "application/pdf", goes to FileType.fromMimeType.
     */
    private fun String?.mimeTypeOf(): FileType? {
        val mimeType = this ?: return null

        return when {
            mimeType.startsWith("image") -> FileType.JPEG
            mimeType.startsWith("video") -> FileType.MP4
            else -> FileType.fromMimeType(mimeType)
        }
    }

    // The files source gets a different end margin when it is the only visible source
    private fun updateSourceMargin(
        view: View,
        attachmentSourceType: String,
        filteredHiddenSources: Set<String>
    ) {
        if (attachmentSourceType == UploadSource2.FILES.type) {
            val sourcesToCheck = listOf(UploadSource2.FILES.type)
            val filteredSources = UploadSource2.typeNames.filterNot { it in filteredHiddenSources }

            // The files-only margin applies just when FILES is the one visible source;
            // goneEndMargin takes effect when the view's end target is GONE.
            val endMarginResId =
                if (filteredSources == sourcesToCheck) ResourceIdTable.filesOnlyGoneEndMargin else ResourceIdTable.defaultGoneEndMargin
            (view.layoutParams as? ConstraintLayout.LayoutParams)?.also {
                it.goneEndMargin = view.context.resources.getDimensionPixelSize(endMarginResId)
                // Assigning the params back makes the view request a new layout, so the changed
                // margin is applied.
                view.layoutParams = it
            }
        }
    }

}
