/*
 * Displays the floor choices as buttons in a RecyclerView list, marks the selected floor with an
 * end-side icon and reports taps through the callback given at construction. onCreateViewHolder
 * inflates a row binding and gives it the adapter's theme colors. onBindViewHolder takes the item
 * at the position and hands it to FloorViewHolder.bind, which sets the title, the icon and the
 * click listener. The diff callback decides which rows change when a new list is submitted.
 */
package indoormap.floorselector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FloorSelectorItemBinding
import app.model.ThemeColors
import app.snackbar2.DrawableRes
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.FloorSelectorUiModel

/**
 * [ListAdapter] that shows the floors to choose from in the floor selector.
 */
class FloorSelectorAdapter(
    private val themeColors: ThemeColors,
    private val onItemClick: (FloorSelectorUiModel) -> Unit
) : ListAdapter<FloorSelectorUiModel, FloorSelectorAdapter.FloorViewHolder>(
    DIFF_CALLBACK
) {

    inner class FloorViewHolder(private val binding: FloorSelectorItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FloorSelectorUiModel) {
            binding.floorItem.text = item.title
            if (item.isSelected) setFloorIcon(binding.floorItem)
            binding.floorItem.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    private fun setFloorIcon(floorItem: AppCompatButton) {
        // The drawable goes in the end slot; the zeros leave the start, top and bottom slots
        // without a drawable.
        floorItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.selectedFloorIcon, 0)
    }

    override fun onBindViewHolder(holder: FloorViewHolder, position: Int) {
        // The item comes from the list last submitted to the adapter, so the position must be
        // valid for that list.
        val floorItem = getItem(position)
        holder.bind(floorItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FloorViewHolder {
        // Each row's binding receives the adapter's single ThemeColors instance before the holder
        // wraps it, so all rows share one styling source.
        return FloorViewHolder(
            FloorSelectorItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).apply { this.themeColors = this@FloorSelectorAdapter.themeColors }
        )
    }

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<FloorSelectorUiModel>() {
                override fun areItemsTheSame(
                    oldItem: FloorSelectorUiModel,
                    newItem: FloorSelectorUiModel
                ): Boolean {
                    // Two items count as the same row only when they are equal by equals, so a
                    // changed field makes the row a different item.
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: FloorSelectorUiModel,
                    newItem: FloorSelectorUiModel
                ): Boolean {
                    // Incorrectly returning false here will result in too many animations.
                    return oldItem.floorSysId == newItem.floorSysId
                }
            }
    }
}
