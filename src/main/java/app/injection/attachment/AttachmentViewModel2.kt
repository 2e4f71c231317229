/*
 * Contract the attachment bindings call: attachments grouped by string key, plus selecting a name,
 * closing, and a per-file action.
 */
package app.injection.attachment

import androidx.lifecycle.LiveData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile

interface AttachmentViewModel2 {

    fun close()

    val attachments: LiveData<Map<String, List<AttachedFile>>>

    fun setSelectedName(name: String?)

    fun addFile(attachedFile: AttachedFile)
}
