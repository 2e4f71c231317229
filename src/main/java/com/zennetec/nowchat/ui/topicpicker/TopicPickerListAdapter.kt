/*
 * Shows a RecyclerView list that mixes category header rows with topic rows, and each item carries
 * its own view type number so the adapter can pick a layout. Submitted lists are diffed by
 * comparing whole items for equality. getItemViewType reports the item's viewType,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the holder and
 * binds the item to it. clickListener must be assigned before any row binds, and the shared
 * themingManager styles the row text on every bind.
 */
package com.zennetec.nowchat.ui.topicpicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.RowTopicPickerBinding
import com.zennetec.nowchat.databinding.RowTopicPickerCategoryBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.TopicPickerCategory
import javax.inject.Inject

class TopicPickerListAdapter @Inject constructor(
    val themingManager: ThemingManager
) : ListAdapter<TopicPickerListAdapter.PickerItem, RecyclerView.ViewHolder>(diffUtil) {

    companion object {
        /**
         * Both callbacks use data-class equality, so a change to any field makes DiffUtil treat
         * the row as removed and re-inserted rather than changed in place.
         */
        private val diffUtil = object : DiffUtil.ItemCallback<PickerItem>() {
            override fun areItemsTheSame(
                oldItem: PickerItem,
                newItem: PickerItem
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: PickerItem,
                newItem: PickerItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * This is read on every bind, so binding a row before it is assigned throws
     * UninitializedPropertyAccessException. Category rows pass their CategoryItem from the see-all
     * text, and topic rows pass their TopicItem from the whole row.
     */
    lateinit var clickListener: (PickerItem) -> Unit

    sealed class PickerItem {
        data class TopicItem(
            val topic: String,
            val option: Option<String>,
            val indentedTopic: Boolean
        ) : PickerItem() {
            override val viewType
                get() = VIEW_TYPE

            companion object {
                const val VIEW_TYPE = 0
            }
        }

        data class CategoryItem(
            val category: String,
            val topicPickerCategory: TopicPickerCategory,
            val showSeeAll: Boolean
        ) : PickerItem() {
            override val viewType
                get() = VIEW_TYPE

            companion object {
                const val VIEW_TYPE = 1
            }
        }

        /**
         * TopicItem returns 0 and CategoryItem returns 1. These values must stay distinct because
         * onCreateViewHolder chooses a layout from this number alone.
         */
        abstract val viewType: Int
    }

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts hold because getItemViewType and onCreateViewHolder pair each item class with
        // its own holder class. Adding a PickerItem subclass needs a new branch both here and in
        // onCreateViewHolder.
        when (item) {
            is PickerItem.TopicItem -> (holder as TopicViewHolder).bind(
                item,
                clickListener,
                themingManager
            )

            is PickerItem.CategoryItem -> (holder as TopicCategoryViewHolder).bind(
                item,
                clickListener,
                themingManager
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 0 or 1 throws an IllegalArgumentException.
        return when (viewType) {
            PickerItem.TopicItem.VIEW_TYPE -> {
                // Passing false for attachToParent leaves attaching the row to the RecyclerView
                // itself.
                val binding = RowTopicPickerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TopicViewHolder(binding)
            }
            PickerItem.CategoryItem.VIEW_TYPE -> {
                val binding = RowTopicPickerCategoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TopicCategoryViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    private class TopicCategoryViewHolder(private val binding: RowTopicPickerCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds the given category to the view and sets up the given click listener.
         * @param categoryModel category to bind to view
         * @param clickListener click listener to attach to the see-all text view
         */
        fun bind(categoryModel: PickerItem.CategoryItem, clickListener: (PickerItem) -> Unit, themingManager: ThemingManager) {
            // Visibility is set in both branches because a recycled holder keeps whatever state
            // its previous item left. GONE also removes the text's space from the layout.
            binding.seeAllTextView.visibility = if (categoryModel.showSeeAll) {
                View.VISIBLE
            } else {
                View.GONE
            }
            themingManager.themeTextPrimary(binding.seeAllTextView)
            themingManager.themeTopicText(binding.headerTextView)
            binding.headerTextView.text = categoryModel.category
            // The listener is replaced on every bind, so a recycled view never reports the item it
            // showed before.
            binding.seeAllTextView.setOnClickListener { clickListener.invoke(categoryModel) }
        }
    }

    private class TopicViewHolder(private val binding: RowTopicPickerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds the given item to the view and sets up the given click listener.
         * @param topicModel topic to bind to view
         * @param clickListener click listener to attach to this view
         */
        fun bind(
            topicModel: PickerItem.TopicItem,
            clickListener: (PickerItem) -> Unit,
            themingManager: ThemingManager
        ) {
            themingManager.themeTopicText(binding.textView)
            binding.textView.text = topicModel.option.displayValue
            // For example, a topic with indentedTopic true shows the inset, while a recycled row
            // that was indented gets its inset hidden again when the new topic is false.
            binding.categoryRowInset.visibility = if (topicModel.indentedTopic) {
                View.VISIBLE
            } else {
                View.GONE
            }
            itemView.setOnClickListener { clickListener.invoke(topicModel) }

        }
    }
}
