/*
 * Declares through an abstract method that the fragment-scoped subcomponent's Factory serves as an
 * AndroidInjector.Factory, whose create(Object) builds an injector that fills one instance.
 */
package com.zennetec.nowchat.di;

import dagger.android.AndroidInjector;

/**
 * Exposes {@link ContactSupportDialogFragmentSubcomponent.Factory} as an injector factory.
 */
public abstract class ChatActivityModule_BindContactSupportDialogFragment {
  /**
   * The private constructor stops the class being instantiated or subclassed from outside.
   */
  private ChatActivityModule_BindContactSupportDialogFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContactSupportDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface ContactSupportDialogFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
