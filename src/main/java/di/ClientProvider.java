/*
 * Dagger factory for a Retrofit.Builder that DeviceRegistrationModule builds from a Gson. get
 * fetches the Gson on each call and calls the module again, and a null module result throws
 * NullPointerException through checkNotNullFromProvides.
 */
package di;

import retrofit2.Retrofit;

public final class ClientProvider implements dagger.internal.Factory<Retrofit.Builder> {
    private final dagger.internal.Provider<com.google.gson.Gson> provider;

    public ClientProvider(dagger.internal.Provider<com.google.gson.Gson> provider) {
        this.provider = provider;
    }

    public static ClientProvider create(dagger.internal.Provider<com.google.gson.Gson> provider) {
        return new ClientProvider(provider);
    }

    public static Retrofit.Builder provideClient(com.google.gson.Gson gson) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DeviceRegistrationModule.provideRestBuilder(gson));
    }

    @Override
    public Retrofit.Builder get() {
        return provideClient(this.provider.get());
    }
}
