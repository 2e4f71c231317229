/*
 * Builds ChatAndroidViewModel instances from twenty-eight injected providers. The constructor and
 * the static create() only store the providers, and nothing is resolved until get(). get() hands
 * everything to newInstance, which calls the ChatAndroidViewModel constructor with the same
 * arguments in the same order. Inside get(), twenty-three dependencies are resolved at once and
 * three are wrapped by DoubleCheck.lazy so they are built on first use. The remaining two,
 * speechRecognizerProvider and currentTimeMillisProvider, are passed through as providers. Every
 * get() call produces a new view model, and this class keeps no instance between calls.
 */
package com.zennetec.nowchat.viewmodel;

import android.speech.SpeechRecognizer;

import androidx.compose.ui.unit.Density;

import app.permissions.PermissionDelegate;

import com.zennetec.amb.AMBClient;
import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.chatStates.ChatSessionStateProvider;
import com.zennetec.nowchat.helpers.NetworkChangeHandler;
import com.zennetec.nowchat.helpers.TextToSpeechHelper;
import com.zennetec.nowchat.network.ChatHistoryListRepository;
import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.ContactSupportManager;
import com.zennetec.nowchat.network.ConversationHistory;
import com.zennetec.nowchat.network.handlers.ActionMessageHandler;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.FileUploadActionRepo;
import com.zennetec.nowchat.repo.FileUploadUIActionRepo;
import com.zennetec.nowchat.repo.ListPickerRepo;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.StandardSearchResultRepo;
import com.zennetec.nowchat.repo.StreamingMessageRepo;
import com.zennetec.nowchat.repo.TopicRepo;
import com.zennetec.nowchat.repo.UnreadMessageCountRepo;
import com.zennetec.nowchat.ui.SessionStateUIHandler;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.ui.ViewModelDelayQueue;
import com.zennetec.nowchat.ui.ViewModelTransformer;
import com.zennetec.nowchat.utilities.InputAttachmentUploader;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Factory so the dependency graph can ask for a ChatAndroidViewModel through get(). All
 * fields are final, so one factory serves any number of get() calls without changing.
 */
public final class ChatAndroidViewModel_Factory implements Factory<ChatAndroidViewModel> {
    /**
     * Every field below is set once in the constructor and read only inside get(). Each field's
     * position in the constructor matches its slot in the newInstance argument list.
     */
    private final Provider<ChatRepo> chatRepoProvider;

    private final Provider<TopicRepo> topicRepoProvider;

    private final Provider<ViewModelTransformer> chatTransformerProvider;

    private final Provider<SessionContextDao> sessionContextDaoProvider;

    /**
     * This provider is resolved on every get(). Whether two view models share one NowChat depends
     * on how the provider is bound, not on this factory.
     */
    private final Provider<NowChat> nowChatProvider;

    private final Provider<ConversationHistory> conversationHistoryProvider;

    private final Provider<ChatHistoryListRepository> chatHistoryListRepoProvider;

    private final Provider<ViewModelDelayQueue> viewModelDelayQueueProvider;

    /**
     * Unlike most fields, this provider is never called here, because get() passes it on whole. No
     * SpeechRecognizer is obtained while the view model is built. Each later get() on it inside
     * the view model goes back to whatever binding backs it.
     */
    private final Provider<SpeechRecognizer> speechRecognizerProvider;

    private final Provider<ChatService> chatServiceProvider;

    private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

    private final Provider<ContactSupportManager> contactSupportManagerProvider;

    private final Provider<PermissionDelegate> permissionHelperProvider;

    private final Provider<TextToSpeechHelper> textToSpeechHelperProvider;

    private final Provider<ListPickerRepo> listPickerRepoProvider;

    private final Provider<ActionMessageHandler> actionMessageHandlerProvider;

    private final Provider<NetworkChangeHandler> networkChangeHandlerProvider;

    private final Provider<SessionStateUIHandler> sessionStateUIHandlerProvider;

    private final Provider<FileUploadActionRepo> fileUploadActionRepoProvider;

    private final Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider;

    private final Provider<UnreadMessageCountRepo> unreadMessageCountRepoProvider;

