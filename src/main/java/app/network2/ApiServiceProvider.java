/*
 * Builds the ServiceGraphApi on the injected OkHttpClient, using buildRetrofit and the tracking
 * settings from BaseServiceProvider. The session, Gson and tracker are handed to that base class.
 */
package app.network2;

import com.google.gson.Gson;
import com.zennetec.sdk.AnalyticsTracker;
import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.utils.JsonAssetLoader;

public class ApiServiceProvider extends BaseServiceProvider<ServiceGraphApi> {
    private final okhttp3.OkHttpClient retrofit;
    private final JsonAssetLoader jsonUtils;

    @javax.inject.Inject
    ApiServiceProvider(ChatSession context,
                        Gson gson,
                        okhttp3.OkHttpClient retrofit,
                        JsonAssetLoader jsonUtils,
                        AnalyticsTracker log) {
       super(context,gson,log);
       this.retrofit = retrofit;
       this.jsonUtils = jsonUtils;
    }

    /**
     * Builds the ServiceGraphApi, wrapped with tracking when tracking is enabled
     *
     * @return A ServiceGraphApi object
     */

    @Override
    public ServiceGraphApi get() {
        // Each get call builds a fresh Retrofit instance and service; nothing is cached here.
        ServiceGraphApi originalService = buildRetrofit(this.retrofit).create(ServiceGraphApi.class);
        if (isTrackingEnabled()) {
            // The traced wrapper is built around the untraced service together with the tracker
            // from getPerformanceTracker.
            return new network.TracedRestService(originalService, getPerformanceTracker());
        }

        return originalService;
    }

}
