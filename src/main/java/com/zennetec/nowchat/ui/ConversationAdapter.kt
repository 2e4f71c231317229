package com.zennetec.nowchat.ui

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.ServerMessageInlineControl
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.InlineAvatarHidden
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.SeparatorViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import com.zennetec.nowchat.ui.models.SynthesizedResponseViewModel
import com.zennetec.nowchat.ui.models.TypingIndicatorViewModel
import com.zennetec.nowchat.ui.views.NowChatInitialAvatar
import com.zennetec.nowchat.utilities.ImageLoader
import com.zennetec.nowchat.utilities.LinkLauncher
import com.zennetec.nowchat.utilities.MarkdownUtils
import com.zennetec.nowchat.utilities.PicassoCircleTransform
import com.zennetec.nowchat.utilities.date.DateFormatter
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.max
import kotlin.math.min

/**
 * An adapter for displaying the list of current messages inside of the conversation area.
 */
class ConversationAdapter @Inject constructor(
    private val inlineControlMap: Map<@JvmSuppressWildcards Class<out InlineControl>, @JvmSuppressWildcards Provider<InlineControl>>,
    private val imageLoader: ImageLoader,
    private val themingManager: ThemingManager,
    private val linkLauncher: LinkLauncher,
    private val markdownUtils: MarkdownUtils,
    private val resources: Resources,
    private val longClickMenuManager: LongClickMenuManager,
    private val dateFormatter: DateFormatter,
    private val conversationUiHelper: ConversationUiHelper,
) : ListAdapter<InlineViewModel, InlineControlViewHolder>(diffUtil) {

    /**
     * Visibility states are encoded into view types so that holders with and without an avatar
     * slot are never recycled into each other.
     */
    companion object {
        /**
         * Multiplying an avatar visibility state (0, 1 or 2) by this factor yields the Android view visibility
         * values View.VISIBLE (0), View.INVISIBLE (4) or View.GONE (8).
         */
        const val androidViewVisibilityMapFactor = View.INVISIBLE

        private const val avatarVisibilityStateCount = 3
        private const val milliSecondsBetweenTimestamps: Int = 30000

        val diffUtil = object : DiffUtil.ItemCallback<InlineViewModel>() {
            // Class equality is checked first so that hasSameVisualRepresentation only ever
            // compares models of the same kind.
            override fun areContentsTheSame(oldItem: InlineViewModel, newItem: InlineViewModel): Boolean =
                oldItem.javaClass == newItem.javaClass && oldItem.hasSameVisualRepresentation(newItem)

            override fun areItemsTheSame(oldItem: InlineViewModel, newItem: InlineViewModel): Boolean =
                oldItem.id == newItem.id

            // Falls back to the default payload when the model reports none, which triggers a full
            // rebind.
            override fun getChangePayload(oldItem: InlineViewModel, newItem: InlineViewModel): Any? =
                oldItem.getChangePayload(newItem) ?: super.getChangePayload(oldItem, newItem)
        }
    }

    /**
     * Snapshot of the map keys. View types index into this array, so the order must stay fixed for
     * the adapter's lifetime.
     */
    private val orderedKeys = inlineControlMap.keys.toTypedArray()

    /**
     * We keep track of the recyclerview whenever it is attached.
     */
    var recyclerView: RecyclerView? = null

    private var onControlClick: () -> Unit = {}

    /**
     * Timestamps already rendered, kept so the same message keeps its label when it is rebound.
     */
    private val visibleTimestamps: HashSet<Long> = HashSet()

    /**
     * Start as an empty range, so the first date always passes the "below minDate" test as long as
     * it is at least 30 s above Long.MIN_VALUE.
     */
    private var minDate: Long = Long.MAX_VALUE
    private var maxDate: Long = 0

    /**
     * Clears any running animations when the view holder's view is detached from the window.
     */
    override fun onViewDetachedFromWindow(holder: InlineControlViewHolder) {
        holder.itemView.clearAnimation()
        holder.containerBinding.inlineControlContainer.clearAnimation()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InlineControlViewHolder {
        // Decode the view type that was encoded by getItemViewType()
        val (type, avatarVisibilityState) = decodeViewType(viewType)

        val binding = InlineControlContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Enable top margin by default.
        binding.enableTopMargin(true)
        val controlView = ComposeView(parent.context)

        // Control classes not present in the map fall back to a server message holder.
        val createInlineControlViewHolder: InlineControlViewHolder =
            inlineControlMap[type]?.let {
                it.get().configure(
                    binding,
                    controlView,
                )
            } ?: ServerMessageInlineControl.ServerMessageViewHolder(
                binding,
                controlView,
                linkLauncher,
                markdownUtils,
                longClickMenuManager,
            )

        // Theming runs once per holder right after configure(), so holder-level theming does not
        // need to be repeated on every bind.
        createInlineControlViewHolder.theme(themingManager)

        /**
         * In cases where the view holder is doing the theming work (as opposed to the view model),
         * it is ok to make theming calls inside this method. This is because we call configure()
         * then theme() inside the onCreateViewHolder() method.
         */
        configureAvatar(
            binding.avatarImageView,
            binding.composeAvatarView,
            avatarVisibilityState,
        )

        return createInlineControlViewHolder
    }

    override fun onBindViewHolder(
        holder: InlineControlViewHolder,
        position: Int,
    ) {
        val currentMessage = getItem(position)
        // The item at position + 1 is the previous message. The last position has none, so this is
        // null.
        val previousMessage = currentMessage.takeIf { position < itemCount - 1 }?.let { getItem(position + 1) }

        // Set the header for the control if available
        currentMessage.avatarPath?.let { avatarPath ->
            imageLoader.loadImage(
                holder.containerBinding.avatarImageView,
                avatarPath,
                false,
                transformation = PicassoCircleTransform(),
                placeholder = { toggleAvatarView(holder.containerBinding, currentMessage.senderName, true) },
                error = { toggleAvatarView(holder.containerBinding, currentMessage.senderName, false) },
            )
        } ?: run {
            // With no avatar path, the initials avatar is shown when a sender name exists.
            toggleAvatarView(holder.containerBinding, currentMessage.senderName, false)
        }

        bindDisplayName(currentMessage, previousMessage, holder)

        configureDate(holder, position, currentMessage)

        themingManager.themeInlineControlContainer(holder.containerBinding)

        // We can't send the viewmodel data without a resolved recyclerview (which only happens
        // after the recycler view has been attached).
        if (recyclerView != null) {
            holder.bind(currentMessage, recyclerView!!, onControlClick)
            holder.itemView.tag = currentMessage
            applyContentDescription(holder, currentMessage)
        }
    }

    /**
     * This method will be called for a list of payloads.
     * Each object in payloads list are the result of
     * InlineViewModel > getChangePayload method so we can distinguish between changes that
     * need an animation and what properties have changed.
     */
    override fun onBindViewHolder(
        holder: InlineControlViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // An empty payload list means a full rebind. Otherwise only the changed properties from
        // getChangePayload are applied.
        when (payloads.isEmpty()) {
            true -> super.onBindViewHolder(holder, position, payloads)
            false -> holder.bindUpdate(getItem(position), payloads)
        }
    }

    /**
     * Returns the item at [position], or `null` if it is out of bounds.
     */
    fun getItemAt(position: Int): InlineViewModel? = currentList.getOrNull(position)

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) ?: return super.getItemViewType(position)
        return orderedKeys.indexOf(item.getControlClass().java)
            .takeIf { it != -1 }
            ?.let { encodeViewType(position, item, it) }
            ?: encodeViewType(position, item, orderedKeys.size)
    }

    /**
     * View type = keyPosition * 3 + avatar state. With the avatar visible (state 0) at keyPosition
     * 2 this gives 6; with it gone (state 2) it gives 8.
     */
    private fun encodeViewType(position: Int, item: InlineViewModel, keyPosition: Int): Int {
        // Encode view type as Int: keyPosition * avatarVisibilityStateCount + avatarVisibilityState
        val avatarVisibilityState = if (item.alignment == Alignment.END || item.alignment == Alignment.NONE || item is InlineAvatarHidden) {
            // END-aligned items don't show the avatar view
            View.GONE / androidViewVisibilityMapFactor
        } else {
            // View.VISIBLE / 4 is 0 and View.GONE / 4 is 2. State 1 (INVISIBLE) is never produced
            // here.
            View.VISIBLE / androidViewVisibilityMapFactor
        }

        // keyPosition is the index of the controlClass in orderedKeys, or the size of the keys for an unmapped class.
        // Therefore, keyPosition * avatarVisibilityStateCount + avatarVisibilityState will always be less than
        // avatarVisibilityStateCount * (size(keys) + 1) and thus provides a 1:1 mapping integers between
        // the keyPosition (0 to size(keys)) and avatarVisibilityState (0 to avatarVisibilityStateCount-1) and the
        // return value.
        return keyPosition * avatarVisibilityStateCount + avatarVisibilityState
    }

    /**
     * Decode view type back to keyPosition and `Visibility` (avatarVisibilityState)
     */
    private fun decodeViewType(viewType: Int): Pair<Class<out InlineControl>, Int> {
        // We have to reverse the mapping function we previously created when encoding.
        val avatarVisibilityState = viewType % avatarVisibilityStateCount
        // Reverses encodeViewType. For 8, avatarVisibilityState is 2 and keyPosition is (8 - 2) / 3 = 2. A view type
        // past the last key decodes to the server message control.
        val keyPosition = (viewType - avatarVisibilityState) / avatarVisibilityStateCount
        return orderedKeys.getOrElse(keyPosition) { ServerMessageInlineControl::class.java } to avatarVisibilityState
    }

    /**
     * @return `true` if the direction changed, `false` otherwise.
     */
    private fun directionChanged(source: InlineViewModel, prevSource: InlineViewModel?): Boolean =
        source.alignment != prevSource?.alignment

    /**
     * Applies a relevant content description to talkback enabled devices based on the type of user (user, virtual agent)
     * that sent the message.
     */
    private fun applyContentDescription(
        viewHolder: InlineControlViewHolder,
        viewModel: InlineViewModel,
    ) {
        // Separators and typing indicators get no description.
        when (viewModel) {
            is SeparatorViewModel -> {
                return
            }

            is TypingIndicatorViewModel -> {
                return
            }

            else -> {
                /**
                 * This scenario means the view is not separator one. It may be user or virtual agent view
                 */
                val who =
                    resources.getString(
                        when (viewModel.alignment) {
                            Alignment.START ->
                                // Set desc for VA as "From virtual agent"
                                if (viewModel !is TypingIndicatorViewModel) {
                                    R.string.snowchat_from_virtual_agent_content_description
                                } else {
                                    R.string.snowchat_chat_message_from_user_description
                                }

                            else -> {
                                if (viewModel is SynthesizedResponseViewModel && viewModel.nassStyling) {
                                    R.string.snowchat_chat_message_from_now_assist
                                } else {
                                    R.string.snowchat_chat_message_from_user_description
                                }
                            }
                        },
                    )
                // A missing date gives an empty description rather than skipping it.
                val date = viewModel.date?.toLong()?.let { dateFormatter.format(it) } ?: ""

                // Get accessibility text we have from model
                val inlineAccessibilityString =
                    viewModel.accessibilityString
                        ?: viewModel.accessibilityStringRes?.let { viewHolder.itemView.resources.getString(it) }
                        ?: viewModel.stringRepresentation
                        ?: ""

                viewHolder.containerBinding.inlineControlContainer.contentDescription = "$who\n$inlineAccessibilityString\n"
                // Only a visible timestamp gets a content description.
                viewHolder.containerBinding.dateTextView.takeIf { it.visibility == View.VISIBLE }
                    ?.let {
                        viewHolder.containerBinding.dateTextView.contentDescription = date
                    }
            }
        }
    }

    private fun bindDisplayName(
        currentMessage: InlineViewModel,
        previousMessage: InlineViewModel?,
        holder: InlineControlViewHolder,
    ) {
        holder.containerBinding.agentNameTextView.text = currentMessage.senderName
        val shouldDisplaySender = conversationUiHelper.shouldDisplaySender(currentMessage, previousMessage)
        holder.containerBinding.avatarContainer.visibility = when (shouldDisplaySender) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Maps the avatar visibility state decoded from the view type to an Android view visibility
     * and applies it to both avatar views.
     */
    private fun configureAvatar(
        avatarImageView: ImageView,
        avatarInitialView: ComposeView,
        avatarVisibilityState: Int,
    ) {
        avatarImageView.visibility = androidViewVisibilityMapFactor * avatarVisibilityState
        avatarInitialView.visibility = androidViewVisibilityMapFactor * avatarVisibilityState
    }

    private fun configureDate(
        holder: InlineControlViewHolder,
        position: Int,
        item: InlineViewModel,
    ) {
        val date: Long? = getItem(position)?.date?.toLong()
        // The list runs newest-first here: position + 1 is the older neighbour, the same one
        // onBindViewHolder treats as the previous message.
        val nextDate: Long? = position.takeIf { it < itemCount - 1 }?.let { getItem(position + 1)?.date?.toLong() }

        holder.containerBinding.dateTextView.text =
            when (item is SynthesizedResponseViewModel || date == null || date == nextDate) {
                /*
                 * In the following cases, we want to render empty date label, either no date in the underlying data or
                 *  date is equal to the next date. The date equal condition indicates that the current message and the
                 *  next message was pushed at the same time.
                 * Show no date label for SynthesizedResponseViewModel.
                 */
                true -> ""

                // Display the timestamp if it was displayed before or if it lies more than 30 seconds outside
                // the range of displayed timestamps.
                else -> {
                    // A date is shown if it was shown before, so rebinding keeps it. It is also
                    // shown if it falls more than 30 s outside [minDate, maxDate]. Example: with
                    // the range 1000..5000, 36000 is shown and 20000 is not. The range only grows
                    // and is never reset when the list changes.
                    if (visibleTimestamps.contains(date) || (date > maxDate + milliSecondsBetweenTimestamps) || (date < minDate - milliSecondsBetweenTimestamps)) {
                        visibleTimestamps.add(date)
                        minDate = min(minDate, date)
                        maxDate = max(maxDate, date)
                        dateFormatter.format(date)
                    } else {
                        ""
                    }
                }
            }

        // A null text counts as empty, which hides the label.
        val hasText = holder.containerBinding.dateTextView.text?.isNotEmpty() ?: false
        // An animated server message hides the timestamp even when one was computed.
        val hasContent = !(item is ServerMessageViewModel && item.showAnimatedMessage())
        val showDateTextView = hasText && hasContent
        holder.containerBinding.dateTextView.apply {
            visibility = if (showDateTextView) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        themingManager.themeTimestampTextView(holder.containerBinding.dateTextView)
    }

    /**
     * Create an avatar initial out of the agent name.
     */
    internal fun createAvatarInitials(name: String): String {
        val chars =
            name.split(" ")
                .mapNotNull { it.firstOrNull()?.uppercaseChar() }

        // Uses the first letters of the first two space-separated words. For example, "jane doe
        // smith" gives "JD", "jane" gives "J", and "" gives "". Empty words from repeated spaces
        // are skipped.
        return if (chars.size > 1) {
            "${chars[0]}${chars[1]}"
        } else {
            chars.firstOrNull()?.toString() ?: ""
        }
    }

    /**
     * Toggle the avatar between the image avatar or the initial text view avatar.
     */
    private fun toggleAvatarView(
        binding: InlineControlContainerBinding,
        name: String?,
        showImageAvatar: Boolean,
    ) {
        // Initials are only shown when no image should be shown and a name exists.
        val showTextAvatar: Boolean = !showImageAvatar && (name?.isNotEmpty() == true)

        // A null name leaves both avatar views as they were.
        name?.let {
            binding.avatarImageView.visibility = if (showTextAvatar) View.GONE else View.VISIBLE
            binding.composeAvatarView.visibility = if (showTextAvatar) View.VISIBLE else View.GONE

            if (showTextAvatar) {
                // The layout params are reassigned so that the wrap-content size change takes
                // effect.
                val layoutParams = binding.composeAvatarView.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.composeAvatarView.layoutParams = layoutParams

                binding.composeAvatarView.setContent {
                    WithProviders(
                        providers = listOf(themeColorsProvider(themingManager.themeColorsComposableState())),
                    ) {
                        NowChatInitialAvatar(createAvatarInitials(it))
                    }
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Clear the reference before detaching so that later binds skip bind().
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Updates the list of view models.
     * @param data The [List] of view models.
     * @param onClick A call back to be executed when the user clicks on the view.
     */
    fun submitListWithOnClickCallback(
        data: List<InlineViewModel>?,
        onClick: () -> Unit,
    ) {
        // The callback is stored before submitting, so the binds triggered by this list use the
        // new callback.
        this.onControlClick = onClick
        submitList(data)
    }
}

/**
 * Sets or clears the top margin of the control container.
 */
fun InlineControlContainerBinding.enableTopMargin(isEnabled: Boolean) {
    val layoutParams = controlContainer.layoutParams
    // Only margin-capable layout params can take a top margin. Any other type is left unchanged.
    if (layoutParams !is ViewGroup.MarginLayoutParams) return
    layoutParams.topMargin =
        if (isEnabled) {
            controlContainer.context.resources
                .getDimensionPixelSize(R.dimen.margin_4x)
        } else {
            0
        }
}
