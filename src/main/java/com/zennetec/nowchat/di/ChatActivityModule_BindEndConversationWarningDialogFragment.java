/*
 * Declares through an abstract method that the end-conversation warning subcomponent's Factory
 * acts as an AndroidInjector.Factory; create(Object) returns an injector whose inject(Object)
 * fills that instance.
 */
package com.zennetec.nowchat.di;

import dagger.android.AndroidInjector;

/**
 * Exposes
 * {@link EndConversationWarningDialogFragmentSubcomponent.Factory}
 * as an injector factory.
 */
public abstract class ChatActivityModule_BindEndConversationWarningDialogFragment {
  /**
   * The private constructor stops this holder of bindings being instantiated or subclassed from
   * outside.
   */
  private ChatActivityModule_BindEndConversationWarningDialogFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EndConversationWarningDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface EndConversationWarningDialogFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