    /**
     * This field and the next two are wrapped by DoubleCheck.lazy in get(). Their dependency is
     * created only when the view model first calls get() on the resulting Lazy, and that Lazy
     * returns the same object afterwards. A failure while building one of them therefore surfaces
     * at first use, not while the view model is constructed.
     */
    private final Provider<StandardSearchResultRepo> searchResultRepoProvider;

    private final Provider<StreamingMessageRepo> streamingMessageRepoProvider;

    private final Provider<AMBClient> ambClientProvider;

    /**
     * This provider is resolved eagerly in get(), and newInstance receives the Density value
     * itself.
     */
    private final Provider<Density> deviceDensityProvider;

    private final Provider<ChatSessionStateProvider> chatSessionStateProvider;

    private final Provider<InputAttachmentUploader> inputAttachmentUploaderProvider;

    /**
     * This provider is passed through as a provider, not as a number. Each time the view model
     * calls get() on it, the binding behind it is asked again instead of reusing a value captured
     * at construction. Resolving it in get() would fix one value for the whole life of the view
     * model.
     */
    private final Provider<Long> currentTimeMillisProvider;

    /**
     * The constructor only stores references and calls no provider, so constructing the factory
     * creates no dependency.
     */
    public ChatAndroidViewModel_Factory(
            Provider<ChatRepo> chatRepoProvider,
            Provider<TopicRepo> topicRepoProvider,
            Provider<ViewModelTransformer> chatTransformerProvider,
            Provider<SessionContextDao> sessionContextDaoProvider,
            Provider<NowChat> nowChatProvider,
            Provider<ConversationHistory> conversationHistoryProvider,
            Provider<ChatHistoryListRepository> chatHistoryListRepoProvider,
            Provider<ViewModelDelayQueue> viewModelDelayQueueProvider,
            Provider<SpeechRecognizer> speechRecognizerProvider,
            Provider<ChatService> chatServiceProvider,
            Provider<UIInteractionHandler> uiInteractionHandlerProvider,
            Provider<ContactSupportManager> contactSupportManagerProvider,
            Provider<PermissionDelegate> permissionHelperProvider,
            Provider<TextToSpeechHelper> textToSpeechHelperProvider,
            Provider<ListPickerRepo> listPickerRepoProvider,
            Provider<ActionMessageHandler> actionMessageHandlerProvider,
            Provider<NetworkChangeHandler> networkChangeHandlerProvider,
            Provider<SessionStateUIHandler> sessionStateUIHandlerProvider,
            Provider<FileUploadActionRepo> fileUploadActionRepoProvider,
            Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider,
            Provider<UnreadMessageCountRepo> unreadMessageCountRepoProvider,
            Provider<StandardSearchResultRepo> searchResultRepoProvider,
            Provider<StreamingMessageRepo> streamingMessageRepoProvider,
            Provider<AMBClient> ambClientProvider,
            Provider<Density> deviceDensityProvider,
            Provider<ChatSessionStateProvider> chatSessionStateProvider,
            Provider<InputAttachmentUploader> inputAttachmentUploaderProvider,
            Provider<Long> currentTimeMillisProvider) {
        // The arguments are stored without null checks. A null provider only surfaces once get()
        // runs or the view model uses it.
        this.chatRepoProvider = chatRepoProvider;
        this.topicRepoProvider = topicRepoProvider;
        this.chatTransformerProvider = chatTransformerProvider;
        this.sessionContextDaoProvider = sessionContextDaoProvider;
        this.nowChatProvider = nowChatProvider;
        this.conversationHistoryProvider = conversationHistoryProvider;
        this.chatHistoryListRepoProvider = chatHistoryListRepoProvider;
        this.viewModelDelayQueueProvider = viewModelDelayQueueProvider;
        this.speechRecognizerProvider = speechRecognizerProvider;
        this.chatServiceProvider = chatServiceProvider;
        this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
        this.contactSupportManagerProvider = contactSupportManagerProvider;
        this.permissionHelperProvider = permissionHelperProvider;
        this.textToSpeechHelperProvider = textToSpeechHelperProvider;
        this.listPickerRepoProvider = listPickerRepoProvider;
        this.actionMessageHandlerProvider = actionMessageHandlerProvider;
        this.networkChangeHandlerProvider = networkChangeHandlerProvider;
        this.sessionStateUIHandlerProvider = sessionStateUIHandlerProvider;
        this.fileUploadActionRepoProvider = fileUploadActionRepoProvider;
        this.fileUploadUIActionRepoProvider = fileUploadUIActionRepoProvider;
        this.unreadMessageCountRepoProvider = unreadMessageCountRepoProvider;
        this.searchResultRepoProvider = searchResultRepoProvider;
        this.streamingMessageRepoProvider = streamingMessageRepoProvider;
        this.ambClientProvider = ambClientProvider;
        this.deviceDensityProvider = deviceDensityProvider;
        this.chatSessionStateProvider = chatSessionStateProvider;
        this.inputAttachmentUploaderProvider = inputAttachmentUploaderProvider;
        this.currentTimeMillisProvider = currentTimeMillisProvider;
    }

