package app.di;

import android.app.TaskStackBuilder;
import android.content.Context;

/** Provides a {@link TaskStackBuilder}. */
public final class TaskStackBuilderFactory implements dagger.internal.Factory<TaskStackBuilder> {

    /**
     * A new builder is created for the given context on each call.
     */
    public static TaskStackBuilder provideTaskStackBuilder(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NotificationSupport.taskStackBuilder(context));
    }
}
