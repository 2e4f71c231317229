/*
 * Dagger factory that builds a new BottomTabsManager from a MoreTabLanguageChangeUseCase on every
 * get(). create wraps a provider, and newModel builds one directly from an instance.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import dagger.internal.Factory;
import dagger.internal.Provider;

import usecase.MoreTabLanguageChangeUseCase;

public final class TabModelFactory implements Factory<BottomTabsManager> {
  private final Provider<MoreTabLanguageChangeUseCase> languageChangeUseCaseProvider;

  public TabModelFactory(Provider<MoreTabLanguageChangeUseCase> languageChangeUseCaseProvider) {
    this.languageChangeUseCaseProvider = languageChangeUseCaseProvider;
  }

  /**
   * The use case is resolved on each call, so two get() calls yield two managers.
   */
  @Override
  public BottomTabsManager get() {
    return newModel(languageChangeUseCaseProvider.get());
  }

  public static TabModelFactory create(Provider<MoreTabLanguageChangeUseCase> languageChangeUseCaseProvider) {
    return new TabModelFactory(languageChangeUseCaseProvider);
  }

  public static BottomTabsManager newModel(MoreTabLanguageChangeUseCase languageChangeUseCase) {
    return new BottomTabsManager(languageChangeUseCase);
  }
}
