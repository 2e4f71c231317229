package app.di.membersinjectors

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.MoreActionItemBinding
import app.model.ThemeColors
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.MoreActionType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem

/**
 * Adapter class to hold more actions options
 *
 * @param themeColors the theme associated to the screen displaying this adapter
 */
class MoreActionsAdapter(
    private val themeColors: ThemeColors,
    private val onItemClick: (SelectableMoreActionItem) -> Unit
) : ListAdapter<MoreActionType, MoreActionsAdapter.ActionViewHolder>(ITEM_DIFF_CALLBACK) {

    /**
     * One shared callback serves every adapter instance.
     */
    companion object {
        /**
         * Item diff callback
         */
        private val ITEM_DIFF_CALLBACK = object : DiffUtil.ItemCallback<MoreActionType>() {

            // Items are identified by equality, so two equal entries count as the same item, and
            // any changed field makes DiffUtil treat it as a removal plus an insertion.
            override fun areItemsTheSame(oldItem: MoreActionType, newItem: MoreActionType): Boolean {
                return oldItem == newItem
            }

            // Same equality as identity, so an item that is the same is never reported with
            // changed contents.
            override fun areContentsTheSame(oldItem: MoreActionType, newItem: MoreActionType): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * The theme is applied once when the view is inflated. Holders are reused, so themeColors must
     * not change during the adapter's lifetime.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val actionVH = ActionViewHolder(
            MoreActionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                setThemeColors(themeColors)
            }
        )
        return actionVH
    }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        val currentItem = getItem(position)
        // Both branches bind the same way. The when lists each subtype so that adding a new
        // MoreActionType forces a decision here.
        when (currentItem) {
            // Bind a selectable option
            is MoreActionType.Option -> {
                holder.bind(item = currentItem)
            }
            // Bind the attribution item
            is MoreActionType.Attribution -> {
                holder.bind(item = currentItem)
            }
        }
    }

    /**
     * Returns the view type of the item at [position]
     */
    override fun getItemViewType(position: Int): Int {
        // The view type comes from the item itself, so every MoreActionType must report a value
        // that is valid for this adapter.
        return getItem(position).viewType
    }

    /**
     * ViewHolder class for the action binding
     */
    inner class ActionViewHolder(private val binding: MoreActionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds the given more action item to the view
         */
        fun bind(item: MoreActionType) {
            with(binding.actionText) {
                text = item.title
                // The listener is replaced on every bind, so a recycled holder reports the item it
                // currently shows.
                setOnClickListener {
                    onItemClick(item.selectableItem)
                }
            }
        }
    }
}
