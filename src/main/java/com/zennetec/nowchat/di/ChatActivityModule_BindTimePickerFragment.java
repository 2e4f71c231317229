package com.zennetec.nowchat.di;

import com.zennetec.nowviews.dateTimePickers.clock.ThemeableTimePickerDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Exposes {@link ThemeableTimePickerDialogFragmentSubcomponent.Factory} as an injector factory.
 */
public abstract class ChatActivityModule_BindTimePickerFragment {
  private ChatActivityModule_BindTimePickerFragment() {}

  /**
   * Binds the subcomponent factory as the injector factory for the time picker dialog fragment.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ThemeableTimePickerDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface ThemeableTimePickerDialogFragmentSubcomponent extends AndroidInjector<ThemeableTimePickerDialogFragment> {
    interface Factory extends AndroidInjector.Factory<ThemeableTimePickerDialogFragment> {
    }
  }
}
