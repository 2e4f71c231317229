package com.zennetec.nowchat.ui.controls.listpicker

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.RowSingleSelectBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.repo.ListPickerRepo
import com.zennetec.nowchat.ui.models.Option

/**
 * SingleSelectOptionsAdapter is responsible for managing and binding a list of options
 * to a RecyclerView using a ChipGroup for single-selection behavior.
 *
 * Each option is rendered as a [Chip] with consistent styling and interaction logic.
 *
 * @param optionsList The list of selectable options to be displayed.
 */
internal class SingleSelectOptionsAdapter(
    private var optionsList: List<Option<*>> = emptyList(),
    private val themeManager: ThemingManager,
    private val listPickerRepo: ListPickerRepo,
) : RecyclerView.Adapter<SingleSelectOptionsAdapter.ViewHolder>() {
    /**
     * ViewHolder for binding a list of options to individual [Chip] views within a [ChipGroup].
     */
    internal class ViewHolder(
        private val binding: RowSingleSelectBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Updates the visual state of a chip based on its selection status.
         *
         * @param isSelected Whether the chip is selected.
         * @param chip The chip to update.
         * @param adapter The parent adapter to refer to theming and repository methods.
         */
        private fun selectChip(
            isSelected: Boolean,
            chip: Chip,
            adapter: SingleSelectOptionsAdapter,
        ) {
            // Setting isChecked here runs any listener attached to the chip, which is why bind
            // detaches it before the first call.
            chip.isChecked = isSelected
            if (isSelected) {
                adapter.themeSelectedChip(chip)
            } else {
                adapter.themeUnselectedChip(chip)
            }
        }

        /**
         * Binds a list of options to the chip group. Only one chip can be selected at a time.
         *
         * @param options The list of options to display as chips.
         * @param adapter The parent adapter used for theming and callbacks.
         */
        fun bind(
            options: List<Option<*>>,
            adapter: SingleSelectOptionsAdapter,
        ) {
            // All options live in one row, so each rebind drops the old chips and builds them
            // again from the list, dropping their listeners too.
            binding.chipGroup.removeAllViews()
            for (option in options) {
                val chip =
                    Chip(binding.chipGroup.context).apply {
                        text = option.displayValue
                        isCheckable = true
                        chipStrokeWidth = 2f
                        chipStrokeColor =
                            ColorStateList.valueOf(adapter.themeManager.primary)
                        isCheckedIconVisible = false
                        // minHeight is in pixels, not dp, so the chip height changes with screen
                        // density.
                        minHeight = 40
                        setTextAppearance(R.style.Subhead1)
                        // Use tag to store the option value for later matching
                        tag = option.value
                        adapter.themeUnselectedChip(this)
                    }

                // The listener is cleared while the initial state is applied, so restoring
                // selection from the repo does not call back into the repo.
                chip.setOnCheckedChangeListener(null)
                selectChip(adapter.listPickerRepo.listContains(option), chip, adapter)

                // When a chip is checked, every other chip is unchecked and its option cleared,
                // the repo is emptied, and then only this option is added, so the repo holds at
                // most one choice.
                chip.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        // Deselect all other chips
                        for (i in 0 until binding.chipGroup.childCount) {
                            // The cast assumes the chip group holds only chips, which holds
                            // because bind adds nothing else.
                            val childChip = binding.chipGroup.getChildAt(i) as Chip
                            if (childChip != chip) {
                                // Unchecking a sibling runs that sibling's listener too, which
                                // un-themes it and reports its option to the repo before clearNow
                                // runs.
                                childChip.isChecked = false
                                adapter.themeUnselectedChip(childChip)
                                options.find { it.value == childChip.tag }?.apply { selected = false }
                            }
                        }
                        // Ensure only one selected in ListPickerRepo
                        adapter.listPickerRepo.clearNow()
                        option.selected = true
                        selectChip(true, chip, adapter)
                        adapter.listPickerRepo.optionSelected(option)
                    } else {
                        // Unchecking the only selected chip leaves nothing selected;
                        // optionSelected is also called for the deselection.
                        option.selected = false
                        selectChip(false, chip, adapter)
                        adapter.listPickerRepo.optionSelected(option)
                    }
                }
                // The chip is added after its listener is set, so the sibling loop in any listener
                // only sees chips already in the group.
                binding.chipGroup.addView(chip)
            }
        }
    }

    /**
     * Creates a new ViewHolder instance.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val binding = RowSingleSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Binds the full list of options to the ViewHolder.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        // Every bind passes the whole list, because the adapter has one row that holds all chips.
        holder.bind(optionsList, this)
    }

    /**
     * Returns the number of views managed by this adapter.
     * In this case, there is only one ChipGroup item.
     *
     * @return 1 (single ChipGroup)
     */
    override fun getItemCount(): Int = 1

    /**
     * Themes a chip for selected state.
     */
    private fun themeSelectedChip(chip: Chip) {
        chip.chipBackgroundColor = ColorStateList.valueOf(themeManager.primary)
        chip.setTextColor(ColorStateList.valueOf(themeManager.textActionable))
    }

    /**
     * Themes a chip for unselected state.
     */
    private fun themeUnselectedChip(chip: Chip) {
        chip.chipBackgroundColor = ColorStateList.valueOf(themeManager.backgroundPrimary)
        chip.setTextColor(ColorStateList.valueOf(themeManager.primary))
    }

    /**
     * Updates the list of options and refreshes the chip group.
     */
    fun updateOptions(newOptions: List<Option<*>>) {
        // Only row 0 exists, so notifying that row rebuilds the whole chip group from the new
        // list.
        optionsList = newOptions
        notifyItemChanged(0)
    }
}
