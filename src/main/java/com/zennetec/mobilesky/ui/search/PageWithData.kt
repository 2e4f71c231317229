/*
 * Diffs ActionButtonModel rows by id and binds each in a SourceViewHolder, which sets the title
 * and colours and wires the tap. The theme map and colours are fixed at construction, so every row
 * gets the same colours. The link listener is kept apart from the rows and read only when a row is
 * tapped.
 */
package com.zennetec.mobilesky.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.ThemeColors
import app.ui.util.ColorUtils2
import databinding.SearchActionButtonBinding
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel
import com.zennetec.sdk.rest.models.general.Link

/**
 * Lists the source buttons of a Sources model, one row per source titled with its name, coloured
 * from the Sources theme (its "TextColor" and "BackgroundColor" entries) over the theme colours.
 * A tap on a source with a link passes the link to the [LinkListener].
 */
internal class PageWithData(
    private val themeColors: ThemeColors,
    private val theme: Map<String, String>?
) : ListAdapter<ActionButtonModel, PageWithData.SourceViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows with equal ids count as the same row; a changed model under the same id fails the
         * equality check and is rebound in place.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ActionButtonModel> = object : DiffUtil.ItemCallback<ActionButtonModel>() {
            override fun areItemsTheSame(oldItem: ActionButtonModel, newItem: ActionButtonModel) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ActionButtonModel, newItem: ActionButtonModel) = oldItem == newItem
        }
    }

    interface LinkListener {
        fun onLinkSelected(link: Link)
    }

    /**
     * Read at tap time, so setting it after rows are bound still takes effect; while null, taps do
     * nothing.
     */
    private var linkListener: LinkListener? = null

    fun setLinkListener(listener: LinkListener?) {
        linkListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SourceViewHolder =
        SourceViewHolder(SearchActionButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SourceViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class SourceViewHolder(private val binding: SearchActionButtonBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ActionButtonModel) {
            binding.actionButton.text = item.title
            binding.themeColors = themeColors
            binding.icon.visibility = View.GONE
            // Each colour is set only when the theme map has its key; otherwise the button keeps
            // its layout colour. Because the map is the same for every row, a recycled row never
            // keeps another row's colour.
            theme?.get("TextColor")?.let {
                binding.actionButton.setTextColor(ColorUtils2.colorOrDefault(it, themeColors.textColor))
            }
            theme?.get("BackgroundColor")?.let {
                binding.actionButton.setBackgroundColor(ColorUtils2.colorOrDefault(it, themeColors.dialogBackgroundColor))
            }
            // Only a LinkActionModel action reaches the listener; any other action makes the tap
            // do nothing.
            binding.container.setOnClickListener {
                (item.actionModel as? LinkActionModel)?.let { linkListener?.onLinkSelected(it.link) }
            }
        }
    }
}
