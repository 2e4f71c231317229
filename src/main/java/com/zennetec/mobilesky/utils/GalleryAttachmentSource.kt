/*
 * An attachment collector for the photo gallery: it decides whether it applies to a selection
 * request, launches a picker activity and reports a MIME type for a picked Uri. startSelection
 * picks either a gallery intent or a document picker intent and starts it under request code
 * optionId (104), so the fragment can match the result. Each failure is reported to the failure
 * handler as a string resource. startSelection returns null on every path.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import app.attachment.AttachmentCoordinator
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.attachment.AttachmentSelectionProperties
import com.zennetec.sdk.utils.UploadSource
import app.resources2.ResourceIdTableTwo
import java.io.File
import javax.inject.Inject
import app.upload.UploadSource2 as AttachmentSourceType

/**
 * An [AttachmentCollector] implementation that allows the user to pick pictures from the Photos Gallery.
 */
class GalleryAttachmentSource @Inject constructor(
    private val context: Context,
    private val intentFactory: IntentFactory
) : AttachmentCoordinator.AttachmentCollector {

    override fun getUploadSource() = UploadSource.GALLERY

    override fun getFileName(uri: Uri?): String? {
        if (uri == null) {
            return null
        }
        val filePath: File?
        ContentUriUtils.getDisplayName(context, uri)
        // Tries the content-Uri lookup first; the fallback to the path's file extension runs only
        // when that lookup gives null.
        var type = ContentUriUtils.getMimeType(context, uri)
        if (type == null) {
            filePath = uri.path?.let { File(it) }
            val extension = filePath?.let { MimeTypeMap.getFileExtensionFromUrl(it.absolutePath) }
            if (extension != null) {
                // Example: a path ending in photo.jpg gives the extension jpg, which MimeTypeMap
                // maps to image/jpeg.
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            }
            if (type == null) {
                // This wildcard is used when neither lookup finds a type, so a non-null Uri never
                // yields null.
                type = "*/*"
            }
        }
        return type
    }

    override val optionId: Int get() = 104

    /**
     * The source is offered only when the gallery is not hidden and request code 104 is allowed.
     */
    override fun accepts(properties: AttachmentSelectionProperties) =
        !properties.isHiddenSource(AttachmentSourceType.GALLERY) &&
            properties.isRequestCodeAllowed(optionId)

    override val iconRes: Int get() = ResourceIdTableTwo.imageIcon

    override fun startSelection(
        fragment: Fragment,
        properties: AttachmentSelectionProperties,
        failureHandler: Consumer<Int>
    ): String? {
        // With no attached activity there is no package manager to resolve the intent against, so
        // selection does nothing.
        val context = fragment.activity ?: return null
        val intent = try {
            when {
                // The gallery intent is used only when video is disallowed; a null or false flag
                // chooses the document picker.
                properties.isVideoSelectionDisallowed == true -> intentFactory.galleryIntent(fragment, properties)
                else -> intentFactory.documentPickerIntent(fragment, properties)
            }!!
        } catch (e: IntentFactory.MAMBlockedException) {
            // A policy block gets its own message, and no activity is started.
            failureHandler.accept(R.string.alerts_action_blocked_policy)
            return null
        }

        // If no installed app can handle the intent, the user sees the no-app error instead of a
        // picker.
        if (intent.resolveActivity(context.packageManager) != null) fragment.startActivityForResult(intent, optionId)
        else failureHandler.accept(com.zennetec.lang.R.string.common_err_no_app_for_action)
        return null
    }

    override val multipleLabelRes: Int get() = R.string.file_attachments_action_open_gallery

    /**
     * The label is the same whether one item or several are being picked.
     */
    override val singleLabelRes: Int get() = multipleLabelRes

    companion object
}
