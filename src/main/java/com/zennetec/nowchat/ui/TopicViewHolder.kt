/*
 * Inflates a topic cell into the parent without attaching it, and fills the cell's title from a
 * Topic.
 */
package com.zennetec.nowchat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zennetec.nowchat.databinding.CellTopicBinding
import com.zennetec.nowchat.models.Topic

/**
 * [RecyclerView.ViewHolder] for a topic item.
 */
class TopicViewHolder(parent: ViewGroup) :
    ViewBindingBindableViewHolder<CellTopicBinding, Topic>(
        CellTopicBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) {

    override fun bind(item: Topic?) = with(viewBinding) {
        // A null item, or a null title, leaves the title text null.
        topicTitleTextView.text = item?.title
    }
}
