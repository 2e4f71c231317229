package com.zennetec.nowchat.repo

import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.network.AuthManager
import com.zennetec.nowchat.network.PlatformService
import dagger.Lazy
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Provider

/**
 * Reads how many chat messages the user has not read: unread conversations in the AI assistant
 * mode, unread messages of the deployment channel otherwise.
 */
class UnreadMessageCountRepo @Inject constructor(
    private val platformService: Lazy<PlatformService>,
    private val authManager: Lazy<AuthManager>,
    private val nowChat: NowChat,
    private val nassEnabledProvider: Provider<Boolean>,
) {
    fun fetchUnreadMessageCount(): Single<Int> {
        val request = if (nassEnabledProvider.get()) {
            platformService.get().fetchUnreadConversationCount(clientType = CLIENT_TYPE)
        } else {
            platformService.get().fetchUnreadMessageCount(nowChat.nowChatCallback.getDeploymentChannelId())
        }
        return request.map { it.count }
    }

    private companion object {
        const val CLIENT_TYPE = "mobile"
    }
}
