/*
 * Supplies the AppComponent by reading it off the application context through
 * NotificationSupport.applicationComponent, for whatever Context the provider yields.
 */
package app.di;

import android.content.Context;

import app.di5.AppComponent;

/** Provides the {@link AppComponent} for notification support. */
public final class ApplicationComponentFactory implements dagger.internal.Factory<AppComponent> {

    private final dagger.internal.Provider<Context> contextProvider;

    public ApplicationComponentFactory(dagger.internal.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ApplicationComponentFactory create(dagger.internal.Provider<Context> contextProvider) {
        return new ApplicationComponentFactory(contextProvider);
    }

    public static AppComponent provideApplicationComponent(Context context) {
        // checkNotNullFromProvides throws if the component is null, so only a non-null
        // AppComponent leaves this method; the cast inside NotificationSupport needs the
        // application context to be a SkyNowApp.
        return dagger.internal.Preconditions.checkNotNullFromProvides(NotificationSupport.applicationComponent(context));
    }

    @Override
    public AppComponent get() {
        return provideApplicationComponent(contextProvider.get());
    }
}
