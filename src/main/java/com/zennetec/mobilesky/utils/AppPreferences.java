package com.zennetec.mobilesky.utils;

import com.zennetec.sdk.analytics.LanguageProvider;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.utils.NamedPreferences;
import com.zennetec.storage.PreferenceProvider;

import javax.inject.Inject;

/**
 * App-wide preferences stored under the "AppPreferences" name
 */
public class AppPreferences extends NamedPreferences {

    @Inject
    public LanguageProvider analyticsTracker;

    @Inject
    public AppPreferences(PreferenceProvider storage) {
        super(storage, "AppPreferences");
    }

    /**
     * Empty string when no display language was saved.
     */
    public String getDisplayLanguage() { return preferences.getString(KEY_DISPLAY_LANGUAGE, ""); }

    public ApiVersion getApiVersion() {
        // Stored by enum name. A missing value is looked up as "", and what ApiVersion.fromName
        // returns for that is up to it.
        return ApiVersion.fromName(preferences.getString(KEY_ENVIRONMENT_API_VERSION, ""));
    }

    public String getHopTaskNumber() {
        // Null, not empty, when no task number was saved.
        return preferences.getString(KEY_ENVIRONMENT_HOP_TASK_NUMBER, null);
    }

    public boolean isMobileHop() {
        return preferences.getBoolean(KEY_ENVIRONMENT_IS_MOBILE_HOP, false);
    }

    public boolean isReadWriteMode() {
        return preferences.getBoolean(KEY_ENVIRONMENT_READ_WRITE_MODE, false);
    }

    public String getEnvironmentName() {
        return preferences.getString(KEY_ENVIRONMENT_NAME, "");
    }

    public String getEnvironmentUrl() {
        return preferences.getString(KEY_ENVIRONMENT_URL, "");
    }

    public boolean isSwipeFromEdgeEnabled() {
        return preferences.getBoolean(KEY_SWIPE_FROM_EDGE_ENABLED, false);
    }

    /**
     * The key is per user: the base key concatenated with userID, e.g. base + "u1".
     */
    public boolean isDataMetadataSeparationModeEnabled(String userID) {
        return preferences.getBoolean(KEY_IS_DATA_META_DATA_SEPARATION_MODE_ENABLED + userID, false);
    }

    /**
     * Reads and then clears the flag, so only the first call after install returns true; later
     * calls return false. apply() writes asynchronously.
     */
    public boolean consumeFirstInstallFlag() {
        boolean firstInstall = preferences.getBoolean(KEY_APP_REFERRER_FIRST_INSTALL, true);
        preferences.edit().putBoolean(KEY_APP_REFERRER_FIRST_INSTALL, false).apply();
        return firstInstall;
    }

    /**
     * Method to be called whenever we want to get offline state
     *
     * Default value - false
     *
     * @return returns true if app is in offline mode
     */
    public boolean isOfflineEnabled() {

        return preferences.getBoolean(KEY_CURRENT_OFFLINE_STATE, false);
    }

    public void clearForceLogoutExplanationMsg() {
        remove(KEY_FORCE_LOGOUT_EXPLANATION_MSG);
    }

    public void setEnvironmentLoginStatus(String loginStatus) {
        // Update persistant storage
        putString(KEY_ENVIRONMENT_LOGIN_STATUS, loginStatus);
    }

    /**
     * Sets the current language for an instance
     *
     * @param instanceLanguage the language of the instance
     */
    public void setInstanceLanguage(String instanceLanguage) {
        // Update persistent storage
        putString(KEY_INSTANCE_LANGUAGE, instanceLanguage);
    }

    /**
     * Saves the last app start time
     *
     * @param lastAppStartTime the last time the app start for this user
     */
    public void setLastAppStartTime(long lastAppStartTime) {
        // Update persistent storage
        putLong(KEY_LAST_APP_START_TIME, lastAppStartTime);
    }

    public void setPreventAppKillOnAuth(boolean preventAppKill) {
        putBoolean(KEY_PREVENT_APP_KILL_ON_AUTH, preventAppKill);
    }

    /**
     * Set the selected app language.
     *
     * @param lang code of language.
     */
    public void setAppLanguage(String lang) {
        putString(KEY_APP_LANGUAGE, lang);
    }


    /**
     * Sets the current display language for an user/instance
     *
     * @param displayLanguage the display language
     */
    public void setDisplayLanguage(String displayLanguage) {
        // Update persistent storage
        putString(KEY_DISPLAY_LANGUAGE, displayLanguage);
    }

