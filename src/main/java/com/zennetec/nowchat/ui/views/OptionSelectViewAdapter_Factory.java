/*
 * Supplies OptionSelectViewAdapter objects through constructor injection with six dependencies:
 * Markdown utilities, the theming manager, a coroutine dispatcher, a ProgressViewBuilderFactory, a
 * ListPickerRepo and Resources. Each get() fetches one value from every provider and passes them
 * to newInstance, which calls the adapter's constructor. The ProgressViewBuilderFactory is itself
 * a factory whose create(Context) returns a ProgressViewProvider, so the Context is supplied later
 * by whoever calls it.
 */
package com.zennetec.nowchat.ui.views;

import android.content.res.Resources;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.repo.ListPickerRepo;
import com.zennetec.nowchat.utilities.MarkdownUtils;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OptionSelectViewAdapter_Factory implements Factory<OptionSelectViewAdapter> {
  private final Provider<MarkdownUtils> markdownUtilsProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Holds the builder factory rather than a ProgressViewProvider, because building a provider
   * needs a Context argument that none of this factory's providers supply.
   */
  private final Provider<ProgressViewBuilderFactory> progressViewFactoryProvider;

  private final Provider<ListPickerRepo> listPickerRepoProvider;

  private final Provider<Resources> resourcesProvider;

  public OptionSelectViewAdapter_Factory(Provider<MarkdownUtils> markdownUtilsProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ProgressViewBuilderFactory> progressViewFactoryProvider,
      Provider<ListPickerRepo> listPickerRepoProvider, Provider<Resources> resourcesProvider) {
    this.markdownUtilsProvider = markdownUtilsProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.progressViewFactoryProvider = progressViewFactoryProvider;
    this.listPickerRepoProvider = listPickerRepoProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public OptionSelectViewAdapter get() {
    // Arguments are fetched left to right in the constructor's parameter order, so the order here
    // decides which provider runs first.
    return newInstance(markdownUtilsProvider.get(), themingManagerProvider.get(), dispatcherProvider.get(), progressViewFactoryProvider.get(), listPickerRepoProvider.get(), resourcesProvider.get());
  }

  public static OptionSelectViewAdapter_Factory create(
      Provider<MarkdownUtils> markdownUtilsProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ProgressViewBuilderFactory> progressViewFactoryProvider,
      Provider<ListPickerRepo> listPickerRepoProvider, Provider<Resources> resourcesProvider) {
    return new OptionSelectViewAdapter_Factory(markdownUtilsProvider, themingManagerProvider, dispatcherProvider, progressViewFactoryProvider, listPickerRepoProvider, resourcesProvider);
  }

  public static OptionSelectViewAdapter newInstance(MarkdownUtils markdownUtils,
      ThemingManager themingManager, CoroutineDispatcher dispatcher,
      ProgressViewBuilderFactory progressViewFactory, ListPickerRepo listPickerRepo,
      Resources resources) {
    return new OptionSelectViewAdapter(markdownUtils, themingManager, dispatcher, progressViewFactory, listPickerRepo, resources);
  }
}
