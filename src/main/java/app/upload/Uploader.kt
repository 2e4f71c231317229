/*
 * Contract for uploading a file to a URL, which returns a String or throws, and for cancelling
 * uploads.
 */
package app.upload

import com.zennetec.sdk.rest.models.general.UrlModel
import java.io.File

internal interface Uploader {
    @Throws(Exception::class)
    fun upload(urlModel: UrlModel, file: File, filename: String, contentType: String, fileUploadId: String): String
    fun cancel(uploadID: String)
    fun cancelAll()
}
