package com.zennetec.mobilesky.start;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.storage.StorageComponent;

import java.lang.reflect.Field;

import net.zetetic.database.sqlcipher.SQLiteConnection;
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;

/**
 * The app from the point behind SQLCipher's commercial licence registration, where tests and tries
 * begin: the registration itself (StorageModule's database hook) stays refused by the stand-in,
 * so here the storage that AppInitializer builds opens its databases as they are once it has run:
 * its hook registers nothing. Everything else is the app's own start.
 */
public class LicenceRegisteredApp extends SkyNowApp {

    static {
        // On the host, Firebase's session client binds to no service (Robolectric hands it no
        // binder) and its background sender fails; Crashlytics, finding no default handler, would
        // end the JVM on that. Failures of background threads are printed instead.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            System.err.println("Uncaught in " + thread.getName() + ":");
            error.printStackTrace();
        });
    }

    @Override
    public void injectMembers() {
        // Each start is a new process on a phone; the tests' JVM keeps the SDK's process-wide client
        // from the last start, so it starts unset here as it would in a new process.
        write(null, com.zennetec.sdk.RestClient.class, "instance", null);
        super.injectMembers();
        Object helperFactoryProvider = read(StorageComponent.getInstance(), "supportHelperFactoryProvider");
        SQLiteDatabaseHook afterRegistration = new SQLiteDatabaseHook() {
            @Override
            public void preKey(SQLiteConnection connection) {
            }

            @Override
            public void postKey(SQLiteConnection connection) {
            }
        };
        dagger.internal.Provider<SQLiteDatabaseHook> registered = () -> afterRegistration;
        write(helperFactoryProvider, helperFactoryProvider.getClass(), "hookProvider", registered);
    }

    private static Object read(Object target, String name) {
        try {
            return field(target.getClass(), name).get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Object target, Class<?> type, String name, Object value) {
        try {
            field(type, name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
