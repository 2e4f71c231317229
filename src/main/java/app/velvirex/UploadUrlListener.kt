package app.velvirex

import com.zennetec.sdk.rest.models.general.UrlModel

/**
 * Receives the upload URL once one has been obtained.
 */
interface UploadUrlListener {
    /** Called when an upload Url has been obtained. */
    fun onUploadUrl(urlModel: UrlModel)
}
