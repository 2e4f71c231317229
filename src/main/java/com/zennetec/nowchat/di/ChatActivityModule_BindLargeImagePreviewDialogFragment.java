package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.views.LargeImagePreviewDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Exposes {@link LargeImagePreviewDialogFragmentSubcomponent.Factory} as an injector factory.
 */
public abstract class ChatActivityModule_BindLargeImagePreviewDialogFragment {
  private ChatActivityModule_BindLargeImagePreviewDialogFragment() {}

  /**
   * Binds the subcomponent factory as the injector factory for the large image preview dialog fragment.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LargeImagePreviewDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface LargeImagePreviewDialogFragmentSubcomponent extends AndroidInjector<LargeImagePreviewDialogFragment> {
    interface Factory extends AndroidInjector.Factory<LargeImagePreviewDialogFragment> {
    }
  }
}
