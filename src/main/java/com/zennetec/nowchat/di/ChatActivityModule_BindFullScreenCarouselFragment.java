package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.controls.inline.outputCard.FullScreenCarouselFragment;

import dagger.android.AndroidInjector;

/**
 * Exposes {@link FullScreenCarouselFragmentSubcomponent.Factory} as an injector factory.
 */
public abstract class ChatActivityModule_BindFullScreenCarouselFragment {
  private ChatActivityModule_BindFullScreenCarouselFragment() {}

  /**
   * Binds the subcomponent factory as the injector factory for the full-screen carousel fragment.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FullScreenCarouselFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface FullScreenCarouselFragmentSubcomponent extends AndroidInjector<FullScreenCarouselFragment> {
    interface Factory extends AndroidInjector.Factory<FullScreenCarouselFragment> {
    }
  }
}
