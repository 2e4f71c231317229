/*
 * Tells the list differ that two attached files are the same row when their fileKey values are
 * equal, and that a row needs no redraw when the whole objects are equal.
 */
package app.injection.attachment

import androidx.recyclerview.widget.DiffUtil
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile

object AttachedFileDiffCallback : DiffUtil.ItemCallback<AttachedFile>() {
    override fun areItemsTheSame(oldItem: AttachedFile, newItem: AttachedFile): Boolean {
        return oldItem.fileKey == newItem.fileKey
    }

    override fun areContentsTheSame(oldItem: AttachedFile, newItem: AttachedFile): Boolean {
        return oldItem == newItem
    }

}
