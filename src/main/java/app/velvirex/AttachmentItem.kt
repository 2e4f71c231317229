package app.velvirex

import android.net.Uri
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachmentsData
import com.zennetec.sdk.utils.UploadSource

/**
 * isDummyPlaceHolder marks an entry that stands for a slot rather than a picked file.
 * attachmentsData is set on an attachment the backend already holds (not a local upload);
 * position is the number of the entry in its input's list (the newest has the highest).
 */
data class AttachmentItem @JvmOverloads constructor(
    val uri: Uri,
    val fileName: String? = null,
    val source: UploadSource,
    val breadcrumbs: List<String>? = null,
    val hiddenAttachmentSources: String? = null,
    val isDummyPlaceHolder: Boolean = false,
    val attachmentsData: AttachmentsData? = null,
    val position: Int? = null,
    val attachmentAction: String? = null,
    val isVideo: Boolean = false,
)
