/*
 * Fills ChatHistoryFragment's injected fields. First it sets the Android injector held by its
 * DaggerFragment superclass, then the theming manager, the view-model factory, NowChat, the host
 * ChatActivity and the menu hider, each from its own provider. injectMembers reads each provider
 * once per call and assigns the value through static setters that write the fragment's lateinit
 * fields directly. The fragment reads menuHider in onCreate and the other fields in onCreateView
 * and its lazy view model, so injection must finish before onCreate. Reading a lateinit field
 * before it is set throws UninitializedPropertyAccessException.
 */
package com.zennetec.nowchat.ui;

import androidx.lifecycle.ViewModelProvider;
import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.utilities.MenuHider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChatHistoryFragment_MembersInjector implements MembersInjector<ChatHistoryFragment> {
  /**
   * This provider serves DaggerFragment's field, not a field that ChatHistoryFragment declares
   * itself.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NowChat> nowChatProvider;

  private final Provider<ChatActivity> fragmentActivityProvider;

  private final Provider<MenuHider> menuHiderProvider;

  public ChatHistoryFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ThemingManager> themingManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<NowChat> nowChatProvider, Provider<ChatActivity> fragmentActivityProvider, Provider<MenuHider> menuHiderProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.nowChatProvider = nowChatProvider;
    this.fragmentActivityProvider = fragmentActivityProvider;
    this.menuHiderProvider = menuHiderProvider;
  }

  public static MembersInjector<ChatHistoryFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ThemingManager> themingManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<NowChat> nowChatProvider, Provider<ChatActivity> fragmentActivityProvider, Provider<MenuHider> menuHiderProvider) {
    return new ChatHistoryFragment_MembersInjector(androidInjectorProvider, themingManagerProvider, viewModelFactoryProvider, nowChatProvider, fragmentActivityProvider, menuHiderProvider);
  }

  @Override
  public void injectMembers(ChatHistoryFragment instance) {
    // The superclass field is set first, through DaggerFragment's own static setter, because the
    // field is declared there and has no setter in this class.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNowChat(instance, nowChatProvider.get());
    // The fragment builds its view model from this activity and viewModelFactory. The model
    // therefore comes from the activity's ViewModelStore, not the fragment's, and outlives the
    // fragment.
    injectFragmentActivity(instance, fragmentActivityProvider.get());
    injectMenuHider(instance, menuHiderProvider.get());
  }

  public static void injectThemingManager(ChatHistoryFragment instance, ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectViewModelFactory(ChatHistoryFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNowChat(ChatHistoryFragment instance, NowChat nowChat) {
    instance.nowChat = nowChat;
  }

  public static void injectFragmentActivity(ChatHistoryFragment instance, ChatActivity fragmentActivity) {
    instance.fragmentActivity = fragmentActivity;
  }

  /**
   * This is the field onCreate reads first, when it calls hideMenuWhileShown(this) right after
   * super.onCreate.
   */
  public static void injectMenuHider(ChatHistoryFragment instance, MenuHider menuHider) {
    instance.menuHider = menuHider;
  }
}
