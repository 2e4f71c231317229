package app.alertinput

import android.net.Uri
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.utils.UploadSource

/**
 * A file picked for an input of an alert (input action) form, with the address the instance gave
 * for uploading it to that input, where it was picked from, and the breadcrumbs shown with it in the
 * upload manager.
 */
data class AlertInputItem @JvmOverloads constructor(
    val uri: Uri,
    val uploadUrl: UrlModel,
    val uploadSource: UploadSource,
    val hiddenAttachmentSources: String? = null,
    val breadcrumbs: List<String>? = null,
    val fileSize: Long? = null
)
