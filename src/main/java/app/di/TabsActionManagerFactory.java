package app.di;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.utils.ActionManager;

/** Provides an {@link ActionManager} for the tabs flow. */
public final class TabsActionManagerFactory implements lw.e_2<ActionManager> {

    /**
     * Delegates to the tabs provider for the given activity; only a static form exists here.
     */
    public static ActionManager provideActionManager(TabsActivity activity) {
        return lw.j.f(ActionManagerModule.TabsActionManagerProvider.provideActionManager(activity));
    }
}
