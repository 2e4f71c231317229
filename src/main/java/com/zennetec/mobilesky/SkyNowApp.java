package com.zennetec.mobilesky;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import app.resources2.BaseApplication;

import com.zennetec.mobilesky.utils.BundleCache;
import com.zennetec.mobilesky.utils.SecurityProviderUpdater;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.RestClient;

import app.di5.AppComponent;

import reporting.ErrorReporter;

public class SkyNowApp extends BaseApplication implements EditText.Host {

    @javax.inject.Inject
    SecurityProviderUpdater securityProvider;

    /**
     * Static access through the shared instance; calling this before the application object exists
     * fails.
     */
    public static BundleCache getSettings() {
        return ((SkyNowApp) instance).appComponent.getBundleCache();
    }

    @Deprecated
    public static LiveData<Boolean> observeEnabled() {
        return ((SkyNowApp) instance).appComponent.getLiveState();
    }

    @SuppressLint("CheckResult")
    private void updateSecurityProvider() {
        // Both outcomes of the update are handed to ErrorReporter; a failure is reported with its
        // message and never rethrown.
        securityProvider.updateSecurityProviderAsync()
                        .subscribe(ErrorReporter::report,
                                error -> ErrorReporter.report("Failed to update security provider: " + error.getMessage()));
    }

    @Override
    public AppComponent getAppComponent() {
        return AppComponent.getInstance();
    }

    /**
     * DaggerApplication injects the application with this in onCreate; AppInitializer has built
     * the component by then (BaseApplication.injectMembers runs first).
     */
    @Override
    protected dagger.android.AndroidInjector<? extends dagger.android.support.DaggerApplication> applicationInjector() {
        return AppComponent.getInstance();
    }

    @Override
    public boolean isSessionStoreEnabled() {
        // Reports false while no session manager or no app properties exist yet, so callers get a
        // value before the client is set up.
        RestClient restClient = RestClient.getInstance();
        boolean sessionStore = false;


        if (restClient != null && restClient.getAppProperties() != null) {
            sessionStore = restClient.getAppProperties().getSessionStore();
        }
        return sessionStore;
    }

    /**
     * Called by the launch screen once device management has authorized the app; the component is
     * set up only once (AppBootstrap.setUp ignores later calls).
     */
    public void onPostMamCreate() {
        attachComponent();
    }

    @Override
    public void onCreate() {
        // The base class setup runs first; the component is attached before the security provider
        // update, which uses the injected field.
        super.onCreate();
        attachComponent();
        updateSecurityProvider();
    }

}
