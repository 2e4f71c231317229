/*
 * Implements AppSettings by reading the app's managed-configuration restrictions from a
 * RestrictionsManager and fixing the logging, offline, debug, analytics and crash-reporting flags
 * as constants. Each reading getter fetches a fresh restrictions Bundle through restrictions(), so
 * changed restrictions show up on the next call. getCache, getBaseUrl and getDeviceId defer to
 * ManagedConfig.INSTANCE.
 */
package app.support;

import android.content.Context;
import android.content.RestrictionsManager;
import android.os.Bundle;

public class RestrictionsSettings implements AppSettings {

    private final RestrictionsManager restrictionsManager;

    @javax.inject.Inject
    RestrictionsSettings(RestrictionsManager restrictionsManager) {
        this.restrictionsManager = restrictionsManager;
    }

    private Bundle restrictions() {
        final Bundle bundle =
            restrictionsManager != null
                ?restrictionsManager.getApplicationRestrictions()
                : null;

        // The empty-Bundle fallback makes absent keys yield null strings or the given boolean
        // default instead of a NullPointerException, even when the manager itself is null.
        return bundle != null ? bundle : new Bundle();
    }

    @Override
    public net.openid.appauth.browser.BrowserMatcher getCache() {
        return ManagedConfig.INSTANCE.cache(restrictionsManager);
    }

    @Override
    public boolean isLoggingEnabled() {
        return true;
    }

    @Override
    public boolean isOfflineEnabled() {
        return false;
    }

    @Override
    public String getUserAgent() {
        return restrictions().getString("SNDefaultInstanceName");
    }

    @Override
    public String getBaseUrl() {
        return ManagedConfig.INSTANCE.baseUrl();
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public String getVersionName() {
        return restrictions().getString("SNDefaultInstanceURL");
    }

    @Override
    public Boolean getDeveloperOptIn() {
        // Returns null when the key is absent, so callers can tell unset from false. The bundle is
        // fetched twice on this path.
        return restrictions().containsKey("SNBlockMultiInstance")
            ? restrictions().getBoolean("SNBlockMultiInstance", false)
            : null;
    }

    @Override
    public boolean isTestMode() {
        return restrictions().getBoolean("SNBlockInstanceCreate", false);
    }

    @Override
    public boolean isAnalyticsEnabled() {
        return true;
    }

    @Override
    public boolean isCrashReportingEnabled() {
        return false;
    }

    @Override
    public void clearStorage(Context context) {
    }

    @Override
    public String getDeviceId() {
        // When the key is unset, null is passed on to deviceId.
        return ManagedConfig.INSTANCE.deviceId(restrictions().getString(
            "SNExternalBrowserAndroid"
        ));
    }
}
