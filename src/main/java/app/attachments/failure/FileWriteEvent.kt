/*
 * A ListAdapter that diffs submitted lists of failure-center items and binds each item into a
 * CheckableItemBaseBinding row. Rows hold no selection of their own: clicks call back into
 * AttachmentFailureViewModel, which publishes a new files list. A row changes only once that list
 * is submitted here.
 */
package app.attachments.failure

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CheckableItemBaseBinding
import app.model.ThemeColors

/**
 * List adapter of the attachment failure center: one checkable row per failed file (name and
 * size, check state, theme colours). Tapping the row or its check box toggles the selection in
 * the view model; the action icon previews the file.
 */
class FileWriteEvent(
    private val viewModel: AttachmentFailureViewModel,
    private val themeColors: LiveData<ThemeColors>,
) : ListAdapter<FailureCenterAttachmentItem, FileWriteEvent.ViewHolder>(DIFF) {

    class ViewHolder(val binding: CheckableItemBaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(CheckableItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.setState(item.attachmentMetadata)
        binding.setChecked(item.isSelected)
        binding.setItem(themeColors.value)
        /**
         * Unselectable rows, such as videos when the screen disallows them, get a disabled check
         * box. The row click still calls onItemClicked, which ignores them.
         */
        binding.checkBox.isEnabled = viewModel.isSelectable(item)
        /**
         * The listeners capture this bind's item and are set again on every bind, so a recycled
         * holder never acts on a previous row's file.
         */
        binding.checkBox.setOnClickListener { viewModel.onItemClicked(item) }
        binding.root.setOnClickListener { viewModel.onItemClicked(item) }
        binding.actionIcon.setOnClickListener { viewModel.onPreviewClicked(item) }
        /**
         * Applies the bound values at once, so a recycled row doesn't briefly show the old file.
         */
        binding.executePendingBindings()
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<FailureCenterAttachmentItem>() {
            // Two rows are the same file when their encrypted file names match. A selection toggle
            // therefore shows as a content change of the same row, not as a removal and an insert.
            override fun areItemsTheSame(
                oldItem: FailureCenterAttachmentItem,
                newItem: FailureCenterAttachmentItem
            ): Boolean = oldItem.attachmentMetadata.encryptedFileName == newItem.attachmentMetadata.encryptedFileName

            // Data-class equality covers both the metadata and isSelected, so toggling the
            // selection rebinds the row.
            override fun areContentsTheSame(
                oldItem: FailureCenterAttachmentItem,
                newItem: FailureCenterAttachmentItem
            ): Boolean = oldItem == newItem
        }
    }
}
