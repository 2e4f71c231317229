package app.di;

import android.content.res.Resources;

/**
 * Resolves a boolean configuration flag from resources.
 */
public final class ResourceFlagFactory implements dagger.internal.Factory<Boolean> {

    private final AppModule graph;
    private final dagger.internal.Provider<Resources> resourcesProvider;

    public ResourceFlagFactory(AppModule graph, dagger.internal.Provider<Resources> resourcesProvider) {
        this.graph = graph;
        this.resourcesProvider = resourcesProvider;
    }

    public static ResourceFlagFactory create(AppModule graph, dagger.internal.Provider<Resources> resourcesProvider) {
        return new ResourceFlagFactory(graph, resourcesProvider);
    }

    /**
     * Delegates to getDefaultBooleanConfig. Unlike the file and intent factories, the result is
     * returned without going through checkNotNullFromProvides.
     */
    public static boolean resolveFlag(AppModule graph, Resources resources) {
        return graph.getDefaultBooleanConfig(resources);
    }

    /** Provides-method delegate; resolves the flag from resources. */
    @Override
    public Boolean get() {
        // The primitive result is autoboxed to satisfy the Boolean return type, so each call
        // resolves resources and re-reads the flag.
        return resolveFlag(graph, resourcesProvider.get());
    }
}
