/*
 * Builds two Rx chains that run on the io scheduler. One moves the session into the
 * virtual-to-live-agent transfer state, abandons unanswered input controls and then runs the live
 * agent handshake. The other clears the spinner state, abandons the same controls and cancels the
 * topic. The repo and handshake Completables are obtained when the public method is called, but
 * each step is subscribed only after the one before it completes, so a failure skips the rest.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.network.handshake.StartLiveAgentHandshake
import com.zennetec.nowchat.network.handshake.TopicCancel
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.SessionContextDao
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * ```
 * [SystemTopicStarter]
 * ```
 * is a class that starts system topics.
 */
class SystemTopicStarter
@Inject
internal constructor(
    private val sessionContextDao: SessionContextDao,
    private val topicCancel: TopicCancel,
    private val startLiveAgentHandshake: StartLiveAgentHandshake,
    private val chatRepo: ChatRepo,
) {
    // The spinner state is replaced with a fresh SpinnerState() only when the chain is subscribed,
    // not when startVendorTopicSelection is called.
    private fun resetSpinnerState(): Completable =
        Completable.fromAction {
            sessionContextDao.applyUpdate { spinnerState = SpinnerState() }
        }

    // A Throwable thrown inside fromAction reaches the subscriber as onError, so starting from a
    // live agent state ends startLiveAgentChat before any control is abandoned or the handshake
    // begins. Every other state, ERROR and NO_ACTIVE_CHAT included, moves to
    // TRANSFERRING_FROM_VIRTUAL_TO_LIVE_AGENT.
    private fun updateChatStateWhenStartingLiveAgent(): Completable =
        Completable.fromAction {
            when (sessionContextDao.get().currentChatState) {
                ChatState.VIRTUAL_AGENT_CHAT,
                ChatState.CONVERSATION_COMPLETE,
                ChatState.NO_ACTIVE_CHAT,
                ChatState.ERROR,
                ChatState.AGENTIC,
                ChatState.VOICE,
                -> sessionContextDao.applyUpdate {
                    currentChatState =
                        ChatState.TRANSFERRING_FROM_VIRTUAL_TO_LIVE_AGENT
                }

                ChatState.TRANSFERRING_FROM_VIRTUAL_TO_LIVE_AGENT,
                ChatState.WAITING_FOR_LIVE_AGENT,
                ChatState.LIVE_AGENT_CHAT,
                ->
                    throw Throwable(
                        "Invalid state transition. " +
                            "Attempting to start a live agent chat while in a live agent state.",
                    )
            }
        }

    /**
     * Start a live agent chat.
     * @return [b]
     */
    fun startLiveAgentChat(): Completable =
        updateChatStateWhenStartingLiveAgent()
            .andThen(chatRepo.abandonUnrespondedInputControls())
            .andThen(startLiveAgentHandshake.handshakeCompletable)
            .subscribeOn(Schedulers.io())

    /**
     * Start a vendor topic selection.
     * @return [b]
     */
    fun startVendorTopicSelection(): Completable =
        resetSpinnerState()
            .andThen(chatRepo.abandonUnrespondedInputControls())
            .andThen(topicCancel.cancelTopic()).subscribeOn(Schedulers.io())

    companion object {
        private const val TAG = "SystemTopicStarter"
    }
}
