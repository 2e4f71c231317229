/*
 * Supplies a Boolean by asking the AppModule instance whether the debug drawer is on for the
 * DebugDrawerState taken from the provider. get pulls a state from the provider and hands it, with
 * the module, to the static isAccessGranted, which the graph can also call directly.
 */
package app.di;

import talronor.DebugDrawerState;

/**
 * Resolves a boolean "access granted" flag from a {@link DebugDrawerState}.
 */
public final class AccessFlagFactory implements dagger.internal.Factory<Boolean> {

    private final AppModule graph;
    private final dagger.internal.Provider<DebugDrawerState> debugDrawerStateProvider;

    public AccessFlagFactory(AppModule graph, dagger.internal.Provider<DebugDrawerState> debugDrawerStateProvider) {
        this.graph = graph;
        this.debugDrawerStateProvider = debugDrawerStateProvider;
    }

    public static AccessFlagFactory create(AppModule graph, dagger.internal.Provider<DebugDrawerState> debugDrawerStateProvider) {
        return new AccessFlagFactory(graph, debugDrawerStateProvider);
    }

    public static boolean isAccessGranted(AppModule graph, DebugDrawerState debugDrawerState) {
        return graph.isDebugDrawerOn(debugDrawerState);
    }

    /** Provides-method delegate; resolves the access-granted flag. */
    @Override
    public Boolean get() {
        // A new state is fetched on every call, and the primitive result is autoboxed to Boolean.
        return isAccessGranted(graph, debugDrawerStateProvider.get());
    }
}