    /**
     * Set API Version of instance
     */
    public void setApiVersion(ApiVersion apiVersion) {
        // Update persistent storage
        putString(KEY_ENVIRONMENT_API_VERSION, apiVersion != null ? apiVersion.name() : null);
    }

    /**
     * Set Hop task number of the instance
     */
    public void setHopTaskNumber(String hopTaskNumber) {
        // Update persistent storage
        putString(KEY_ENVIRONMENT_HOP_TASK_NUMBER, hopTaskNumber);
    }

    /**
     * Set hop value of instance
     */
    public void setMobileHop(boolean mobileHop) {
        // Update persistent storage
        putBoolean(KEY_ENVIRONMENT_IS_MOBILE_HOP, mobileHop);
    }

    /**
     * Set app read/write mode
     */
    public void setReadWriteMode(boolean readWriteMode) {
        // Update persistent storage
        putBoolean(KEY_ENVIRONMENT_READ_WRITE_MODE, readWriteMode);
    }

    /**
     * Set current environment name
     */
    public void setEnvironmentName(String environmentName) {
        // Update persistent storage
        putString(KEY_ENVIRONMENT_NAME, environmentName);
    }

    /**
     * Set current environment URL
     */
    public void setEnvironmentUrl(String environmentUrl) {
        // Update persistent storage
        putString(KEY_ENVIRONMENT_URL, environmentUrl);
    }

    public void setCountDownForFeedbackPrompt(int countDownForFeedbackPrompt) {
        putInt(KEY_COUNTDOWN_FOR_FEEDBACK_PROMPT, countDownForFeedbackPrompt);
    }

    public void setDataMetadataSeparationModeEnabled(String userID, boolean isEnabled) {
        putBoolean(KEY_IS_DATA_META_DATA_SEPARATION_MODE_ENABLED + userID, isEnabled);
    }

    public void setForceLogoutExplanationMsg(String explanationMsg) {
        // Update persistent storage
        putString(KEY_FORCE_LOGOUT_EXPLANATION_MSG, explanationMsg);
    }

    public void setOfflineEnabled(boolean isOffline) {
        // Update persistent storage
        putBoolean(KEY_CURRENT_OFFLINE_STATE, isOffline);
    }

    public void setLastVersionCode(int lastVersionCode) {
        // Update persistent storage
        preferences.edit().putInt(KEY_LAST_VERSION_CODE, lastVersionCode).apply();
    }

    public void setPushNotificationsCount(int notificationsCount) {
        putInt(KEY_PUSH_NOTIFICATIONS_COUNT, notificationsCount);
    }

    public void resetEnvironment() {
        // Clears every environment value this class keeps except the login status and the
        // languages.
        setApiVersion(null);
        setEnvironmentUrl(null);
        setEnvironmentName(null);
        setMobileHop(false);
        setReadWriteMode(false);
        setHopTaskNumber(null);
    }

    public void setSwipeFromEdgeEnabled(boolean enabled) {
        putBoolean(KEY_SWIPE_FROM_EDGE_ENABLED, enabled);
    }

    public void clearOfflineState() {
        // All three offline keys are removed in a single edit so they are cleared together.
        preferences.edit()
                .remove(KEY_CURRENT_OFFLINE_STATE)
                .remove(KEY_USER_WENT_OFFLINE_MANUALLY)
                .remove(KEY_USER_WENT_OFFLINE_MANUALLY_FROM_SNACKBAR)
                .apply();
    }

    public void setUserWentOfflineManually(boolean state) {
        preferences.edit().putBoolean(KEY_USER_WENT_OFFLINE_MANUALLY, state).apply();
    }

    public int getCountDownForFeedbackPrompt() {
        return preferences.getInt(KEY_COUNTDOWN_FOR_FEEDBACK_PROMPT, 0);
    }

    public void setUserWentOfflineManuallyFromSnackbar(boolean state) {
        preferences.edit().putBoolean(KEY_USER_WENT_OFFLINE_MANUALLY_FROM_SNACKBAR, state).apply();
    }

    public String getForceLogoutExplanationMsg() {
        return preferences.getString(KEY_FORCE_LOGOUT_EXPLANATION_MSG, null);
    }

    /**
     * Whether the user went offline manually
     *
     * Default value - false
     *
     * @return returns true if the user went offline explicitly
     */
    public boolean isUserWentOfflineManually() {
        return preferences.getBoolean(KEY_USER_WENT_OFFLINE_MANUALLY, false);
    }

