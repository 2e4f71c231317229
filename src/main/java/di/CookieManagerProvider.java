package di;

import android.webkit.CookieManager;

public final class CookieManagerProvider implements lw.e_2<CookieManager> {

    private static final class SingletonHolder {
        static final CookieManagerProvider INSTANCE = new CookieManagerProvider();
    }

    public static CookieManagerProvider create() {
        return SingletonHolder.INSTANCE;
    }

    public static CookieManager provideCookieManager() {
        return lw.j.f(ScannerCommand.Companion.provideCookieManager());
    }

    @Override
    public CookieManager get() {
        return provideCookieManager();
    }
}
