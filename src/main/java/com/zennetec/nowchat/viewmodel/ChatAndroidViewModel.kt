package com.zennetec.nowchat.viewmodel

import android.content.Intent
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import app.permissions.recordAudioPermissions
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.permissions.PermissionDelegate
import com.zennetec.amb.AMBClient
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatExitCode
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.TrackEvent
import com.zennetec.nowchat.TrackPropertyKeys
import com.zennetec.nowchat.chatStates.ChatSessionStateProvider
import com.zennetec.nowchat.chatStates.WebSearchState
import com.zennetec.nowchat.helpers.NetworkChangeHandler
import com.zennetec.nowchat.helpers.TextToSpeechHelper
import com.zennetec.nowchat.models.FileUploadActionType
import com.zennetec.nowchat.models.FileUploadUIAction
import com.zennetec.nowchat.network.ChatHistoryListRepository
import com.zennetec.nowchat.network.ChatService
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.ContactMenuSettings
import com.zennetec.nowchat.network.ContactSupportManager
import com.zennetec.nowchat.network.ContactType
import com.zennetec.nowchat.network.ConversationHistory
import com.zennetec.nowchat.network.SessionContext
import com.zennetec.nowchat.network.StartSessionInformation
import com.zennetec.nowchat.network.SupportQueue
import com.zennetec.nowchat.network.handlers.ActionMessageHandler
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.FileUploadActionRepo
import com.zennetec.nowchat.repo.FileUploadUIActionRepo
import com.zennetec.nowchat.repo.ListPickerRepo
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.repo.StandardSearchResultRepo
import com.zennetec.nowchat.repo.StreamingMessageRepo
import com.zennetec.nowchat.repo.TopicRepo
import com.zennetec.nowchat.repo.UnreadMessageCountRepo
import com.zennetec.nowchat.ui.SessionStateUIHandler
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.ViewModelDelayQueue
import com.zennetec.nowchat.ui.ViewModelTransformer
import com.zennetec.nowchat.ui.ChatConstants
import com.zennetec.nowchat.ui.controls.SingleLiveEvent
import com.zennetec.nowchat.ui.models.ConversationsHistoryData
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.utilities.InputAttachmentUploader
import dagger.Lazy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * State of the chat screen (ChatActivity and its fragments, scoped to the activity): the
 * conversation list, the toolbar and contact menu, the shared bottom sheet, the chat history lists
 * and the voice input text. Constructed by ChatAndroidViewModel_Factory (parameter order fixed).
 */
