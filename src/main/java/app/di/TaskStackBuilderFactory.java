package app.di;

import android.app.TaskStackBuilder;
import android.content.Context;

/** Provides a {@link TaskStackBuilder}. */
public final class TaskStackBuilderFactory implements lw.e_2<TaskStackBuilder> {

    /**
     * A new builder is created for the given context on each call.
     */
    public static TaskStackBuilder provideTaskStackBuilder(Context context) {
        return lw.j.f(NotificationSupport.taskStackBuilder(context));
    }
}
