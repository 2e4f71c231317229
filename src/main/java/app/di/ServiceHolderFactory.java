/*
 * Supplies a CompositeDisposable from ActionManagerModule.newCompositeDisposable through one
 * shared, stateless factory instance.
 */
package app.di;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** Provides the shared helper created by {@link ActionManagerModule}. */
public final class ServiceHolderFactory implements dagger.internal.Factory<CompositeDisposable> {

    /**
     * The instance is created lazily on first use of the holder class and then reused.
     */
    public static ServiceHolderFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static CompositeDisposable provideService() {
        // The factory caches no disposable; each call asks ActionManagerModule again, and a null
        // result throws.
        return dagger.internal.Preconditions.checkNotNullFromProvides(ActionManagerModule.newCompositeDisposable());
    }

    @Override
    public CompositeDisposable get() {
        return provideService();
    }

    private static final class SingletonHolder {
        static final ServiceHolderFactory INSTANCE = new ServiceHolderFactory();
    }
}
