package com.zennetec.mobilesky.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.zennetec.mobilesky.ui.utils.AppStarter;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.properties.ServerProperties;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.actions.LocationTracking;
import com.zennetec.sdk.rest.models.actions.TrackingAction;
import com.zennetec.sdk.utils.NamedPreferences;
import com.zennetec.storage.PreferenceProvider;

import java.util.Date;
import timber.log.Timber;

/**
 * A simple abstraction above backing [SharedPreferences] that keeps track of whether or not the
 * user opted in for location tracking, and if so with what frequency and proximity
 */
public class GeolocationPreferences extends NamedPreferences {

    private static final String LOCATION_SETTINGS_OPENED_ONCE_KEY = "LOCATION_SETTINGS_OPENED_ONCE_KEY";
    private static final String USER_PREFERRED_TRACKING_TYPE_KEY = "USER_PREFERRED_TRACKING_TYPE_KEY";
    private static final String IS_AUTO_ACTIVATE_TRACKING_ON_LOGIN_ALLOWED_BY_USER_KEY = "IS_AUTO_ACTIVATE_TRACKING_ON_LOGIN_ALLOWED_BY_USER_KEY";
    private static final String MANUAL_TRACKING_DURATION_KEY = "MANUAL_TRACKING_DURATION_KEY";
    private static final String TRACKING_STOP_TIME_KEY = "TRACKING_STOP_TIME_KEY";
    private static final String ACTION_BASED_TRACKING_SESSION_PROPERTIES = "ACTION_BASED_TRACKING_SESSION_PROPERTIES";
    private static final String TRACKING_ENABLED_BY_USER_KEY = "TRACKING_ENABLED_BY_USER_KEY";

    private final Context context;
    private final boolean locationFeatureEnabled;
    private final javax.inject.Provider<ServerPropertiesPreferences> userPreferencesProvider;
    private final javax.inject.Provider<ApiVersion> sessionProvider;

    @javax.inject.Inject
    public GeolocationPreferences(
        PreferenceProvider preferenceProvider,
        RestClient sessionManager,
        javax.inject.Provider<ServerPropertiesPreferences> userPreferencesProvider,
        javax.inject.Provider<ApiVersion> sessionProvider,
        Context context,
        boolean locationFeatureEnabled) {
        super(preferenceProvider, sessionManager, "geo_preferences");
        Timber.d("Creating GeolocationPreferences with name %s", getPreferencesName());
        this.userPreferencesProvider = userPreferencesProvider;
        this.sessionProvider = sessionProvider;
        this.context = context;
        this.locationFeatureEnabled = locationFeatureEnabled;
    }

    public boolean isTrackingEnabledByUser() {
        return sharedPreferences.getBoolean(TRACKING_ENABLED_BY_USER_KEY, false);
    }

    /**
     * Defaults to Manual; a stored name that is not an enum constant makes valueOf throw.
     */
    public ServerProperties.LocationTrackingOption getPreferredTrackingType() {
        String locationTrackingTypeName = sharedPreferences.getString(
                USER_PREFERRED_TRACKING_TYPE_KEY, ServerProperties.LocationTrackingOption.Manual.name());
        return ServerProperties.LocationTrackingOption.valueOf(locationTrackingTypeName);
    }

    public void setPreferredTrackingType(ServerProperties.LocationTrackingOption option) {
        putString(USER_PREFERRED_TRACKING_TYPE_KEY, option.name());
    }

    public void setTrackingEnabledByUser(boolean enabled) {
        // Disabling is written only if a value already exists, so a user who never chose keeps
        // "unset" rather than an explicit false.
        if (enabled || hasTrackingEnabledByUserSetting()) {
            putBoolean(TRACKING_ENABLED_BY_USER_KEY, enabled);
        }
    }

    /**
     * Helper to save the session properties that are derived from a tracking action
     * @param tracking action corresponding to this tracking session
     */
    private void saveActionBasedSession(LocationTracking tracking) {
        // Removes only the stored action; the stop time is left for the caller to clear.
        if (tracking == null)
            sharedPreferences.edit().remove(ACTION_BASED_TRACKING_SESSION_PROPERTIES).apply();
        else {
            // A missing duration leaves the stop time unset (0), so the session then has
            // no end.
            if (tracking.getDuration() != null) setTrackingDuration(tracking.getDuration());
            else setTrackingStopTime(0);
            String assetDetails = new Gson().toJson(tracking, LocationTracking.class);
            putString(
                    ACTION_BASED_TRACKING_SESSION_PROPERTIES,
                    assetDetails
            );
        }
    }

    /**
     * Helper to get the tracking session properties that were derived from a tracking action
     * @return tracking action properties
     */
    public LocationTracking getActionBasedSession() {
        String trackingSessionPropertiesString = sharedPreferences.getString(ACTION_BASED_TRACKING_SESSION_PROPERTIES, null);
        // Returns null when nothing is stored, because Gson returns null for null input.
        return new Gson().fromJson(trackingSessionPropertiesString, LocationTracking.class);
    }

    /** The action-based tracking session in effect, null when none. */
    public LocationTracking getLocationTracking() {
        return getActionBasedSession();
    }

