/*
 * Supplies a TopSheetDescriptionFactory from
 * IndoorMapModule.INSTANCE.provideAccessibilityTextFormatter and needs no inputs.
 */
package app.di.factories2;

import accessibility3.TopSheetDescriptionFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Has no fields and no getInstance or create method, so instances come from the default
 * constructor.
 */
public final class ClockFactory implements Factory<TopSheetDescriptionFactory> {
  public static TopSheetDescriptionFactory provideClock() {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideAccessibilityTextFormatter());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public TopSheetDescriptionFactory get() {
    return provideClock();
  }
}
