package contextstore;

import android.content.Context;

import javax.inject.Provider;

/**
 * The app-wide store bound to the application context; one instance per process, reached through
 * {@link #from(Context)}.
 */
public final class ContextStore {

    private static volatile ContextStore instance;

    private final Context context;

    private ContextStore(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Gives the process-wide store, created on first use from the application context. */
    public static Provider<ContextStore> from(Context context) {
        return () -> {
            if (instance == null) {
                synchronized (ContextStore.class) {
                    if (instance == null) {
                        instance = new ContextStore(context);
                    }
                }
            }
            return instance;
        };
    }
}
