package app.di;

import app.migration.EnvironmentMigrations;
import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.mobilesky.database.app.PushNotificationJsonMapper;
import com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase;
import com.zennetec.mobilesky.utils.BlobDatabase;
import com.zennetec.sdk.RestClient;
import com.zennetec.storage.EncryptedDatabaseFactory;

/**
 * Opens the app's own Room databases through the storage component's encrypted factory, and
 * hands out the SDK's factory and JSON mapper for the notification store.
 */
public final class DatabaseModule {

    private DatabaseModule() {
    }

    /**
     * The saved instances live here, across sessions and logouts.
     */
    static EnvironmentsDatabase provideEnvironmentsDatabase(EncryptedDatabaseFactory storage) {
        return storage.openDatabase(EnvironmentsDatabase.class, "environments-db",
                EnvironmentMigrations.migration1To2, EnvironmentMigrations.migration2To3,
                EnvironmentMigrations.migration3To4, EnvironmentMigrations.migration4To5,
                EnvironmentMigrations.migration5To6, EnvironmentMigrations.migration6To7,
                EnvironmentMigrations.migration7To8, EnvironmentMigrations.migration8To9);
    }

    /**
     * Push notifications and their actions. The action DAO stores each notification as JSON
     * through the mapper, which Room takes as a provided type converter; the session manager is
     * taken so the database is created after the SDK.
     */
    static AppDatabase provideAppDatabase(EncryptedDatabaseFactory storage,
                                          PushNotificationJsonMapper pushNotificationJsonMapper,
                                          RestClient sessionManager) {
        return storage.buildDatabase("app-db", storage.createBuilder(AppDatabase.class, "app-db")
                .addTypeConverter(pushNotificationJsonMapper));
    }

    /**
     * Cached blobs; CacheStore bounds them by size.
     */
    static BlobDatabase provideBlobDatabase(EncryptedDatabaseFactory storage) {
        return storage.openDatabase(BlobDatabase.class, "blob-db", EnvironmentMigrations.blobMigration1To2);
    }

    /**
     * A second blob cache of the same schema in its own file, kept apart from provideBlobDatabase's.
     */
    static BlobDatabase provideMobileBlobDatabase(EncryptedDatabaseFactory storage) {
        return storage.openDatabase(BlobDatabase.class, "mobile-blob-db", EnvironmentMigrations.blobMigration1To2);
    }

    static PushNotificationJsonMapper getPushNotificationJsonMapper(RestClient sessionManager) {
        return new PushNotificationJsonMapper(sessionManager.getGson());
    }

    static EncryptedDatabaseFactory provideStorageDatabase(RestClient sessionManager) {
        return sessionManager.getEncryptedDatabaseFactory();
    }
}
