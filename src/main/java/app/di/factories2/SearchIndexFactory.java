package app.di.factories2;

import moreactions.EditStartLocationMoreActionItemsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.moreactions.MoreActionsStrings;

/**
 * Builds the edit start location action items from the action strings.
 */
public final class SearchIndexFactory implements Factory<EditStartLocationMoreActionItemsProvider> {
  private final Provider<MoreActionsStrings> indexProvider;

  public SearchIndexFactory(Provider<MoreActionsStrings> indexProvider) {
    this.indexProvider = indexProvider;
  }

  public static SearchIndexFactory create(Provider<MoreActionsStrings> indexProvider) {
    return new SearchIndexFactory(indexProvider);
  }

  /**
   * Static form for callers that already hold the strings.
   */
  public static EditStartLocationMoreActionItemsProvider provideSearchIndex(
      MoreActionsStrings index) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideMoreActionItemsUseCase(index));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public EditStartLocationMoreActionItemsProvider get() {
    // Resolves the strings on every call before building.
    return provideSearchIndex(indexProvider.get());
  }
}
