/*
 * Fills EmptyFragment's themeProvider field for Dagger. injectMembers takes the value from an
 * outer provider and passes it to injectProvider, which writes the package-visible field directly.
 */
package com.zennetec.mobilesky.ui.documents.templates.embedded;

import app.model.ThemeColors;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EmptyFragmentMembersInjector implements MembersInjector<EmptyFragment> {
  /**
   * An outer provider whose value is itself a Provider. The fragment keeps the inner one and
   * resolves ThemeColors from it later.
   */
  private final javax.inject.Provider<Provider<ThemeColors>> providerProvider;

  public EmptyFragmentMembersInjector(javax.inject.Provider<Provider<ThemeColors>> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public void injectMembers(EmptyFragment instance) {
    injectProvider(instance, providerProvider.get());
  }

  public static void injectProvider(EmptyFragment instance, Provider<ThemeColors> provider) {
    instance.themeProvider = provider;
  }
}
