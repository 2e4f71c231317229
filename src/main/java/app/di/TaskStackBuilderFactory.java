/*
 * Supplies a TaskStackBuilder that NotificationSupport creates for the Context the provider
 * yields.
 */
package app.di;

import android.app.TaskStackBuilder;
import android.content.Context;

/** Provides a {@link TaskStackBuilder}. */
public final class TaskStackBuilderFactory implements dagger.internal.Factory<TaskStackBuilder> {
    private final dagger.internal.Provider<Context> contextProvider;

    public TaskStackBuilderFactory(dagger.internal.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static TaskStackBuilderFactory create(dagger.internal.Provider<Context> contextProvider) {
        return new TaskStackBuilderFactory(contextProvider);
    }

    @Override
    public TaskStackBuilder get() {
        return provideTaskStackBuilder(contextProvider.get());
    }

    public static TaskStackBuilder provideTaskStackBuilder(Context context) {
        // NotificationSupport calls TaskStackBuilder.create each time, so every get returns a new,
        // empty builder; the null check only enforces the provides contract.
        return dagger.internal.Preconditions.checkNotNullFromProvides(NotificationSupport.taskStackBuilder(context));
    }
}
