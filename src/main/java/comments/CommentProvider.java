/*
 * Produces FragmentStateRegistry objects: get resolves the RestClient provider and forwards the
 * client through newInstance to the registry's constructor.
 */
package comments;

import com.zennetec.sdk.RestClient;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for FragmentStateRegistry, whose only dependency is RestClient.
 */
public final class CommentProvider implements Factory<FragmentStateRegistry> {
    private final Provider<RestClient> sessionProvider;

    public CommentProvider(Provider<RestClient> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static CommentProvider create(Provider<RestClient> sessionProvider) {
        return new CommentProvider(sessionProvider);
    }

    public static FragmentStateRegistry newInstance(RestClient sdkSessionManager) {
        return new FragmentStateRegistry(sdkSessionManager);
    }

    @Override
    public FragmentStateRegistry get() {
        // Each call resolves the provider again and builds a new registry. Whether the RestClient
        // is shared between registries depends on how it is bound.
        return newInstance(sessionProvider.get());
    }
}