    /**
     * Each call builds a new view model. Java evaluates the arguments left to right, so
     * chatRepoProvider.get() runs first. If chatServiceProvider.get() throws, the eight providers
     * listed before it have already run (speechRecognizerProvider is not called) and no view model
     * is created. For example, two get() calls call each of the twenty-three eager providers
     * twice, while the three lazy dependencies stay unbuilt until each view model uses them.
     */
    @Override
    public ChatAndroidViewModel get() {
        // Every argument type in this list is distinct, so an argument moved out of place fails to
        // compile rather than silently swapping dependencies.
        return newInstance(
                chatRepoProvider.get(),
                topicRepoProvider.get(),
                chatTransformerProvider.get(),
                sessionContextDaoProvider.get(),
                nowChatProvider.get(),
                conversationHistoryProvider.get(),
                chatHistoryListRepoProvider.get(),
                viewModelDelayQueueProvider.get(),
                speechRecognizerProvider,
                chatServiceProvider.get(),
                uiInteractionHandlerProvider.get(),
                contactSupportManagerProvider.get(),
                permissionHelperProvider.get(),
                textToSpeechHelperProvider.get(),
                listPickerRepoProvider.get(),
                actionMessageHandlerProvider.get(),
                networkChangeHandlerProvider.get(),
                sessionStateUIHandlerProvider.get(),
                fileUploadActionRepoProvider.get(),
                fileUploadUIActionRepoProvider.get(),
                unreadMessageCountRepoProvider.get(),
                DoubleCheck.lazy(searchResultRepoProvider),
                DoubleCheck.lazy(streamingMessageRepoProvider),
                DoubleCheck.lazy(ambClientProvider),
                deviceDensityProvider.get(),
                chatSessionStateProvider.get(),
                inputAttachmentUploaderProvider.get(),
                currentTimeMillisProvider);
    }

    /**
     * This static entry point is equivalent to calling the constructor. It takes the providers in
     * the same order and likewise resolves none of them.
     */
    public static ChatAndroidViewModel_Factory create(
            Provider<ChatRepo> chatRepoProvider,
            Provider<TopicRepo> topicRepoProvider,
            Provider<ViewModelTransformer> chatTransformerProvider,
            Provider<SessionContextDao> sessionContextDaoProvider,
            Provider<NowChat> nowChatProvider,
            Provider<ConversationHistory> conversationHistoryProvider,
            Provider<ChatHistoryListRepository> chatHistoryListRepoProvider,
            Provider<ViewModelDelayQueue> viewModelDelayQueueProvider,
            Provider<SpeechRecognizer> speechRecognizerProvider,
            Provider<ChatService> chatServiceProvider,
            Provider<UIInteractionHandler> uiInteractionHandlerProvider,
            Provider<ContactSupportManager> contactSupportManagerProvider,
            Provider<PermissionDelegate> permissionHelperProvider,
            Provider<TextToSpeechHelper> textToSpeechHelperProvider,
            Provider<ListPickerRepo> listPickerRepoProvider,
            Provider<ActionMessageHandler> actionMessageHandlerProvider,
            Provider<NetworkChangeHandler> networkChangeHandlerProvider,
            Provider<SessionStateUIHandler> sessionStateUIHandlerProvider,
            Provider<FileUploadActionRepo> fileUploadActionRepoProvider,
            Provider<FileUploadUIActionRepo> fileUploadUIActionRepoProvider,
            Provider<UnreadMessageCountRepo> unreadMessageCountRepoProvider,
            Provider<StandardSearchResultRepo> searchResultRepoProvider,
            Provider<StreamingMessageRepo> streamingMessageRepoProvider,
            Provider<AMBClient> ambClientProvider,
            Provider<Density> deviceDensityProvider,
            Provider<ChatSessionStateProvider> chatSessionStateProvider,
            Provider<InputAttachmentUploader> inputAttachmentUploaderProvider,
            Provider<Long> currentTimeMillisProvider) {
        return new ChatAndroidViewModel_Factory(
                chatRepoProvider,
                topicRepoProvider,
                chatTransformerProvider,
                sessionContextDaoProvider,
                nowChatProvider,
                conversationHistoryProvider,
                chatHistoryListRepoProvider,
                viewModelDelayQueueProvider,
                speechRecognizerProvider,
                chatServiceProvider,
                uiInteractionHandlerProvider,
                contactSupportManagerProvider,
                permissionHelperProvider,
                textToSpeechHelperProvider,
                listPickerRepoProvider,
                actionMessageHandlerProvider,
                networkChangeHandlerProvider,
                sessionStateUIHandlerProvider,
                fileUploadActionRepoProvider,
                fileUploadUIActionRepoProvider,
                unreadMessageCountRepoProvider,
                searchResultRepoProvider,
                streamingMessageRepoProvider,
                ambClientProvider,
                deviceDensityProvider,
                chatSessionStateProvider,
                inputAttachmentUploaderProvider,
                currentTimeMillisProvider);
    }

