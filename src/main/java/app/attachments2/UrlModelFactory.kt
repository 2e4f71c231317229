/*
 * Turns an upload path plus optional table name and record id into a UrlModel string with no
 * scheme.
 */
package app.attachments2

import android.net.Uri
import com.zennetec.sdk.rest.models.general.UrlModel
import javax.inject.Inject

class UrlModelFactory @Inject constructor() {

    val attachmentPath = "api/now/attachment/file"

    fun buildUploadUrl(uploadUrl: String, tableName: String?, tableSysId: String?): UrlModel {
        // The path is appended as already encoded, so uploadUrl is not escaped again.
        val builder = Uri.Builder().scheme(null).appendEncodedPath(uploadUrl)

        // Each query parameter is added only when its value is non-null.
        tableName?.let { builder.appendQueryParameter("table_name", it) }
        tableSysId?.let { builder.appendQueryParameter("table_sys_id", it) }

        return UrlModel(builder.build().toString())
    }
}
