/*
 * Binds one attached file into its row layout. The file is pushed and flushed at once; the theme
 * colors are read fresh from the provider on every bind but set after the flush, so they apply on
 * the binding's next scheduled pass.
 */
package app.injection.attachment

import androidx.recyclerview.widget.RecyclerView
import app.binding2.AttachmentBinding4
import app.model.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile
import javax.inject.Provider

class AttachedFileViewHolder(
    private val binding: AttachmentBinding4,
    private val themeColors: Provider<ThemeColors>
) : RecyclerView.ViewHolder(binding.getRoot()) {
    fun bind(item: AttachedFile) {
        binding.setAttachment(item)
        binding.executePendingBindings()
        binding.setItem(themeColors.get())
    }
}
