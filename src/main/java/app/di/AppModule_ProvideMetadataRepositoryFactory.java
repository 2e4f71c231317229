package app.di;

import com.zennetec.sdk.SdkSessionManager;
import metadata.MetadataRepository;
import injection.BindingChecks;
import injection.BindingFactory;
import injection.BindingProvider;

/**
 * Binding for MetadataRepository. Unlike the session-scoped providers, it rejects null.
 */
public final class AppModule_ProvideMetadataRepositoryFactory implements BindingFactory<MetadataRepository> {
    private final AppModule provider;
    private final BindingProvider<SdkSessionManager> sessionProvider;

    public AppModule_ProvideMetadataRepositoryFactory(AppModule provider, BindingProvider<SdkSessionManager> sessionProvider) {
        this.provider = provider;
        this.sessionProvider = sessionProvider;
    }

    @Override public MetadataRepository get() {
        return proxyMetadataRepository(provider, sessionProvider.get());
    }

    public static AppModule_ProvideMetadataRepositoryFactory create(AppModule provider,
                                                                    BindingProvider<SdkSessionManager> sessionProvider) {
        return new AppModule_ProvideMetadataRepositoryFactory(provider, sessionProvider);
    }

    public static MetadataRepository proxyMetadataRepository(AppModule instance, SdkSessionManager session) {
        // Fails at injection if the session manager returns no metadata repository, instead of
        // handing null on to consumers.
        return BindingChecks.checkNotNull(instance.provideMetadataRepository(session));
    }
}
