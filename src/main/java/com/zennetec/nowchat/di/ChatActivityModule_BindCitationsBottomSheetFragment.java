package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.controls.inline.outputCard.CitationsBottomSheetFragment;

import dagger.android.AndroidInjector;

/**
 * Exposes {@link CitationsBottomSheetFragmentSubcomponent.Factory} as an injector factory.
 */
public abstract class ChatActivityModule_BindCitationsBottomSheetFragment {
  private ChatActivityModule_BindCitationsBottomSheetFragment() {}

  /**
   * Binds the subcomponent factory as the injector factory for the citations bottom sheet fragment.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CitationsBottomSheetFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface CitationsBottomSheetFragmentSubcomponent extends AndroidInjector<CitationsBottomSheetFragment> {
    interface Factory extends AndroidInjector.Factory<CitationsBottomSheetFragment> {
    }
  }
}
