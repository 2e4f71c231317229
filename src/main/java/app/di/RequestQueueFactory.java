package app.di;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** Provides the shared request queue. */
public final class RequestQueueFactory implements dagger.internal.Factory<CompositeDisposable> {
    @Override
    public CompositeDisposable get() {
        return provideRequestQueue();
    }

    /**
     * Comes from AppProviders.requestQueue and is passed through checkNotNullFromProvides.
     */
    public static CompositeDisposable provideRequestQueue() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppProviders.requestQueue());
    }
}
