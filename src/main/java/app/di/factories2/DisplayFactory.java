package app.di.factories2;

import lw.e_2;
import lw.j;
import lw.k;
import indoor.map.ui.DirectionModesMapper;
import app.moreactions.MoreActionsStrings;

/**
 * Builds the route preference mapper from the action strings.
 */
public final class DisplayFactory implements e_2<DirectionModesMapper> {
  private final k<MoreActionsStrings> indexProvider;

  public DisplayFactory(k<MoreActionsStrings> indexProvider) {
    this.indexProvider = indexProvider;
  }

  public static DisplayFactory create(k<MoreActionsStrings> indexProvider) {
    return new DisplayFactory(indexProvider);
  }

  /**
   * Static form; the strings go to provideGetWelmeNoUiModels unchanged.
   */
  public static DirectionModesMapper provideDisplay(MoreActionsStrings index) {
    return j.f(IndoorMapModule.INSTANCE.provideGetWelmeNoUiModels(index));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public DirectionModesMapper get() {
    // Strings are resolved on every call.
    return provideDisplay(indexProvider.get());
  }
}
