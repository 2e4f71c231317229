/*
 * A RecyclerView adapter that keeps its own copy of the attachment list and builds each row's
 * DownloadFileView in code, without inflating a layout. Callers replace the whole list through
 * setAttachments, which redraws every row. Binding reads the current value of the theme colours at
 * bind time, so a later colour change shows only on rows bound after it.
 */
package activitystream

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.model.ThemeColors
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel

/**
 * Lists the attachments of a rich collaboration chat message, one download row each, colored
 * from the current theme colors.
 */
class ParticipantsAdapter(
    private val context: Context,
    private val themeColors: LiveData<ThemeColors>,
) : RecyclerView.Adapter<ParticipantsAdapter.AttachmentViewHolder>() {

    /**
     * Holds copies of the caller's elements, so later changes to the caller's list reach the rows
     * only through another setAttachments.
     */
    private val attachments = mutableListOf<AttachmentActivityModel>()

    /** Replaces the rows; null means no attachments. */
    fun setAttachments(newAttachments: List<AttachmentActivityModel>?) {
        attachments.clear()
        newAttachments?.let { attachments.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = attachments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val view = DownloadFileView(context, null)
        // The view is made in code, so it gets RecyclerView layout params here: full width, with a
        // height that fits its content.
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return AttachmentViewHolder(view)
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val attachment = attachments[position]
        // The file size is widened to Long for the view. themeColors.value is null until the
        // LiveData has a value.
        holder.view.bind(
            attachment.url,
            attachment.fileName,
            attachment.fileSize.toLong(),
            attachment.contentType,
            themeColors.value
        )
    }

    class AttachmentViewHolder(val view: DownloadFileView) : RecyclerView.ViewHolder(view)
}
