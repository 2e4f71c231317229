/*
 * Renders one server message in a conversation list, either as themed markdown text or as an
 * animated title and subtitle greeting drawn with Compose. configure hands the injected link,
 * markdown and menu helpers to a new view holder. theme() must run before bind(), because bind
 * reads the lateinit theming manager for bubble styling, link colour and the header. bind picks
 * the text or the animated path from the view model and shows only the matching view. It also
 * shows a header above the message when the next adapter item is a DocQnA item, while
 * AnimatedGreetingElement staggers slide and fade timings by element kind.
 */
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
import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowviews.composeTextView

/**
 * Holds no per-message state; it only carries the injected helpers into each holder it creates.
 */
class ServerMessageInlineControl @Inject constructor(
    private val linkLauncher: LinkLauncher,
    private val markdownUtils: MarkdownUtils,
    private val longClickMenuManager: LongClickMenuManager,
) : InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
    ): ServerMessageViewHolder {
        // Every call builds a fresh holder, and all holders share the same three helper instances.
        return ServerMessageViewHolder(
            inlineControlContainerBinding,
            composeView,
            linkLauncher,
            markdownUtils,
            longClickMenuManager,
        )
    }

    /**
     * Holders are recycled by the list, so bind resets every view property it changes instead of
     * relying on layout defaults.
     */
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
        /**
         * Binds the server message layout to the view that the base holder keeps.
         */
        private val binding = InlineControlServerMessageBinding.bind(this.holderView)

        /**
         * Set by theme(); reading it before that call throws UninitializedPropertyAccessException,
         * which would happen in applyTheme.
         */
        private lateinit var themingManager: ThemingManager
        /**
         * Kept in a field so handleInitialDocQnaMessage can read it, which is why it is assigned
         * before that call below.
         */
        private var senderName: String? = null

        /**
         * Update control content and styling
         */
        override fun bind(
            inlineViewModel: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit,
        ) {
            // The base bind runs first, before any casting.
            super.bind(inlineViewModel, recyclerView, onClick)
            // ignore custom view model implementations as we don't know what to do with them
            val item = inlineViewModel as? ServerMessageViewModel ?: return
            // The bubble theme is applied even on the animated path, where the text view is
            // hidden.
            applyTheme(item)

            // These two lines keep the text view and the compose view mutually exclusive: exactly
            // one is VISIBLE for any item.
            binding.textView.visibility = if (item.showAnimatedMessage()) View.GONE else View.VISIBLE
            binding.composeView.visibility = if (item.showAnimatedMessage()) View.VISIBLE else View.GONE

            // Must come before handleInitialDocQnaMessage, or the header would show the sender of
            // the item this holder last displayed.
            senderName = item.senderName
            handleInitialDocQnaMessage(recyclerView)

            if (item.showAnimatedMessage()) {
                // Calling setContent again on rebind replaces the previous composition of this
                // recycled view.
                binding.composeView.setContent {
                    WithProviders(
                        listOf(
                            themeColorsProvider(themingManager.themeColorsComposableState()),
                            textStyleProvider(),
                        ),
                    ) {
                        // a new refresh key restarts the message animation
                        key(item.animationRefreshKey) {
                            // A null animatedMessage gives an empty title and subtitle rather than
                            // skipping the animation.
                            AnimatedMessageDisplay(
                                item.animatedMessage?.title ?: "",
                                item.animatedMessage?.subtitle ?: "",
                            )
                        }
                    }
                }
            } else {
                // Margins and padding are set on every bind, and non-AGENT subtypes get 0, so a
                // holder reused after an AGENT row does not keep the agent spacing.
                applyTextViewMargins(item.subtype, binding.textView)
                applyPadding(item.subtype, binding.textView)
                // Direction follows the first strong character, so a message starting with Arabic
                // text lays out right to left.
                binding.textView.textDirection = View.TEXT_DIRECTION_FIRST_STRONG
                markdownUtils.showMarkdown(binding.textView, item.message)
                // A link tap first runs the row's onClick and then opens the link with the item
                // view's context.
                binding.textView.handleUrlClicks(Color.parseColor(themingManager.themeColors.linkPrimary)) {
                    onClick()
                    linkLauncher.launch(itemView.context, it)
                }

                // A plain tap on the text goes to the menu manager with the current item, not to
                // onClick.
                binding.textView.setOnClickListener {
                    longClickMenuManager.onClicked(binding.root.context, item)
                }
                // The lambda returns the manager's result, which decides whether the long press is
                // consumed.
                binding.textView.setOnLongClickListener {
                    longClickMenuManager.onLongClicked(binding.root.context, item)
                }
            }
        }

        @Suppress("NestedBlockDepth")
        private fun handleInitialDocQnaMessage(recyclerView: RecyclerView) {
            // Requires the list's adapter to be a ConversationAdapter; any other adapter makes
            // this cast throw.
            val adapter = recyclerView.adapter as ConversationAdapter

            // determine if this message is the initial doc qna message,
            // as determined by what the next message in the adapter list is
            val nextItem = adapter.getItemAt(bindingAdapterPosition + 1)
            // For example, a message at position 4 gets the header only when item 5 is a
            // DocQnaModeViewModel.
            if (nextItem is DocQnaModeViewModel) {
                // this is the initial doc qna message, so show the DocQnA header
                binding.sparkleHeaderContainer.visibility = View.VISIBLE

                binding.sparkleAgentNameTextView.text = senderName
                themingManager.themeAiSparkleIcon(binding.aiSparkleImageView)

                // When textPrimary is null, the name keeps whatever colour it already had.
                themingManager.themeColors.textPrimary?.let {
                    binding.sparkleAgentNameTextView.setTextColor(Color.parseColor(it))
                }
            } else {
                // Hidden explicitly so that a recycled holder that once showed the header does not
                // keep it.
                binding.sparkleHeaderContainer.visibility = View.GONE
            }
        }

        /**
         * Only AGENT messages get 12dp of top and bottom padding; every other subtype gets 0. Left
         * and right padding are kept as they are.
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
         * AGENT messages get a 16dp start margin and a 32dp end margin; others get 0 on both.
         * Start and end are used, so the two swap sides in a right-to-left layout. If the params
         * are not MarginLayoutParams, nothing changes.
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
            val layoutParams = textView.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.let {
                // Top and bottom are read and written back as they were, so only start and end
                // change.
                val topMargin = it.topMargin
                val bottomMargin = it.bottomMargin
                it.setMarginStart(leftMargin)
                it.topMargin = topMargin
                it.setMarginEnd(rightMargin)
                it.bottomMargin = bottomMargin
            }
        }

        /**
         * The when covers all three subtypes, and the selection state is passed on so that a
         * selected message is styled differently.
         */
        private fun applyTheme(item: ServerMessageViewModel) {
            val messageTheme = when (item.subtype) {
                ServerMessageViewModel.Subtype.AGENT -> ChatBubbleTheme.AGENT_THEME
                ServerMessageViewModel.Subtype.ERROR -> ChatBubbleTheme.ERROR_THEME
                ServerMessageViewModel.Subtype.REGULAR -> ChatBubbleTheme.BOT_THEME
            }
            themingManager.themeChatBubbleTextView(binding.textView, messageTheme, item.isSelected)
        }

        /**
         * Keep the theming manager used to style this control
         */
        override fun theme(themingManager: ThemingManager) {
            // Only stores the manager; the styling itself happens in bind.
            this.themingManager = themingManager
        }
    }
}

