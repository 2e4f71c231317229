/*
 * Supplies the WorkManager. get() resolves the Application and then the Configuration and passes
 * both to WorkManagerSupport.Companion.getWorkManager. A null result is rejected at once, so
 * consumers of this factory never receive null.
 */
package app.work2;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkManagerProvider implements Factory<WorkManager> {

    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<Configuration> configurationProvider;

    public WorkManagerProvider(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<Configuration> configurationProvider) {
        this.applicationProvider = applicationProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public WorkManager get() {
        return provideWorkManager(applicationProvider.get(), configurationProvider.get());
    }

    /**
     * Static, so the same setup can run with an Application and a Configuration already in hand,
     * without providers.
     */
    public static WorkManager provideWorkManager(Application app, Configuration cfg) {
        WorkManagerSupport.Companion module = WorkManagerSupport.Companion;
        WorkManager result = module.getWorkManager(app, cfg);

        // Throws if getWorkManager returned null.
        return Preconditions.checkNotNullFromProvides(result);
    }
}
