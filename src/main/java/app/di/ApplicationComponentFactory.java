package app.di;

import android.content.Context;

import app.component.ApplicationComponent;

/** Provides the {@link ApplicationComponent} for notification support. */
public final class ApplicationComponentFactory implements lw.e_2<ApplicationComponent> {

    private final lw.k<Context> contextProvider;

    public ApplicationComponentFactory(lw.k<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ApplicationComponentFactory create(lw.k<Context> contextProvider) {
        return new ApplicationComponentFactory(contextProvider);
    }

    /**
     * Resolves through NotificationSupport, which always uses the application context, so any
     * context gives the app component.
     */
    public static ApplicationComponent provideApplicationComponent(Context context) {
        return lw.j.f(NotificationSupport.applicationComponent(context));
    }

    @Override
    public ApplicationComponent get() {
        // The context is resolved from the provider on every call.
        return provideApplicationComponent(contextProvider.get());
    }
}
