/*
 * Fills the two injected members of an existing FileTypeSelectionDialogFragment. injectMembers
 * gives the dispatching Android injector to the DaggerDialogFragment base class first, then sets
 * the fragment's ViewModelProvider.Factory. Both providers are resolved on every call, not at
 * construction.
 */
package com.zennetec.nowchat.ui.views;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import dagger.MembersInjector;

public final class FileTypeSelectionDialogFragment_MembersInjector implements MembersInjector<FileTypeSelectionDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  @Override
  public void injectMembers(FileTypeSelectionDialogFragment instance) {
    // The base-class injector is set before the fragment's own view model factory.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public FileTypeSelectionDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static equivalent of the constructor; it takes the same providers in the same order.
   */
  public static MembersInjector<FileTypeSelectionDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FileTypeSelectionDialogFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Assigns the field directly with no null check; the field must be visible within this package.
   */
  public static void injectViewModelFactory(FileTypeSelectionDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
