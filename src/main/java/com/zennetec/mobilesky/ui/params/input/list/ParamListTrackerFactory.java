package com.zennetec.mobilesky.ui.params.input.list;

import model.ThemeColors;

import lw.e_2;
import lw.k;

/**
 * Creates a RowSelectionCounter from the theme-colour provider on every get.
 */
public final class ParamListTrackerFactory implements e_2<RowSelectionCounter> {
  private final k<ThemeColors> dataProvider;

  public ParamListTrackerFactory(k<ThemeColors> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public RowSelectionCounter get() {
    // The provider itself is passed in rather than its value, so the counter can read the colours
    // later.
    return newInstance(dataProvider);
  }

  public static ParamListTrackerFactory create(k<ThemeColors> dataProvider) {
    return new ParamListTrackerFactory(dataProvider);
  }

  public static RowSelectionCounter newInstance(oy.b<ThemeColors> data) {
    return new RowSelectionCounter(data);
  }
}
