/*
 * Renders a list of link items inside a chat inline control. configure hands back a view holder
 * that inflates the multi-link layout into the shared container. Each bind clears that layout's
 * row container and inflates one row per item of a MultiLinkViewModel. Theming reaches the holder
 * only through theme, which stores the ThemingManager so later binds and row creation reuse it;
 * rows built before theme is called keep default link styling. Tapping a row first runs the
 * caller's onClick and then opens the item's action through the injected LinkLauncher.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlMultiLinkBinding
import com.zennetec.nowchat.databinding.RowMultiLinkItemBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.network.ThemingManager.Companion.ViewBackgroundTheme.BOT_BACKGROUND
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.MultiLinkItem
import com.zennetec.nowchat.ui.models.MultiLinkViewModel
import com.zennetec.nowchat.utilities.LinkLauncher
import com.zennetec.nowchat.utilities.URLSpanNoUnderline
import javax.inject.Inject

/**
 * An InlineControl that renders multi-link items as rows.
 * The control layout contains a vertical container with a linear layout
 *
 */
class MultiLinkInlineControl @Inject constructor(
    private val linkLauncher: LinkLauncher
) : InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder {
        // Each call creates a new holder, and every holder shares the one injected LinkLauncher.
        return MultiLinkViewHolder(inlineControlContainerBinding, composeView, linkLauncher)
    }

    inner class MultiLinkViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
        private val linkLauncher: LinkLauncher
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_multi_link, // The layout for the inflated view
        composeView
    ) {
        /**
         * holderView is the view inflated from inline_control_multi_link, so this binding exposes
         * the multiLinkContainer that receives every row.
         */
        private val binding: InlineControlMultiLinkBinding = InlineControlMultiLinkBinding.bind(holderView)
        /**
         * Null until theme is called; while it is null, bind and row creation skip all theming.
         */
        var themingManager: ThemingManager? = null

        /**
         * Adds a multi-link item to the container as a new row.
         * Configures the item's content based on the provided viewModel.
         */
        private fun addMultiLinkItemToRow(viewModel: MultiLinkItem, onClick: () -> Unit) {
            val context = itemView.context
            val inflater = LayoutInflater.from(context)

            // Create new binding for the row item
            val multiLinkItemRowBinding = RowMultiLinkItemBinding.inflate(
                inflater,
                binding.multiLinkContainer,
                false
            )

            // The label is themed before the span below reads currentTextColor, so the span color
            // follows the theme; without a manager the layout's default color is used.
            themingManager?.themeLinkTextView(multiLinkItemRowBinding.labelTextView)

            // Add the clickable text
            val textSpan =
                SpannableString(viewModel.label)
            // The span runs from 0 to the label's length with no flags, so every character is
            // styled as a link.
            textSpan.setSpan(
                URLSpanNoUnderline(
                    viewModel.label,
                    multiLinkItemRowBinding.labelTextView.currentTextColor
                ),
                0,
                viewModel.label.length,
                0
            )
            multiLinkItemRowBinding.labelTextView.text = textSpan

            // Set the click listener on the row item
            multiLinkItemRowBinding.multiLinkItem.setOnClickListener {
                // The caller's onClick runs first, then the item's action is passed to
                // LinkLauncher with the holder's current context.
                onClick()
                linkLauncher.launch(itemView.context, viewModel.action)
            }

            multiLinkItemRowBinding.descriptionTextView.text = viewModel.description
            multiLinkItemRowBinding.contextTextView.text = viewModel.context
            // Whitespace-only context counts as empty: "  " trims to "", so the view becomes GONE
            // and takes no space.
            multiLinkItemRowBinding.contextTextView.visibility =
                if (viewModel.context.trim().isEmpty()) View.GONE else View.VISIBLE
            // The row was inflated with attachToRoot false, so it joins the container only here.
            binding.multiLinkContainer.addView(multiLinkItemRowBinding.root)
            // Accessibility text joins label, description and context with a newline and a space,
            // even when the context view is hidden.
            multiLinkItemRowBinding.multiLinkItem.contentDescription =
                viewModel.label + "\n " + viewModel.description +
                        "\n " + viewModel.context
        }

        private fun applyTheme(themingManager: ThemingManager) {
            themingManager.themeBackground(
                view = binding.multiLinkContainer,
                theme = BOT_BACKGROUND
            )
        }

        /**
         * Binds data to the views.
         */
        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit
        ) {
            // The stored background is reapplied on each bind, since the holder can be bound to
            // another message.
            themingManager?.let {
                applyTheme(themingManager = it)
            }
            // A null model or a model of another type becomes null here, leaving the container
            // empty after the clear below.
            val viewModel = inlineViewModel as? MultiLinkViewModel
            // Clearing first stops rows from an earlier bind of this holder from piling up.
            binding.multiLinkContainer.removeAllViews()
            viewModel?.multiLinkItems?.forEach { item ->
                addMultiLinkItemToRow(item, onClick)
            }
        }

        /**
         * Storing the manager lets later binds and newly added rows apply link and background
         * theming.
         */
        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
            applyTheme(themingManager)
        }
    }
}
