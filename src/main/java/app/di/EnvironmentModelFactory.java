/*
 * Supplies an EnvironmentModel created by the static AppModule.createDemoEnvironment from the
 * Resources the provider yields; no module instance is held.
 */
package app.di;

import android.content.res.Resources;

import com.zennetec.sdk.auth.environments.EnvironmentModel;

/** Provides an {@link EnvironmentModel} from resources. */
public final class EnvironmentModelFactory implements dagger.internal.Factory<EnvironmentModel> {

    private final dagger.internal.Provider<Resources> resourcesProvider;

    public EnvironmentModelFactory(dagger.internal.Provider<Resources> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static EnvironmentModelFactory create(dagger.internal.Provider<Resources> resourcesProvider) {
        return new EnvironmentModelFactory(resourcesProvider);
    }

    public static EnvironmentModel provideEnvironmentModel(Resources resources) {
        // Unlike most providers in this package, the result is not passed through
        // checkNotNullFromProvides, so a null from createDemoEnvironment would reach the injection
        // site.
        return AppModule.createDemoEnvironment(resources);
    }

    @Override
    public EnvironmentModel get() {
        return provideEnvironmentModel(resourcesProvider.get());
    }
}
