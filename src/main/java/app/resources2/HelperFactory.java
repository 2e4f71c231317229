package app.resources2;

import android.content.ContentResolver;
import android.content.res.Resources;

import com.zennetec.firebase.FirebaseIdHelper;
import com.zennetec.sdk.AnalyticsTracker;
import com.zennetec.sdk.SdkSessionManager;

import lw.d;
import lw.k;

/**
 * Builds an AdaptiveAuthProvider from five providers, resolving each on every get call.
 */
public final class HelperFactory implements lw.e_2<AdaptiveAuthProvider> {
    private final k<FirebaseIdHelper> firebaseIdHelperProvider;
    private final k<AnalyticsTracker> analyticsTrackerProvider;
    private final k<ContentResolver> contentResolverProvider;
    private final k<Resources> resourcesProvider;
    private final k<SdkSessionManager> sessionManagerProvider;

    public HelperFactory(k<FirebaseIdHelper> firebaseIdHelperProvider,
        k<AnalyticsTracker> analyticsTrackerProvider,
        k<ContentResolver> contentResolverProvider,
        k<Resources> resourcesProvider,
        k<SdkSessionManager> sessionManagerProvider) {
        this.firebaseIdHelperProvider = firebaseIdHelperProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.contentResolverProvider = contentResolverProvider;
        this.resourcesProvider = resourcesProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static HelperFactory create(
        k<FirebaseIdHelper> firebaseIdHelperProvider,
        k<AnalyticsTracker> analyticsTrackerProvider,
        k<ContentResolver> contentResolverProvider, 
        k<Resources> resourcesProvider,
        k<SdkSessionManager> sessionManagerProvider) {
        return new HelperFactory(firebaseIdHelperProvider, analyticsTrackerProvider, contentResolverProvider,
            resourcesProvider, sessionManagerProvider);
    }

    /**
     * Takes the session manager wrapped rather than as an instance, so it is not built at
     * construction.
     */
    public static AdaptiveAuthProvider newInstance(FirebaseIdHelper firebaseIdHelper, AnalyticsTracker analyticsTracker, ContentResolver contentResolver, Resources resources, jw.a_2<SdkSessionManager> sessionManager) {
        return new AdaptiveAuthProvider(firebaseIdHelper, analyticsTracker, contentResolver, resources, sessionManager);
    }

    @Override
    public AdaptiveAuthProvider get() {
        // Each call creates a new AdaptiveAuthProvider; no instance is cached here.
        return newInstance(
            this.firebaseIdHelperProvider.get(),
            this.analyticsTrackerProvider.get(),
            this.contentResolverProvider.get(),
            this.resourcesProvider.get(),
            // The session manager is handed over lazily.
            d.b(this.sessionManagerProvider)
        );
    }
}
