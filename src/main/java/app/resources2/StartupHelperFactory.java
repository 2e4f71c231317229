package app.resources2;

import android.app.Application;

import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.AppVersionCacheClearer;
import com.zennetec.mobilesky.utils.BundleCache;
import com.zennetec.sdk.utils.TimeSource;

import java.io.File;

import lw.k;

/**
 * Builds an AppStartCacheCleaner, resolving all six dependencies on each get call.
 */
public final class StartupHelperFactory implements lw.e_2<AppStartCacheCleaner> {

    private final k<Application> applicationProvider;

    private final k<AppPreferences> appPreferencesProvider;

    private final k<AppVersionCacheClearer> appVersionCacheClearerProvider;

    private final k<File> attachmentsDirProvider;

    private final k<BundleCache> bundleCacheProvider;

    private final k<TimeSource> timeSourceProvider;

    public StartupHelperFactory(k<Application> applicationProvider, k<AppPreferences> appPreferencesProvider, k<AppVersionCacheClearer> appVersionCacheClearerProvider, k<File> attachmentsDirProvider, k<BundleCache> bundleCacheProvider, k<TimeSource> timeSourceProvider) {
        this.applicationProvider = applicationProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.appVersionCacheClearerProvider = appVersionCacheClearerProvider;
        this.attachmentsDirProvider = attachmentsDirProvider;
        this.bundleCacheProvider = bundleCacheProvider;
        this.timeSourceProvider = timeSourceProvider;
    }

    public static StartupHelperFactory create(k<Application> applicationProvider, k<AppPreferences> appPreferencesProvider, k<AppVersionCacheClearer> appVersionCacheClearerProvider, k<File> attachmentsDirProvider, k<BundleCache> bundleCacheProvider, k<TimeSource> timeSourceProvider) {
        return new StartupHelperFactory(applicationProvider, appPreferencesProvider, appVersionCacheClearerProvider, attachmentsDirProvider, bundleCacheProvider, timeSourceProvider);
    }

    /**
     * Argument order must match the AppStartCacheCleaner constructor.
     */
    public static AppStartCacheCleaner newInstance(Application application, AppPreferences appPreferences, AppVersionCacheClearer appVersionCacheClearer, File attachmentsDir, BundleCache bundleCache, TimeSource timeSource) {
        return new AppStartCacheCleaner(application, appPreferences, appVersionCacheClearer, attachmentsDir, bundleCache, timeSource);
    }

    @Override
    public AppStartCacheCleaner get() {
        return newInstance(applicationProvider.get(), appPreferencesProvider.get(), appVersionCacheClearerProvider.get(), attachmentsDirProvider.get(), bundleCacheProvider.get(), timeSourceProvider.get());
    }
}
