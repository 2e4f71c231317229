/*
 * Supplies an ActionManager built by ActionManagerModule.SingleTabActionManagerProvider for the
 * SingleTabActivity the provider yields, so each manager is built for that activity instance.
 */
package app.di;

import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.mobilesky.utils.ActionManager;

/** Provides an {@link ActionManager} for the single-tab flow. */
public final class SingleTabActionManagerFactory implements dagger.internal.Factory<ActionManager> {
    private final dagger.internal.Provider<SingleTabActivity> activityProvider;

    public SingleTabActionManagerFactory(dagger.internal.Provider<SingleTabActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static SingleTabActionManagerFactory create(dagger.internal.Provider<SingleTabActivity> activityProvider) {
        return new SingleTabActionManagerFactory(activityProvider);
    }

    @Override
    public ActionManager get() {
        // The activity is fetched on every call and a manager is requested for it.
        return provideActionManager(activityProvider.get());
    }

    public static ActionManager provideActionManager(SingleTabActivity activity) {
        // A null manager makes checkNotNullFromProvides throw instead of being injected.
        return dagger.internal.Preconditions.checkNotNullFromProvides(ActionManagerModule.SingleTabActionManagerProvider.provideActionManager(activity));
    }
}
