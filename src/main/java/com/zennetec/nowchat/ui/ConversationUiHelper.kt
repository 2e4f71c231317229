/*
 * Decides whether a chat item should show its sender. Only items counted as server-side by
 * isServerMessage can qualify, through shouldDisplaySender. Typing and loading indicators never
 * show a sender. A server item that follows nothing, or follows a non-server item, always shows
 * one. Otherwise the item's override decides, and when that is null, a gap of more than five
 * minutes since the previous item decides.
 */
package com.zennetec.nowchat.ui

import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.DynamicLoaderViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import com.zennetec.nowchat.ui.models.SynthesizedResponseViewModel
import javax.inject.Inject
import java.util.concurrent.TimeUnit

class ConversationUiHelper @Inject constructor() {
    private val fiveMinutes = TimeUnit.MINUTES.toMillis(5)

    private fun isServerMessage(item: InlineViewModel): Boolean {
        return item.alignment == Alignment.START || item is SynthesizedResponseViewModel ||
                (item is ServerMessageViewModel && item.showAnimatedMessage())
    }

    private fun moreThanFiveMinutesBetweenMessages(item: InlineViewModel, previousItem: InlineViewModel): Boolean {
        val timeDelta = item.date?.let { itemDate ->
            previousItem.date?.let { previousItemDate ->
                itemDate - previousItemDate
            }
        }
        // A missing date on either item counts as a gap. Dates 1000 and 301000 differ by exactly
        // 300000 ms, which is not more than five minutes, so the result is false.
        return timeDelta == null || timeDelta > fiveMinutes
    }

    private fun shouldDisplaySenderOnServerMessage(previousItem: InlineViewModel?, item: InlineViewModel): Boolean {
        val overrideIsAvatarVisible = item.overrideIsAvatarVisible

        val isTypingIndicatorNode = item is ServerMessageViewModel && item.showAnimatedMessage()
        val isLoadingIndicator = item is DynamicLoaderViewModel
        if (isTypingIndicatorNode || isLoadingIndicator) return false

        // Always show for first message bubble
        if (previousItem == null || !isServerMessage(previousItem)) return true

        // The override is only consulted after the indicator and first-bubble checks, so it cannot
        // hide the first bubble or show a sender on an indicator.
        return overrideIsAvatarVisible ?: moreThanFiveMinutesBetweenMessages(item, previousItem)
    }

    fun shouldDisplaySender(item: InlineViewModel, previousItem: InlineViewModel?): Boolean {
        return if (isServerMessage(item)) {
            shouldDisplaySenderOnServerMessage(previousItem, item)
        } else {
            false
        }
    }
}
