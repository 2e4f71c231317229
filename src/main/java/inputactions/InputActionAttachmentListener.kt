package inputactions

import com.zennetec.sdk.rest.models.general.UrlModel

/** Receives the actions taken on the attachment cards of an input action. */
interface InputActionAttachmentListener {
    /** The remove icon of [item] was tapped. */
    fun removeItem(item: AttachmentItem)

    /** An attachment the backend holds was tapped; [urlModel] points at it. */
    fun showRemoteAttachment(urlModel: UrlModel)

    /** A local attachment was tapped; [filePath] is its copy in the attachment cache. */
    fun showLocalAttachment(filePath: String)
}
