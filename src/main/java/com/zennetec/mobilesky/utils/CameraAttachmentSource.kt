/*
 * Adds a camera option to AttachmentCoordinator as an AttachmentCollector. Its capability members
 * all return fixed values, so it reports itself unavailable and refuses every selection property
 * set. startSelection passes the file name and media type from the properties' extras on to
 * ImageAnnotationActivity.
 */
package com.zennetec.mobilesky.utils

import android.net.Uri

import androidx.core.util.Consumer
import androidx.fragment.app.Fragment

import app.attachment.AttachmentCoordinator

import com.zennetec.mobilesky.attachment.AttachmentSelectionProperties
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity
import com.zennetec.mobilesky.ui.imageannotation.ImageAnnotationActivity
import com.zennetec.sdk.utils.UploadSource

import javax.inject.Inject

class CameraAttachmentSource @Inject constructor() : AttachmentCoordinator.AttachmentCollector {

    companion object {}

    /**
     * The uri is ignored, so every call, including one with null, returns the same fixed string.
     */
    override fun getFileName(uri: Uri?): String {
        return "image/jpeg"
    }

    override val optionId: Int get() = 107

    override val iconRes: Int get() = 0

    override val singleLabelRes: Int get() =  android.R.string.unknownName

    override val multipleLabelRes: Int get() = singleLabelRes

    override val isAvailable: Boolean get() = false

    override fun accepts(properties: AttachmentSelectionProperties): Boolean = false

    override fun getUploadSource(): UploadSource = UploadSource.CAMERA

    override fun startSelection(
        fragment: Fragment,
        properties: AttachmentSelectionProperties,
        failureHandler: Consumer<Int>
    ): String? {
        // The extras bundle may be null, and then both lookups pass null. The 107 passed here is
        // the same value as optionId.
        ImageAnnotationActivity.start(fragment,properties.extras?.getString("file_name"),PreviewMediaActivity.MediaItem.IMAGE,
            107,properties.extras?.getString("media_type"))
        // Returns null rather than an identifier, and failureHandler is never invoked.
        return null
    }
}
