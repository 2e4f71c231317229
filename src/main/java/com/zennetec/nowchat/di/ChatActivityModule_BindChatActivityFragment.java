package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.ChatFragment;

import dagger.android.AndroidInjector;

/**
 * Exposes {@link ChatFragmentSubcomponent.Factory} as an injector factory.
 */
public abstract class ChatActivityModule_BindChatActivityFragment {
  private ChatActivityModule_BindChatActivityFragment() {}

  /**
   * Binds the subcomponent factory as the injector factory for the chat fragment.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChatFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface ChatFragmentSubcomponent extends AndroidInjector<ChatFragment> {
    interface Factory extends AndroidInjector.Factory<ChatFragment> {
    }
  }
}
