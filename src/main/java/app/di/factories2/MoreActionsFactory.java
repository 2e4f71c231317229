package app.di.factories2;

import actionitems.WayfindingMoreActions;
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem;
import java.util.List;
import lw.e_2;
import lw.j;
import lw.k;
import app.moreactions.MoreActionsStrings;

/**
 * Builds fentelin more actions from the strings and a list of selectable items.
 */
public final class MoreActionsFactory implements e_2<WayfindingMoreActions> {
  private final k<MoreActionsStrings> indexProvider;

  private final k<List<SelectableMoreActionItem>> actionsProvider;

  public MoreActionsFactory(k<MoreActionsStrings> indexProvider,
      k<List<SelectableMoreActionItem>> actionsProvider) {
    this.indexProvider = indexProvider;
    this.actionsProvider = actionsProvider;
  }

  public static MoreActionsFactory create(k<MoreActionsStrings> indexProvider,
      k<List<SelectableMoreActionItem>> actionsProvider) {
    return new MoreActionsFactory(indexProvider, actionsProvider);
  }

  /**
   * The list is passed as received; whether it is empty or copied is left to IndoorMapModule.
   */
  public static WayfindingMoreActions provideMoreActions(MoreActionsStrings index,
      List<SelectableMoreActionItem> actions) {
    return j.f(IndoorMapModule.INSTANCE.provideFentelinMoreActions(index, actions));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public WayfindingMoreActions get() {
    // Strings and list are resolved per call, so each result sees the list as yielded then.
    return provideMoreActions(indexProvider.get(), actionsProvider.get());
  }
}
