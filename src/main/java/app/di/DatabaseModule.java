package app.di;

import app.migration.EnvironmentMigrations;
import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.mobilesky.database.app.PushNotificationJsonMapper;
import com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase;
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
     * Push notifications and their actions. The mapper and session manager are taken so the
     * database is created after the SDK; the notification DAO converts payloads itself.
     */
    static AppDatabase provideAppDatabase(EncryptedDatabaseFactory storage,
                                          PushNotificationJsonMapper pushNotificationJsonMapper,
                                          RestClient sessionManager) {
        return storage.openDatabase(AppDatabase.class, "app-db");
    }

    static PushNotificationJsonMapper getPushNotificationJsonMapper(RestClient sessionManager) {
        return new PushNotificationJsonMapper(sessionManager.getGson());
    }

    static EncryptedDatabaseFactory provideStorageDatabase(RestClient sessionManager) {
        return sessionManager.getEncryptedDatabaseFactory();
    }
}
