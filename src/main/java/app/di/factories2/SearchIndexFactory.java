package app.di.factories2;

import actionitems.EditStartLocationMoreActionItemsProvider;
import lw.e_2;
import lw.j;
import lw.k;
import app.moreactions.MoreActionsStrings;

/**
 * Builds the edit start location action items from the action strings.
 */
public final class SearchIndexFactory implements e_2<EditStartLocationMoreActionItemsProvider> {
  private final k<MoreActionsStrings> indexProvider;

  public SearchIndexFactory(k<MoreActionsStrings> indexProvider) {
    this.indexProvider = indexProvider;
  }

  public static SearchIndexFactory create(k<MoreActionsStrings> indexProvider) {
    return new SearchIndexFactory(indexProvider);
  }

  /**
   * Static form for callers that already hold the strings.
   */
  public static EditStartLocationMoreActionItemsProvider provideSearchIndex(
      MoreActionsStrings index) {
    return j.f(IndoorMapModule.INSTANCE.provideMoreActionItemsUseCase(index));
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
