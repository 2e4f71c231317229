package app.velvirex

import android.net.Uri
import com.zennetec.sdk.utils.UploadSource

/**
 * isDummyPlaceHolder marks an entry that stands for a slot rather than a picked file.
 */
data class AttachmentItem(
    val uri: Uri,
    val fileName: String? = null,
    val source: UploadSource,
    val breadcrumbs: List<String>?,
    val hiddenAttachmentSources: String? = null,
    val isDummyPlaceHolder: Boolean = false
)
