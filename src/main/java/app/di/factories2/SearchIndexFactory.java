/*
 * Supplies an EditStartLocationMoreActionItemsProvider by passing MoreActionsStrings to
 * IndoorMapModule.INSTANCE.provideMoreActionItemsUseCase. EditStartLocationPresenterFactory takes
 * this type as one of its nine inputs.
 */
package app.di.factories2;

import moreactions.EditStartLocationMoreActionItemsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.moreactions.MoreActionsStrings;

public final class SearchIndexFactory implements Factory<EditStartLocationMoreActionItemsProvider> {
  /**
   * Read only inside get().
   */
  private final Provider<MoreActionsStrings> moreActionsStringsProvider;

  public SearchIndexFactory(Provider<MoreActionsStrings> moreActionsStringsProvider) {
    this.moreActionsStringsProvider = moreActionsStringsProvider;
  }

  public static SearchIndexFactory create(Provider<MoreActionsStrings> moreActionsStringsProvider) {
    return new SearchIndexFactory(moreActionsStringsProvider);
  }

  public static EditStartLocationMoreActionItemsProvider provideSearchIndex(
      MoreActionsStrings moreActionsStrings) {
    // A null result throws NullPointerException, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideMoreActionItemsUseCase(moreActionsStrings));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public EditStartLocationMoreActionItemsProvider get() {
    // The strings are read again on every call.
    return provideSearchIndex(moreActionsStringsProvider.get());
  }
}
