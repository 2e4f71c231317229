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
  private final Provider<MoreActionsStrings> indexProvider;

  private final Provider<List<SelectableMoreActionItem>> actionsProvider;

  public MoreActionsFactory(Provider<MoreActionsStrings> indexProvider,
      Provider<List<SelectableMoreActionItem>> actionsProvider) {
    this.indexProvider = indexProvider;
    this.actionsProvider = actionsProvider;
  }

  public static MoreActionsFactory create(Provider<MoreActionsStrings> indexProvider,
      Provider<List<SelectableMoreActionItem>> actionsProvider) {
    return new MoreActionsFactory(indexProvider, actionsProvider);
  }

  /**
   * The list is passed as received; whether it is empty or copied is left to IndoorMapModule.
   */
  public static WayfindingMoreActionItemsProvider provideMoreActions(MoreActionsStrings index,
      List<SelectableMoreActionItem> actions) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideFentelinMoreActions(index, actions));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public WayfindingMoreActionItemsProvider get() {
    // Strings and list are resolved per call, so each result sees the list as yielded then.
    return provideMoreActions(indexProvider.get(), actionsProvider.get());
  }
}
