package app.di;

import java.util.List;

/** Provides a list of strings from the app module. */
public final class StringListFactory implements dagger.internal.Factory<List<String>> {

    private final AppModule graph;

    public StringListFactory(AppModule graph) {
        this.graph = graph;
    }

    public static StringListFactory create(AppModule graph) {
        return new StringListFactory(graph);
    }

    /**
     * The list comes from getDefaultNotificationTags and is passed through checkNotNullFromProvides.
     */
    public static List<String> provideStringList(AppModule graph) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(graph.getNotificationSourceTypes());
    }

    @Override
    public List<String> get() {
        // The module is asked on every call; the list is not cached in this factory.
        return provideStringList(graph);
    }
}
