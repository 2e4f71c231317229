/*
 * Fills the injected fields of a ChatFragment from seventeen providers, one per field. The
 * constructor, or create, stores the providers without calling them. injectMembers then takes a
 * value from each provider in a fixed order and passes it to the matching static setter, which
 * writes the fragment's field directly. The one exception is the LLM-mode flag: its provider
 * itself is handed over, so the fragment reads the Boolean when it asks for it. Each static setter
 * can also be called on its own to set a single field.
 */
package com.zennetec.nowchat.ui;

import androidx.lifecycle.ViewModelProvider;
import com.squareup.moshi.Moshi;
import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.controls.AnchoredTextInputControl;
import com.zennetec.nowchat.ui.controls.PickerAnchoredButtonsControl;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.utilities.ImageLoader;
import com.zennetec.nowchat.utilities.date.DateFormatter;
import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Holds providers rather than values, so one injector can fill any number of fragment instances.
 * Each instance gets whatever the providers return at the moment it is injected.
 */
public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ConversationAdapter> adapterProvider;

  private final Provider<InlineTopicPickerListAdapter> suggestionsAdapterProvider;

  private final Provider<AnchoredTextInputControl> textInputControlProvider;

  private final Provider<PickerAnchoredButtonsControl> pickerAnchoredButtonsControlProvider;

  private final Provider<NewMessagesViewController> newMessagesViewControllerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<ChatService> chatServiceProvider;

  private final Provider<ChatActivity> fragmentActivityProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<ChatScrollHelper> chatScrollHelperProvider;

  /**
   * Unlike every other provider here, this one is stored into the fragment as it is, and get() is
   * not called on it.
   */
  private final Provider<Boolean> nassLlmModeProviderProvider;

  private final Provider<KeyboardShownScrollToBottomHelper> keyboardShownScrollToBottomHelperProvider;

  private final Provider<NowChat> nowChatProvider;

  /**
   * Only stores the providers. Nothing is requested from them until injectMembers runs.
   */
  public ChatFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<ConversationAdapter> adapterProvider, Provider<InlineTopicPickerListAdapter> suggestionsAdapterProvider, Provider<AnchoredTextInputControl> textInputControlProvider, Provider<PickerAnchoredButtonsControl> pickerAnchoredButtonsControlProvider, Provider<NewMessagesViewController> newMessagesViewControllerProvider, Provider<ThemingManager> themingManagerProvider, Provider<ChatService> chatServiceProvider, Provider<ChatActivity> fragmentActivityProvider, Provider<ImageLoader> imageLoaderProvider, Provider<Moshi> moshiProvider, Provider<LongClickMenuManager> longClickMenuManagerProvider, Provider<DateFormatter> dateFormatterProvider, Provider<ChatScrollHelper> chatScrollHelperProvider, Provider<Boolean> nassLlmModeProviderProvider, Provider<KeyboardShownScrollToBottomHelper> keyboardShownScrollToBottomHelperProvider, Provider<NowChat> nowChatProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.suggestionsAdapterProvider = suggestionsAdapterProvider;
    this.textInputControlProvider = textInputControlProvider;
    this.pickerAnchoredButtonsControlProvider = pickerAnchoredButtonsControlProvider;
    this.newMessagesViewControllerProvider = newMessagesViewControllerProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.fragmentActivityProvider = fragmentActivityProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.moshiProvider = moshiProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.chatScrollHelperProvider = chatScrollHelperProvider;
    this.nassLlmModeProviderProvider = nassLlmModeProviderProvider;
    this.keyboardShownScrollToBottomHelperProvider = keyboardShownScrollToBottomHelperProvider;
    this.nowChatProvider = nowChatProvider;
  }

  /**
   * Builds the injector from the providers. Every parameter has a distinct Provider type, so
   * passing the arguments in the wrong order fails to compile instead of crossing fields.
   */
  public static MembersInjector<ChatFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<ConversationAdapter> adapterProvider, Provider<InlineTopicPickerListAdapter> suggestionsAdapterProvider, Provider<AnchoredTextInputControl> textInputControlProvider, Provider<PickerAnchoredButtonsControl> pickerAnchoredButtonsControlProvider, Provider<NewMessagesViewController> newMessagesViewControllerProvider, Provider<ThemingManager> themingManagerProvider, Provider<ChatService> chatServiceProvider, Provider<ChatActivity> fragmentActivityProvider, Provider<ImageLoader> imageLoaderProvider, Provider<Moshi> moshiProvider, Provider<LongClickMenuManager> longClickMenuManagerProvider, Provider<DateFormatter> dateFormatterProvider, Provider<ChatScrollHelper> chatScrollHelperProvider, Provider<Boolean> nassLlmModeProviderProvider, Provider<KeyboardShownScrollToBottomHelper> keyboardShownScrollToBottomHelperProvider, Provider<NowChat> nowChatProvider) {
    return new ChatFragment_MembersInjector(viewModelFactoryProvider, adapterProvider, suggestionsAdapterProvider, textInputControlProvider, pickerAnchoredButtonsControlProvider, newMessagesViewControllerProvider, themingManagerProvider, chatServiceProvider, fragmentActivityProvider, imageLoaderProvider, moshiProvider, longClickMenuManagerProvider, dateFormatterProvider, chatScrollHelperProvider, nassLlmModeProviderProvider, keyboardShownScrollToBottomHelperProvider, nowChatProvider);
  }

  /**
   * Calls each provider once per call, in field order. If a provider throws, the fields after it
   * stay unset. Injecting the same fragment again overwrites every field with what the providers
   * return at that time.
   */
  @Override
  public void injectMembers(ChatFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectSuggestionsAdapter(instance, suggestionsAdapterProvider.get());
    injectTextInputControl(instance, textInputControlProvider.get());
    injectPickerAnchoredButtonsControl(instance, pickerAnchoredButtonsControlProvider.get());
    injectNewMessagesViewController(instance, newMessagesViewControllerProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectChatService(instance, chatServiceProvider.get());
    injectFragmentActivity(instance, fragmentActivityProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectMoshi(instance, moshiProvider.get());
    injectLongClickMenuManager(instance, longClickMenuManagerProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectChatScrollHelper(instance, chatScrollHelperProvider.get());
    // Passes the provider, not provider.get(), so the flag's value is not fixed at injection time.
    // The field is a dagger.internal.Provider, which is a javax.inject.Provider and therefore fits
    // the setter's parameter.
    injectNassLlmModeProvider(instance, nassLlmModeProviderProvider);
    injectKeyboardShownScrollToBottomHelper(instance, keyboardShownScrollToBottomHelperProvider.get());
    injectNowChat(instance, nowChatProvider.get());
  }

  /**
   * Each setter writes one field and touches no other. Because it assigns the field directly,
   * ChatFragment must keep the field non-private and visible to this package.
   */
  public static void injectViewModelFactory(ChatFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdapter(ChatFragment instance, ConversationAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectSuggestionsAdapter(ChatFragment instance, InlineTopicPickerListAdapter suggestionsAdapter) {
    instance.suggestionsAdapter = suggestionsAdapter;
  }

  public static void injectTextInputControl(ChatFragment instance, AnchoredTextInputControl textInputControl) {
    instance.textInputControl = textInputControl;
  }

  public static void injectPickerAnchoredButtonsControl(ChatFragment instance, PickerAnchoredButtonsControl pickerAnchoredButtonsControl) {
    instance.pickerAnchoredButtonsControl = pickerAnchoredButtonsControl;
  }

  public static void injectNewMessagesViewController(ChatFragment instance, NewMessagesViewController newMessagesViewController) {
    instance.newMessagesViewController = newMessagesViewController;
  }

  public static void injectThemingManager(ChatFragment instance, ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectChatService(ChatFragment instance, ChatService chatService) {
    instance.chatService = chatService;
  }

  /**
   * The value is typed as the concrete ChatActivity, so the binding behind this provider has to
   * supply a ChatActivity and not just any activity.
   */
  public static void injectFragmentActivity(ChatFragment instance, ChatActivity fragmentActivity) {
    instance.fragmentActivity = fragmentActivity;
  }

  public static void injectImageLoader(ChatFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectMoshi(ChatFragment instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  public static void injectLongClickMenuManager(ChatFragment instance, LongClickMenuManager longClickMenuManager) {
    instance.longClickMenuManager = longClickMenuManager;
  }

  public static void injectDateFormatter(ChatFragment instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectChatScrollHelper(ChatFragment instance, ChatScrollHelper chatScrollHelper) {
    instance.chatScrollHelper = chatScrollHelper;
  }

  /**
   * The only setter that takes a provider instead of a value. Its parameter is a plain
   * javax.inject.Provider, so any such provider can be passed when this setter is called on its
   * own.
   */
  public static void injectNassLlmModeProvider(ChatFragment instance, javax.inject.Provider<Boolean> nassLlmModeProvider) {
    instance.nassLlmModeProvider = nassLlmModeProvider;
  }

  public static void injectKeyboardShownScrollToBottomHelper(ChatFragment instance, KeyboardShownScrollToBottomHelper keyboardShownScrollToBottomHelper) {
    instance.keyboardShownScrollToBottomHelper = keyboardShownScrollToBottomHelper;
  }

  /**
   * Like the other setters, it has no null check: a null passed in is stored in the fragment's
   * field as it is.
   */
  public static void injectNowChat(ChatFragment instance, NowChat nowChat) {
    instance.nowChat = nowChat;
  }
}
