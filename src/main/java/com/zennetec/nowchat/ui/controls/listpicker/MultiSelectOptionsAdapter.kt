package com.zennetec.nowchat.ui.controls.listpicker

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.RowMultiSelectBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.repo.ListPickerRepo
import com.zennetec.nowchat.ui.models.Option

/**
 * MultiSelectOptionsAdapter is a RecyclerView adapter responsible for displaying a list of selectable options
 * in a multi-select way. Each option is rendered as a row with a checkbox and title.
 *
 * @param optionsList The list of options to initially display.
 */
internal class MultiSelectOptionsAdapter(
    private var optionsList: List<Option<*>>,
    private val themingManager: ThemingManager,
    private val listPickerRepo: ListPickerRepo,
) : RecyclerView.Adapter<MultiSelectOptionsAdapter.ViewHolder>() {
    /**
     * Called when RecyclerView needs a new ViewHolder of the given type to represent an item.
     *
     * @param parent The ViewGroup into which the new View will be added.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder instance for the given type.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val binding = RowMultiSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, themingManager, listPickerRepo)
    }

    /**
     * Binds the data at the specified position to the given ViewHolder.
     * Also manages separator visibility to avoid showing it for the first row.
     *
     * @param holder The ViewHolder to bind data to.
     * @param position The index of the data item.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        // The position is used directly as an index, so it must stay below getItemCount; an empty
        // list binds nothing.
        val option = optionsList[position]
        holder.bind(option)
        // The first row never shows a separator, so every divider sits between two rows and none
        // at the top.
        holder.showSeparator(position != 0)
    }

    /**
     * Returns the total number of options managed by this adapter.
     */
    override fun getItemCount(): Int = optionsList.size

    /**
     * Replaces the current list of options with a new one and notifies the RecyclerView.
     *
     * @param newOptions The new list of options to display.
     */
    fun updateOptions(newOptions: List<Option<*>>) {
        // The list is replaced, not merged; notifyDataSetChanged rebinds every row, and each row
        // re-reads its selection from the repo.
        optionsList = newOptions
        notifyDataSetChanged()
    }

    /**
     * Holders are recycled, so bind must set every view property and replace the click listener
     * each time, or a row would keep an older option's state.
     */
    internal class ViewHolder(
        private val binding: RowMultiSelectBinding,
        private val themingManager: ThemingManager,
        private val listPickerRepo: ListPickerRepo,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Generates an accessibility string for the given option to describe its state to screen readers.
         *
         * @param option The option to describe.
         * @return A formatted string with the option's display value and its checked state.
         */
        private fun getAccessibilityString(option: Option<*>): String =
            "${option.displayValue}, ${if (option.selected) "checked" else "not checked"}"

        /**
         * Binds the given option data to the view components in this ViewHolder and configures theme colors
         * and click behavior.
         *
         * @param option The option to bind to this row.
         */
        fun bind(option: Option<*>) {
            // Sync the option's selection state with the repo
            option.selected = listPickerRepo.listContains(option)
            // Theme colors are parsed on every bind; Color.parseColor throws
            // IllegalArgumentException if a theme string is not a valid color.
            binding.rowTitle.text = option.displayValue
            binding.rowTitle.setTextColor(Color.parseColor(themingManager.themeColors.textPrimary))
            binding.separator.setBackgroundColor(Color.parseColor(themingManager.themeColors.separatorTertiary))
            binding.checkbox.isChecked = option.selected
            binding.checkbox.buttonTintList =
                ColorStateList.valueOf(Color.parseColor(themingManager.themeColors.primary))
            binding.rowLayout.contentDescription = getAccessibilityString(option)

            // The option is flipped before the repo call, so optionSelected sees the new state.
            // The checkbox is toggled from its own state rather than set from option.selected, so
            // the two only agree while they started equal, as bind leaves them.
            binding.root.setOnClickListener {
                option.selected = !option.selected
                listPickerRepo.optionSelected(option)

                // Update the UI immediately to mirror the user's action.
                binding.checkbox.isChecked = !binding.checkbox.isChecked
                // Re-reading the option after the flip keeps the screen reader text at the new
                // "checked"/"not checked" state.
                binding.rowLayout.contentDescription = getAccessibilityString(option)
            }
        }

        /**
         * Toggles the separator visibility for this row.
         *
         * @param show True to show the separator, false to hide it.
         */
        fun showSeparator(show: Boolean) {
            binding.separator.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
}
