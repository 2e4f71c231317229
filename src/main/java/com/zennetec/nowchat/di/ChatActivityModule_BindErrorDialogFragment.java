package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.ErrorDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Exposes {@link ErrorDialogFragmentSubcomponent.Factory} as an injector factory.
 */
public abstract class ChatActivityModule_BindErrorDialogFragment {
  private ChatActivityModule_BindErrorDialogFragment() {}

  /**
   * Binds the subcomponent factory as the injector factory for the error dialog fragment.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ErrorDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface ErrorDialogFragmentSubcomponent extends AndroidInjector<ErrorDialogFragment> {
    interface Factory extends AndroidInjector.Factory<ErrorDialogFragment> {
    }
  }
}
