package app.di;

import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.mobilesky.utils.ActionManager;

/** Provides an {@link ActionManager} for the single-tab flow. */
public final class SingleTabActionManagerFactory implements dagger.internal.Factory<ActionManager> {

    /**
     * Delegates to the single-tab provider for the given activity. No instance form exists here,
     * so callers use this static method.
     */
    public static ActionManager provideActionManager(SingleTabActivity activity) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ActionManagerModule.SingleTabActionManagerProvider.provideActionManager(activity));
    }
}
