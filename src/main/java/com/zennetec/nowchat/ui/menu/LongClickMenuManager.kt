/*
 * Tracks which chat messages are selected in a long-press selection mode and drives the action bar
 * from that selection. The selection is a map keyed by feedback id, and per-id boolean flows
 * mirror it so each message view can observe its own selected state. Clicks and long clicks toggle
 * entries, then refreshUi asks the repo to refresh messages and invalidates the options menu, so
 * onCreateOptionsMenu runs again and swaps between the close icon with the selection menu and the
 * default up icon. Menu actions copy the selection to the clipboard or send thumbs feedback, and
 * each ends in reset.
 */
package com.zennetec.nowchat.ui.menu

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.R
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler
import com.zennetec.nowchat.ui.models.FeedbackState
import com.zennetec.nowchat.utilities.ClipboardHandler
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@NowChatScope
class LongClickMenuManager @Inject constructor(
    private val clipboardConversationStringBuilder: ClipboardConversationStringBuilder,
    private val clipboardHandler: ClipboardHandler,
    private val chatRepo: ChatRepo,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val feedbackUiHandler: FeedbackUIHandler
) {
    /**
     * This map is the selection itself; long-click mode is active exactly while it is non-empty.
     */
    private val selectedMessages = mutableMapOf<FeedbackId, FeedbackItem>()
    /**
     * Flows are added only by selectedMessageFlow and never removed; toggleClick and reset update
     * only flows that already exist, so an id without a flow picks up its state from the map when
     * its flow is first requested.
     */
    private val stateFlows = mutableMapOf<FeedbackId, MutableStateFlow<Boolean>>()
    private val coroutineScope = CoroutineScope(coroutineDispatcher)

    fun isSelected(feedbackItem: FeedbackItem): Boolean = selectedMessages.keys.contains(feedbackItem.feedbackId)
        /**
         * Takes a bare id so selectedMessageFlow can check selection without a FeedbackItem.
         */
        fun isSelected(feedbackId: Any): Boolean = selectedMessages.keys.contains(feedbackId)

    fun isLongClickActive(): Boolean {
        return selectedMessages.isNotEmpty()
    }

    /**
     * Returns true if long-click was active, which means we're toggling the clicked item ON or
     * OFF. Returns false if the passed item was "not" clicked-toggled by this fun
     */
    fun onClicked(activity: Context, feedbackItem: FeedbackItem, triggerMessageRefresh : Boolean = true): Boolean {
        // Outside long-click mode a plain click is not consumed, so the caller handles it
        // normally.
        if (isLongClickActive()) {
            toggleClick(feedbackItem)
            refreshUi(activity, triggerMessageRefresh)
            return true
        }

        return false
    }


    /**
     * Returns true if the item has a string representation and its selection was toggled.
     */
    fun onLongClicked(activity: Context, feedbackItem: FeedbackItem, triggerMessageRefresh : Boolean = true): Boolean {
        val stringRepr = feedbackItem.stringRepresentation
        // Items without a string representation can neither start nor join a selection; a long
        // click on an already selected item deselects it.
        if (stringRepr != null) {
            toggleClick(feedbackItem)
            refreshUi(activity, triggerMessageRefresh)
            return true
        }
        return false
    }

    fun onCreateOptionsMenu(activity: AppCompatActivity, menu: Menu, defaultUpIcon: Drawable?, closeIcon: Drawable?): Boolean {
        // Without an action bar there is no icon or menu to change, so the menu is reported as not
        // shown.
        val supportActionBar = activity.supportActionBar ?: return false

        if (isLongClickActive()) {
            supportActionBar.setHomeAsUpIndicator(closeIcon)
            activity.menuInflater.inflate(R.menu.chat_activity_selected_menu, menu)
            // The thumbs icons get the first selected item and whether feedback is allowed; with
            // two messages selected, isShowFeedbackActive is false.
            feedbackUiHandler.updateThumbIcons(menu, activity, selectedMessages.values.firstOrNull(), isShowFeedbackActive())
            return true
        } else {
            supportActionBar.setHomeAsUpIndicator(defaultUpIcon)
            return false
        }
    }


    fun onOptionsItemSelected(activity: AppCompatActivity, item: MenuItem) : Boolean {
        var handled = false
        when (item.itemId) {
            android.R.id.home -> {
                if (isLongClickActive()) {
                    reset(activity)
                    handled = true
                }
            }

            R.id.copy_menu_item -> {
                // The text is built from the live map, so reset must stay after buildString or the
                // copy would be empty.
                coroutineScope.launch {
                    val clipboardString = clipboardConversationStringBuilder.buildString(selectedMessages)
                    clipboardHandler.addTextToClipboard(clipboardString)
                    reset(activity)
                }
                handled = true
            }

            R.id.thumbs_up_menu_item -> {
                handleThumbClicked(activity, FeedbackType.Accepted)
                handled = true
            }

            R.id.thumbs_down_menu_item -> {
                handleThumbClicked(activity, FeedbackType.Rejected)
                handled = true
            }
        }




        return handled
    }

    fun reset(context: Context, triggerMessageRefresh: Boolean = true) {
        // Every known flow is reset, not only those of the currently selected messages.
        selectedMessages.clear()
        for ((_,stateFlow) in stateFlows) {
            stateFlow.value = false
        }
        refreshUi(context, triggerMessageRefresh)
    }

    private fun handleThumbClicked(activity: Context, feedbackType: FeedbackType) {
        if (isShowFeedbackActive()) {
            selectedMessages.values.firstOrNull()?.let { feedbackItem ->
                feedbackUiHandler.handleThumbClicked(feedbackType, feedbackItem)
                // Passing false skips the message refresh; only the options menu is invalidated.
                reset(activity, false)
            }
        }
    }

    private fun isShowFeedbackActive(): Boolean {
        // Feedback needs exactly one selected message in the FeedbackEnabled state; with one
        // message in any other state, thumb clicks do nothing.
        return selectedMessages.size == 1
                && selectedMessages.values.firstOrNull()?.feedbackState is FeedbackState.FeedbackEnabled
    }

    private fun refreshUi(activity: Context, triggerMessageRefresh: Boolean) {
        // The menu is invalidated only when the context is an AppCompatActivity; other contexts
        // get only the repo refresh.
        if (triggerMessageRefresh) {
            chatRepo.triggerRefreshUi()
        }
        (activity as? AppCompatActivity)?.invalidateOptionsMenu()
    }

    private fun toggleClick(feedbackItem: FeedbackItem) {
        if (isSelected(feedbackItem)) {
            selectedMessages.remove(feedbackItem.feedbackId)
            stateFlows[feedbackItem.feedbackId]?.value = false
        } else {
            // The menu builds the copied text from this Map,
            // so only items with an id are placed in it
            feedbackItem.feedbackId?.let {
                selectedMessages[it] = feedbackItem
                stateFlows[it]?.value = true
            }
        }
    }

    /**
     * Returns the selection flow for the given id. If no flow exists yet, a new one is created,
     * initialized with the current selection state, and stored in stateFlows.
     */
    fun selectedMessageFlow(feedbackId: FeedbackId) : StateFlow<Boolean> {
        // getOrPut returns the same flow for repeated calls with one id, so every collector sees
        // later toggles.
        return stateFlows.getOrPut(feedbackId, { MutableStateFlow(isSelected(feedbackId)) })
    }


    companion object {

        /**
         * Reading this local with no value provided throws through error().
         */
        val LocalLongClickMenuManagerSupplier = compositionLocalOf<LongClickMenuManager?> { error("No LongClickMenuManager provided") }
    }
}
