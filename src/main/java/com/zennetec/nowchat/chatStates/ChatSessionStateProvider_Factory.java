/*
 * Assembles a ChatSessionStateProvider from five state repositories for Dagger. The factory stores
 * one Provider per repository and resolves nothing until get() is called. get() asks each provider
 * in turn and passes the results to newInstance, which calls the constructor. Unlike the
 * no-argument factories, which share one instance, create() wraps the five providers in a new
 * factory on every call.
 */
package com.zennetec.nowchat.chatStates;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatSessionStateProvider_Factory implements Factory<ChatSessionStateProvider> {
  /**
   * Providers are held instead of repositories so that each get() can resolve them again. Whether
   * the same repository comes back each time depends on how the provider was built.
   */
  private final Provider<ChatAgentStateRepository> chatAgentStateProvider;

  private final Provider<DocumentQnaStatusRepo> docQnAStateProvider;

  private final Provider<WebSearchStatusRepo> webSearchStateProvider;

  private final Provider<ChatInputUiStateRepo> inputUiStateProvider;

  private final Provider<LanviToExecutionStatusRepo> lanviToExecutionStateProvider;

  public ChatSessionStateProvider_Factory(
      Provider<ChatAgentStateRepository> chatAgentStateProvider,
      Provider<DocumentQnaStatusRepo> docQnAStateProvider,
      Provider<WebSearchStatusRepo> webSearchStateProvider,
      Provider<ChatInputUiStateRepo> inputUiStateProvider,
      Provider<LanviToExecutionStatusRepo> lanviToExecutionStateProvider) {
    this.chatAgentStateProvider = chatAgentStateProvider;
    this.docQnAStateProvider = docQnAStateProvider;
    this.webSearchStateProvider = webSearchStateProvider;
    this.inputUiStateProvider = inputUiStateProvider;
    this.lanviToExecutionStateProvider = lanviToExecutionStateProvider;
  }

  @Override
  public ChatSessionStateProvider get() {
    // Each call queries all five providers, left to right as Java evaluates arguments. The
    // repositories are therefore resolved in this order before the constructor runs.
    return newInstance(chatAgentStateProvider.get(), docQnAStateProvider.get(), webSearchStateProvider.get(), inputUiStateProvider.get(), lanviToExecutionStateProvider.get());
  }

  public static ChatSessionStateProvider_Factory create(
      Provider<ChatAgentStateRepository> chatAgentStateProvider,
      Provider<DocumentQnaStatusRepo> docQnAStateProvider,
      Provider<WebSearchStatusRepo> webSearchStateProvider,
      Provider<ChatInputUiStateRepo> inputUiStateProvider,
      Provider<LanviToExecutionStatusRepo> lanviToExecutionStateProvider) {
    return new ChatSessionStateProvider_Factory(chatAgentStateProvider, docQnAStateProvider, webSearchStateProvider, inputUiStateProvider, lanviToExecutionStateProvider);
  }

  public static ChatSessionStateProvider newInstance(
      ChatAgentStateRepository chatAgentStateRepository, DocumentQnaStatusRepo docQnAStatusRepo,
      WebSearchStatusRepo webSearchStatusRepo, ChatInputUiStateRepo inputUiStateRepo,
      LanviToExecutionStatusRepo lanviToExecutionStatusRepo) {
    return new ChatSessionStateProvider(chatAgentStateRepository, docQnAStatusRepo, webSearchStatusRepo, inputUiStateRepo, lanviToExecutionStatusRepo);
  }
}
