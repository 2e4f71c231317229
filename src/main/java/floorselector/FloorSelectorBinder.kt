package floorselector

import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import app.binding2.ItemHeaderBinding
import app.model.ThemeColors

/**
 * Fills one row of the reservation floor selector (layout indoor_map_reservation_floor_selector_item):
 * the floor name, the selection icon, and the click that reports the floor.
 */
class FloorSelectorBinder {
    fun bind(
        binding: ItemHeaderBinding,
        item: FloorUiModel,
        themeColorsLiveData: LiveData<ThemeColors>?,
        onFloorSelected: (FloorUiModel) -> Unit,
    ) {
        binding.setItemState(themeColorsLiveData)
        binding.titleText.text = item.name
        binding.iconView.isVisible = item.isSelected
        binding.root.setOnClickListener { onFloorSelected(item) }
        binding.executePendingBindings()
    }
}
