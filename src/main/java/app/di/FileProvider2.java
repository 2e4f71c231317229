package app.di;

import android.content.Context;

import java.io.File;

/**
 * Provides the attachments directory {@link File}.
 */
public final class FileProvider2 implements dagger.internal.Factory<File> {

    private final AppModule graph;
    private final dagger.internal.Provider<Context> contextProvider;

    public FileProvider2(AppModule graph, dagger.internal.Provider<Context> contextProvider) {
        this.graph = graph;
        this.contextProvider = contextProvider;
    }

    public static FileProvider2 create(AppModule graph, dagger.internal.Provider<Context> contextProvider) {
        return new FileProvider2(graph, contextProvider);
    }

    /**
     * The directory comes from the module's getAttachmentsDir and is passed through checkNotNullFromProvides before
     * being returned.
     */
    public static File provideFile(AppModule graph, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(graph.getAttachmentsDirectory(context));
    }

    /** Provides-method delegate; resolves the context. */
    @Override
    public File get() {
        // The graph is fixed at construction, while the context is resolved again on each call.
        return provideFile(graph, contextProvider.get());
    }
}
