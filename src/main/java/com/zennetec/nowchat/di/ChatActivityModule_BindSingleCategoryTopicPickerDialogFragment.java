/*
 * Binds the topic picker subcomponent's Factory as an AndroidInjector.Factory via an abstract
 * method; the subcomponent is fragment-scoped, and its injector fills the instance passed to
 * create(Object).
 */
package com.zennetec.nowchat.di;

import dagger.android.AndroidInjector;

/**
 * Exposes
 * {@link TopicPickerDialogFragmentSubcomponent.Factory}
 * as an injector factory for the single category topic picker dialog.
 */
public abstract class ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment {
  /**
   * The private constructor stops the class being instantiated or extended from outside, leaving
   * only the abstract binding declaration.
   */
  private ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TopicPickerDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface TopicPickerDialogFragmentSubcomponent
      extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
