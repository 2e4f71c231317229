package com.zennetec.nowchat.viewmodel

import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.repo.SessionContextDao
import io.reactivex.functions.Function

/**
 * Function to do update of chat state in session context DB
 */
private class ChatStateUpdater(private val state: ChatState): Function<SessionContextDao, Unit> {
    /**
     * Sets only the current chat state inside one applyUpdate block; returns Unit, so it fits Rx
     * map chains.
     */
    override fun apply(it: SessionContextDao) {
        it.applyUpdate {
            currentChatState = state
        }
    }
}
