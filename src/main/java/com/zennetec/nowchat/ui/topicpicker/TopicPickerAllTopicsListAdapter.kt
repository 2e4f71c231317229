/*
 * Shows a list of topics as single-text RecyclerView rows and reports a tapped row's topic to a
 * listener the caller supplies. Assigning topicList copies it into a private backing list and
 * refreshes every row, and binding reads only from that copy. clickListener has to be set before
 * the first row binds.
 */
package com.zennetec.nowchat.ui.topicpicker

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zennetec.nowchat.databinding.RowTopicPickerBinding
import com.zennetec.nowchat.models.Topic
import com.zennetec.nowchat.network.ThemingManager

import javax.inject.Inject

class TopicPickerAllTopicsListAdapter @Inject constructor(
    val themingManager: ThemingManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var topicList: List<Topic> = mutableListOf()
        set(value) {
            field = value
            // Clearing before adding means each assignment replaces the old rows rather than
            // appending to them, so an empty list leaves zero items.
            topicPickerList.clear()
            topicPickerList.addAll(value)
            notifyDataSetChanged()
        }
    private val topicPickerList: MutableList<Topic> = mutableListOf()
    /**
     * onBindViewHolder reads this for every row, so binding before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clickListener: ((Topic) -> Unit)

    override fun getItemCount(): Int = topicPickerList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns TopicViewHolder.
        val topic: Topic = topicPickerList[position]
        (holder as TopicViewHolder).bind(topic, clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RowTopicPickerBinding = RowTopicPickerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TopicViewHolder(binding)
    }

    private class TopicViewHolder(
        private val binding: RowTopicPickerBinding
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(topicModel: Topic, clickListener: ((Topic) -> Unit)) {
            binding.textView.text = topicModel.topicName

            // Setting the listener on each bind replaces the one left on a recycled row, so a tap
            // reports the topic most recently bound to it.
            itemView.setOnClickListener {
                clickListener.invoke(topicModel)
            }
        }
    }
}
