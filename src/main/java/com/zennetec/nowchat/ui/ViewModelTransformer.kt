package com.zennetec.nowchat.ui

import android.content.res.Resources
import com.zennetec.nowchat.chatStates.WebSearchStatusRepo
import com.zennetec.nowchat.helpers.UnreadMessageHelper
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.virtualAgentProfile
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.repo.SessionInformationDao
import com.zennetec.nowchat.repo.TopicCategoryRepo
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.viewmodeltransformers.ItemTransformer
import javax.inject.Inject

/**
 * Turns the stored conversation into the rows of the conversation list: each item through the
 * transformer bound to its message type, dated and with its sender's avatar, with the unread
 * divider after the last read message. The topic categories of the rows are kept for the topic
 * picker.
 */
class ViewModelTransformer @Inject constructor(
    private val sessionInformationDao: SessionInformationDao,
    private val sessionContextDao: SessionContextDao,
    private val resources: Resources,
    private val transformers: Map<MessageType, @JvmSuppressWildcards ItemTransformer>,
    private val unreadMessageHelper: UnreadMessageHelper,
    private val topicCategoryRepo: TopicCategoryRepo,
    private val longClickMenuManager: LongClickMenuManager,
    private val urlUtils: UrlUtils,
    private val webSearchStatusRepo: WebSearchStatusRepo,
) {
    /**
     * The rows of [items], in the order of the items: newest first, as the list shows them from its
     * bottom up; so each item's rows, which its transformer gives top down, are turned round too.
     */
    fun transform(items: List<ConversationItem>): List<InlineViewModel> {
        val models = items.flatMap { item ->
            val transformer = transformers[item.type] ?: return@flatMap emptyList()
            transformer.transformToViewModels(item).asReversed().onEach { model ->
                model.date = model.date ?: item.date
                if (item.isHidden) model.isHidden = true
                if (model.avatarPath == null && !item.isHidden) model.avatarPath = getAvatarPath(item)
            }
        }
        val withDivider = unreadMessageHelper.insertUnreadDivider(models, sessionInformationDao.get()?.lastReadMessageId)
        topicCategoryRepo.extractTopicCategories(withDivider)
        return withDivider
    }

    /**
     * The avatar shown for the sender of [item]: the item's own avatar, else the live agent's
     * while one chats, else the virtual agent's; relative paths are made absolute.
     */
    fun getAvatarPath(item: ConversationItem): String? {
        val path = item.avatarUrl
            ?: sessionContextDao.get().liveAgentAvatar?.takeIf { item.isLiveAgentItem }
            ?: sessionInformationDao.get()?.virtualAgentProfile?.avatar
        return path?.let { urlUtils.absolutePathifyAvatar(it) }
    }
}
