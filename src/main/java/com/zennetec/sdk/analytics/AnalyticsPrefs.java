package com.zennetec.sdk.analytics;

import com.zennetec.sdk.utils.NamedPreferences;
import com.zennetec.storage.PreferenceProvider;

/**
 * Class that saves various analytics-related values for later.
 */
public class AnalyticsPrefs extends NamedPreferences {

    private final static String KEY_ANALYTICS_INITIAL_APP_LAUNCH = "key_analytics_initial_app_launch";

    /**
     * The store name is fixed and agentIdentity is passed alongside it, so each identity keeps
     * separate values.
     */
    @javax.inject.Inject
    AnalyticsPrefs(PreferenceProvider prefProvider, String agentIdentity) {
        super(prefProvider, "analytics_prefs", agentIdentity);
    }

    /**
     * Will be true when the app's first launched.
     */
    public boolean isInitialAppLaunch() {
        // Defaults to true, so a fresh install or cleared preferences reports an initial launch
        // until set to false.
        return preferences.getBoolean(KEY_ANALYTICS_INITIAL_APP_LAUNCH, true);
    }

    /**
     * Use when the app either launched for the first time or not, so the
     * pref can be used later.
     * @param initialAppLaunch - set to true if this is the first time the app is launched.
     */
    public void setInitialAppLaunch(boolean initialAppLaunch) {
        putBoolean(KEY_ANALYTICS_INITIAL_APP_LAUNCH, initialAppLaunch);
    }
}
