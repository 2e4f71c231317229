package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.topicpicker.CategoryPickerDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Exposes {@link CategoryPickerDialogFragmentSubcomponent.Factory} as an injector factory.
 */
public abstract class ChatActivityModule_BindTopicPickerDialogFragment {
  private ChatActivityModule_BindTopicPickerDialogFragment() {}

  /**
   * Binds the subcomponent factory as the injector factory for the category picker dialog fragment.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CategoryPickerDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface CategoryPickerDialogFragmentSubcomponent extends AndroidInjector<CategoryPickerDialogFragment> {
    interface Factory extends AndroidInjector.Factory<CategoryPickerDialogFragment> {
    }
  }
}
