/*
 * Supplies the List of SelectableMoreActionItem values, with no inputs, from
 * IndoorMapModule.INSTANCE's provideMoreActionItemsList; create() returns a single shared factory
 * object.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem;
import java.util.List;
import dagger.internal.Factory;

public final class SelectableMoreActionItemsFactory implements Factory<List<SelectableMoreActionItem>> {
  public static SelectableMoreActionItemsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<SelectableMoreActionItem> provideSelectableMoreActionItems() {
    // The module method's name differs from this static method's. A null list throws
    // NullPointerException, while an empty list passes the check.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideMoreActionItemsList());
  }

  @Override
  public List<SelectableMoreActionItem> get() {
    return provideSelectableMoreActionItems();
  }

  private static final class InstanceHolder {
    static final SelectableMoreActionItemsFactory INSTANCE = new SelectableMoreActionItemsFactory();
  }
}
