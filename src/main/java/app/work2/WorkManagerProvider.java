package app.work2;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkManagerProvider implements Factory<WorkManager> {

    /**
     * Delegates to WorkModule and passes the result through Preconditions.f before returning it.
     */
    public static WorkManager provideWorkManager(Application app, Configuration cfg) {
        WorkModule module = WorkModule.instance;
        WorkManager result = module.buildWorkManager(app, cfg);

        return Preconditions.checkNotNullFromProvides(result);
    }
}
