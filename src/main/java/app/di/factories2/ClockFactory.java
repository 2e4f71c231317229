package app.di.factories2;

import accessibility3.TopSheetDescriptionFactory;
import lw.e_2;
import lw.j;

/**
 * Stateless factory for the top sheet description factory.
 */
public final class ClockFactory implements e_2<TopSheetDescriptionFactory> {
  public static TopSheetDescriptionFactory provideClock() {
    return j.f(IndoorMapModule.INSTANCE.provideAccessibilityTextFormatter());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public TopSheetDescriptionFactory get() {
    // Delegates to the static method on every call.
    return provideClock();
  }
}
