package app.di;

import com.zennetec.mobilesky.ui.offline.OfflineCacheListener;
import com.zennetec.mobilesky.ui.offline.OfflineSyncManager;

/**
 * Provides an offline cache listener built from the offline sync manager.
 */
public final class OfflineFragmentFactory implements dagger.internal.Factory<OfflineCacheListener> {

    private final AppModule graph;
    private final dagger.internal.Provider<OfflineSyncManager> offlineSyncManagerProvider;

    public OfflineFragmentFactory(AppModule graph, dagger.internal.Provider<OfflineSyncManager> offlineSyncManagerProvider) {
        this.graph = graph;
        this.offlineSyncManagerProvider = offlineSyncManagerProvider;
    }

    public static OfflineFragmentFactory create(AppModule graph, dagger.internal.Provider<OfflineSyncManager> offlineSyncManagerProvider) {
        return new OfflineFragmentFactory(graph, offlineSyncManagerProvider);
    }

    /**
     * Despite the name, this returns a cache listener adapted from the sync manager by
     * adaptOfflineConfig, passed through checkNotNullFromProvides.
     */
    public static OfflineCacheListener provideOfflineFragment(AppModule graph, OfflineSyncManager offlineSyncManager) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(graph.adaptOfflineConfig(offlineSyncManager));
    }

    /** Provides-method delegate; resolves the offline sync state manager. */
    @Override
    public OfflineCacheListener get() {
        // The sync manager is resolved from the provider on each call, so each get produces a new
        // adaptation.
        return provideOfflineFragment(graph, offlineSyncManagerProvider.get());
    }
}
