/*
 * Application base that, in onCreate, publishes itself through the static instance field and
 * InstanceHolder, calls AppInitializer and lets DaggerApplication finish its setup. It then binds
 * the injected night-mode LiveData to AppCompat's default night mode, runs the startup
 * initializers and registers activity callbacks. Its interface methods hand out injected values:
 * count() gives the banner auto-dismiss duration, getLoadingState() the night-mode LiveData, and
 * getErrorEvent() the theme colors that the callbacks apply to system bars. getResources() routes
 * through the localization manager once that field is set.
 */
package app.resources2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.disposable.DisposableProvider;
import app.disposable.InstanceHolder;
import app.di5.AppInitializer;
import app.fragment.ArgumentsAccessor;
import app.injection.debug.AccessibilityHelper;
import app.model.ThemeColors;
import app.refresh.RefreshController;
import app.snackbar2.CountSource;
import app.snackbar2.ObservableState;
import localization.LocalizationManager;
import startup.StartupInitializer;

import com.zennetec.mobilesky.ui.debug.RestCallHistoryStore;
import com.zennetec.mobilesky.ui.utils.SystemBarUtils;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.DefaultArgumentsAccessor;
import com.zennetec.storage.TemporaryBannerPreferences;

import dagger.android.support.DaggerApplication;

import javax.inject.Inject;

public abstract class BaseApplication extends DaggerApplication
        implements ObservableState, CountSource, DisposableProvider {

    /**
     * Singleton instance of the application.
     */
    protected static BaseApplication instance;
    /**
     * Package-private so BaseApplicationMembersInjector in this package can assign it;
     * getResources() treats null as not yet injected.
     */
    @Inject
    LocalizationManager localeResources;

    @Inject
    protected AppBootstrap appComponent;
    @Inject
    protected AppPreferences preferences;
    @Inject
    protected TemporaryBannerPreferences storage;
    @Inject
    protected AccessibilityHelper lifecycleHelper;
    @Inject
    protected RefreshController featureFlags;
    /**
     * Observed forever from onCreate and also returned by getLoadingState(), so observers of
     * either see the same values.
     */
    @Inject
    LiveData<Boolean> nightModeLiveData;
    @Inject
    protected RestCallHistoryStore debugSettings;
    /**
     * Returned by getErrorEvent(); each created LifecycleOwner activity on API 35 or higher
     * observes it to color its system bars.
     */
    @Inject
    protected LiveData<ThemeColors> userLiveData;

    @Override
    public ArgumentsAccessor getDisposable() {
        return DefaultArgumentsAccessor.INSTANCE;
    }

    @Override
    public int count() {
        return storage.getAutoDismissDurationMillis();
    }

    @Override
    public LiveData<Boolean> getLoadingState() {
        return nightModeLiveData;
    }

    @Override
    public Resources getResources() {
        // getResources() can be called before this field is set, so the unwrapped resources are
        // returned until then. Afterwards every call builds its result through wrapResources with
        // the application context.
        if (this.localeResources == null) {
            return super.getResources();
        }
        return this.localeResources.wrapResources(getApplicationContext(), super.getResources());
    }

    public void injectMembers() {
        AppInitializer.initialize(this);
    }

    void setupHook() {
        // No Set-Up Required.
    }

    public void attachComponent() {
        appComponent.setUp(this);
    }

    public void detachComponent() {
        appComponent.setEnvironment();
    }

    /**
     * Called by the debug settings screen when network metrics are switched: the SDK reports its
     * REST calls to the history store that screen shows.
     */
    public void onDebugSettingsChanged() {
        // getInstance() may return null when the client does not exist yet; then no reporter is
        // attached and the call has no lasting effect.
        com.zennetec.sdk.RestClient restClient = com.zennetec.sdk.RestClient.getInstance();
        if (restClient != null) {
            restClient.setReporter(debugSettings);
        }
    }

    @Override
    public LiveData<ThemeColors> getErrorEvent() {
        return userLiveData;
    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Below API 35 this callback does nothing, so windows keep the default
                // system-window fitting and bar colors.
                if (Build.VERSION.SDK_INT >= 35) {
                    WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);

                    // Only LifecycleOwner activities get colors. Using the activity as owner ties
                    // the observer to its lifecycle, so LiveData drops it when the activity is
                    // destroyed.
                    if (activity instanceof LifecycleOwner) {
                        LifecycleOwner lifecycleOwner = (LifecycleOwner) activity;
                        getErrorEvent().observe(lifecycleOwner, colors -> {
                            if (colors != null) {
                                SystemBarUtils.applySystemBarColors(activity,
                                        colors.getStatusBarColor(),
                                        colors.getDialogBackgroundColor());
                            }
                        });
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }


        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate() {
        // WebView needs a distinct data directory per process, so the process whose name ends in
        // ":crash" gets its own suffix. This has to happen before that process uses any WebView.
        if (Application.getProcessName().endsWith(":crash")) {
            WebView.setDataDirectorySuffix("crash");
        }
        // Ensure that the instance is set for once.
        instance = this;
        NoOp.noOp();
        injectMembers();
        InstanceHolder.setInstance(this);
        setupHook();
        super.onCreate();
        // true maps to 2 (MODE_NIGHT_YES) and false to 1 (MODE_NIGHT_NO). observeForever is never
        // removed, so the mapping holds for the life of the process. The line needs
        // nightModeLiveData set by the steps above.
        nightModeLiveData.observeForever(nightMode -> AppCompatDelegate.setDefaultNightMode(nightMode.booleanValue() ? 2 : 1));
        StartupInitializer.init(this);
        appComponent.initialize(this);
        registerActivityCallbacks();
    }


}
