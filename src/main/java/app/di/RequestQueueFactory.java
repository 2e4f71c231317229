package app.di;

/** Provides the shared request queue. */
public final class RequestQueueFactory implements lw.e_2<mx.a_2> {

    /**
     * Comes from AppProviders.requestQueue and is passed through lw.j.f.
     */
    public static mx.a_2 provideRequestQueue() {
        return lw.j.f(AppProviders.requestQueue());
    }
}
