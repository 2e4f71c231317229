/*
 * Supplies a LocationDao that the AppModule instance obtains from an EnvironmentsDatabase. get
 * fetches the database from its provider and passes it, with the module, to the static
 * provideEnvironmentsRepository, so the DAO belongs to whichever database instance the provider
 * returns.
 */
package app.di;

import app.location.dao.LocationDao;
import com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase;

/** Provides the environment status DAO. */
public final class EnvironmentsRepositoryFactory implements dagger.internal.Factory<LocationDao> {

    private final AppModule graph;
    private final dagger.internal.Provider<EnvironmentsDatabase> databaseProvider;

    public EnvironmentsRepositoryFactory(AppModule graph, dagger.internal.Provider<EnvironmentsDatabase> databaseProvider) {
        this.graph = graph;
        this.databaseProvider = databaseProvider;
    }

    public static EnvironmentsRepositoryFactory create(AppModule graph, dagger.internal.Provider<EnvironmentsDatabase> databaseProvider) {
        return new EnvironmentsRepositoryFactory(graph, databaseProvider);
    }

    /**
     * Despite the repository name, this returns the status DAO from getEnvironmentStatusDao,
     * passed through checkNotNullFromProvides.
     */
    public static LocationDao provideEnvironmentsRepository(AppModule graph, EnvironmentsDatabase db) {
        // The DAO comes from the module's getAccountDao for the database; checkNotNullFromProvides
        // throws if that returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(graph.getAccountDao(db));
    }

    /** Provides-method delegate; resolves the environments database. */
    @Override
    public LocationDao get() {
        // The database provider is consulted on every call; this factory caches neither the
        // database nor the DAO.
        return provideEnvironmentsRepository(graph, databaseProvider.get());
    }
}
