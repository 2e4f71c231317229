/*
 * Fills the injected fields of a ChatActivity from Dagger providers. The constructor stores one
 * provider for each of the eleven fields. injectMembers then reads each provider and writes the
 * value into the activity through one static setter per field. Ten fields receive the provided
 * object. The nassLlmModeProvider field receives the provider itself, so the activity reads that
 * Boolean only when it asks for it.
 */
package com.zennetec.nowchat.ui;

import androidx.lifecycle.ViewModelProvider;
import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.ContactSupportManager;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.network.handlers.StreamingMessageHandler;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler;
import com.zennetec.nowchat.utilities.ImageLoader;
import dagger.android.DispatchingAndroidInjector;
import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * The activity's fields are assigned directly, so each of them must be visible from this package.
 */
public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  /**
   * No provider is read until injectMembers runs, so each value is fetched at injection time and
   * not at construction.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<NowChat> nowChatProvider;

  /**
   * This is the source of the activity's nassLlmModeProvider field; it is handed on as it is and
   * never read here.
   */
  private final Provider<Boolean> nassLlmModeProviderProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<ContactSupportManager> contactSupportManagerProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<FeedbackUIHandler> feedbackUiHandlerProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  private final Provider<StreamingMessageHandler> streamingMessageHandlerProvider;

  /**
   * Only stores the providers; no value is obtained yet.
   */
  public ChatActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider, Provider<ImageLoader> imageLoaderProvider, Provider<NowChat> nowChatProvider, Provider<Boolean> nassLlmModeProviderProvider, Provider<ThemingManager> themingManagerProvider, Provider<ContactSupportManager> contactSupportManagerProvider, Provider<UIInteractionHandler> uiInteractionHandlerProvider, Provider<FeedbackUIHandler> feedbackUiHandlerProvider, Provider<LongClickMenuManager> longClickMenuManagerProvider, Provider<StreamingMessageHandler> streamingMessageHandlerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.nowChatProvider = nowChatProvider;
    this.nassLlmModeProviderProvider = nassLlmModeProviderProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.contactSupportManagerProvider = contactSupportManagerProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.feedbackUiHandlerProvider = feedbackUiHandlerProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
    this.streamingMessageHandlerProvider = streamingMessageHandlerProvider;
  }

  /**
   * Builds a new injector on each call, with the same arguments as the constructor.
   */
  public static MembersInjector<ChatActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider, Provider<ImageLoader> imageLoaderProvider, Provider<NowChat> nowChatProvider, Provider<Boolean> nassLlmModeProviderProvider, Provider<ThemingManager> themingManagerProvider, Provider<ContactSupportManager> contactSupportManagerProvider, Provider<UIInteractionHandler> uiInteractionHandlerProvider, Provider<FeedbackUIHandler> feedbackUiHandlerProvider, Provider<LongClickMenuManager> longClickMenuManagerProvider, Provider<StreamingMessageHandler> streamingMessageHandlerProvider) {
    return new ChatActivity_MembersInjector(viewModelFactoryProvider, dispatchingAndroidInjectorProvider, imageLoaderProvider, nowChatProvider, nassLlmModeProviderProvider, themingManagerProvider, contactSupportManagerProvider, uiInteractionHandlerProvider, feedbackUiHandlerProvider, longClickMenuManagerProvider, streamingMessageHandlerProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // Each provider is read once per call, in field order. If a provider throws, injection stops
    // there and the fields after it stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectNowChat(instance, nowChatProvider.get());
    // There is no get() here: the activity keeps the provider and reads the flag through it at the
    // moment it needs the value.
    injectNassLlmModeProvider(instance, nassLlmModeProviderProvider);
    injectThemingManager(instance, themingManagerProvider.get());
    injectContactSupportManager(instance, contactSupportManagerProvider.get());
    injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    injectFeedbackUiHandler(instance, feedbackUiHandlerProvider.get());
    injectLongClickMenuManager(instance, longClickMenuManagerProvider.get());
    injectStreamingMessageHandler(instance, streamingMessageHandlerProvider.get());
  }

  /**
   * These static setters can also be called on their own to set a single field. Each one only
   * assigns the value and checks nothing, so a null is stored as it is.
   */
  public static void injectViewModelFactory(ChatActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDispatchingAndroidInjector(ChatActivity instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectImageLoader(ChatActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectNowChat(ChatActivity instance, NowChat nowChat) {
    instance.nowChat = nowChat;
  }

  /**
   * The parameter is typed as javax.inject.Provider; the dagger.internal.Provider field is passed
   * in as that type.
   */
  public static void injectNassLlmModeProvider(ChatActivity instance, javax.inject.Provider<Boolean> nassLlmModeProvider) {
    instance.nassLlmModeProvider = nassLlmModeProvider;
  }

  public static void injectThemingManager(ChatActivity instance, ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectContactSupportManager(ChatActivity instance, ContactSupportManager contactSupportManager) {
    instance.contactSupportManager = contactSupportManager;
  }

  public static void injectUiInteractionHandler(ChatActivity instance, UIInteractionHandler uiInteractionHandler) {
    instance.uiInteractionHandler = uiInteractionHandler;
  }

  public static void injectFeedbackUiHandler(ChatActivity instance, FeedbackUIHandler feedbackUiHandler) {
    instance.feedbackUiHandler = feedbackUiHandler;
  }

  public static void injectLongClickMenuManager(ChatActivity instance, LongClickMenuManager longClickMenuManager) {
    instance.longClickMenuManager = longClickMenuManager;
  }

  public static void injectStreamingMessageHandler(ChatActivity instance, StreamingMessageHandler streamingMessageHandler) {
    instance.streamingMessageHandler = streamingMessageHandler;
  }
}
