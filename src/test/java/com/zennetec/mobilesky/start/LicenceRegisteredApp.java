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
        write(helperFactoryProvider, "hookProvider", registered);
    }

    private static Object read(Object target, String name) {
        try {
            return field(target, name).get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Object target, String name, Object value) {
        try {
            field(target, name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Object target, String name) throws NoSuchFieldException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
