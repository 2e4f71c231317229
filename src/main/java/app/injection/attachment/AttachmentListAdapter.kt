/*
 * Shows a list of attached files as RecyclerView rows, using AttachedFileDiffCallback to decide
 * which rows changed. Each inflated row gets the shared view model and file store once, while the
 * file and the theme colors are set on every bind by the view holder.
 */
package app.injection.attachment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding2.AttachmentBinding4
import app.model.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile
import com.zennetec.storage.FileStore
import javax.inject.Provider

class AttachmentListAdapter(
    private val fileVault: FileStore,
    private val viewModel: AttachmentViewModel2,
    private val themeColors: Provider<ThemeColors>
) : ListAdapter<AttachedFile, AttachedFileViewHolder>(AttachedFileDiffCallback) {

    override fun onBindViewHolder(
        holder: AttachedFileViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AttachedFileViewHolder {
        val binding = AttachmentBinding4.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        // These are set only at creation; recycled rows keep them, because they are the same for
        // every item.
        binding.setInfo(viewModel)
        binding.setStorageRef(fileVault)

        return AttachedFileViewHolder(binding, themeColors)
    }

}
