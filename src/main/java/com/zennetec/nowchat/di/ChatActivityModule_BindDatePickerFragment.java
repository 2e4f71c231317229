package com.zennetec.nowchat.di;

import com.zennetec.nowviews.dateTimePickers.calendar.ThemeableDatePickerDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Exposes {@link ThemeableDatePickerDialogFragmentSubcomponent.Factory} as an injector factory.
 */
public abstract class ChatActivityModule_BindDatePickerFragment {
  private ChatActivityModule_BindDatePickerFragment() {}

  /**
   * Binds the subcomponent factory as the injector factory for the date picker dialog fragment.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ThemeableDatePickerDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface ThemeableDatePickerDialogFragmentSubcomponent extends AndroidInjector<ThemeableDatePickerDialogFragment> {
    interface Factory extends AndroidInjector.Factory<ThemeableDatePickerDialogFragment> {
    }
  }
}
