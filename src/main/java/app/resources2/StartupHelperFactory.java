/*
 * Builds an AppStartCacheCleaner for injection from six providers. The constructor and create only
 * store them. Each get() call resolves all six and hands them, in order, to a new cleaner.
 */
package app.resources2;

import android.app.Application;

import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.AppVersionCacheClearer;
import com.zennetec.mobilesky.utils.BundleCache;
import com.zennetec.sdk.utils.CurrentTimeMillisProvider;

import java.io.File;

import dagger.internal.Provider;

public final class StartupHelperFactory implements dagger.internal.Factory<AppStartCacheCleaner> {

    private final Provider<Application> applicationProvider;

    private final Provider<AppPreferences> appPreferencesProvider;

    private final Provider<AppVersionCacheClearer> appVersionCacheClearerProvider;

    /**
     * A bare java.io.File provider, so only its position identifies it as the attachments
     * directory; NotificationServiceFactory takes a provider of the same type.
     */
    private final Provider<File> attachmentsDirProvider;

    private final Provider<BundleCache> bundleCacheProvider;

    /**
     * Supplies the cleaner's clock as a CurrentTimeMillisProvider, so the time it sees is whatever
     * the binding supplies.
     */
    private final Provider<CurrentTimeMillisProvider> timeSourceProvider;

    public StartupHelperFactory(Provider<Application> applicationProvider, Provider<AppPreferences> appPreferencesProvider, Provider<AppVersionCacheClearer> appVersionCacheClearerProvider, Provider<File> attachmentsDirProvider, Provider<BundleCache> bundleCacheProvider, Provider<CurrentTimeMillisProvider> timeSourceProvider) {
        this.applicationProvider = applicationProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.appVersionCacheClearerProvider = appVersionCacheClearerProvider;
        this.attachmentsDirProvider = attachmentsDirProvider;
        this.bundleCacheProvider = bundleCacheProvider;
        this.timeSourceProvider = timeSourceProvider;
    }

    public static StartupHelperFactory create(Provider<Application> applicationProvider, Provider<AppPreferences> appPreferencesProvider, Provider<AppVersionCacheClearer> appVersionCacheClearerProvider, Provider<File> attachmentsDirProvider, Provider<BundleCache> bundleCacheProvider, Provider<CurrentTimeMillisProvider> timeSourceProvider) {
        return new StartupHelperFactory(applicationProvider, appPreferencesProvider, appVersionCacheClearerProvider, attachmentsDirProvider, bundleCacheProvider, timeSourceProvider);
    }

    /**
     * Builds the cleaner straight from instances with no checks, which lets a caller pick its own
     * clock and directory.
     */
    public static AppStartCacheCleaner newInstance(Application application, AppPreferences appPreferences, AppVersionCacheClearer appVersionCacheClearer, File attachmentsDir, BundleCache bundleCache, CurrentTimeMillisProvider timeSource) {
        return new AppStartCacheCleaner(application, appPreferences, appVersionCacheClearer, attachmentsDir, bundleCache, timeSource);
    }

    @Override
    public AppStartCacheCleaner get() {
        // Resolves the providers left to right. If one get() throws, the rest are skipped and no
        // cleaner is made; otherwise each call returns a new cleaner.
        return newInstance(applicationProvider.get(), appPreferencesProvider.get(), appVersionCacheClearerProvider.get(), attachmentsDirProvider.get(), bundleCacheProvider.get(), timeSourceProvider.get());
    }
}
