/*
 * Manages a chat session over an AMB messaging client. establishUserSession reuses or fetches
 * start-session information, assigns it to startSessionInformation (whose setter initializes the
 * chat repo) and persists it. connectToAmb connects the client, attaches listeners to a primary
 * channel and an optional auxiliary channel, subscribes to both, then subscribes to the support
 * queue channel. disconnectFromAMB reverses this: it unsubscribes the channels in parallel,
 * disposes the listeners, then disconnects the client, with each step's errors swallowed. The
 * class also loads branding settings once, syncs messages and queries support queues through the
 * platform repository.
 */
package com.zennetec.nowchat.network

import com.zennetec.amb.AMBClient
import com.zennetec.amb.ConnectionState
import com.zennetec.nowchat.NowChatFeature
import com.zennetec.nowchat.NowChatFeatureState
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.models.SupportQueueResult
import com.zennetec.nowchat.repo.BrandingSettingsDao
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.PlatformRepo
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.repo.SessionInformationDao
import com.zennetec.nowchat.utilities.retryIfAuthTokenExpired
import com.zennetec.nowchat.utilities.stackTrackString
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.toCompletable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Provider

/**
 * platformRepo and ambClient are dagger Lazy, so each is created on its first get() call rather
 * than when ChatService is constructed.
 */
