/*
 * Adapts a list of topics to TopicViewHolder cells. Each new holder has its title view themed
 * once, and each bind sets that holder's title from the topic at the position.
 */
package com.zennetec.nowchat.ui

import android.view.ViewGroup
import com.zennetec.nowchat.databinding.CellTopicBinding
import com.zennetec.nowchat.models.Topic
import com.zennetec.nowchat.network.ThemingManager
import javax.inject.Inject

/**
 * [RecyclerView.Adapter] for binding [Topic] item data to views.
 */
class TopicAdapter @Inject constructor(val themingManager: ThemingManager) :
    ListAdapter<Topic, TopicViewHolder>(diffUtilCallback) {

    override fun onBindViewHolder(
        holder: TopicViewHolder,
        position: Int
    ) {
        holder.apply {
            // Inside apply this is the adapter's super call, so the base binding runs before the
            // holder's own bind.
            super.onBindViewHolder(holder, position)
            bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val holder = TopicViewHolder(parent)
        // Theming is applied at creation rather than on bind, so a recycled holder keeps it
        // without repeating the work.
        themingManager.themeButtonTextView(holder.viewBinding.topicTitleTextView)
        return holder
    }

    companion object {
        val diffUtilCallback: ListAdapter.ListDiffCallback<Topic> =
            object : ListAdapter.ListDiffCallback<Topic>() {
                // Items match only when the topics are equal, so an edited topic is treated as a
                // different item.
                override fun areItemsTheSame(oldItem: Topic, newItem: Topic) = oldItem == newItem
            }
    }
}