    /**
     * Builds the view model directly from ready values and bypasses any stored providers. Callers
     * must supply the two javax.inject.Provider arguments and the three Lazy arguments themselves,
     * matching what get() produces. Nothing is checked or cached here, so each call yields a
     * separate ChatAndroidViewModel.
     */
    public static ChatAndroidViewModel newInstance(
            ChatRepo chatRepo,
            TopicRepo topicRepo,
            ViewModelTransformer chatTransformer,
            SessionContextDao sessionContextDao,
            NowChat nowChat,
            ConversationHistory conversationHistory,
            ChatHistoryListRepository chatHistoryListRepo,
            ViewModelDelayQueue viewModelDelayQueue,
            javax.inject.Provider<SpeechRecognizer> speechRecognizerProvider,
            ChatService chatService,
            UIInteractionHandler uiInteractionHandler,
            ContactSupportManager contactSupportManager,
            PermissionDelegate permissionHelper,
            TextToSpeechHelper textToSpeechHelper,
            ListPickerRepo listPickerRepo,
            ActionMessageHandler actionMessageHandler,
            NetworkChangeHandler networkChangeHandler,
            SessionStateUIHandler sessionStateUIHandler,
            FileUploadActionRepo fileUploadActionRepo,
            FileUploadUIActionRepo fileUploadUIActionRepo,
            UnreadMessageCountRepo unreadMessageCountRepo,
            Lazy<StandardSearchResultRepo> searchResultRepoProvider,
            Lazy<StreamingMessageRepo> streamingMessageRepoProvider,
            Lazy<AMBClient> ambClientProvider,
            Density deviceDensityProvider,
            ChatSessionStateProvider chatSessionStateProvider,
            InputAttachmentUploader inputAttachmentUploader,
            javax.inject.Provider<Long> currentTimeMillis) {
        // The arguments pass through unchanged. The three Lazy values and two providers reach the
        // view model still unresolved, so creating the view model calls none of them by itself.
        return new ChatAndroidViewModel(
                chatRepo,
                topicRepo,
                chatTransformer,
                sessionContextDao,
                nowChat,
                conversationHistory,
                chatHistoryListRepo,
                viewModelDelayQueue,
                speechRecognizerProvider,
                chatService,
                uiInteractionHandler,
                contactSupportManager,
                permissionHelper,
                textToSpeechHelper,
                listPickerRepo,
                actionMessageHandler,
                networkChangeHandler,
                sessionStateUIHandler,
                fileUploadActionRepo,
                fileUploadUIActionRepo,
                unreadMessageCountRepo,
                searchResultRepoProvider,
                streamingMessageRepoProvider,
                ambClientProvider,
                deviceDensityProvider,
                chatSessionStateProvider,
                inputAttachmentUploader,
                currentTimeMillis);
    }
}
