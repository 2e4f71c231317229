/*
 * Creates a ClientIdentifierRepository from a provider of CacheProvider. Each get() resolves the
 * provider at that moment and passes the result to the constructor, so every call builds a new
 * repository.
 */
package identifier;

import app.auth.client.ClientIdentifierRepository;
import app.di.span.CacheProvider;

/** Dagger factory for the @Inject constructor of {@link ClientIdentifierRepository}. */
public final class ClientIdentifierRepositoryFactory implements dagger.internal.Factory<ClientIdentifierRepository> {
    /**
     * Kept unresolved; the cache provider is fetched only when get() runs.
     */
    private final dagger.internal.Provider<CacheProvider> cacheProvider;

    public ClientIdentifierRepositoryFactory(dagger.internal.Provider<CacheProvider> cacheProvider) {
        this.cacheProvider = cacheProvider;
    }

    public static ClientIdentifierRepositoryFactory create(dagger.internal.Provider<CacheProvider> cacheProvider) {
        return new ClientIdentifierRepositoryFactory(cacheProvider);
    }

    /**
     * For callers that already hold a CacheProvider and need no provider.
     */
    public static ClientIdentifierRepository newInstance(CacheProvider cacheProvider) {
        return new ClientIdentifierRepository(cacheProvider);
    }

    @Override
    public ClientIdentifierRepository get() {
        return newInstance(this.cacheProvider.get());
    }
}
