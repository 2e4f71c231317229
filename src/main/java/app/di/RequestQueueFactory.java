package app.di;

/** Provides the shared request queue. */
public final class RequestQueueFactory implements dagger.internal.Factory<mx.a_2> {

    /**
     * Comes from AppProviders.requestQueue and is passed through lw.j.f.
     */
    public static mx.a_2 provideRequestQueue() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppProviders.requestQueue());
    }
}
