/*
 * Static-only helper that implements no Factory interface; callers pass the TabsActivity
 * themselves.
 */
package app.di;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.utils.ActionManager;

/** Provides an {@link ActionManager} for the tabs flow. */
public final class TabsActionManagerFactory {

    /**
     * Delegates to ActionManagerModule.TabsActionManagerProvider; a null manager throws.
     */
    public static ActionManager provideActionManager(TabsActivity activity) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ActionManagerModule.TabsActionManagerProvider.provideActionManager(activity));
    }
}
