/*
 * Builds ErrorDialogFragment objects for Dagger in two stages: the no-argument constructor runs
 * first, then get() fills the fragment's injected fields from three providers. The supertype's
 * android injector is set before the fragment's own ThemingManager and UIInteractionHandler
 * fields. The field writes go through the static methods of ErrorDialogFragment_MembersInjector,
 * so both injection paths set these fields the same way.
 */
package com.zennetec.nowchat.ui;

import com.zennetec.nowchat.network.ThemingManager;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ErrorDialogFragment_Factory implements Factory<ErrorDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  public ErrorDialogFragment_Factory(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
  }

  @Override
  public ErrorDialogFragment get() {
    ErrorDialogFragment instance = newInstance();
    // The DaggerAppCompatDialogFragment supertype needs its injector too, or its own injection step would
    // find it null.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each provider is asked afresh on every get(), so whether fragments share a ThemingManager or
    // UIInteractionHandler depends only on how those providers are bound.
    ErrorDialogFragment_MembersInjector.injectThemingManager(instance, themingManagerProvider.get());
    ErrorDialogFragment_MembersInjector.injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    return instance;
  }

  /**
   * Unlike the dependency-free factories, create() returns a new factory on every call rather than
   * a shared holder instance.
   */
  public static ErrorDialogFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ThemingManager> themingManagerProvider,
      Provider<UIInteractionHandler> uiInteractionHandlerProvider) {
    return new ErrorDialogFragment_Factory(androidInjectorProvider, themingManagerProvider, uiInteractionHandlerProvider);
  }

  /**
   * Runs only the constructor, so a caller using this directly gets a fragment whose three
   * injected fields are still unset.
   */
  public static ErrorDialogFragment newInstance() {
    return new ErrorDialogFragment();
  }
}
