package com.zennetec.nowchat.ui.controls.inline

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.key
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlServerMessageBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.network.ThemingManager.Companion.ChatBubbleTheme
import com.zennetec.nowchat.ui.ConversationAdapter
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.WithProviders
import com.zennetec.nowchat.ui.textStyleProvider
import com.zennetec.nowchat.ui.themeColorsProvider
import com.zennetec.nowchat.ui.docqna.DocQnaModeViewModel
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import com.zennetec.nowchat.utilities.LinkLauncher
import com.zennetec.nowchat.utilities.MarkdownUtils
import com.zennetec.nowchat.utilities.dpToPx
import com.zennetec.nowchat.utilities.handleUrlClicks
import com.zennetec.sdk.mam.ui.views.TextView
import javax.inject.Inject

class ServerMessageInlineControl @Inject constructor(
    private val linkLauncher: LinkLauncher,
    private val markdownUtils: MarkdownUtils,
    private val longClickMenuManager: LongClickMenuManager,
) : InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ): ServerMessageViewHolder {
        return ServerMessageViewHolder(
            inlineControlContainerBinding,
            composeView,
            linkLauncher,
            markdownUtils,
            longClickMenuManager,
        )
    }

    open class ServerMessageViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
        val linkLauncher: LinkLauncher,
        val markdownUtils: MarkdownUtils,
        val longClickMenuManager: LongClickMenuManager,
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_server_message,
        composeView,
        longClickMenuManager = longClickMenuManager,
    ) {
        private val binding = InlineControlServerMessageBinding.bind(this.holderView)

        /**
         * Must be set through theme() before bind() runs, because applyTheme, the compose content
         * and the link color all read it, and an unset lateinit throws.
         */
        private lateinit var themingManager: ThemingManager
        private var senderName: String? = null

        /**
         * Update control content and styling
         */
        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit,
        ) {
            super.bind(inlineViewModel, recyclerView, onClick)
            // ignore custom view model implementations as we don't know what to do with them
            val item = inlineViewModel as? ServerMessageViewModel ?: return
            applyTheme(item)

            // Exactly one of the two views is visible: the text view for plain markdown, the
            // compose view while the animated message is playing.
            binding.textView.visibility = if (item.showAnimatedMessage()) View.GONE else View.VISIBLE
            binding.composeView.visibility = if (item.showAnimatedMessage()) View.VISIBLE else View.GONE

            // Stored before handleInitialDocQnaMessage, which reads it for the agent name shown in
            // the header.
            senderName = item.senderName
            handleInitialDocQnaMessage(recyclerView)

            if (item.showAnimatedMessage()) {
                binding.composeView.setContent {
                    WithProviders(
                        listOf(
                            themeColorsProvider(themingManager.themeColorsComposableState()),
                            textStyleProvider(),
                        ),
                    ) {
                        // a new refresh key restarts the message animation
                        key(item.animationRefreshKey) {
                            AnimatedMessageDisplay(
                                item.animatedMessage?.title ?: "",
                                item.animatedMessage?.subtitle ?: "",
                            )
                        }
                    }
                }
            } else {
                applyTextViewMargins(item.subtype, binding.textView)
                applyPadding(item.subtype, binding.textView)
                // Text direction follows the first strong character, so right-to-left messages lay
                // out correctly.
                binding.textView.textDirection = View.TEXT_DIRECTION_FIRST_STRONG
                markdownUtils.showMarkdown(binding.textView, item.message)
                // Tapping a link runs the caller's onClick before opening the URL with the item
                // view's context.
                binding.textView.handleUrlClicks(Color.parseColor(themingManager.themeColors.linkPrimary)) {
                    onClick()
                    linkLauncher.launch(itemView.context, it)
                }

                binding.textView.setOnClickListener {
                    longClickMenuManager.onClicked(binding.root.context, item)
                }
                binding.textView.setOnLongClickListener {
                    longClickMenuManager.onLongClicked(binding.root.context, item)
                }
            }
        }

        @Suppress("NestedBlockDepth")
        private fun handleInitialDocQnaMessage(recyclerView: RecyclerView) {
            // This cast assumes the list is always backed by a ConversationAdapter; any other
            // adapter makes it throw ClassCastException.
            val adapter = recyclerView.adapter as ConversationAdapter

            // determine if this message is the initial doc qna message,
            // as determined by what the next message in the adapter list is
            val nextItem = adapter.getItemAt(bindingAdapterPosition + 1)
            if (nextItem is DocQnaModeViewModel) {
                // this is the initial doc qna message, so show the DocQnA header
                binding.sparkleHeaderContainer.visibility = View.VISIBLE

                binding.sparkleAgentNameTextView.text = senderName
                themingManager.themeAiSparkleIcon(binding.aiSparkleImageView)

                // The agent name keeps its existing color when the theme has no primary text
                // color.
                themingManager.themeColors.textPrimary?.let {
                    binding.sparkleAgentNameTextView.setTextColor(Color.parseColor(it))
                }
            } else {
                // Reset explicitly because recycled holders may still show the header from an
                // earlier message.
                binding.sparkleHeaderContainer.visibility = View.GONE
            }
        }

        /**
         * Only agent messages get vertical padding, for example 12dp on top and bottom. Other
         * subtypes reset it to 0, which clears values left over from recycling. Horizontal padding
         * stays as it was.
         */
        private fun applyPadding(subtype: ServerMessageViewModel.Subtype, textView: TextView) {
            val topPadding = when (subtype) {
                ServerMessageViewModel.Subtype.AGENT -> 12.dpToPx
                else -> 0
            }
            val bottomPadding = when (subtype) {
                ServerMessageViewModel.Subtype.AGENT -> 12.dpToPx
                else -> 0
            }
            textView.setPadding(textView.paddingLeft, topPadding, textView.paddingRight, bottomPadding)
        }

        /**
         * Only agent messages are inset, 16dp at the start and 32dp at the end; other subtypes get
         * 0. Start and end are used so the insets mirror in right-to-left layouts.
         */
        private fun applyTextViewMargins(subtype: ServerMessageViewModel.Subtype, textView: View) {
            val rightMargin = when (subtype) {
                ServerMessageViewModel.Subtype.AGENT -> 32.dpToPx
                else -> 0
            }
            val leftMargin = when (subtype) {
                ServerMessageViewModel.Subtype.AGENT -> 16.dpToPx
                else -> 0
            }
            // If the parent does not supply margin layout params, the margins are simply not
            // changed.
            val layoutParams = textView.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.let {
                // Top and bottom margins are read and written back unchanged, so only the
                // horizontal margins differ per subtype.
                val topMargin = it.topMargin
                val bottomMargin = it.bottomMargin
                it.setMarginStart(leftMargin)
                it.topMargin = topMargin
                it.setMarginEnd(rightMargin)
                it.bottomMargin = bottomMargin
            }
        }

        private fun applyTheme(item: ServerMessageViewModel) {
            // An exhaustive when, so adding a new Subtype fails to compile until it is given a
            // bubble theme.
            val messageTheme = when (item.subtype) {
                ServerMessageViewModel.Subtype.AGENT -> ChatBubbleTheme.AGENT_THEME
                ServerMessageViewModel.Subtype.ERROR -> ChatBubbleTheme.ERROR_THEME
                ServerMessageViewModel.Subtype.REGULAR -> ChatBubbleTheme.BOT_THEME
            }
            // The selection state is passed in, so the bubble's look follows item.isSelected on
            // every bind.
            themingManager.themeChatBubbleTextView(binding.textView, messageTheme, item.isSelected)
        }

        /**
         * Keep the theming manager used to style this control
         */
        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
        }
    }
}