// Slides the element in vertically while fading it in, with timings chosen by the kind of element.
@Composable
internal fun AnimatedGreetingElement(
    element: GreetingUiElement,
    content: @Composable () -> Unit
) {
    // The state is remembered across recompositions, and its target is set to visible at once
    // so the enter transition runs from hidden only on first composition.
    var visibleState = remember { MutableTransitionState(false) }
    visibleState.targetState = true

    // Every branch below overrides these values; fadeMs keeps its 500ms default for Title and
    // TopicItem, while Message sets it to 0.
    var delayMillis = 0
    var fadeInDelayMillis = 0
    var fadeInDurationMillis = 0

    var offset = 0
    var fadeMs = 500
    // Only used by the TopicItem branch to choose the slide direction.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    val density = LocalDensity.current

    when (element) {
        GreetingUiElement.Title -> {
            delayMillis = 0
            fadeInDelayMillis = 0
            fadeInDurationMillis = 500

            // A negative offset starts the element 100dp above its final position, so it slides
            // downward into place.
            offset = -with(density) { 100.dp.roundToPx() }
        }

        GreetingUiElement.Message -> {
            delayMillis = 100
            fadeInDelayMillis = 100
            fadeInDurationMillis = 500
            // With a slide duration of 0 the message jumps into place after its 100ms delay, and
            // only the 500ms fade is visible.
            fadeMs = 0

            offset = -with(density) { 50.dp.roundToPx() }
        }

        is GreetingUiElement.TopicItem -> {
            // For index 2, the slide waits 400ms and the fade waits 350ms, then fades over 250ms;
            // the slide itself lasts fadeMs, which is 500ms.
            delayMillis = 200 + (100 * element.index)
            fadeInDelayMillis = 200 + (75 * element.index)
            fadeInDurationMillis = 250

            // Remembered on first composition, so a later change in screen height does not change
            // the direction of an item already shown.
            val shouldAnimateFromBottom = remember {
                (element.index >= 2 || screenHeight < 600.dp)
            }

            // For example, item 0 on a 700dp-tall screen comes from 50dp above, while item 2, or
            // any item on a 500dp-tall screen, comes from 50dp below.
            offset = if (shouldAnimateFromBottom) with(density) { 50.dp.roundToPx() } else -with(density) { 50.dp.roundToPx() }
        }
    }

    // The slide and the fade use separate tweens: the slide uses fadeMs, delayMillis and the
    // custom easing, and the fade uses its own delay and duration.
    AnimatedVisibility(
        visibleState = visibleState,
        enter = slideInVertically(
            animationSpec = tween(
                durationMillis = fadeMs,
                delayMillis = delayMillis,
                easing = CubicBezierEasing(
                    a = 0.04f,
                    b = 0.67f,
                    c = 0.37f,
                    d = 0.99f,
                )
            ),
            initialOffsetY = { offset }
        ) + fadeIn(
            animationSpec = tween(
                durationMillis = fadeInDurationMillis,
                delayMillis = fadeInDelayMillis
            )
        ),
    ) {
        content()
    }
}

