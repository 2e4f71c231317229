package com.zennetec.nowchat.di;

import com.zennetec.nowchat.ui.controls.listpicker.ListPickerBottomSheetFragment;

import dagger.android.AndroidInjector;

/**
 * Exposes {@link ListPickerBottomSheetFragmentSubcomponent.Factory} as an injector factory.
 */
public abstract class ChatActivityModule_BindListPickerBottomSheetFragment {
  private ChatActivityModule_BindListPickerBottomSheetFragment() {}

  /**
   * Binds the subcomponent factory as the injector factory for the list picker bottom sheet fragment.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ListPickerBottomSheetFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface ListPickerBottomSheetFragmentSubcomponent extends AndroidInjector<ListPickerBottomSheetFragment> {
    interface Factory extends AndroidInjector.Factory<ListPickerBottomSheetFragment> {
    }
  }
}
