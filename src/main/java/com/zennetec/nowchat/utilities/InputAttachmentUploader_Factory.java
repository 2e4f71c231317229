/*
 * Builds InputAttachmentUploader objects for the dependency graph from the chat session state
 * provider and the UI interaction handler. create() and the constructor only store the two
 * providers. Nothing is resolved until get(), which reads both and passes the values to
 * newInstance.
 */
package com.zennetec.nowchat.utilities;

import com.zennetec.nowchat.chatStates.ChatSessionStateProvider;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InputAttachmentUploader_Factory implements Factory<InputAttachmentUploader> {
    /**
     * This field is a dagger Provider wrapping a ChatSessionStateProvider. Calling get() on it
     * yields the ChatSessionStateProvider object that is handed to the uploader.
     */
    private final Provider<ChatSessionStateProvider> chatSessionStateProvider;
    private final Provider<UIInteractionHandler> interactionHandlerProvider;

    public InputAttachmentUploader_Factory(Provider<ChatSessionStateProvider> chatSessionStateProvider, Provider<UIInteractionHandler> interactionHandlerProvider) {
        this.chatSessionStateProvider = chatSessionStateProvider;
        this.interactionHandlerProvider = interactionHandlerProvider;
    }

    @Override
    public InputAttachmentUploader get() {
        return newInstance(this.chatSessionStateProvider.get(), this.interactionHandlerProvider.get());
    }

    public static InputAttachmentUploader_Factory create(Provider<ChatSessionStateProvider> chatSessionStateProvider, Provider<UIInteractionHandler> interactionHandlerProvider) {
        return new InputAttachmentUploader_Factory(chatSessionStateProvider, interactionHandlerProvider);
    }

    public static InputAttachmentUploader newInstance(ChatSessionStateProvider stateProvider, UIInteractionHandler interactionHandler) {
        return new InputAttachmentUploader(stateProvider, interactionHandler);
    }
}
