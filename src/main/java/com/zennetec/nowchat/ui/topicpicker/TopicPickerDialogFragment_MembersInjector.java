/*
 * Fills a TopicPickerDialogFragment's fields for Dagger. create or the constructor stores five
 * providers. injectMembers first sets the android injector in the DaggerAppCompatDialogFragment
 * base class, then resolves the theming manager, UI interaction handler, list adapter and view
 * model factory and writes each one through its own static method. Those static methods set one
 * field each and can be called alone.
 */
package com.zennetec.nowchat.ui.topicpicker;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import dagger.internal.Provider;

public final class TopicPickerDialogFragment_MembersInjector implements MembersInjector<TopicPickerDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  /**
   * Provides a TopicPickerListAdapter, which is stored in the fragment field named
   * topicCategoryListAdapter.
   */
  private final Provider<TopicPickerListAdapter> topicCategoryListAdapterProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Stores the providers only; their get methods run later, once for each call to injectMembers.
   */
  public TopicPickerDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<TopicPickerListAdapter> topicCategoryListAdapterProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.topicCategoryListAdapterProvider = topicCategoryListAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TopicPickerDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider,
      Provider<TopicPickerListAdapter> topicCategoryListAdapterProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TopicPickerDialogFragment_MembersInjector(androidInjectorProvider, themingManagerProvider, uiInteractionHandlerProvider, topicCategoryListAdapterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TopicPickerDialogFragment instance) {
    // The base class field is filled through DaggerAppCompatDialogFragment's own injector before
    // the fragment's fields.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    // Resolves a new adapter for this fragment on each injection unless the provider is scoped to
    // reuse one.
    injectTopicCategoryListAdapter(instance, topicCategoryListAdapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectThemingManager(TopicPickerDialogFragment instance,
      ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  /**
   * Assigns directly to the field, so it has to be visible from this package; a null argument is
   * stored as given.
   */
  public static void injectTopicCategoryListAdapter(TopicPickerDialogFragment instance,
      TopicPickerListAdapter topicCategoryListAdapter) {
    instance.topicCategoryListAdapter = topicCategoryListAdapter;
  }

  public static void injectUiInteractionHandler(TopicPickerDialogFragment instance,
      UIInteractionHandler uiInteractionHandler) {
    instance.uiInteractionHandler = uiInteractionHandler;
  }

  public static void injectViewModelFactory(TopicPickerDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
