package inputactions

import android.net.Uri
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachmentsData

/**
 * One attachment card of an input action: a local pick ([imageUri]) or an attachment the backend
 * already holds ([attachmentsDataFromBackend]); [number] is the number shown on the card.
 * [isLoading] and [isFailed] follow the loading of its image, and only a loaded image can be opened.
 */
data class AttachmentItem(
    val number: Int,
    val imageUri: Uri? = null,
    val attachmentsDataFromBackend: AttachmentsData? = null,
) {
    var isLoading: Boolean = true
    var isFailed: Boolean = false
}
