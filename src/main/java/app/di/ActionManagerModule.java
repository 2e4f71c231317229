/*
 * Supplies a CompositeDisposable and ActionManager objects for a TabsActivity or a
 * SingleTabActivity; every method is static and builds a new object on each call, with nothing
 * cached.
 */
package app.di;

import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.utils.ActionManager;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class ActionManagerModule {
  static CompositeDisposable newCompositeDisposable() {
    return new CompositeDisposable();
  }

  static class TabsActionManagerProvider {
    public static ActionManager provideActionManager(TabsActivity activity) {
      return new ActionManager(activity);
    }
  }

  /**
   * Mirrors TabsActionManagerProvider, but accepts a SingleTabActivity instead.
   */
  static class SingleTabActionManagerProvider {
    public static ActionManager provideActionManager(SingleTabActivity activity) {
      return new ActionManager(activity);
    }
  }
}
