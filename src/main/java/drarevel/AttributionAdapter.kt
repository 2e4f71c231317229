/*
 * Shows toolbar items in a RecyclerView as header rows and clickable attribution rows. Each item's
 * type field becomes its view type. onCreateViewHolder inflates the matching binding and hands it
 * the theme colours LiveData. onBindViewHolder then casts the item at each position to the class
 * its holder expects. Clicks on attribution rows go to the onItemClick callback.
 */
package drarevel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.attribution.ToolbarItem
import app.binding2.ImageTextBinding2
import app.binding2.ReportSummaryBinding
import app.model.ThemeColors

class AttributionAdapter(
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val onItemClick: (ToolbarItem.Attribution) -> Unit
) : ListAdapter<ToolbarItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both checks use equals. An item whose contents changed is therefore diffed as a removal
         * plus an insertion, not an in-place update.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ToolbarItem>() {
            override fun areItemsTheSame(oldItem: ToolbarItem, newItem: ToolbarItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ToolbarItem, newItem: ToolbarItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * The item's own type value is returned unchanged. It must be 1 for headers and 2 for
     * attributions, or onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is ToolbarItem.Header -> item.type
            is ToolbarItem.Attribution -> item.type
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 1: header row, 2: attribution row
        return when (viewType) {
            1 -> {
                val binding = ReportSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                    setItems(themeColorsLiveData)
                }
                HeaderViewHolder(binding)
            }

            2 -> {
                val binding = ImageTextBinding2.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                    setData(themeColorsLiveData)
                }
                AttributionViewHolder(binding)
            }

            else -> throw IllegalArgumentException("View type not supported")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are matched by class, and each cast assumes the item's type agreed with its
        // class. For example, a Header whose type is 2 gets an AttributionViewHolder, and the cast
        // at that branch throws ClassCastException.
        when (holder) {
            is HeaderViewHolder -> {
                val header = getItem(position) as ToolbarItem.Header
                holder.bind(header)
            }

            is AttributionViewHolder -> {
                val attribution = getItem(position) as ToolbarItem.Attribution
                holder.bind(attribution)
            }

            else -> throw IllegalArgumentException("ViewHolder type not supported.")
        }
    }

    inner class HeaderViewHolder(private val binding: ReportSummaryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ToolbarItem.Header) {
            binding.titleText.text = item.title
        }
    }

    inner class AttributionViewHolder(private val binding: ImageTextBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ToolbarItem.Attribution) {
            binding.apply {
                labelText.text = item.title
                // The listener is replaced on every bind, so a recycled row reports the item it
                // currently shows.
                root.setOnClickListener {
                    onItemClick(item)
                }
            }
        }
    }
}
