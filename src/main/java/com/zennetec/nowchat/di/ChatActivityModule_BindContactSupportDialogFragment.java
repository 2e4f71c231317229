package com.zennetec.nowchat.di;

import dagger.android.a;

/**
 * Exposes {@link ContactSupportDialogFragmentSubcomponent.Factory} as an injector factory.
 */
public abstract class ChatActivityModule_BindContactSupportDialogFragment {
  /**
   * Private constructor, so this class is never instantiated; it only carries the binding
   * declaration.
   */
  private ChatActivityModule_BindContactSupportDialogFragment() {}

  /**
   * Binds the subcomponent factory as the injector factory for the contact support dialog
   * fragment.
   */
  abstract a.a_2<?> bindAndroidInjectorFactory(
      ContactSupportDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface ContactSupportDialogFragmentSubcomponent extends a {
    @Override
    void inject(Object instance);

    interface Factory extends a.a_2 {
      @Override
      a create(Object instance);
    }
  }
}
