package com.zennetec.mobilesky.start;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.storage.StorageComponent;

import android.webkit.RoboCookieManager;
import android.webkit.ValueCallback;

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
        // So does the chat's client (the last start's, bound to its instance, until the new one is built).
        write(null, com.zennetec.nowchat.NowChat.class, "nowChat", null);
        // The app's HTTP clients copy each response's cookies into the WebView's cookie store from
        // several threads at once; the phone's store takes them one at a time, Robolectric's plain
        // list broke a call (NoSuchElementException) when two came together, and a sign-in with it.
        write(null, org.robolectric.shadows.ShadowCookieManager.class, "cookieManager", new WebViewCookies());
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

    /**
     * Robolectric ends each test's application here, after the test's own teardown: as the phone
     * ends the process, the activities the test started end with it.
     */
    @Override
    public void onTerminate() {
        AppStarter.endAll(this);
        super.onTerminate();
    }

    /** Robolectric's WebView cookie store, one call at a time. */
    private static final class WebViewCookies extends RoboCookieManager {
        @Override
        public synchronized void setCookie(String url, String value) {
            super.setCookie(url, value);
        }

        @Override
        public synchronized String getCookie(String url) {
            return super.getCookie(url);
        }

        @Override
        public synchronized String getCookie(String url, boolean privateBrowsing) {
            return super.getCookie(url, privateBrowsing);
        }

        @Override
        public synchronized void removeAllCookies(ValueCallback<Boolean> callback) {
            super.removeAllCookies(callback);
        }

        @Override
        public synchronized void removeSessionCookies(ValueCallback<Boolean> callback) {
            super.removeSessionCookies(callback);
        }

        @Override
        public synchronized boolean hasCookies() {
            return super.hasCookies();
        }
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
