package app.di.factories2;

import moreactions.GetReservationsMoreActionItems;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.moreactions.MoreActionsStrings;

/**
 * Builds the floors action items from the action strings.
 */
public final class RendererFactory implements Factory<GetReservationsMoreActionItems> {
  private final Provider<MoreActionsStrings> indexProvider;

  public RendererFactory(Provider<MoreActionsStrings> indexProvider) {
    this.indexProvider = indexProvider;
  }

  public static RendererFactory create(Provider<MoreActionsStrings> indexProvider) {
    return new RendererFactory(indexProvider);
  }

  /**
   * Static form; the strings go to provideGetFloorsMoreActionItems unchanged.
   */
  public static GetReservationsMoreActionItems provideRenderer(MoreActionsStrings index) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideGetFloorsMoreActionItems(index));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GetReservationsMoreActionItems get() {
    // Strings are resolved on every call.
    return provideRenderer(indexProvider.get());
  }
}
