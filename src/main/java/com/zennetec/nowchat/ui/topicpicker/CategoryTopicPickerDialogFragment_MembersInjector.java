package com.zennetec.nowchat.ui.topicpicker;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.viewmodel.ViewModelFactory;

import cv.a;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.e;

import nt.b;

/**
 * Fills the injectable fields of a topic picker dialog from its providers, one fresh get() per
 * field on each injection.
 */
public final class CategoryTopicPickerDialogFragment_MembersInjector implements b<CategoryTopicPickerDialogFragment> {
  private final a<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final a<CategoryTopicPickerListAdapter> topicPickerListAdapterProvider;

  private final a<ThemingManager> themingManagerProvider;

  private final a<UIInteractionHandler> uiInteractionHandlerProvider;

  private final a<ViewModelFactory> viewModelFactoryProvider;

  @Override
  public void injectMembers(CategoryTopicPickerDialogFragment instance) {
    // Sets the Android injector first, so the dispatching injector is present before the
    // fragment's own fields are assigned.
    e.a(instance, androidInjectorProvider.get());
    // Each get() call may return a new object or a shared one, depending on how the provider was
    // bound.
    injectTopicPickerListAdapter(instance, topicPickerListAdapterProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Providers are stored, not resolved, so nothing is created until injectMembers runs.
   */
  public CategoryTopicPickerDialogFragment_MembersInjector(
      a<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      a<CategoryTopicPickerListAdapter> topicPickerListAdapterProvider,
      a<ThemingManager> themingManagerProvider,
      a<UIInteractionHandler> uiInteractionHandlerProvider,
      a<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.topicPickerListAdapterProvider = topicPickerListAdapterProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point that wraps the five providers in a new injector each call.
   */
  public static b<CategoryTopicPickerDialogFragment> create(
      a<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      a<CategoryTopicPickerListAdapter> topicPickerListAdapterProvider,
      a<ThemingManager> themingManagerProvider,
      a<UIInteractionHandler> uiInteractionHandlerProvider,
      a<ViewModelFactory> viewModelFactoryProvider) {
    return new CategoryTopicPickerDialogFragment_MembersInjector(androidInjectorProvider, topicPickerListAdapterProvider, themingManagerProvider, uiInteractionHandlerProvider, viewModelFactoryProvider);
  }

  /**
   * Static setters write package-visible fields directly, so the fields must not be private.
   */
  public static void injectThemingManager(CategoryTopicPickerDialogFragment instance,
      ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectTopicPickerListAdapter(CategoryTopicPickerDialogFragment instance,
      CategoryTopicPickerListAdapter topicPickerListAdapter) {
    instance.topicPickerListAdapter = topicPickerListAdapter;
  }

  public static void injectUiInteractionHandler(CategoryTopicPickerDialogFragment instance,
      UIInteractionHandler uiInteractionHandler) {
    instance.uiInteractionHandler = uiInteractionHandler;
  }

  public static void injectViewModelFactory(CategoryTopicPickerDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
