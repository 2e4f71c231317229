package di;

import android.webkit.CookieManager;

import app.auth.token.ColonConcatenatedNetworkTokenProvider;
import app.auth.token.NetworkTokenProvider;
import app.clock.SystemTimeSource;
import app.clock.TimeSource;

/**
 * Providers of the device-registration graph that the generated providers of this package call:
 * the WebView cookie store, the clock and the token format that device registration uses.
 */
public final class DeviceRegistrationModule {
    private DeviceRegistrationModule() {}

    public static CookieManager provideCookieManager() {
        return CookieManager.getInstance();
    }

    /** Registration timestamps come from the system clock. */
    public static TimeSource provideTimeSource(SystemTimeSource systemTimeSource) {
        return systemTimeSource;
    }

    /** Network tokens are built as colon-joined parts. */
    public static NetworkTokenProvider provideNetworkTokenProvider(ColonConcatenatedNetworkTokenProvider colonConcatenatedNetworkTokenProvider) {
        return colonConcatenatedNetworkTokenProvider;
    }
}
