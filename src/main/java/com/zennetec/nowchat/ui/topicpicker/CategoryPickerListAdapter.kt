/*
 * Shows topic categories as checkbox rows, sorted by label, and tracks which ones are checked. The
 * two-argument submitList seeds the selection set, then hands the sorted rows to ListAdapter for
 * diffing. Each view holder is an inner class, so its checkbox listener reads and writes the
 * adapter's shared set, and selectedCategories reflects toggles made since the last submitList.
 * Checkbox tint and label text are styled through ThemingManager.
 */
package com.zennetec.nowchat.ui.topicpicker

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.zennetec.nowchat.databinding.RowTopicPickerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.ViewBindingBindableViewHolder
import com.zennetec.nowchat.ui.models.TopicPickerCategory

import javax.inject.Inject

class CategoryPickerListAdapter @Inject constructor(
        val themingManager: ThemingManager
) : ListAdapter<TopicPickerCategory, CategoryPickerListAdapter.CategoryViewHolder>(
        diffUtil,
) {

    /**
     * Only submitList and the row listeners change this set, and membership is decided by
     * TopicPickerCategory equality.
     */
    private val _selectedCategories = mutableSetOf<TopicPickerCategory>()

    val selectedCategories: Set<TopicPickerCategory>
        get() = _selectedCategories

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
                RowTopicPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CategoryViewHolder(binding, themingManager)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(getItem(position))
        // Tapping anywhere on the row forwards to the checkbox, so the listener set in bind
        // updates the selection in both cases.
        holder.itemView.setOnClickListener {
            holder.viewBinding.checkbox.performClick()
        }
        CompoundButtonCompat.setButtonTintList(
                holder.viewBinding.checkbox,
                ColorStateList.valueOf(themingManager.primary)
        )
    }

    fun submitList(
            list: Collection<TopicPickerCategory>,
            selected: Collection<TopicPickerCategory>
    ) {
        // Clearing before adding makes the set hold exactly the given selection, with duplicates
        // collapsed.
        _selectedCategories.clear()
        _selectedCategories.addAll(selected)
        // A null label sorts as an empty string, so labels "beta", null and "Alpha" are ordered as
        // null, "Alpha", "beta".
        super.submitList(list.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.label ?: "" }))
    }

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<TopicPickerCategory>() {
            override fun areItemsTheSame(
                    oldItem: TopicPickerCategory,
                    newItem: TopicPickerCategory
            ): Boolean {
                // Because identity is plain equality, a category whose fields change is diffed as
                // a removal plus an insertion, not an in-place update.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                    oldItem: TopicPickerCategory,
                    newItem: TopicPickerCategory
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class CategoryViewHolder(
            rowTopicPickerBinding: RowTopicPickerBinding,
            private val themingManager: ThemingManager
    ) : ViewBindingBindableViewHolder<RowTopicPickerBinding, TopicPickerCategory>(
            rowTopicPickerBinding
    ) {
        override fun bind(item: TopicPickerCategory?) {
            viewBinding.textView.text = item?.label

            viewBinding.checkbox.visibility = View.VISIBLE
            // The old listener is cleared before the checked state is set, so a recycled row cannot
            // fire its old listener and change the previous item's selection.
            viewBinding.checkbox.setOnCheckedChangeListener(null)
            // A null item is shown unchecked.
            viewBinding.checkbox.isChecked = item != null && _selectedCategories.contains(item)
            viewBinding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                if (item == null) return@setOnCheckedChangeListener
                if (isChecked) {
                    _selectedCategories.add(item)
                } else {
                    _selectedCategories.remove(item)
                }
            }

            themingManager.themeTopicText(viewBinding.textView)
        }
    }
}
