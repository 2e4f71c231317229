package app.di;

/**
 * Provides the shared Gson object from the app module.
 */
public final class GsonFactory2 implements dagger.internal.Factory<com.google.gson.Gson> {

    private final AppModule graph;

    public GsonFactory2(AppModule graph) {
        this.graph = graph;
    }

    public static GsonFactory2 create(AppModule graph) {
        return new GsonFactory2(graph);
    }

    /**
     * Obtained from the module's provideGson and passed through checkNotNullFromProvides.
     */
    public static com.google.gson.Gson provideGson(AppModule graph) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(graph.provideGson());
    }

    @Override
    public com.google.gson.Gson get() {
        // The module is asked again on every call; this factory holds no instance of its own.
        return provideGson(graph);
    }
}
