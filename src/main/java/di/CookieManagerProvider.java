/*
 * Stateless Dagger factory for the CookieManager that DeviceRegistrationModule supplies. create
 * returns one factory instance, built lazily by the nested holder class, and a null module result
 * throws NullPointerException.
 */
package di;

import android.webkit.CookieManager;

public final class CookieManagerProvider implements dagger.internal.Factory<CookieManager> {

    private static final class SingletonHolder {
        static final CookieManagerProvider INSTANCE = new CookieManagerProvider();
    }

    public static CookieManagerProvider create() {
        return SingletonHolder.INSTANCE;
    }

    public static CookieManager provideCookieManager() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DeviceRegistrationModule.provideCookieManager());
    }

    @Override
    public CookieManager get() {
        return provideCookieManager();
    }
}