/**
 * Shows the title, then the message, each wrapped in its own staggered entrance animation.
 */
@Composable
private fun AnimatedMessageDisplay(
    title: String,
    message: String
) {
    // Both colours are resolved in composable scope so that the view init lambda below can capture
    // them as plain ints.
    val gradientStartColor = colorInt { primaryOne }
    val gradientEndColor = colorInt { alertInfoTwo }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                horizontal = dimensionResource(id = R.dimen.inline_start_end_padding),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AnimatedGreetingElement(GreetingUiElement.Title) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The colour passed here is overridden when the text is drawn, because a shader
                // set on the paint takes over the text fill.
                composeTextView(
                    text = title,
                    color = colorInt { textPrimary },
                    styleResId = R.style.LargeTitle,
                    init = { textView ->
                        // Paint the title text with a diagonal gradient across the view
                        textView.paint.shader = LinearGradient(
                            0f,
                            0f,
                            textView.width.toFloat(),
                            textView.height.toFloat(),
                            gradientStartColor,
                            gradientEndColor,
                            Shader.TileMode.CLAMP
                        )
                    },
                )
                // Together with the 8dp spacer at the top of the message block, this gives a 16dp
                // gap between the title and the message.
                Spacer(Modifier.height(8.dp))
            }
        }

        // The message slides in from 50dp above and starts 100ms after the title.
        AnimatedGreetingElement(GreetingUiElement.Message) {
            Spacer(Modifier.height(8.dp))
            composeTextView(
                text = message,
                styleResId = R.style.Body,
                color = colorInt { textPrimary }
            )
        }
    }
}
