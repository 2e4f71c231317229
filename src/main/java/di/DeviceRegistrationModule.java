package di;

import android.webkit.CookieManager;

import app.auth.token.ColonConcatenatedNetworkTokenProvider;
import app.auth.token.NetworkTokenProvider;
import app.clock.SystemTimeSource;
import app.clock.TimeSource;
import com.google.gson.Gson;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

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

    /** Registration requests and replies use Gson's defaults. */
    public static Gson provideGson() {
        return new Gson();
    }

    /** Only the converter is set; the REST client adds the instance URL as base URL before building. */
    public static Retrofit.Builder provideRestBuilder(Gson gson) {
        return new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson));
    }
}
