/*
 * Builds a ThemeColorsImpl for dependency injection from the ThemingManager that the injected
 * provider supplies.
 */
package com.zennetec.nowchat.models;

import com.zennetec.nowchat.network.ThemingManager;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ThemeColorsImpl_Factory implements Factory<ThemeColorsImpl> {
  private final Provider<ThemingManager> themingManagerProvider;

  public ThemeColorsImpl_Factory(Provider<ThemingManager> themingManagerProvider) {
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public ThemeColorsImpl get() {
    // The ThemingManager is fetched during this call, so each get() builds a new ThemeColorsImpl
    // over whatever instance the provider returns at that moment.
    return newInstance(themingManagerProvider.get());
  }

  public static ThemeColorsImpl_Factory create(Provider<ThemingManager> themingManagerProvider) {
    return new ThemeColorsImpl_Factory(themingManagerProvider);
  }

  public static ThemeColorsImpl newInstance(ThemingManager themingManager) {
    return new ThemeColorsImpl(themingManager);
  }
}
