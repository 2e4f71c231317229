/*
 * Keeps thumbs-up and thumbs-down feedback on chat messages in step between the menu, the stored
 * conversation and the feedback service. A click is turned into a new FeedbackType by the
 * companion helpers and written to the conversation item in ChatRepo. It is then posted through
 * FeedbackService on a coroutine; a failed post writes the earlier state back, and a successful
 * one sends an analytics event. The menu reads the same state to choose solid or outline thumb
 * icons.
 */
package com.zennetec.nowchat.ui.menu.feedback

import android.content.Context
import android.content.res.Resources
import android.view.Menu
import androidx.core.content.res.ResourcesCompat
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.R
import com.zennetec.nowchat.TrackEvent
import com.zennetec.nowchat.TrackPropertyKeys
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.ui.menu.CarouselFeedbackItem
import com.zennetec.nowchat.ui.menu.FeedbackItem
import com.zennetec.nowchat.ui.models.FeedbackState
import javax.inject.Inject
import javax.inject.Provider
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@NowChatScope
class FeedbackUIHandler @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val feedbackService: FeedbackService,
    private val chatRepo: ChatRepo,
    private val guestSessionId: Provider<String>,
    private val resources: Resources,
    private val nowChat: NowChat
) {

    /**
     * Exposed only as an Observable below, so outside code can subscribe but not emit; late
     * subscribers miss earlier results.
     */
    private val feedbackResultPublishSubject: PublishSubject<FeedbackResult> = PublishSubject.create()
    /**
     * Click handling runs here on the injected dispatcher, so handleThumbClicked returns before
     * its work finishes.
     */
    private val coroutineScope = CoroutineScope(coroutineDispatcher)

    val feedbackResultObservable: Observable<FeedbackResult> get() = feedbackResultPublishSubject
    internal fun handleThumbClicked(feedbackType: FeedbackType, feedbackItem: FeedbackItem) {

        // Items without a message id are dropped silently: nothing is stored, posted or emitted.
        val messageId = feedbackItem.messageId ?: return
        // Captured before launching so a failed post can restore what the user saw.
        val originalFeedbackState = feedbackItem.feedbackState
        // For example, with Accepted stored and Accepted clicked, the old type is Accepted and the
        // new type becomes Ignored, clearing the vote; clicking Rejected instead gives Rejected.
        val oldFeedbackType = calculateOldFeedbackType(feedbackItem, feedbackType)
        val newFeedbackType = calculateNewFeedbackType(oldFeedbackType, feedbackType)

        coroutineScope.launch {
            // With no stored item the coroutine ends with no post and no result emitted.
            val conversationItem = chatRepo.getConversationItem(messageId) ?: return@launch
            conversationItem.feedbackState = when (feedbackItem) {
                is CarouselFeedbackItem -> {
                    // Reads the stored state rather than the menu item's, so votes already kept
                    // for other carousel cards survive.
                    conversationItem.feedbackState.let { feedbackState ->
                        if (feedbackState is FeedbackState.FeedbackMultiple) {
                            val map = feedbackState.feedbackTypes.toMutableMap()

                            feedbackItem.cardIndex?.let {
                                map[it] = newFeedbackType
                            }
                            feedbackState.copy(feedbackTypes = map)
                        } else {
                            // A carousel item not yet holding FeedbackMultiple starts a map with
                            // only this card's vote, or an empty one without a card index.
                            val map = feedbackItem.cardIndex?.let {
                                mapOf(it to newFeedbackType)
                            } ?: emptyMap()
                            FeedbackState.FeedbackMultiple(newFeedbackType, map)
                        }
                    }
                }
                else -> {
                    FeedbackState.FeedbackSingle(newFeedbackType)
                }
            }
            // The new state is stored before posting, so it sits in the repository while the
            // request runs.
            chatRepo.updateConversationItem(conversationItem)

            val cardIndex = (feedbackItem as? CarouselFeedbackItem)?.cardIndex
            val result = feedbackService.postFeedback(
                messageId = messageId,
                cardIndex = cardIndex,
                feedbackType = newFeedbackType,
                additionalData = guestSessionId.get()
            )
            NowChatLog.d("Post feedback result: $result")

            // The result is emitted before any rollback, so subscribers hear of a failure while
            // the repository still holds the new state.
            feedbackResultPublishSubject.onNext(FeedbackResult(result))

            if (!result) {
                // Posting failed: restore the state shown before the click
                conversationItem.feedbackState = originalFeedbackState
                chatRepo.updateConversationItem(conversationItem)
            } else {
                // Records the clicked type, not newFeedbackType, so a clearing click is logged
                // under that thumb's type.
                nowChat.nowChatCallback.trackAnalyticsEvent(
                    TrackEvent.VIRTUAL_AGENT_FEEDBACK_ACTION,
                    mutableMapOf(
                        TrackPropertyKeys.MESSAGE_ID to messageId,
                        TrackPropertyKeys.FEEDBACK_STATE to feedbackType.name
                    ).apply {
                        cardIndex?.let {
                            put(TrackPropertyKeys.CARD_INDEX, it.toString())
                        }
                    }
                )
            }
        }
    }

    /**
     * Sets visibility of both thumbs, then swaps icons only when buttons are shown and an item is
     * given.
     */
    internal fun updateThumbIcons(menu: Menu, context: Context, feedbackItem: FeedbackItem?, isButtonsVisible: Boolean) {
        val thumbsUpMenuItem = menu.findItem(R.id.thumbs_up_menu_item) ?: return
        thumbsUpMenuItem.isVisible = isButtonsVisible

        val thumbsDownMenuItem = menu.findItem(R.id.thumbs_down_menu_item) ?: return
        thumbsDownMenuItem.isVisible = isButtonsVisible

        if (!isButtonsVisible || feedbackItem == null) return

        val (thumbsUpIcon, thumbsDownIcon) = getIcons(getFeedbackType(feedbackItem))
        thumbsUpMenuItem.icon = ResourcesCompat.getDrawable(resources, thumbsUpIcon, null)
        thumbsDownMenuItem.icon = ResourcesCompat.getDrawable(resources, thumbsDownIcon, null)
    }

    data class FeedbackResult(val isSuccessful: Boolean)

    companion object {
        /**
         * Only the chosen side is solid: Accepted makes thumbs-up solid, Rejected makes
         * thumbs-down solid, Ignored leaves both outline.
         */
        private val thumbsUpMap = mapOf(
            FeedbackType.Accepted to R.drawable.snowchat_ic_thumbs_up_solid,
            FeedbackType.Rejected to R.drawable.snowchat_ic_thumbs_up,
            FeedbackType.Ignored to R.drawable.snowchat_ic_thumbs_up
        )

        private val thumbsDownMap = mapOf(
            FeedbackType.Accepted to R.drawable.snowchat_ic_thumbs_down,
            FeedbackType.Rejected to R.drawable.snowchat_ic_thumbs_down_solid,
            FeedbackType.Ignored to R.drawable.snowchat_ic_thumbs_down
        )

        /**
         * Returns thumbs-up then thumbs-down drawable ids; a type absent from a map falls back to
         * that side's outline icon.
         */
        fun getIcons(feedbackType: FeedbackType): Pair<Int, Int> {
            val thumbsUpIcon = thumbsUpMap[feedbackType] ?: R.drawable.snowchat_ic_thumbs_up
            val thumbsDownIcon = thumbsDownMap[feedbackType] ?: R.drawable.snowchat_ic_thumbs_down
            return Pair(thumbsUpIcon, thumbsDownIcon)
        }


        // Clicking the already selected thumb again clears the feedback
        fun calculateNewFeedbackType(
            originalFeedbackType: FeedbackType,
            newFeedbackType: FeedbackType
        ): FeedbackType {
            return if (originalFeedbackType == newFeedbackType) {
                FeedbackType.Ignored
            } else {
                newFeedbackType
            }
        }

        /**
         * Gives the item's current type only when its state is FeedbackState.FeedbackEnabled and
         * the click is not Ignored; otherwise Ignored, so calculateNewFeedbackType returns the
         * clicked type unchanged.
         */
        fun calculateOldFeedbackType(feedbackItem: FeedbackItem, newFeedbackType: FeedbackType): FeedbackType {
            val currentFeedbackEnable = feedbackItem.feedbackState is FeedbackState.FeedbackEnabled
            val isUserClickIgnored = newFeedbackType == FeedbackType.Ignored

            return if (currentFeedbackEnable && !isUserClickIgnored) {
                getFeedbackType(feedbackItem)
            } else {
                FeedbackType.Ignored
            }
        }

        /**
         * A carousel item reads its card's entry from a FeedbackMultiple map, any other item a
         * FeedbackSingle; a missing card index, entry or other state yields Ignored.
         */
        fun getFeedbackType(feedbackItem: FeedbackItem): FeedbackType {
            val feedbackType = if (feedbackItem is CarouselFeedbackItem) {

                val feedbackStateMultiple = feedbackItem.feedbackState as? FeedbackState.FeedbackMultiple
                val map = feedbackStateMultiple?.feedbackTypes ?: mapOf()
                feedbackItem.cardIndex?.let {
                    map[it]
                }
            } else {
                val currentFeedbackState = feedbackItem.feedbackState as? FeedbackState.FeedbackSingle
                currentFeedbackState?.feedbackType
            }
            return feedbackType ?: FeedbackType.Ignored
        }
    }
}
