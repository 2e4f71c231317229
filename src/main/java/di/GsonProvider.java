/*
 * Dagger factory for the Gson from DeviceRegistrationModule, shared as a lazily created singleton
 * factory; a null result throws, and the component caches the Gson with DoubleCheck.
 */
package di;

public final class GsonProvider implements dagger.internal.Factory<com.google.gson.Gson> {

    private static final class SingletonHolder {
        static final GsonProvider INSTANCE = new GsonProvider();
    }

    public static GsonProvider create() {
        return SingletonHolder.INSTANCE;
    }

    public static com.google.gson.Gson provideGson() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DeviceRegistrationModule.provideGson());
    }

    @Override
    public com.google.gson.Gson get() {
        return provideGson();
    }
}
