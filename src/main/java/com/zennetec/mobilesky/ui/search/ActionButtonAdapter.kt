/*
 * Shows a list of action buttons, one row per ActionButtonModel, each with a title, an icon chosen
 * from the title's file extension and colors taken from the optional SGVTheme. Items arrive
 * through ListAdapter's submitList and are diffed by DIFF_CALLBACK. onCreateViewHolder inflates a
 * row, and onBindViewHolder hands the item to ActionButtonViewHolder.bind. A tap on a row sends a
 * LinkActionModel's link to the ActionClickListener given at construction, and rows with any other
 * action model do nothing on tap.
 */
package com.zennetec.mobilesky.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.ThemeColors
import app.resources2.ResourceIdTableTwo
import app.ui.util.ColorUtils2
import databinding.SearchActionButtonBinding as ActionButtonBinding
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel
import com.zennetec.sdk.rest.models.general.Link
import com.zennetec.sdk.rest.models.sgv.SGVTheme

/**
 * themeColors supplies the layout's binding variable and the fallback colors. theme may be null,
 * and then bind leaves the button's text and background colors as the layout sets them.
 */
internal class ActionButtonAdapter(
    private val themeColors: ThemeColors,
    private val theme: SGVTheme?,
    private val listener: ActionClickListener
) : ListAdapter<ActionButtonModel, ActionButtonAdapter.ActionButtonViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ActionButtonModel> = object : DiffUtil.ItemCallback<ActionButtonModel>() {
            override fun areItemsTheSame(
                oldItem: ActionButtonModel,
                newItem: ActionButtonModel
            ) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: ActionButtonModel,
                newItem: ActionButtonModel
            ) = oldItem.id == newItem.id
        }
    }

    override fun onBindViewHolder(holder: ActionButtonViewHolder, position: Int) {
        getItem(position)
            .run(holder::bind)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ActionButtonViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // RecyclerView attaches the row view itself, so the view must not be added to parent here.
        val binding = ActionButtonBinding.inflate(inflater, parent, false)
        return ActionButtonViewHolder(
            binding = binding
        )
    }

    inner class ActionButtonViewHolder(private val binding: ActionButtonBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs on every bind, including binds of recycled holders, so each property it sets is set
         * again for the new item.
         */
        fun bind(item: ActionButtonModel) {
            binding.actionButton.text = item.title
            // Sets the layout's themeColors binding variable so that layout expressions can read
            // the palette.
            binding.themeColors = themeColors
            // Handle Icon
            with(binding.icon) {
                // Chooses the icon by a case-insensitive match on the end of the title. For
                // example, "Q3 Report.PDF" gets pdfIcon, while "notes.txt" or a null title falls
                // to fileIcon. Each extension is tested with its leading dot, so ".xlsx" and
                // ".xls" never both match and their order here has no effect.
                val id = when {
                    item.title?.endsWith(".pdf", ignoreCase = true) == true -> {
                        ResourceIdTableTwo.pdfIcon
                    }
                    item.title?.endsWith(".xlsx", ignoreCase = true) == true -> {
                        ResourceIdTableTwo.spreadsheetIcon
                    }
                    item.title?.endsWith(".xls", ignoreCase = true) == true -> {
                        ResourceIdTableTwo.spreadsheetIcon
                    }
                    item.title?.endsWith(".pptx", ignoreCase = true) == true -> {
                        ResourceIdTableTwo.presentationIcon
                    }
                    item.title?.endsWith(".ppt", ignoreCase = true) == true -> {
                        ResourceIdTableTwo.presentationIcon
                    }
                    item.title?.endsWith(".docx", ignoreCase = true) == true -> {
                        ResourceIdTableTwo.documentIcon
                    }
                    item.title?.endsWith(".doc", ignoreCase = true) == true -> {
                        ResourceIdTableTwo.documentIcon
                    }
                    item.title?.endsWith(".png", ignoreCase = true) == true -> {
                        ResourceIdTableTwo.imageIcon
                    }
                    item.title?.endsWith(".jpg", ignoreCase = true) == true -> {
                        ResourceIdTableTwo.imageIcon
                    }
                    else -> {
                        ResourceIdTableTwo.fileIcon
                    }
                }
                setImageResource(id)
            }

            // Applied only when the theme exists and defines a text color. The theme value goes to
            // ColorUtils2.colorOrDefault with themeColors.textColor as its default argument.
            theme?.textColor?.let {
                binding.actionButton.setTextColor(
                    ColorUtils2.colorOrDefault(
                        color = it,
                        default = themeColors.textColor
                    )
                )
            }

            // Same pattern as the text color, with themeColors.dialogBackgroundColor as the
            // default argument.
            theme?.backgroundColor?.let {
                binding.actionButton.setBackgroundColor(
                    ColorUtils2.colorOrDefault(
                        it,
                        themeColors.dialogBackgroundColor
                    )
                )
            }

            // The handler sits on the container, not on the button, and reads item.actionModel at
            // tap time. Only a LinkActionModel calls onLinkClicked, and any other model, including
            // null, is ignored.
            binding.container.setOnClickListener {
                when (val actionModel = item.actionModel) {
                    is LinkActionModel -> listener.onLinkClicked(actionModel.link)
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Implemented by the adapter's owner to receive the Link of a tapped link action.
     */
    interface ActionClickListener {
        fun onLinkClicked(link: Link)
    }
}
