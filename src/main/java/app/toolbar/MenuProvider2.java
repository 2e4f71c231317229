package app.toolbar;

import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager;

import javax.inject.Provider;

/**
 * Supplies the screen stack manager used by the dynamic menu.
 */
public interface MenuProvider2 {

    /**
     * Returns a provider, so callers can resolve the stack manager lazily rather than at injection
     * time.
     */
    Provider<ScreenStackManager> provideMenu();
}
