package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.views.ChatClosePromptDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Exposes {@link ChatClosePromptDialogFragmentSubcomponent.Factory} as an injector factory.
 */
public abstract class ChatActivityModule_BindForceEndConversationWarningDialogFragment {
  private ChatActivityModule_BindForceEndConversationWarningDialogFragment() {}

  /**
   * Binds the subcomponent factory as the injector factory for the chat close prompt dialog fragment.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChatClosePromptDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface ChatClosePromptDialogFragmentSubcomponent extends AndroidInjector<ChatClosePromptDialogFragment> {
    interface Factory extends AndroidInjector.Factory<ChatClosePromptDialogFragment> {
    }
  }
}
