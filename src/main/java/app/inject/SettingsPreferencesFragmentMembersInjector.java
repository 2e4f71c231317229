package app.inject;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.di.settings.AccessibilityVoiceOver;
import app.impersonation.ImpersonationViewModel;
import app.language2.LanguageAccessibilityVoiceOver;
import app.model.ThemeColors;
import app.resources2.OfflineModeManager;
import app.theme2.ThemeRepository;

import com.zennetec.mobilesky.ui.dynamic_menu.SettingsPreferencesFragment;
import com.zennetec.mobilesky.ui.pin.PinLockManager;
import com.zennetec.mobilesky.utils.DeviceHelper;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import dagger.MembersInjector;

import dagger.internal.Provider;

/**
 * Field injection for SettingsPreferencesFragment. Each method assigns one field with no checks
 * and no ordering between calls. Method names do not always match the field they set, so go by the
 * field on the left of each assignment.
 */
public final class SettingsPreferencesFragmentMembersInjector implements MembersInjector<SettingsPreferencesFragment> {
    /**
     * The parameter is typed Provider<ApiVersion> even though the field is named for analytics.
     * The assignment compiles only if the field has that same type.
     */
    public static void injectAnalytics(SettingsPreferencesFragment instance, Provider<ApiVersion> analyticsTrackerProvider) {
        instance.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    /**
     * This and injectAnalyticsEvents both take Provider<AppseeAnalyticsTracker> but write two
     * separate fields. Swapping the two calls would swap which field gets which provider.
     */
    public static void injectFlags(SettingsPreferencesFragment instance, Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider) {
        instance.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
    }

    public static void injectAnalyticsEvents(SettingsPreferencesFragment instance, Provider<AppseeAnalyticsTracker> analyticsEventsProvider) {
        instance.analyticsEventsProvider = analyticsEventsProvider;
    }

    /**
     * Stores a Provider, so the ImpersonationViewModel is fetched through get() later and not at
     * injection time.
     */
    public static void injectDeviceRegistration(SettingsPreferencesFragment instance, Provider<ImpersonationViewModel> deviceRegistrationManagerProvider) {
        instance.deviceRegistrationManagerProvider = deviceRegistrationManagerProvider;
    }

    public static void injectEnabledLiveData(SettingsPreferencesFragment instance, LiveData<Boolean> isDark) {
        instance.isDark = isDark;
    }

    public static void injectPreferences(SettingsPreferencesFragment instance, DeviceHelper networkHelper) {
        instance.networkHelper = networkHelper;
    }

    public static void injectSession(SettingsPreferencesFragment instance, OfflineModeManager offlineModeTracker) {
        instance.offlineModeTracker = offlineModeTracker;
    }

    public static void injectPinSetup(SettingsPreferencesFragment instance, PinLockManager pinManager) {
        instance.pinManager = pinManager;
    }

    public static void injectSecurity(SettingsPreferencesFragment instance, AccessibilityVoiceOver settingsAccessibilityVoiceOver) {
        instance.settingsAccessibilityVoiceOver = settingsAccessibilityVoiceOver;
    }

    public static void injectSyncOptions(SettingsPreferencesFragment instance, LanguageAccessibilityVoiceOver settingsLanguageAccessibilityVoiceOver) {
        instance.settingsLanguageAccessibilityVoiceOver = settingsLanguageAccessibilityVoiceOver;
    }

    /**
     * Writes the field themeColors, not a field named themeColorsLiveData. This method is named
     * for user data but takes a theme colors LiveData.
     */
    public static void injectUserLiveData(SettingsPreferencesFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
        instance.themeColors = themeColorsLiveData;
    }

    public static void injectLocale(SettingsPreferencesFragment instance, ThemeRepository themeRepository) {
        instance.themeRepository = themeRepository;
    }

    public static void injectViewModelFactory(SettingsPreferencesFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
