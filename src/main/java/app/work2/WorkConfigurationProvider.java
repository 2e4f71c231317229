/*
 * Builds the WorkManager Configuration from an int taken from a Provider<Integer>. get() resolves
 * the count, unboxes it and hands it to WorkManagerSupport.Companion.createConfiguration, then
 * rejects a null result.
 */
package app.work2;

import androidx.work.Configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WorkConfigurationProvider implements Factory<Configuration> {

    private final Provider<Integer> countProvider;

    public WorkConfigurationProvider(Provider<Integer> provider) {
        this.countProvider = provider;
    }

    public static WorkConfigurationProvider create(Provider<Integer> provider) {
        WorkConfigurationProvider factory = new WorkConfigurationProvider(provider);
        return factory;
    }

    public static Configuration createConfiguration(int cnt) {
        Configuration cfg = WorkManagerSupport.Companion.createConfiguration(cnt);
        // A null Configuration throws here, so consumers of this factory never receive null.
        return Preconditions.checkNotNullFromProvides(cfg);
    }

    @Override
    public Configuration get() {
        // Unboxing happens on this line: a null from the provider throws NullPointerException
        // before createConfiguration runs.
        int cnt = countProvider.get();
        return createConfiguration(cnt);
    }
}
