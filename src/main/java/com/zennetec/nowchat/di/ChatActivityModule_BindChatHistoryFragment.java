package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.ChatHistoryFragment;

import dagger.android.AndroidInjector;

/**
 * Exposes {@link ChatHistoryFragmentSubcomponent.Factory} as an injector factory.
 */
public abstract class ChatActivityModule_BindChatHistoryFragment {
  private ChatActivityModule_BindChatHistoryFragment() {}

  /**
   * Binds the subcomponent factory as the injector factory for the chat history fragment.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChatHistoryFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface ChatHistoryFragmentSubcomponent extends AndroidInjector<ChatHistoryFragment> {
    interface Factory extends AndroidInjector.Factory<ChatHistoryFragment> {
    }
  }
}
