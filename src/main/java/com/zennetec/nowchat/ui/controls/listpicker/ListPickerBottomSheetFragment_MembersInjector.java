/*
 * Fills the injected fields of a ListPickerBottomSheetFragment that already exists, instead of
 * building a new one. The six providers are captured once at construction. Each injectMembers call
 * then asks every provider for a value and writes it into the matching fragment field through the
 * static inject methods. Other code can also call those methods to set a single field.
 */
package com.zennetec.nowchat.ui.controls.listpicker;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.repo.ListPickerRepo;
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory;
import com.zennetec.nowchat.utilities.MarkdownUtils;
import com.squareup.moshi.Moshi;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class ListPickerBottomSheetFragment_MembersInjector implements MembersInjector<ListPickerBottomSheetFragment> {
  /**
   * Each provider field is final and is read again on every injection. Whether repeated injections
   * receive the same object is decided by the provider, not by this class.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<ListPickerRepo> listPickerRepoProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ProgressViewBuilderFactory> progressViewFactoryProvider;

  private final Provider<MarkdownUtils> markdownUtilsProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until
   * injectMembers runs.
   */
  public ListPickerBottomSheetFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<ListPickerRepo> listPickerRepoProvider,
      Provider<Moshi> moshiProvider,
      Provider<ProgressViewBuilderFactory> progressViewFactoryProvider,
      Provider<MarkdownUtils> markdownUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.listPickerRepoProvider = listPickerRepoProvider;
    this.moshiProvider = moshiProvider;
    this.progressViewFactoryProvider = progressViewFactoryProvider;
    this.markdownUtilsProvider = markdownUtilsProvider;
  }

  /**
   * Returns a new injector on each call and keeps no cache, so two calls give two injectors that
   * share the same providers.
   */
  public static MembersInjector<ListPickerBottomSheetFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<ListPickerRepo> listPickerRepoProvider,
      Provider<Moshi> moshiProvider,
      Provider<ProgressViewBuilderFactory> progressViewFactoryProvider,
      Provider<MarkdownUtils> markdownUtilsProvider) {
    return new ListPickerBottomSheetFragment_MembersInjector(viewModelFactoryProvider, themingManagerProvider, listPickerRepoProvider, moshiProvider, progressViewFactoryProvider, markdownUtilsProvider);
  }

  @Override
  public void injectMembers(ListPickerBottomSheetFragment instance) {
    // Fields are written in a fixed order, with one provider get() per field. If a provider
    // throws, the fields before it are already set and the fields after it keep their previous
    // values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectListPickerRepo(instance, listPickerRepoProvider.get());
    injectMoshi(instance, moshiProvider.get());
    injectProgressViewFactory(instance, progressViewFactoryProvider.get());
    injectMarkdownUtils(instance, markdownUtilsProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment field must be visible from this package. There is
   * no null check, so passing null sets the field to null.
   */
  public static void injectViewModelFactory(ListPickerBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemingManager(ListPickerBottomSheetFragment instance,
      ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectListPickerRepo(ListPickerBottomSheetFragment instance,
      ListPickerRepo listPickerRepo) {
    instance.listPickerRepo = listPickerRepo;
  }

  public static void injectMoshi(ListPickerBottomSheetFragment instance,
      Moshi moshi) {
    instance.moshi = moshi;
  }

  public static void injectProgressViewFactory(ListPickerBottomSheetFragment instance,
      ProgressViewBuilderFactory progressViewFactory) {
    instance.progressViewFactory = progressViewFactory;
  }

  public static void injectMarkdownUtils(ListPickerBottomSheetFragment instance,
      MarkdownUtils markdownUtils) {
    instance.markdownUtils = markdownUtils;
  }
}
