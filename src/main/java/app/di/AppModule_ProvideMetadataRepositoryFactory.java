/*
 * Implements a Dagger factory for MetadataRepository. create wraps the module and a RestClient
 * provider, and each get() pulls the current client and asks the module for its repository.
 * proxyMetadataRepository passes the result through Preconditions.checkNotNull, so a client
 * without a repository makes get() throw rather than inject null.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import metadata.MetadataRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppModule_ProvideMetadataRepositoryFactory implements Factory<MetadataRepository> {
    private final AppModule provider;
    private final Provider<RestClient> sessionProvider;

    public AppModule_ProvideMetadataRepositoryFactory(AppModule provider, Provider<RestClient> sessionProvider) {
        this.provider = provider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Resolves the client on every call instead of caching it in the factory.
     */
    @Override public MetadataRepository get() {
        return proxyMetadataRepository(provider, sessionProvider.get());
    }

    public static AppModule_ProvideMetadataRepositoryFactory create(AppModule provider,
                                                                    Provider<RestClient> sessionProvider) {
        return new AppModule_ProvideMetadataRepositoryFactory(provider, sessionProvider);
    }

    public static MetadataRepository proxyMetadataRepository(AppModule instance, RestClient session) {
        // checkNotNull throws NullPointerException when the module returns null, so the failure
        // surfaces at injection.
        return Preconditions.checkNotNull(instance.provideMetadataRepository(session));
    }
}
