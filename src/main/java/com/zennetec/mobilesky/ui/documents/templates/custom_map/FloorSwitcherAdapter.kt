/*
 * Renders floor switcher items as data-bound rows. Each row gets the theme colors, an
 * accessibility description and a click handler, and the click handler reports the item and its
 * position to the one registered listener. onCreateViewHolder inflates a row, and the inner
 * holder's bind fills it. The listener is read at click time, so it can be set after rows are
 * bound.
 */
package com.zennetec.mobilesky.ui.documents.templates.custom_map

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.R
import app.binding2.FloorSwitcherRowBinding
import javax.inject.Inject
import app.locale.LocaleStringFormatter
import app.di.customMap.FloorSwitcherItem
import app.resources2.ResourceIds
import app.model.ThemeColors
import com.zennetec.lang.R as LangR

/**
 * Adapter for the rows of the indoor map floor switcher.
 */
class FloorSwitcherAdapter @Inject constructor(
    private val resources: Resources,
    private val themeColors: ThemeColors,
) : ListAdapter<FloorSwitcherItem, FloorSwitcherAdapter.FloorSwitcherViewHolder>(
    DIFF_CALLBACK
) {
    /**
     * Null until setOnFloorSelectedListener is called, and the safe call below ignores clicks
     * until then.
     */
    private var listener: OnFloorSelectedListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FloorSwitcherViewHolder {
        // The row is not attached to the parent because RecyclerView adds it itself.
        val binding: FloorSwitcherRowBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                ResourceIds.floor_switcher_row,
                parent,
                false
            )
        return FloorSwitcherViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: FloorSwitcherViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    fun setOnFloorSelectedListener(listener: OnFloorSelectedListener) {
        this.listener = listener
    }

    interface OnFloorSelectedListener {
        fun onItemClick(
            floorSwitcherItem: FloorSwitcherItem,
            position: Int
        )
    }

    inner class FloorSwitcherViewHolder constructor(private val binding: FloorSwitcherRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(floorSwitcherItem: FloorSwitcherItem) {
            binding.setThemeColors(this@FloorSwitcherAdapter.themeColors)
            binding.setFloorSwitcherItem(floorSwitcherItem)

            // This stays empty when the floor is not selected, so the description template gets
            // the floor name with no selected-state text.
            val stateDescription =
                if (floorSwitcherItem.isSelected) resources.getString(LangR.string.common_selected) else ""
            binding.rowContainer.contentDescription =
                LocaleStringFormatter.getStringFromResources(
                    resources,
                    R.string.indoor_map_floor_switcher_row_content_description,
                    stateDescription,
                    floorSwitcherItem.floor.name
                )
            // adapterPosition is read when the click happens, not at bind time, so it gives the
            // holder's position at that moment.
            binding.rowContainer.setOnClickListener {
                listener?.onItemClick(
                    floorSwitcherItem,
                    adapterPosition
                )
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<FloorSwitcherItem>() {
                // Both callbacks return false, so DiffUtil treats every old and new item as
                // different, and each submitted list removes and reinserts all rows.
                override fun areItemsTheSame(
                    oldItem: FloorSwitcherItem,
                    newItem: FloorSwitcherItem
                ): Boolean = false

                override fun areContentsTheSame(
                    oldItem: FloorSwitcherItem,
                    newItem: FloorSwitcherItem
                ): Boolean = false
            }
    }
}