@NowChatScope
class ChatService @Inject constructor(
  private val platformRepo: Lazy<PlatformRepo>,
  private val ambClient: Lazy<AMBClient>,
  private val incomingMessageDispatcher: IncomingMessageDispatcher,
  private val sessionInformation: SessionInformationDao,
  private val brandingSettings: BrandingSettingsDao,
  private val sessionContextDao: SessionContextDao,
  val channelIdProvider: Provider<String?>,
  val auxiliaryChannelIdProvider: Provider<String?>,
  private val contactSupportManager: ContactSupportManager,
  private val disableBrandingSettings: Boolean,
  private val chatRepo: ChatRepo,
  private val messageSyncService: MessageSyncService,
  val nassEnabledProvider: Provider<Boolean>,
  private val nowChatFeatureState: NowChatFeatureState,
) {

  /**
   * Holds the primary channel listener; it is replaced on each listenToAMBChannel call and
   * disposed on disconnect.
   */
  private var ambChatChannelDisposable: Disposable? = null
  private var ambAuxiliaryChatChannelDisposable: Disposable? = null
  /**
   * The setter stores every value, including null, but only a non-null value reinitializes chat
   * repo with its session id, conversations, conversation id and conversation state; null leaves
   * chat repo as it was.
   */
  var startSessionInformation: StartSessionInformation? = null
    set(startSessionInformation) {
      field = startSessionInformation
      NowChatLog.v(
        "StartSessionInformation null? ${startSessionInformation == null} Model type: ${startSessionInformation?.modelType}"
      )
      if (startSessionInformation == null) return

      val conversations = startSessionInformation.messages?.conversations
      chatRepo.initializeChatRepo(
        startSessionInformation.sessionId,
        conversations,
        startSessionInformation.conversationId,
        startSessionInformation.conversationState,
      )
    }

  /**
   * When the provider from nassEnabledProvider returns false, every message passes. Otherwise a
   * message is dropped only when both ids are present and differ. For example, message
   * conversation "A" with current conversation "B" is ignored, while a missing id on either side
   * allows the message.
   */
  private fun isSameConversation(message: AMBClient.MessageWrapper): Boolean {
    if (!nassEnabledProvider.get()) return true
    val currentConvId = sessionContextDao.get().currentConversationId
    // The id is looked up in a nested "data" map first and falls back to a top-level
    // "conversationId".
    val rawMsgConvId = ((message.message.data?.get("data") as? Map<*, *>)?.get("conversationId") as? String)
      ?: (message.message.data?.get("conversationId") as? String)
    if (rawMsgConvId == null) {
      NowChatLog.d("AMB_CHAT: Allowing message because message conversationId is null")
      return true
    }
    if (currentConvId == null) {
      NowChatLog.d("AMB_CHAT: Allowing message because currentConversationId is null")
      return true
    }
    if (rawMsgConvId != currentConvId) {
      NowChatLog.d("AMB_CHAT: Ignoring message with conversationId $rawMsgConvId when currentConversationId is $currentConvId")
      return false
    }
    return true
  }

  /**
   * Listen to messages on AMB on channel set by [channelIdProvider]
   * And then send the incoming messages to [IncomingMessageDispatcher.dispatchMessage]
   */
  private fun listenToAMBChannel() {
    val channelId = channelIdProvider.get()
    NowChatLog.i("NowChat: Starting listening to amb channel $channelId")

    // This throws before the old subscription is disposed, so a previous listener stays active if
    // the channel id has become blank.
    if (channelId.isNullOrBlank()) throw Throwable("Channel null or blank")

    // Disposing first keeps a repeat call from leaving two listeners that would each dispatch the
    // same message.
    ambChatChannelDisposable?.dispose() // Disposing previous subscription
    ambChatChannelDisposable =
      ambClient.get().observeChannel(channelId)
        .filter { isSameConversation(it) }
        .filter { message: AMBClient.MessageWrapper -> incomingMessageDispatcher.canHandleMessage(message.message) }
        .subscribe(
          { message: AMBClient.MessageWrapper ->
            NowChatLog.d("AMB_CHAT: $message")
            incomingMessageDispatcher.dispatchMessage(message.message)
          },
          { error: Throwable -> NowChatLog.e("AMB_ERROR: $error") }
        )
    val auxChannelId = auxiliaryChannelIdProvider.get()
    ambAuxiliaryChatChannelDisposable?.dispose() // Disposing previous auxiliary subscription — mirrors primary above
    // Auxiliary messages skip the conversation and canHandleMessage filters and go straight to
    // dispatchMessage. A blank auxiliary id leaves the field null after the old listener is
    // disposed.
    ambAuxiliaryChatChannelDisposable = if (!auxChannelId.isNullOrBlank()) {
      ambClient.get().observeChannel(auxChannelId)
        .subscribe(
          { message: AMBClient.MessageWrapper ->
            NowChatLog.d("AMB_CHAT_AUX: $message")
            incomingMessageDispatcher.dispatchMessage(message.message)
          },
          { error: Throwable -> NowChatLog.e("AMB_ERROR_AUX: $error") }
        )
    } else null
  }

  /**
   * The state is read at subscription time because of defer. When already Connected, the call
   * completes without re-subscribing channels. Otherwise the connect, channel subscribe and
   * support-queue steps run in order, and a failure in one stops the rest.
   */
  fun connectToAmb(): Completable =
    Completable.defer {
      if (ambClient.get().state == ConnectionState.Connected) {
        NowChatLog.i("NowChat: Already connected to AMB, not reconnecting")
        Completable.complete()
      } else {
        NowChatLog.i("NowChat: Connecting to amb")

        ambClient.get().connect()
          .andThen(subscribeToAMB())
          .andThen(contactSupportManager::subscribeToSupportQueueChannel.toCompletable())
      }
    }

  /**
   * Unsubscribe from AMB channel set by [channelIdProvider]
   */
  fun unsubscribeFromChannel(): Completable =
    Completable.defer {
      // The session's own channel id wins over the provider's. onErrorComplete turns an
      // unsubscribe failure into normal completion.
      val channelId = startSessionInformation?.channelId ?: channelIdProvider.get()
      if (channelId != null) {
        NowChatLog.i("NowChat: Unsubscribing from amb channel $channelId")
        return@defer ambClient.get().unsubscribe(channelId)
      } else {
        NowChatLog.i("NowChat: Null channel id")
        return@defer Completable.complete()
      }
    }.onErrorComplete()

  fun disconnectFromAMB(): Completable {
    // Store sessionInformation channelId to use it later
    val sessionInformationChannelId = startSessionInformation?.channelId

    val disconnectSupportQueue =
      Completable.defer {
        val channelId = sessionInformationChannelId ?: channelIdProvider.get()
        if (channelId != null) {
          NowChatLog.i("NowChat: Disconnecting from amb channel $channelId")
          return@defer ambClient.get().unsubscribe(channelId)
        } else {
          NowChatLog.i("NowChat: Null channel id")
          return@defer Completable.complete()
        }
      }.subscribeOn(Schedulers.io()).onErrorComplete()

    val contactSupportDisconnect =
      contactSupportManager.disconnect()
        .subscribeOn(Schedulers.io())
        .onErrorComplete()

    val disconnectAuxiliaryChannel =
      Completable.defer {
        val auxChannelId = auxiliaryChannelIdProvider.get()
        if (!auxChannelId.isNullOrBlank()) {
          NowChatLog.i("NowChat: Disconnecting from amb auxiliary channel $auxChannelId")
          return@defer ambClient.get().unsubscribe(auxChannelId)
        } else {
          return@defer Completable.complete()
        }
      }.subscribeOn(Schedulers.io()).onErrorComplete()

    // Each step swallows its own errors, so the chain always reaches ambClient.disconnect; the
    // unsubscribes run in parallel on the io scheduler.
    return Completable.mergeArray(disconnectSupportQueue, contactSupportDisconnect, disconnectAuxiliaryChannel)
      .andThen(
        Completable
          .fromCallable {
            // Both the primary and the auxiliary listeners are disposed here.
            ambChatChannelDisposable?.dispose()
            ambAuxiliaryChatChannelDisposable?.dispose()
          }
          .onErrorComplete()
      )
      .andThen(
        ambClient.get().disconnect()
          .onErrorComplete()
      )
      .doOnComplete { NowChatLog.d("NowChat: Successfully disconnected from AMB") }
      .doOnError { throwable -> NowChatLog.e("NowChat: Error disconnecting\n${throwable.stackTrackString}") }
  }

  /**
   * A stored session is reused unless forceNewSession is set. For a fetch, the current
   * conversation id is passed only when NASS is enabled and no new conversation is wanted. For
   * example, forceNewSession=true, startNewConversation=false, NASS on and current "C1" gives
   * fetchStartSession("C1", false).
   */
  fun establishUserSession(forceNewSession: Boolean = false, startNewConversation: Boolean = false): Completable = Completable.defer {
    val existingSessionInformation = startSessionInformation
    NowChatLog.d("About to establish user session; startSessionInformation null? ${existingSessionInformation == null}")
    (existingSessionInformation?.takeIf { !forceNewSession }?.let { Single.just(it) } ?: run {
      val conversationId = if (nassEnabledProvider.get() && !startNewConversation) {
        sessionContextDao.get().currentConversationId
      } else null
      val sessionInfo = platformRepo.get().fetchStartSession(conversationId, startNewConversation)
      sessionInfo
    })
      .flatMapCompletable {
        // Assigning through the setter reinitializes the chat repo, even when the existing session
        // was reused.
        startSessionInformation = it
        NowChatLog.d("NowChat: New startSessionInformation received with channelId %s".format(it.channelId))
        handleStartSessionInformation(it)
      }
  }

  /**
   * Only this variant retries when the auth token has expired; syncMessagesOnExit does not.
   */
  fun syncMessages(): Completable = messageSyncService.syncMessages().retryIfAuthTokenExpired()

  internal fun syncMessagesOnExit(sessionContext: SessionContext): Completable = messageSyncService.syncMessages(sessionContext = sessionContext)

  /**
   * A null session deletes all stored session information and leaves the feature flags unchanged.
   */
  internal fun handleStartSessionInformation(startSessionInformation: StartSessionInformation?): Completable = Completable.fromAction {
    if (startSessionInformation != null) {
      sessionInformation.insert(startSessionInformation)
      nowChatFeatureState.setFeatureState(NowChatFeature.DOC_QNA_ENABLED, startSessionInformation.docQnAEnabled)
      nowChatFeatureState.setFeatureState(NowChatFeature.WEB_SEARCH_ENABLED, startSessionInformation.webSearchEnabled)
    } else {
      sessionInformation.deleteAll()
    }
  }

  /**
   * A new session is forced when the client is NotConnected, or when it is Connecting with
   * forceStartNewSession set.
   */
  fun shouldForceNewAmbSession(): Boolean {
    val state = ambClient.get().state
    return state == ConnectionState.NotConnected ||
      (state is ConnectionState.Connecting && state.forceStartNewSession)
  }

  /**
   * This returns true for every state except NotConnected, including Connecting and Connected.
   */
  fun shouldConnectToAmb(): Boolean {
    return ambClient.get().state != ConnectionState.NotConnected
  }

  fun getBrandingSettings() =
    Completable.defer {
      // Branding is fetched only when it is enabled and nothing is stored yet. The fetched value
      // is inserted and then discarded by ignoreElement.
      if (!disableBrandingSettings && brandingSettings.get() == null) {
        val branding = platformRepo.get().getBrandingSettings()
        branding.doOnSuccess {
          brandingSettings.insert(it)
        }.ignoreElement()
      } else {
        Completable.complete()
      }
    }

  /**
   * Starts listening to the chat channels and subscribes to them on AMB
   */
  fun subscribeToAMB(): Completable =
    Completable.fromAction {
      // Listeners are attached before the channels are subscribed. A blank primary id makes
      // listenToAMBChannel throw, which fromAction emits as this Completable's error.
      listenToAMBChannel()

      val channelId = channelIdProvider.get()
      // The provider is read again here, so a value that changed after listenToAMBChannel is still
      // checked.
      if (channelId.isNullOrBlank()) throw Throwable("No channelId found")
      NowChatLog.i("NowChat: Subscribing to $channelId")
      ambClient.get().subscribeChannel(channelId)

      val auxiliaryChannelId = auxiliaryChannelIdProvider.get()
      if (!auxiliaryChannelId.isNullOrBlank()) {
        ambClient.get().subscribeChannel(auxiliaryChannelId)
      }
    }

  /**
   * Falls back to NO_ACTIVE_CHAT while the LiveData holds no value.
   */
  fun getCurrentChatState(): ChatState = chatRepo.currentChatStateLiveData.value ?: ChatState.NO_ACTIVE_CHAT

  fun getStartSessionRequest() = platformRepo.get().getStartSessionRequest()

  fun getChatSupportQueue(conversationId: String, supportQueueId: String): Single<SupportQueueResult> =
    platformRepo.get().getSupportQueue(conversationId, supportQueueId)
}
