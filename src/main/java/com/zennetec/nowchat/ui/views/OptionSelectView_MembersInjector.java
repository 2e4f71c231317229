/*
 * Assigns dependencies to the fields of an existing OptionSelectView and never creates the view
 * itself. injectMembers pulls one value from each of four providers and sets, in order, the
 * Markdown utilities, the OptionSelectViewAdapter, the theming manager and the coroutine
 * dispatcher. Each static setter writes one field and can be called alone by code that already
 * holds the value.
 */
package com.zennetec.nowchat.ui.views;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.utilities.MarkdownUtils;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class OptionSelectView_MembersInjector implements MembersInjector<OptionSelectView> {
  private final Provider<MarkdownUtils> markdownUtilsProvider;

  /**
   * Getting a value from this provider may build an adapter, which needs its own six dependencies,
   * so injectMembers can start that whole chain.
   */
  private final Provider<OptionSelectViewAdapter> optionSelectViewAdapterProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public OptionSelectView_MembersInjector(Provider<MarkdownUtils> markdownUtilsProvider,
      Provider<OptionSelectViewAdapter> optionSelectViewAdapterProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.markdownUtilsProvider = markdownUtilsProvider;
    this.optionSelectViewAdapterProvider = optionSelectViewAdapterProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<OptionSelectView> create(
      Provider<MarkdownUtils> markdownUtilsProvider,
      Provider<OptionSelectViewAdapter> optionSelectViewAdapterProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new OptionSelectView_MembersInjector(markdownUtilsProvider, optionSelectViewAdapterProvider, themingManagerProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(OptionSelectView instance) {
    injectMarkdownUtils(instance, markdownUtilsProvider.get());
    // The adapter is assigned right after markdownUtils; view code that reads these fields is only
    // guaranteed all four once injectMembers returns.
    injectOptionSelectViewAdapter(instance, optionSelectViewAdapterProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  public static void injectMarkdownUtils(OptionSelectView instance, MarkdownUtils markdownUtils) {
    instance.markdownUtils = markdownUtils;
  }

  public static void injectOptionSelectViewAdapter(
      OptionSelectView instance, OptionSelectViewAdapter optionSelectViewAdapter) {
    instance.optionSelectViewAdapter = optionSelectViewAdapter;
  }

  public static void injectThemingManager(
      OptionSelectView instance, ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectDispatcher(OptionSelectView instance, CoroutineDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