    /** True when a foreground location permission is granted. */
    public boolean hasForegroundGranted() {
        return AppStarter.hasLocationPermission(context);
    }

    /** True when the background location permissions are granted. */
    public boolean hasBackgroundGranted() {
        for (String permission : AppStarter.getBackgroundLocationPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The stop time of an action-based session is shown only under action-based tracking. */
    public boolean hideStopTimeText() {
        return !isActionBasedTrackingEnabled();
    }

    /** The manual tracking duration is not shown under action-based tracking. */
    public boolean hideDurationText() {
        return isActionBasedTrackingEnabled();
    }

    /**
     * True if user (has) enabled(d) location tracking via the user preferences
     */
    public boolean hasTrackingEnabledByUserSetting() {
        return sharedPreferences.contains(TRACKING_ENABLED_BY_USER_KEY);
    }

    /**
     * @return True if location tracking feature is enabled for action based tracking
     */
    public boolean isActionBasedTrackingEnabled() {
        boolean allowedOnServer = isTrackingAllowedOnServer();
        boolean actionBasedType = isActionBasedType();
        return allowedOnServer && actionBasedType;
    }

    public boolean isTrackingAllowedOnServer() {
        ApiVersion version = sessionProvider.get();
        // Legacy API versions never allow action-based tracking.
        if (version != null && version.isLegacy()) return false;

        ServerPropertiesPreferences preferences = null;

        try {
            preferences = userPreferencesProvider.get();
        } catch (NullPointerException e) {
            Timber.e(e);
        }

        return preferences != null && preferences.isLocationActionBasedTrackEnabled();
    }

    /**
     * @return True if location tracking option is action based type that the user has selected
     */
    public boolean isActionBasedType() {
        return getPreferredTrackingType() == ServerProperties.LocationTrackingOption.ActionBased;
    }

    /**
     * @return True if the user allowed tracking to be activated automatically on login
     */
    public boolean isAutoActivateAllowedByUser() {
        return sharedPreferences.getBoolean(IS_AUTO_ACTIVATE_TRACKING_ON_LOGIN_ALLOWED_BY_USER_KEY, false);
    }

    /**
     * @return True if tracking preferences of the user indicate that the location tracking
     * session is active, false otherwise
     */
    public boolean isTrackingActive() {
        boolean isActive = false;
        if (isTrackingEnabledByUser()) {
            // Under action-based tracking, -100 (cleared) means no session is active; 0 (never
            // set) still counts as active. Manual tracking is active whenever the user has enabled
            // it.
            isActive = isActionBasedTrackingEnabled() ? (getTrackingStopTime() != -100) : true;
        }
        return isActive;
    }

    /**
     * @return True if location tracking is enabled on the server and the location feature is enabled
     */
    public boolean isManualTrackingAllowed() {
        ServerPropertiesPreferences preferences = null;
        try {
            preferences = userPreferencesProvider.get();
        } catch (NullPointerException e) {
            Timber.e(e);
        }
        boolean locationEnabledOnServer = preferences != null &&
                preferences.isLocationTrackingEnabled() && preferences.isLocationEnabled();

        return locationFeatureEnabled && locationEnabledOnServer;
    }
    /**
     * @return True if manual location tracking setting is allowed
     */
    public boolean isTrackingSettingAllowed() {
        ApiVersion version = sessionProvider.get();

        // Legacy servers always allow the setting, whatever the server preferences say.
        if (version != null && version.isLegacy())
            return true;

        ServerPropertiesPreferences preferences = null;

        try {
            preferences = userPreferencesProvider.get();
        } catch (NullPointerException e) {
            Timber.e(e);
        }

        boolean locationManualTrackEnabledOnServer = true;

        if (preferences != null) {
            locationManualTrackEnabledOnServer = preferences.isLocationManualTrackEnabled();

            // Keep the setting allowed if tracking is allowed but neither manual nor
            // action based tracking is enabled on the server
            if (isManualTrackingAllowed() && !locationManualTrackEnabledOnServer && !preferences.isLocationActionBasedTrackEnabled()) {
                locationManualTrackEnabledOnServer = true;
            }
        } else
            locationManualTrackEnabledOnServer = false;

        return locationManualTrackEnabledOnServer;
    }

    /**
     * @return True if location tracking when the app starts is enabled
     */
    public boolean isAutoTrackingPossible(){
        boolean settingAllowed = isTrackingSettingAllowed();
        boolean manualType = isManualType();
        return settingAllowed && manualType;
    }

    /**
     * @return True if location tracking option is manual type that the user has selected
     */
    public boolean isManualType() {
        return getPreferredTrackingType() == ServerProperties.LocationTrackingOption.Manual;
    }

    /**
     * @return True if location settings have been opened once by user
     */
    public boolean isLocationSettingsOpenedOnce() {
        return sharedPreferences.getBoolean(LOCATION_SETTINGS_OPENED_ONCE_KEY, false);
    }

    /**
     * @return The duration of session for manual tracking
     */
    public int getManualTrackingDuration() {
        // Minutes; the default is 480, eight hours.
        return sharedPreferences.getInt(MANUAL_TRACKING_DURATION_KEY, 480);
    }

    /**
     * @return The geo-locations upload interval
     */
    public long getUploadFrequency() {
        ServerPropertiesPreferences preferences = null;

        try {
            preferences = userPreferencesProvider.get();
        } catch (NullPointerException e) {
            Timber.e(e);
        }

        // Default used when server preferences are unavailable; the unit comes from the server
        // value.
        long locationManualTrackFrequency = 60;

        if (preferences != null)
            locationManualTrackFrequency = preferences.getLocationManualTrackFrequency();

        return locationManualTrackFrequency;
    }

    public long getDistanceFilter() {
        ServerPropertiesPreferences preferences = null;

        try {
            preferences = userPreferencesProvider.get();
        } catch (NullPointerException e) {
            Timber.e(e);
        }

        // Default used when server preferences are unavailable.
        long locationManualTrackProximity = 100;

        if (preferences != null)
            locationManualTrackProximity = preferences.getLocationManualTrackProximity();

        return locationManualTrackProximity;
    }

    /**
     * @return time in millis when location tracking stops since epoch, 0 if no stop time is set
     */
    public long getTrackingStopTime() {
        // 0 means never set, -100 means cleared, and any other value is an epoch time in
        // milliseconds.
        return sharedPreferences.getLong(TRACKING_STOP_TIME_KEY, 0);
    }

    /**
     * @param durationMinutes sets the tracking session duration in minutes
     */
    public void setTrackingDuration(int durationMinutes) {
        if (durationMinutes <= 0) clearTrackingStopTime();
        else setTrackingStopTime((durationMinutes * 60000L) + System.currentTimeMillis());
    }

    /**
     * Sets time in millis when location tracking stops since epoch, clearTrackingStopTime
     * if it's not required anymore
     */
    public void setTrackingStopTime(long milliseconds) {
        putLong(TRACKING_STOP_TIME_KEY, milliseconds);
    }

    /**
     * clears the time in millis when the tracking session stops
     */
    public void clearTrackingStopTime() {
        // -100 marks an explicit clear, distinct from the 0 that means never set.
        setTrackingStopTime(-100);
    }

    /**
     * @param duration sets the duration of session for manual tracking
     */
    public void setManualTrackingDuration(int duration) {
        putInt(MANUAL_TRACKING_DURATION_KEY, duration);
        // Storing the duration also starts a new stop time counted from now.
        setTrackingDuration(duration);
    }

    /**
     * @param openedOnce sets if location settings have been opened once
     */
    public void setLocationSettingsOpenedOnce(boolean openedOnce) {
        putBoolean(LOCATION_SETTINGS_OPENED_ONCE_KEY, openedOnce);
    }

    /**
     * @param allowed sets if auto tracking is allowed on login
     */
    public void setAutoActivateAllowedByUser(boolean allowed) {
        putBoolean(IS_AUTO_ACTIVATE_TRACKING_ON_LOGIN_ALLOWED_BY_USER_KEY, allowed);
    }

    /**
     * Handles new location tracking action received for Action Based Tracking
     * and configures the tracking properties accordingly
     * @param action tracking action
     */
    public void handleTrackingAction(LocationTracking action) {
        // Actions are ignored unless the user enabled tracking and the server allows the
        // action-based type.
        if (action != null && isTrackingEnabledByUser() && isActionBasedTrackingEnabled()) {
            if (action.getTrackingAction() == TrackingAction.Start) {
                saveActionBasedSession(action);
            } else {
                stopTracking();
            }
        }
    }

    /**
     * Disables location tracking settings from user preferences
     */
    public void stopTracking() {
        // Action-based sessions end by removing the stored action while the user's opt-in stays;
        // in manual mode the opt-in itself is turned off.
        if (isActionBasedTrackingEnabled())
            saveActionBasedSession(null);
        else
            setTrackingEnabledByUser(false);
        clearTrackingStopTime();
    }

    /**
     * Checks if trackingstop time has been set and is already over
     */
    public boolean isSessionExpired() {
        final long stopTime = getTrackingStopTime();
        // A stop time that was never set never expires, while a cleared one (negative) counts as
        // already expired.
        if (stopTime == 0)
            return false;
        else if (stopTime < 0)
            return true;
        return (new Date(stopTime)).before(new Date());
    }

    public void registerPreferenceListener(final SharedPreferences.OnSharedPreferenceChangeListener listener) {
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterPreferenceListener(final SharedPreferences.OnSharedPreferenceChangeListener listener) {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * @return true, if the server asks for manual tracking to restart on login.
     */
    public boolean isLocationEnabledOnServer() {
        // Unlike the other server reads, this one does not guard against a null or throwing
        // provider.
        return userPreferencesProvider.get().isRestartManualLocationTrackingOnLogin();
    }

    @Override // keeps the preferences while tracking is allowed and enabled by the user
    public void clear() {
        // Otherwise everything is cleared, including the keys that were kept in the allowed case.
        if (!(isManualTrackingAllowed() && isTrackingEnabledByUser())) {
            sharedPreferences.edit().clear().apply();
        }
    }
}