class ChatAndroidViewModel internal constructor(
    private val chatRepo: ChatRepo,
    private val topicRepo: TopicRepo,
    private val chatTransformer: ViewModelTransformer,
    private val sessionContextDao: SessionContextDao,
    val nowChat: NowChat,
    private val conversationHistory: ConversationHistory,
    private val chatHistoryListRepo: ChatHistoryListRepository,
    private val viewModelDelayQueue: ViewModelDelayQueue,
    private val speechRecognizerProvider: Provider<SpeechRecognizer>,
    private val chatService: ChatService,
    private val uiInteractionHandler: UIInteractionHandler,
    private val contactSupportManager: ContactSupportManager,
    private val permissionHelper: PermissionDelegate,
    private val textToSpeechHelper: TextToSpeechHelper,
    private val listPickerRepo: ListPickerRepo,
    private val actionMessageHandler: ActionMessageHandler,
    private val networkChangeHandler: NetworkChangeHandler,
    private val sessionStateUIHandler: SessionStateUIHandler,
    private val fileUploadActionRepo: FileUploadActionRepo,
    private val fileUploadUIActionRepo: FileUploadUIActionRepo,
    private val unreadMessageCountRepo: UnreadMessageCountRepo,
    private val searchResultRepoProvider: Lazy<StandardSearchResultRepo>,
    private val streamingMessageRepoProvider: Lazy<StreamingMessageRepo>,
    private val ambClientProvider: Lazy<AMBClient>,
    deviceDensityProvider: Density,
    private val chatSessionStateProvider: ChatSessionStateProvider,
    private val inputAttachmentUploader: InputAttachmentUploader,
    private val currentTimeMillis: Provider<Long>,
) : ViewModel() {

    /** Whether live agent chat can be started from the contact menu, with that menu's entries. */
    sealed class LiveAgentChatState {
        abstract val contactMenuSettings: ContactMenuSettings?

        /** An agent can be reached: [title] is shown after the chat entry's label. */
        data class Enabled(
            val title: String,
            override val contactMenuSettings: ContactMenuSettings?,
        ) : LiveAgentChatState()

        data class Disabled(
            override val contactMenuSettings: ContactMenuSettings?,
        ) : LiveAgentChatState()
    }

    private val compositeDisposable = CompositeDisposable()

    private val menuItemsObserver = Observer<StartSessionInformation> { refreshLiveAgentChatState(it) }

    // region conversation
    val currentChatStateLiveData: LiveData<ChatState> = chatRepo.currentChatStateLiveData

    val menuItemsLiveData: LiveData<StartSessionInformation> = chatRepo.menuItemsLiveData

    val lastConversationItemLiveData: LiveData<ConversationItem?> =
        chatRepo.mostRecentConversationItemLiveData.map<ConversationItem, ConversationItem?> { it }

    /** The rows of the conversation, passed through the delay queue (typing indicator, pacing). */
    val viewModelListLiveData: LiveData<List<InlineViewModel>> = viewModelDelayQueue.delayViewModels(
        chatRepo.getConversationStateLiveData().map { chatTransformer.transform(it.allConversationItems) }
    )

    /** The toolbar title: the virtual agent's name the session gives. */
    val toolbarTitle: LiveData<String> = menuItemsLiveData.map {
        it.brandingSettings?.virtualAgentProfile?.name ?: it.settings.virtualAgentProfile?.name.orEmpty()
    }

    val unreadCount = MutableLiveData<Int>()

    val exitChatSingleLiveEvent = SingleLiveEvent<NowChatExitCode>()

    /** Pending file pick / camera request of a file upload control; the activity launches it. */
    val fileUploadIntentData = MutableLiveData<FileUploadActionType?>()

    val fileUploadUIActionData = MutableLiveData<FileUploadUIAction>()

    /** Support queue updates carried by system action messages. */
    val supportQueueActionMessageLiveData = MutableLiveData<SupportQueue>()

    val supportQueueSessionContextLiveData: LiveData<SessionContext> = sessionContextDao.getLiveData()

    val liveAgentChatStateLiveData = MutableLiveData<LiveAgentChatState>()

    /** Results of activities started for a control, by request code. */
    val startActivityRequestMap = mutableMapOf<Int, (requestCode: Int, resultCode: Int, data: Intent?) -> Unit>()

    /** False when the chat is shown without the activity's options menu. */
    var enableActivityMenu: Boolean = true

    /** Set while the "start new conversation" warning is shown: the next session starts anew. */
    var forceNewConversationFlag: Boolean = false

    /** The host's chat configuration has no option that disables new conversations. */
    val isNewConversationDisabledByChatConfiguration: Boolean
        get() = false

    val isWebSearchActive: Boolean
        get() = chatSessionStateProvider.webSearchState.observeState.value == WebSearchState.WEB_SEARCH_ACTIVE
    // endregion

    // region bottom sheet shared by the synthesized response controls
    val sheetState = ModalBottomSheetState(ModalBottomSheetValue.Hidden, deviceDensityProvider)

    val sheetTitle: MutableState<String> = mutableStateOf("")

    val sheetContent: MutableState<@Composable ColumnScope.() -> Unit> = mutableStateOf({})

    suspend fun showSheet() = sheetState.show()

    /** Expands the sheet once its content is set (the carousel sheet shows every card). */
    suspend fun loadSheetData() = sheetState.show()
    // endregion

    // region chat history
    private val _conversationsData = MutableStateFlow<ConversationsHistoryData?>(null)
    val conversationsData: StateFlow<ConversationsHistoryData?> = _conversationsData.asStateFlow()

    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState.asStateFlow()

    private var activeCount = ChatConstants.activeConversationCount
    private var notificationCount = ChatConstants.notificationConversationCount
    private var closedCount = ChatConstants.closedConversationCount

    /**
     * Fetches the history lists; each flag asks for one more page of its section ("show more").
     * The spinner shows only for the first load, later loads replace the lists in place.
     */
    fun fetchConversationHistoryList(showMoreActive: Boolean, showMoreUpdates: Boolean, showMoreClosed: Boolean) {
        if (showMoreActive) activeCount += HISTORY_PAGE_SIZE
        if (showMoreUpdates) notificationCount += HISTORY_PAGE_SIZE
        if (showMoreClosed) closedCount += HISTORY_PAGE_SIZE
        viewModelScope.launch {
            if (_conversationsData.value == null) _loadingState.value = true
            try {
                _conversationsData.value = chatHistoryListRepo.fetchConversationHistoryList(
                    activeCount,
                    notificationCount,
                    closedCount,
                    nowChat.startSessionInformation?.archivedChatEnabled ?: false
                )
            } catch (e: Exception) {
                NowChatLog.e("Error fetching conversation history list", e)
            } finally {
                _loadingState.value = false
            }
        }
    }

    fun trackEvent(event: TrackEvent, properties: Map<TrackPropertyKeys, Any>? = null) {
        nowChat.nowChatCallback.trackAnalyticsEvent(event, properties)
    }
    // endregion

    // region voice input
    private val _voiceInputText = MutableStateFlow("")
    /** The text recognised so far in the current voice session, after [voiceInputBaseText]. */
    val voiceInputText: StateFlow<String> = _voiceInputText.asStateFlow()

    /** Text the user typed or edited that the next voice session adds to. */
    var voiceInputBaseText: String = ""
        private set

    fun resetVoiceInputText() {
        voiceInputBaseText = ""
        _voiceInputText.value = ""
    }

    fun resetVoiceInputTextWithBase(baseText: String) {
        voiceInputBaseText = baseText
        _voiceInputText.value = ""
    }

    private var speechRecognizer: SpeechRecognizer? = null

    /** Starts a voice session, whose events go to [listener]; false without the microphone permission. */
    fun startVoiceInput(listener: RecognitionListener): Boolean {
        if (!permissionHelper.hasPermissions(recordAudioPermissions())) return false
        stopVoiceInput()
        speechRecognizer = speechRecognizerProvider.get().apply {
            setRecognitionListener(listener)
            startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true))
        }
        return true
    }

    fun stopVoiceInput() {
        speechRecognizer?.destroy()
        speechRecognizer = null
    }

    /** The recognised [text] of the current voice session, after the base text. */
    fun setVoiceInputText(text: String) {
        _voiceInputText.value = listOf(voiceInputBaseText, text).filter { it.isNotBlank() }.joinToString(" ")
    }
    // endregion

    init {
        compositeDisposable.add(
            fileUploadActionRepo.action.subscribe({ fileUploadIntentData.postValue(it) }, { NowChatLog.e("File upload action failed", it) })
        )
        compositeDisposable.add(
            fileUploadUIActionRepo.actionBlockedByPolicySnackBar.subscribe({ fileUploadUIActionData.postValue(it) }, { NowChatLog.e("File upload UI action failed", it) })
        )
        compositeDisposable.add(
            actionMessageHandler.supportQueueSubject.subscribe({ supportQueueActionMessageLiveData.postValue(it) }, { NowChatLog.e("Support queue update failed", it) })
        )
        menuItemsLiveData.observeForever(menuItemsObserver)
    }

    // region menu
    /** Re-reads the live agent availability each time the options menu is prepared. */
    fun onMenuOptionClicked(currentChatState: ChatState?) {
        NowChatLog.d("Menu prepared in chat state $currentChatState")
        refreshLiveAgentChatState(menuItemsLiveData.value)
    }

    private fun refreshLiveAgentChatState(sessionInformation: StartSessionInformation?) {
        val contactMenuSettings = sessionInformation?.brandingSettings?.contactMenuSettings
        compositeDisposable.add(
            contactSupportManager.getLiveAgentContactOption()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ option ->
                    liveAgentChatStateLiveData.value = if (option.enabled) {
                        LiveAgentChatState.Enabled(option.secondaryText.orEmpty(), contactMenuSettings)
                    } else {
                        LiveAgentChatState.Disabled(contactMenuSettings)
                    }
                }, { NowChatLog.e("Error reading live agent availability", it) })
        )
    }

    /** The value of the visible contact menu entry of [type] whose label is [label]. */
    private fun contactValue(type: ContactType, label: String): String? =
        liveAgentChatStateLiveData.value?.contactMenuSettings?.contactMenu
            ?.firstOrNull { it.type == type && it.label == label }
            ?.value?.takeIf { it.isNotBlank() }

    /** False when the entry has no address, so the caller can say none is available. */
    fun sendEmail(label: String): Boolean =
        contactValue(ContactType.Email, label)?.let { contactSupportManager.sendEmailToSupport(it); true } ?: false

    fun openPhone(label: String): Boolean =
        contactValue(ContactType.Phone, label)?.let { contactSupportManager.callSupport(it); true } ?: false

    fun openMenuLink(label: String): Boolean =
        contactValue(ContactType.Link, label)?.let { contactSupportManager.openUrl(it); true } ?: false
    // endregion

    // region conversation actions
    /** NASS mode: starts a new conversation at once; the bus is connected to its session's channel. */
    fun startNewConversationNASS() {
        compositeDisposable.add(
            chatService.establishUserSession(forceNewSession = true, startNewConversation = true)
                .subscribeOn(Schedulers.io())
                .subscribe({ NowChatLog.d("Started new conversation"); uiInteractionHandler.refreshConversation() }, ::handleInitializationError)
        )
    }

    /**
     * NASS mode: the conversation picked in the history becomes the current one: the shown one is
     * cleared, and a session on the picked one brings its messages as history.
     */
    fun openConversationNASS(conversationId: String) {
        nowChat.nassConversationId = conversationId
        compositeDisposable.add(
            io.reactivex.rxjava3.core.Completable.fromAction {
                chatRepo.deleteEverything()
                sessionContextDao.applyUpdate { currentConversationId = null }
            }
                .andThen(chatService.establishUserSession(forceNewSession = true))
                .subscribeOn(Schedulers.io())
                .subscribe({ uiInteractionHandler.refreshConversation() }, ::handleInitializationError)
        )
    }

    /** The user confirmed the "start new conversation" warning: the current one ends. */
    fun onNewConversationDialogYesClicked() {
        forceNewConversationFlag = false
        uiInteractionHandler.endConversation()
    }

    fun onConversationMenuButtonSelected() {
        forceNewConversationFlag = false
        NowChatLog.d("New conversation selected from the menu")
    }

    fun getUnreadMessageCountToMac() {
        compositeDisposable.add(
            unreadMessageCountRepo.fetchUnreadMessageCount()
                .subscribeOn(Schedulers.io())
                .subscribe({ unreadCount.postValue(it) }, { NowChatLog.e("Error fetching unread message count", it) })
        )
    }

    fun logPreparingSession() {
        NowChatLog.d("Preparing session at ${currentTimeMillis.get()}")
    }

    /** The session could not be set up: the chat closes with the initialization error code. */
    fun handleInitializationError(e: Throwable) {
        NowChatLog.e("Error initializing chat session", e)
        exitChatSingleLiveEvent.postValue(NowChatExitCode.SessionInitializationError)
    }
    // endregion

    override fun onCleared() {
        menuItemsLiveData.removeObserver(menuItemsObserver)
        stopVoiceInput()
        compositeDisposable.clear()
        super.onCleared()
    }

    private companion object {
        /** Entries each "show more" adds to a history section's fetch. */
        const val HISTORY_PAGE_SIZE = 10
    }
}