    public boolean isUserWentOfflineManuallyFromSnackbar() {
        return preferences.getBoolean(KEY_USER_WENT_OFFLINE_MANUALLY_FROM_SNACKBAR, false);
    }

    /**
     * Gets the current language for an instance
     *
     * @return the language of the instance, empty if none saved
     */
    public String getInstanceLanguage() {

        return preferences.getString(KEY_INSTANCE_LANGUAGE, "");
    }

    /**
     *  Get last app start time
     *
     * @return 0 if value not saved, otherwise the last app start time
     */
    public long getLastAppStartTime() {
        //get last app start time from persistent storage
        return preferences.getLong(KEY_LAST_APP_START_TIME, 0L);
    }

    /**
     * @return the last saved version code, -1 if none saved
     */
    public int getLastVersionCode() {
        return preferences.getInt(KEY_LAST_VERSION_CODE, -1);
    }

    public boolean isPreventAppKillOnAuth() {
        return preferences.getBoolean(KEY_PREVENT_APP_KILL_ON_AUTH, false);
    }

    /**
     * Get the current push notifications count
     * @return the saved count, -1 if none saved
     */
    public int getPushNotificationsCount() {
        return preferences.getInt(KEY_PUSH_NOTIFICATIONS_COUNT, -1);
    }

    public String getEnvironmentLoginStatus() {
        return preferences.getString(KEY_ENVIRONMENT_LOGIN_STATUS, "");
    }

    /**
     * @return the saved app language; if none saved, "en" when the analytics language
     * is English, otherwise empty
     */
    public String getAppLanguage() {
        // Throws if no language tracker has been injected. The fallback is "en" only for an
        // analytics language of exactly "English".
        String englishLanguage = analyticsTracker.getAnalyticsLanguage();
        if (englishLanguage.equals("English")) {
            englishLanguage = "en";
        }
        else {
            englishLanguage = "";
        }
        // The fallback applies only when no language was ever saved; a saved empty string is
        // returned as it is.
        return preferences.getString(KEY_APP_LANGUAGE, englishLanguage);
    }

    private static final String KEY_INSTANCE_LANGUAGE = "instance_language";
    private static final String KEY_DISPLAY_LANGUAGE = "app_display_language";
    private static final String KEY_LAST_APP_START_TIME = "last_app_start_time";
    private static final String KEY_LAST_VERSION_CODE = "lastVersionCode";
    private static final String KEY_PREVENT_APP_KILL_ON_AUTH = "preventAppKillOnAuth";
    /**
     * The stored key text must stay exactly as written, spelling included, or previously saved
     * values would no longer be found.
     */
    private static final String KEY_ENVIRONMENT_LOGIN_STATUS = "key_environment_login_statues";
    private static final String KEY_APP_LANGUAGE = "app_language";
    private static final String KEY_ENVIRONMENT_API_VERSION = "environment_api_version";
    private static final String KEY_ENVIRONMENT_HOP_TASK_NUMBER = "environment_hop_task_number";
    private static final String KEY_ENVIRONMENT_IS_MOBILE_HOP = "environment_is_mobile_hop";
    private static final String KEY_ENVIRONMENT_READ_WRITE_MODE = "environment_read_write_mode";
    private static final String KEY_ENVIRONMENT_NAME = "Environment_name";
    private static final String KEY_ENVIRONMENT_URL = "Environment_url";
    private static final String KEY_COUNTDOWN_FOR_FEEDBACK_PROMPT = "countDownForFeedbackPrompt";
    private static final String KEY_PUSH_NOTIFICATIONS_COUNT = "pushNotificationsCount";
    private static final String KEY_USER_WENT_OFFLINE_MANUALLY_FROM_SNACKBAR = "user_went_offline_manually_from_snackbar";
    private static final String KEY_SWIPE_FROM_EDGE_ENABLED = "swipe_from_edge_enabled";
    private static final String KEY_IS_DATA_META_DATA_SEPARATION_MODE_ENABLED = "isDataMetadataSeparationModeEnabled";
    private static final String KEY_APP_REFERRER_FIRST_INSTALL = "app_referrer_first_install";
    private static final String KEY_FORCE_LOGOUT_EXPLANATION_MSG = "forceLogoutExplanationMsg";
    private static final String KEY_USER_WENT_OFFLINE_MANUALLY = "user_went_offline_manually";
    private static final String KEY_CURRENT_OFFLINE_STATE = "isOfflineEnabled";
}
