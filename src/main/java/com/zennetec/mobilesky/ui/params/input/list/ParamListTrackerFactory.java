/*
 * Builds RowSelectionCounter instances for dependency injection. get() passes the ThemeColors
 * provider itself, not a resolved ThemeColors value, to the counter's constructor. create() only
 * wraps a provider, and newInstance() is the direct construction path that get() goes through.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import app.model.ThemeColors;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ParamListTrackerFactory implements Factory<RowSelectionCounter> {
  private final Provider<ThemeColors> dataProvider;

  public ParamListTrackerFactory(Provider<ThemeColors> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public RowSelectionCounter get() {
    return newInstance(dataProvider);
  }

  public static ParamListTrackerFactory create(Provider<ThemeColors> dataProvider) {
    return new ParamListTrackerFactory(dataProvider);
  }

  public static RowSelectionCounter newInstance(javax.inject.Provider<ThemeColors> data) {
    return new RowSelectionCounter(data);
  }
}
