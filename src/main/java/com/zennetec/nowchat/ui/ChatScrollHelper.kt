/*
 * Decides how a chat list scrolls as its content changes, and treats adapter position 0 as the
 * bottom of the list. bind must run first: it stores the RecyclerView, layout manager and view
 * model that the other methods read through nullable fields. It also starts collecting the
 * broadcaster's flow, so each emission calls scrollToBottom. After a delay, scrollToBottom either
 * scrolls a client message next to the first visible item to the top of the viewport, or moves to
 * position 0. The shared lockedToBottom flag chooses between these.
 */
package com.zennetec.nowchat.ui

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.LlmTypingIndicatorViewModel
import com.zennetec.nowchat.ui.models.SeparatorViewModel
import com.zennetec.nowchat.ui.models.SpinnerViewModel
import com.zennetec.nowchat.ui.models.TypingIndicatorViewModel
import com.zennetec.nowchat.utilities.ScrollToBottomBroadcaster
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Helper class to assist in scrolling around a chat history.
 */
class ChatScrollHelper @Inject constructor(
    private val scrollToBottomBroadcaster: ScrollToBottomBroadcaster
) {
    /**
     * How long a posted runnable waits; scrollToBottom uses LONG normally and SHORT or NONE when
     * bypassDelay is set.
     */
    enum class Delay(val valueMs: Long) {
        NONE(0L),
        SHORT(50L),
        LONG(200L)
    }

    private var recyclerView: RecyclerView? = null
    private var layoutManager: LinearLayoutManager? = null
    private var chatAndroidViewModel: ChatAndroidViewModel? = null

    /**
     * While true, scrollToBottom may move the list. It is set by a forced call and cleared after
     * scrolling to the top of an utterance.
     */
    internal var lockedToBottom = true
    
    /**
     * An item of one of these exact classes in first place blocks the scroll to the top of an
     * utterance; subclasses are not matched.
     */
    private val viewModelTypesToIgnore = listOf(
        SeparatorViewModel::class, SpinnerViewModel::class, TypingIndicatorViewModel::class, LlmTypingIndicatorViewModel::class
    )

    // Returns the first non-hidden item at or after the first visible position, or that position if all are hidden
    private fun getIndexOfFirstVisibleItem(items: List<InlineViewModel>): Int {
        // Example: position 3 is first visible, items 3 and 4 are hidden and item 5 is shown, so 5
        // is returned. With no layout manager or no visible item, NO_POSITION (-1) is returned.
        val firstVisible = layoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        if (firstVisible > -1) {
            for (index in firstVisible until items.size) {
                if (!items[index].isHidden) return index
            }
        }
        return firstVisible
    }

    private fun runDelayed(runnable: Runnable, delay: Delay = Delay.SHORT) {
        // Does nothing until bind has set the RecyclerView; the runnable runs on the view's
        // handler after delay.valueMs.
        recyclerView?.postDelayed(runnable, delay.valueMs)
    }

    private fun smoothScrollToPositionTop(position: Int) {
        recyclerView?.let { recyclerView ->
            // Custom smooth scroller to scroll to the top of the RecyclerView's viewport
            val linearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                // Ignores the requested snap preference, so the target's top edge lines up with
                // the viewport's top.
                override fun calculateDyToMakeVisible(view: View?, snapPreference: Int): Int {
                    return super.calculateDyToMakeVisible(view, SNAP_TO_START)
                }
            }
            linearSmoothScroller.targetPosition = position
            layoutManager?.startSmoothScroll(linearSmoothScroller)
        }
    }

    internal fun bind(recyclerView: RecyclerView, layoutManager: LinearLayoutManager, chatAndroidViewModel: ChatAndroidViewModel) {
        this.recyclerView = recyclerView
        this.layoutManager = layoutManager
        this.chatAndroidViewModel = chatAndroidViewModel

        // If the view has no lifecycle owner yet, no collection starts for this bind; otherwise
        // collection lasts as long as that owner's lifecycleScope.
        recyclerView.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            lifecycleOwner.lifecycleScope.launch {
                scrollToBottomBroadcaster.scrollToBottomFlow.collect {
                    scrollToBottom()
                }
            }
        }
    }

    /**
     * canScrollVertically(1) being false means nothing lies further down; a fully visible position
     * 0 also counts as the bottom.
     */
    internal fun isScrolledToBottom(): Boolean {
        return recyclerView?.canScrollVertically(1) == false ||
            layoutManager?.findFirstCompletelyVisibleItemPosition() == 0
    }

    internal fun scrollToBottom(
        forceToBottom: Boolean = false, bypassDelay: Boolean = false
    ) {
        // With no bound view model or no list value, the call returns before lockedToBottom is
        // touched.
        val items = chatAndroidViewModel?.viewModelListLiveData?.value ?: return
        NowChatLog.v(
            "ScrollToBottom - force: $forceToBottom; locked: $lockedToBottom"
        )
        if (forceToBottom) lockedToBottom = true

        // The item list is captured now, but positions are read when the runnable runs, after LONG
        // or, with bypassDelay, SHORT.
        runDelayed({
            // Here we use the first visible index (first item at least partially visible)
            val firstVisibleIndex = getIndexOfFirstVisibleItem(items)
            val first = items.getOrNull(firstVisibleIndex)
            val second = items.getOrNull(firstVisibleIndex + 1)
            NowChatLog.v(
                "ScrollToBottom - first visible index: $firstVisibleIndex item: $first; second item: $second"
            )
            // However when deciding to scroll to the top of the new utterance, we need to check
            // if the *first fully visible* index is 0 or not so we don't scroll to top if our messages
            // aren't long enough to scroll anyway
            val firstVisibleIndexPart = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: -1

            // Example: index 4 is an ordinary message, index 5 is a ClientMessageViewModel and
            // position 0 is not fully visible. Position 5 is scrolled to the top, and the lock is
            // released so later unforced calls leave it there.
            if (lockedToBottom && !forceToBottom && (
                second is ClientMessageViewModel &&
                first != null && (viewModelTypesToIgnore.contains(first::class).not())) &&
                firstVisibleIndexPart != 0
            ) {
                NowChatLog.v("Scrolling to top of utterance, pos ${firstVisibleIndex + 1}")
                runDelayed({
                    smoothScrollToPositionTop(firstVisibleIndex + 1)
                }, if (bypassDelay) Delay.NONE else Delay.LONG)
                // Cleared at once, before the delayed scroll has run.
                lockedToBottom = false
            } else if (lockedToBottom) {
                val canScrollVertically = recyclerView?.canScrollVertically(1) ?: false
                NowChatLog.v("Scroll to bottom? canScrollVertically: $canScrollVertically")
                if (canScrollVertically) {
                    NowChatLog.v("Scrolling to bottom; first fully visible item is at position $firstVisibleIndexPart; index of first visible: $firstVisibleIndex")
                    // Forced calls jump without animation, while normal calls animate to position
                    // 0; both wait the default SHORT delay.
                    if (forceToBottom) {
                        runDelayed({
                            // Attempt to scroll to the bottom so that the latest message is fully visible
                            layoutManager?.scrollToPositionWithOffset(0, 5000)
                        })
                    } else {
                        runDelayed({
                            recyclerView?.smoothScrollToPosition(0)
                        })
                    }
                }
            }
        }, if (bypassDelay) Delay.SHORT else Delay.LONG)
    }
}
