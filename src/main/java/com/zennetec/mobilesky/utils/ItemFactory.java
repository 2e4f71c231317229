/*
 * Dagger factory that builds an IndoorMapReservationWrapperViewModel from a ThemeColorsLiveData.
 * The provider is resolved anew in each get, so every call returns a separate view model.
 */
package com.zennetec.mobilesky.utils;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.model.ThemeColorsLiveData;

public final class ItemFactory implements Factory<IndoorMapReservationWrapperViewModel> {
  private final Provider<ThemeColorsLiveData> contextProvider;

  public ItemFactory(Provider<ThemeColorsLiveData> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IndoorMapReservationWrapperViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static ItemFactory create(Provider<ThemeColorsLiveData> contextProvider) {
    return new ItemFactory(contextProvider);
  }

  /**
   * Skips the provider when the ThemeColorsLiveData is already at hand.
   */
  public static IndoorMapReservationWrapperViewModel newInstance(ThemeColorsLiveData themeColorsLiveData) {
    return new IndoorMapReservationWrapperViewModel(themeColorsLiveData);
  }
}
