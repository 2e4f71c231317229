/*
 * Builds an AdaptiveAuthProvider from five providers. get() resolves the Firebase ID helper,
 * analytics tracker, content resolver and resources at once. It wraps the RestClient provider in a
 * dagger.Lazy, so the rest client is only requested when the auth provider first asks for it. Each
 * get() call builds a new auth provider.
 */
package app.resources2;

import android.content.ContentResolver;
import android.content.res.Resources;

import com.zennetec.firebase.FirebaseIdHelper;
import com.zennetec.sdk.AnalyticsTracker;
import com.zennetec.sdk.RestClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class HelperFactory implements dagger.internal.Factory<AdaptiveAuthProvider> {
    private final Provider<FirebaseIdHelper> firebaseIdHelperProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<ContentResolver> contentResolverProvider;
    private final Provider<Resources> resourcesProvider;
    /**
     * The only dependency get() does not resolve on the spot; it reaches newInstance as a
     * dagger.Lazy.
     */
    private final Provider<RestClient> sessionManagerProvider;

    public HelperFactory(Provider<FirebaseIdHelper> firebaseIdHelperProvider,
        Provider<AnalyticsTracker> analyticsTrackerProvider,
        Provider<ContentResolver> contentResolverProvider,
        Provider<Resources> resourcesProvider,
        Provider<RestClient> sessionManagerProvider) {
        this.firebaseIdHelperProvider = firebaseIdHelperProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.contentResolverProvider = contentResolverProvider;
        this.resourcesProvider = resourcesProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static HelperFactory create(
        Provider<FirebaseIdHelper> firebaseIdHelperProvider,
        Provider<AnalyticsTracker> analyticsTrackerProvider,
        Provider<ContentResolver> contentResolverProvider, 
        Provider<Resources> resourcesProvider,
        Provider<RestClient> sessionManagerProvider) {
        return new HelperFactory(firebaseIdHelperProvider, analyticsTrackerProvider, contentResolverProvider,
            resourcesProvider, sessionManagerProvider);
    }

    /**
     * Takes the rest client as a dagger.Lazy rather than an instance, so a caller using this
     * method directly must wrap its own object, for example with DoubleCheck.lazy.
     */
    public static AdaptiveAuthProvider newInstance(FirebaseIdHelper firebaseIdHelper, AnalyticsTracker analyticsTracker, ContentResolver contentResolver, Resources resources, dagger.Lazy<RestClient> sessionManager) {
        return new AdaptiveAuthProvider(firebaseIdHelper, analyticsTracker, contentResolver, resources, sessionManager);
    }

    @Override
    public AdaptiveAuthProvider get() {
        // DoubleCheck.lazy calls the provider on the first get() of the Lazy and returns that same
        // cached instance on every later get(), even across threads.
        return newInstance(
            this.firebaseIdHelperProvider.get(),
            this.analyticsTrackerProvider.get(),
            this.contentResolverProvider.get(),
            this.resourcesProvider.get(),
            // The session manager is handed over lazily.
            DoubleCheck.lazy(this.sessionManagerProvider)
        );
    }
}
