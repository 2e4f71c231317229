package app.di;

/** Provides the shared helper created by {@link ActionManagerModule}. */
public final class ServiceHolderFactory implements dagger.internal.Factory<mx.a_2> {

    /**
     * Shared stateless instance, created lazily through the holder idiom.
     */
    public static ServiceHolderFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static mx.a_2 provideService() {
        // Each call asks ActionManagerModule for a new helper; only the factory itself is shared.
        return dagger.internal.Preconditions.checkNotNullFromProvides(ActionManagerModule.newHelper());
    }

    @Override
    public mx.a_2 get() {
        return provideService();
    }

    private static final class SingletonHolder {
        static final ServiceHolderFactory INSTANCE = new ServiceHolderFactory();
    }
}
