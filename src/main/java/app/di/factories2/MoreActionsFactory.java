/*
 * Produces a WayfindingMoreActionItemsProvider by passing MoreActionsStrings and a list of
 * SelectableMoreActionItem to IndoorMapModule.INSTANCE.provideFentelinMoreActions.
 */
package app.di.factories2;

import moreactions.WayfindingMoreActionItemsProvider;
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem;
import java.util.List;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.moreactions.MoreActionsStrings;

/**
 * Builds fentelin more actions from the strings and a list of selectable items.
 */
public final class MoreActionsFactory implements Factory<WayfindingMoreActionItemsProvider> {
  private final Provider<MoreActionsStrings> moreActionsStringsProvider;

  /**
   * Yields the whole list as one value, which this factory neither copies nor inspects, so an
   * empty list reaches the module unchanged.
   */
  private final Provider<List<SelectableMoreActionItem>> actionsProvider;

  public MoreActionsFactory(Provider<MoreActionsStrings> moreActionsStringsProvider,
      Provider<List<SelectableMoreActionItem>> actionsProvider) {
    this.moreActionsStringsProvider = moreActionsStringsProvider;
    this.actionsProvider = actionsProvider;
  }

  public static MoreActionsFactory create(Provider<MoreActionsStrings> moreActionsStringsProvider,
      Provider<List<SelectableMoreActionItem>> actionsProvider) {
    return new MoreActionsFactory(moreActionsStringsProvider, actionsProvider);
  }

  public static WayfindingMoreActionItemsProvider provideMoreActions(MoreActionsStrings moreActionsStrings,
      List<SelectableMoreActionItem> actions) {
    // Only the module's return value is null-checked, and both inputs are passed through without
    // checks.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideFentelinMoreActions(moreActionsStrings, actions));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public WayfindingMoreActionItemsProvider get() {
    // The strings are read before the list, and both are read again on each call.
    return provideMoreActions(moreActionsStringsProvider.get(), actionsProvider.get());
  }
}
