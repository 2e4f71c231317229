/*
 * Shows FloorUiModel rows in a RecyclerView. Each row is inflated through data binding and filled
 * by the shared FloorSelectorBinder, together with the adapter's theme colours and selection
 * callback. Submitted lists are diffed by floor id for identity and by full data class equality
 * for content, so a change of isSelected alone rebinds that row in place.
 */
package floorselector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemHeaderBinding
import app.model.ThemeColors
import app.resources2.ResourceIds

/**
 * Lists the floors of the reservation map in the floor selector dialog; a tap reports the floor to
 * onFloorSelected.
 */
class FloorSelectorAdapter(
    private val themeColorsLiveData: LiveData<ThemeColors>?,
    private val floorSelectorViewHolderBinder: FloorSelectorBinder,
    private val onFloorSelected: (FloorUiModel) -> Unit,
) : ListAdapter<FloorUiModel, FloorSelectorAdapter.FloorViewHolder>(DIFF_CALLBACK) {

    /**
     * Inner, so each holder reaches the adapter's binder, theme colours and callback without
     * taking its own copies.
     */
    inner class FloorViewHolder(private val binding: ItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FloorUiModel) {
            // Rebinding sets a new click listener over the old one, so a recycled row reports the
            // floor it shows now, not an earlier one.
            floorSelectorViewHolderBinder.bind(binding, item, themeColorsLiveData, onFloorSelected)
        }
    }

    /**
     * viewType is ignored: every row uses the same item layout, inflated unattached so that
     * RecyclerView can add it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FloorViewHolder =
        FloorViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                ResourceIds.indoor_map_reservation_floor_selector_item,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: FloorViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FloorUiModel>() {
            override fun areItemsTheSame(oldItem: FloorUiModel, newItem: FloorUiModel): Boolean =
                oldItem.id == newItem.id

            // Compares all fields, so a rename or a selection change counts as changed content.
            override fun areContentsTheSame(oldItem: FloorUiModel, newItem: FloorUiModel): Boolean =
                oldItem == newItem
        }
    }
}
