package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.views.StartNewConversationWarningDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Exposes {@link StartNewConversationWarningDialogFragmentSubcomponent.Factory} as an injector factory.
 */
public abstract class ChatActivityModule_BindStartNewConversationWarningDialogFragment {
  private ChatActivityModule_BindStartNewConversationWarningDialogFragment() {}

  /**
   * Binds the subcomponent factory as the injector factory for the start new conversation warning dialog fragment.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StartNewConversationWarningDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface StartNewConversationWarningDialogFragmentSubcomponent extends AndroidInjector<StartNewConversationWarningDialogFragment> {
    interface Factory extends AndroidInjector.Factory<StartNewConversationWarningDialogFragment> {
    }
  }
}
