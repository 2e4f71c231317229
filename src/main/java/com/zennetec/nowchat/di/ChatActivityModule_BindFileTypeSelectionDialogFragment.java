/*
 * Lets the Factory of a fragment-scoped subcomponent stand in as an AndroidInjector.Factory;
 * create(Object) yields an injector, and inject(Object) fills the given instance.
 */
package com.zennetec.nowchat.di;

import dagger.android.AndroidInjector;

/**
 * Exposes {@link FileTypeSelectionDialogFragmentSubcomponent.Factory} as an injector factory.
 */
public abstract class ChatActivityModule_BindFileTypeSelectionDialogFragment {
  /**
   * The private constructor blocks instantiation and outside subclassing, because only the
   * abstract binding matters.
   */
  private ChatActivityModule_BindFileTypeSelectionDialogFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FileTypeSelectionDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface FileTypeSelectionDialogFragmentSubcomponent
      extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
