package app.di.factories2;

import actionitems.GetFloorsMoreActionItems;
import lw.e_2;
import lw.j;
import lw.k;
import app.moreactions.MoreActionsStrings;

/**
 * Builds the floors action items from the action strings.
 */
public final class RendererFactory implements e_2<GetFloorsMoreActionItems> {
  private final k<MoreActionsStrings> indexProvider;

  public RendererFactory(k<MoreActionsStrings> indexProvider) {
    this.indexProvider = indexProvider;
  }

  public static RendererFactory create(k<MoreActionsStrings> indexProvider) {
    return new RendererFactory(indexProvider);
  }

  /**
   * Static form; the strings go to provideGetFloorsMoreActionItems unchanged.
   */
  public static GetFloorsMoreActionItems provideRenderer(MoreActionsStrings index) {
    return j.f(IndoorMapModule.INSTANCE.provideGetFloorsMoreActionItems(index));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GetFloorsMoreActionItems get() {
    // Strings are resolved on every call.
    return provideRenderer(indexProvider.get());
  }
}
