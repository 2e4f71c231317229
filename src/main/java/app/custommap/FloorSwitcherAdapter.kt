/*
 * Shows a list of floors using a data-bound base row and reports row taps through
 * OnItemClickListener. Each row binds the theme colors and its FloorItem, and gets a spoken
 * description that marks the selected floor. The diff callback never matches two items, so each
 * submitted list rebinds every row.
 */
package app.custommap

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BaseItemBinding
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.resources2.ResourceIds
import com.zennetec.lang.R
import javax.inject.Inject

class FloorSwitcherAdapter @Inject constructor(
    private val resources: Resources,
    private val themeColors: ThemeColors
) : ListAdapter<FloorItem, FloorSwitcherAdapter.FloorSwitcherViewHolder>(ITEM_CALLBACK) {

    fun interface OnItemClickListener {
        fun onItemClick(item: FloorItem, position: Int)
    }

    companion object {
        /**
         * Both checks return false, so DiffUtil treats every old row as removed and every new row
         * as inserted.
         */
        private val ITEM_CALLBACK: DiffUtil.ItemCallback<FloorItem> = object : DiffUtil.ItemCallback<FloorItem>() {
            override fun areContentsTheSame(
                oldItem: FloorItem,
                newItem: FloorItem
            ): Boolean {
                return false
            }

            override fun areItemsTheSame(
                oldItem: FloorItem,
                newItem: FloorItem
            ): Boolean {
                return false
            }
        }
    }

    override fun onBindViewHolder(holder: FloorSwitcherViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FloorSwitcherViewHolder {
        val binding: BaseItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            ResourceIds.base_item,
            parent,
            false
        )
        return FloorSwitcherViewHolder(binding)
    }

    /**
     * Nullable until setListener runs; taps before then are ignored.
     */
    private var listener: OnItemClickListener? = null

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    inner class FloorSwitcherViewHolder(private val binding: BaseItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FloorItem) {
            // The layout variables are set from both the theme colors and the row's FloorItem
            // before the description is built.
            binding.setData(themeColors)
            binding.setState(item)

            // Selected rows add the localized selected label to their description; other rows pass
            // an empty string in that slot.
            val optionalSelectedLabelText = if (item.isSelected) {
                resources.getString(R.string.common_selected)
            } else {
                ""
            }

            // Null values from listItem or item are passed on as they are, so formatting gets null
            // as the floor's display value.
            binding.rootLayout.contentDescription = LocaleStringFormatter.getStringFromResources(
                resources,
                com.zennetec.mobilesky.R.string.indoor_map_floor_switcher_row_content_description,
                optionalSelectedLabelText,
                item.listItem?.item?.displayValue
            )

            binding.rootLayout.setOnClickListener {
                // adapterPosition is read when the tap happens, not at bind time, so it reflects
                // any later shifts in the list.
                listener?.onItemClick(item, adapterPosition)
            }
        }
    }
}
