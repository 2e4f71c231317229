package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Exposes {@link TopicPickerDialogFragmentSubcomponent.Factory} as an injector factory.
 */
public abstract class ChatActivityModule_BindCategoryTopicPickerDialogFragment {
  private ChatActivityModule_BindCategoryTopicPickerDialogFragment() {}

  /**
   * Binds the subcomponent factory as the injector factory for the topic picker dialog fragment.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TopicPickerDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface TopicPickerDialogFragmentSubcomponent extends AndroidInjector<TopicPickerDialogFragment> {
    interface Factory extends AndroidInjector.Factory<TopicPickerDialogFragment> {
    }
  }
}
