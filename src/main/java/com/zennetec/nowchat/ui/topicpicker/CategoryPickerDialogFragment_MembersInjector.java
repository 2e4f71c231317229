/*
 * Fills a CategoryPickerDialogFragment's fields for Dagger. injectMembers sets the android
 * injector in the DaggerAppCompatDialogFragment base class first, then gets a list adapter,
 * theming manager and view model factory from their providers and assigns each one through a
 * static setter. create and the constructor only store the four providers.
 */
package com.zennetec.nowchat.ui.topicpicker;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import dagger.internal.Provider;

public final class CategoryPickerDialogFragment_MembersInjector implements MembersInjector<CategoryPickerDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Provides a CategoryPickerListAdapter, though the field it fills on the fragment is named
   * topicPickerListAdapter.
   */
  private final Provider<CategoryPickerListAdapter> topicPickerListAdapterProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CategoryPickerDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CategoryPickerListAdapter> topicPickerListAdapterProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.topicPickerListAdapterProvider = topicPickerListAdapterProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CategoryPickerDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CategoryPickerListAdapter> topicPickerListAdapterProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CategoryPickerDialogFragment_MembersInjector(androidInjectorProvider, topicPickerListAdapterProvider, themingManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CategoryPickerDialogFragment instance) {
    // Base class injection comes first, as in the other injectors, so the android injector is in
    // place before the dialog's own fields.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each injection calls get once, so a new adapter is handed over unless the provider is scoped
    // to reuse one.
    injectTopicPickerListAdapter(instance, topicPickerListAdapterProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectThemingManager(CategoryPickerDialogFragment instance,
      ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectTopicPickerListAdapter(CategoryPickerDialogFragment instance,
      CategoryPickerListAdapter topicPickerListAdapter) {
    instance.topicPickerListAdapter = topicPickerListAdapter;
  }

  public static void injectViewModelFactory(CategoryPickerDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
