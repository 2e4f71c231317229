/*
 * Shows topics as rows with one text view each and reports the tapped topic to
 * topicSelectedListener. Assigning items replaces the whole list and redraws every row. Stable IDs
 * come from each topic's hashCode, so two topics with the same hash share one ID.
 */
package com.zennetec.nowchat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.RowTopicPickerBinding
import com.zennetec.nowchat.models.Topic
import javax.inject.Inject

class InlineTopicPickerListAdapter @Inject constructor() :
    RecyclerView.Adapter<InlineTopicPickerListAdapter.TopicSuggestionViewHolder>() {

    init {
        setHasStableIds(true)
    }

    var topicSelectedListener: ((Topic) -> Unit)? = null

    var items = emptyList<Topic>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: TopicSuggestionViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        // The click listener is set again on every bind, so it always reports the topic now at
        // this position.
        holder.itemView.setOnClickListener {
            topicSelectedListener?.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicSuggestionViewHolder {
        return TopicSuggestionViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].hashCode().toLong()
    }

    class TopicSuggestionViewHolder(parentView: ViewGroup) :
        ViewBindingBindableViewHolder<RowTopicPickerBinding, Topic>(
            RowTopicPickerBinding.inflate(
                LayoutInflater.from(parentView.context),
                parentView,
                false
            )
        ) {

        override fun bind(item: Topic?) {
            itemView.findViewById<TextView>(R.id.textView)?.also {
                // A null topic, or a null topic name, leaves the text empty.
                it.text = item?.topicName
            }
        }
    }
}
