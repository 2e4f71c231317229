/*
 * Shows a list of string options sorted case-insensitively by their display label, and reports a
 * tap on a row through an optional callback. Setting items keeps the caller's list and hands a
 * sorted copy to ListAdapter. The DiffUtil callback matches rows by value and compares whole
 * options to spot content changes. Each bound row sets its text and its own click listener.
 */
package com.zennetec.nowchat.ui.topicpicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zennetec.nowchat.databinding.RowTopicPickerBinding
import com.zennetec.nowchat.ui.ViewBindingBindableViewHolder
import com.zennetec.nowchat.ui.models.Option

class CategoryTopicPickerListAdapter :
    ListAdapter<Option<String>, CategoryTopicPickerListAdapter.TopicViewHolder>(diffUtil) {

    /**
     * Called with the tapped row's option; while it is null, taps do nothing.
     */
    var topicSelectedListener: ((Option<String>) -> Unit)? = null
    /**
     * The backing field keeps the caller's order, but getItem positions follow the sorted copy,
     * e.g. ["beta", "Alpha", "gamma"] is shown as Alpha, beta, gamma.
     */
    var items: List<Option<String>> = emptyList()
        set(value) {
            field = value
            // shown sorted case-insensitively
            submitList(value.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.displayValue }))
        }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // Set on every bind because a holder is reused for other positions, so the closure must
        // capture this bind's item.
        holder.itemView.setOnClickListener {
            item?.let { topicSelectedListener?.invoke(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val viewBinding =
            RowTopicPickerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return TopicViewHolder(viewBinding)
    }

    class TopicViewHolder(rowTopicPickerBinding: RowTopicPickerBinding) :
        ViewBindingBindableViewHolder<RowTopicPickerBinding, Option<String>>(rowTopicPickerBinding) {

        override fun bind(option: Option<String>?) {
            viewBinding.textView.text = option?.displayValue
        }
    }

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<Option<String>>() {
            override fun areItemsTheSame(
                oldItem: Option<String>,
                newItem: Option<String>
            ): Boolean {
                // Rows are the same item when their values match, so an option whose label changes
                // but keeps its value is updated in place rather than removed and reinserted.
                return oldItem.value == newItem.value
            }

            override fun areContentsTheSame(
                oldItem: Option<String>,
                newItem: Option<String>
            ): Boolean {
                // Relies on Option's equality to decide whether the row needs rebinding.
                return oldItem == newItem
            }
        }
    }
}
