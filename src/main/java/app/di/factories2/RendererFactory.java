/*
 * Supplies a GetReservationsMoreActionItems built by
 * IndoorMapModule.INSTANCE.provideGetFloorsMoreActionItems from the MoreActionsStrings its
 * provider yields.
 */
package app.di.factories2;

import moreactions.GetReservationsMoreActionItems;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.moreactions.MoreActionsStrings;

public final class RendererFactory implements Factory<GetReservationsMoreActionItems> {
  /**
   * This is the only input, and it is read inside get() and never at construction.
   */
  private final Provider<MoreActionsStrings> moreActionsStringsProvider;

  public RendererFactory(Provider<MoreActionsStrings> moreActionsStringsProvider) {
    this.moreActionsStringsProvider = moreActionsStringsProvider;
  }

  public static RendererFactory create(Provider<MoreActionsStrings> moreActionsStringsProvider) {
    return new RendererFactory(moreActionsStringsProvider);
  }

  public static GetReservationsMoreActionItems provideRenderer(MoreActionsStrings moreActionsStrings) {
    // The module result is null-checked, and a null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideGetFloorsMoreActionItems(moreActionsStrings));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GetReservationsMoreActionItems get() {
    // The strings are read again and the module is called again on every call.
    return provideRenderer(moreActionsStringsProvider.get());
  }
}
