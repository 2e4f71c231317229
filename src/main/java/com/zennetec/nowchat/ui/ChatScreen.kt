/*
 * Renders a chat history list with Jetpack Compose. ChatScreen collects the view model's
 * conversation data and loading flag as state. It shows a spinner while loading, an empty message
 * when there is no data or every section list is empty, and otherwise a LazyColumn of sections.
 * Each ChatSection shows a capped number of rows until its show-more link is tapped; the tap
 * widens the list locally, then asks the view model to fetch that section's history and log a
 * tracking event. ConversationItem draws one row and forwards taps to the callback handed down
 * from ChatScreen.
 */
package com.zennetec.nowchat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.StringIds
import com.zennetec.nowchat.R
import com.zennetec.nowchat.TrackEvent
import com.zennetec.nowchat.TrackPropertyKeys
import com.zennetec.nowchat.ui.models.ConversationInfo
import com.zennetec.nowchat.ui.models.ConversationsList
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import com.zennetec.nowviews.composeTextView
import kotlinx.coroutines.launch

/**
 * Both view model flows are read with collectAsState, so any new emission recomposes the screen;
 * the loading flag is checked first, so a spinner hides any data that is already present.
 */
@Composable
fun ChatScreen(
    chatAndroidViewModel: ChatAndroidViewModel,
    showClosedSection: Boolean,
    currentConversationID: String?,
    onConversationClick: (ConversationInfo) -> Unit
) {
    val conversationsData by chatAndroidViewModel.conversationsData.collectAsState()
    val isLoading by chatAndroidViewModel.loadingState.collectAsState()

    if (isLoading) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = Color(colorInt { primary }))
        }
    } else {
        // This is true only when all three lists exist and are empty. Any null link in a chain
        // makes its comparison false, so null data is tested separately below. For example, an
        // empty active list plus two updates gives false, and the sections are shown.
        val isHistoryModelNull =
            conversationsData?.activeConversations?.conversationBasicInfoList?.isEmpty() == true &&
                    conversationsData?.notificationConversations?.conversationBasicInfoList?.isEmpty() == true &&
                    conversationsData?.closedConversations?.conversationBasicInfoList?.isEmpty() == true

        if (conversationsData == null || isHistoryModelNull) {
            Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
                composeTextView(stringResource(R.string.snowchat_no_chats_yet), style = R.style.Subhead1, hexColor = colorInt { textTertiary })
            }
        } else {
            // One forwarding lambda is built once per composition and shared by every section, so
            // all row taps reach the same caller callback.
            val handleConversationClick = { conversation: ConversationInfo -> onConversationClick(conversation) }
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // A property delegated with by cannot be smart cast, so let rebinds the non-null
                // data for use inside the LazyColumn builder.
                conversationsData?.let { data ->
                    item {
                        ChatSection(ConversationSection.ACTIVE, data.activeConversations, chatAndroidViewModel, currentConversationID, handleConversationClick)
                    }
                    item {
                        ChatSection(ConversationSection.UPDATES, data.notificationConversations, chatAndroidViewModel, currentConversationID, handleConversationClick)
                    }
                    // Active and updates sections are always added, even when empty, in which case
                    // ChatSection prints its own empty text; the closed section appears only when
                    // the caller asks for it.
                    if (showClosedSection) {
                        item {
                            ChatSection(ConversationSection.CLOSED, data.closedConversations, chatAndroidViewModel, currentConversationID, handleConversationClick)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one elevated card holding the section title, subtitle, a trimmed or full list of rows, and
 * an optional show-more link.
 */
@Composable
fun ChatSection(
    sectionType: ConversationSection,
    conversationList: ConversationsList,
    chatAndroidViewModel: ChatAndroidViewModel,
    currentConversationID: String?,
    onConversationClick: (ConversationInfo) -> Unit
) {
    // Expansion state is remembered per section instance. Nothing here resets it, so a section
    // stays expanded while it remains in composition.
    var showMore by remember { mutableStateOf(false) }
    // The coroutine scope is bound to this composition, so fetches launched from a tap are
    // cancelled if the section leaves the screen.
    val coroutineScope = rememberCoroutineScope()

    Surface(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        color = Color(colorInt { backgroundPrimary }),
        elevation = 4.dp
    ) {
        Column(
            modifier = Modifier.padding(start = 8.dp, top = 12.dp, end = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            composeTextView(conversationList.title, modifier = Modifier.padding(start = 4.dp, bottom = 8.dp), style = R.style.Title2, hexColor = colorInt { textPrimary })
            composeTextView(conversationList.subTitle, modifier = Modifier.padding(start = 4.dp, bottom = 16.dp), style = R.style.Caption1, hexColor = colorInt { textPrimary })

            // The per-section row cap comes from ChatConstants; take returns the whole list when
            // it is shorter. With a cap of 3, five conversations show 3 rows and two show 2.
            val initialCount = when (sectionType) {
                ConversationSection.ACTIVE -> ChatConstants.activeConversationCount
                ConversationSection.UPDATES -> ChatConstants.notificationConversationCount
                ConversationSection.CLOSED -> ChatConstants.closedConversationCount
            }
            val list = if (showMore) conversationList.conversationBasicInfoList else conversationList.conversationBasicInfoList.take(initialCount)

            // An empty list gets section-specific placeholder text instead of rows, the divider or
            // the show-more link.
            if (list.isEmpty()) {
                 val emptyText = when (sectionType) {
                     ConversationSection.ACTIVE -> stringResource(R.string.snowchat_no_chatter_at_the_moment)
                     ConversationSection.UPDATES -> stringResource(R.string.snowchat_no_notification_message)
                     ConversationSection.CLOSED -> stringResource(R.string.snowchat_no_chatter_from_the_past)
                 }
                 Box(Modifier.fillMaxWidth().padding(bottom = 8.dp), contentAlignment = Alignment.Center) {
                     composeTextView(emptyText, style = R.style.Subhead1, hexColor = colorInt { textTertiary })
                 }
            } else {
                list.forEach { conv ->
                    Spacer(modifier = Modifier.height(4.dp))
                    // Only the active section highlights the row whose id equals
                    // currentConversationID; the same conversation listed in another section is
                    // drawn plain.
                    if (sectionType == ConversationSection.ACTIVE && currentConversationID == conv.id) {
                        Box(
                            modifier = Modifier.padding(vertical = 8.dp).background(Color(colorInt { brandBackground }), RoundedCornerShape(8.dp)),
                            contentAlignment = Alignment.TopStart
                        ) {
                            ConversationItem(conv, onConversationClick)
                        }
                    } else {
                        ConversationItem(conv, onConversationClick)
                    }

                    // Every row, including the last, is followed by a divider.
                    Divider(modifier = Modifier.padding(start = 5.dp, top = 4.dp, end = 5.dp), color = Color(colorInt { separatorTertiary }), thickness = 1.dp)
                }

                // The link depends only on the list's enableShowMore flag, not on whether rows
                // were actually cut. Tapping it does not clear the flag, so the link stays visible
                // after expanding.
                if (conversationList.enableShowMore) {
                    composeTextView(
                        text = stringResource(StringIds.showMore),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
                            .clickable {
                                // Setting showMore first expands the section at once to the rows
                                // already loaded, before the fetch starts.
                                showMore = true
                                // The three fetch booleans select the active, updates and closed
                                // section in that order, with exactly one true per branch.
                                // trackEvent runs in the same coroutine after the fetch call,
                                // tagging the event with the section name.
                                coroutineScope.launch {
                                    when (sectionType) {
                                        ConversationSection.ACTIVE -> {
                                            chatAndroidViewModel.fetchConversationHistoryList(true, false, false)
                                            chatAndroidViewModel.trackEvent(TrackEvent.VIRTUAL_AGENT_CHAT_HISTORY_SHOW_MORE_TAPPED, mapOf(TrackPropertyKeys.CHAT_SECTION to "Active"))
                                        }
                                        ConversationSection.UPDATES -> {
                                            chatAndroidViewModel.fetchConversationHistoryList(false, true, false)
                                            chatAndroidViewModel.trackEvent(TrackEvent.VIRTUAL_AGENT_CHAT_HISTORY_SHOW_MORE_TAPPED, mapOf(TrackPropertyKeys.CHAT_SECTION to "Updates"))
                                        }
                                        ConversationSection.CLOSED -> {
                                            chatAndroidViewModel.fetchConversationHistoryList(false, false, true)
                                            chatAndroidViewModel.trackEvent(TrackEvent.VIRTUAL_AGENT_CHAT_HISTORY_SHOW_MORE_TAPPED, mapOf(TrackPropertyKeys.CHAT_SECTION to "Closed"))
                                        }
                                    }
                                }
                            },
                        style = R.style.Subhead1,
                        hexColor = colorInt { primary }
                    )
                }
            }
        }
    }
}

/**
 * Renders one tappable row: an unread dot, the label, and an optional live-agent badge. The whole
 * row passes its conversation to the callback.
 */
@Composable
fun ConversationItem(conversation: ConversationInfo, onConversationClick: (ConversationInfo) -> Unit) {
    Row(
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp)
            .clickable { onConversationClick(conversation) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Status indicator
        Box(
            modifier = Modifier.size(8.dp)
                .background(
                    color = if (conversation.hasUnreadMessages) Color(colorInt { alertInfoTwo})
                            else Color.Transparent,
                    shape = RoundedCornerShape(50)
                )
        )

        // The 8dp dot is always laid out, just transparent when there is nothing unread. With this
        // 4dp gap, every label starts at the same horizontal offset.
        Spacer(modifier = Modifier.width(4.dp))

        // A missing label falls back to the localized new-chat string, so a row is never blank.
        val conversationLabel = conversation.label ?: stringResource(R.string.snowchat_new_chat)
        // weight(1f) gives the label all leftover width, which pushes the badge to the row's end.
        // Unread rows switch to the Headline style for emphasis.
        composeTextView(
            text = conversationLabel,
            modifier = Modifier.weight(1f),
            style = if (conversation.hasUnreadMessages) R.style.Headline else R.style.Body,
            hexColor = colorInt { textPrimary }
        )

        // The badge and its 8dp leading gap are added only when a live agent is active; otherwise
        // the label fills the row.
        if (conversation.liveAgentActive) {
            Spacer(modifier = Modifier.width(8.dp))
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .background(Color(colorInt { alertInfoZero }), RoundedCornerShape(4.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp)
            ) {
                composeTextView(
                    text = stringResource(R.string.snowchat_live_agent),
                    style = R.style.Headline,
                    hexColor = colorInt { textPrimary }
                )
            }
        }
    }
}
