package comments;

import com.zennetec.sdk.SdkSessionManager;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for FragmentStateRegistry, whose only dependency is SdkSessionManager.
 */
public final class CommentProvider implements Factory<FragmentStateRegistry> {
    private final Provider<SdkSessionManager> sessionProvider;

    public CommentProvider(Provider<SdkSessionManager> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static CommentProvider create(Provider<SdkSessionManager> k1) {
        return new CommentProvider(k1);
    }

    public static FragmentStateRegistry newInstance(SdkSessionManager sdkSessionManager) {
        return new FragmentStateRegistry(sdkSessionManager);
    }

    /**
     * Returns a fresh registry on every call. This factory does not keep any instance.
     */
    @Override
    public FragmentStateRegistry get() {
        return newInstance(sessionProvider.get());
    }
}
