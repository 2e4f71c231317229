/*
 * Supplies the WorkerFactoryRegistry returned by WorkManagerSupport.Companion.getTaskExecutor(),
 * asking for it again on every get(). The factory itself is a lazily created singleton.
 */
package app.work2;

import app.work.WorkerFactoryRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskRunnerProvider implements Factory<WorkerFactoryRegistry> {

    private static final class InstanceHolder {
        private static final TaskRunnerProvider instance = new TaskRunnerProvider();
    }

    public static TaskRunnerProvider getInstance() {
        return TaskRunnerProvider.InstanceHolder.instance;
    }

    public static WorkerFactoryRegistry newInstance() {
        WorkerFactoryRegistry registry = WorkManagerSupport.Companion.getTaskExecutor();
        // checkNotNullFromProvides throws if the registry is null. A missing registry therefore
        // fails here, when first requested, rather than later where it is used.
        return Preconditions.checkNotNullFromProvides(registry);
    }

    @Override
    public WorkerFactoryRegistry get() {
        return newInstance();
    }
}
