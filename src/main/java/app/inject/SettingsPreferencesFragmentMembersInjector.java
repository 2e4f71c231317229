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
    private final javax.inject.Provider<Provider<ApiVersion>> analyticsProvider;
    private final javax.inject.Provider<Provider<AppseeAnalyticsTracker>> flagsProvider;
    private final javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsEventsProvider;
    private final javax.inject.Provider<Provider<ImpersonationViewModel>> deviceRegistrationProvider;
    private final javax.inject.Provider<LiveData<Boolean>> enabledLiveDataProvider;
    private final javax.inject.Provider<DeviceHelper> preferencesProvider;
    private final javax.inject.Provider<OfflineModeManager> sessionProvider;
    private final javax.inject.Provider<PinLockManager> pinSetupProvider;
    private final javax.inject.Provider<AccessibilityVoiceOver> securityProvider;
    private final javax.inject.Provider<LanguageAccessibilityVoiceOver> syncOptionsProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> userLiveDataProvider;
    private final javax.inject.Provider<ThemeRepository> localeProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public SettingsPreferencesFragmentMembersInjector(javax.inject.Provider<Provider<ApiVersion>> analyticsProvider, javax.inject.Provider<Provider<AppseeAnalyticsTracker>> flagsProvider, javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsEventsProvider, javax.inject.Provider<Provider<ImpersonationViewModel>> deviceRegistrationProvider, javax.inject.Provider<LiveData<Boolean>> enabledLiveDataProvider, javax.inject.Provider<DeviceHelper> preferencesProvider, javax.inject.Provider<OfflineModeManager> sessionProvider, javax.inject.Provider<PinLockManager> pinSetupProvider, javax.inject.Provider<AccessibilityVoiceOver> securityProvider, javax.inject.Provider<LanguageAccessibilityVoiceOver> syncOptionsProvider, javax.inject.Provider<LiveData<ThemeColors>> userLiveDataProvider, javax.inject.Provider<ThemeRepository> localeProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.analyticsProvider = analyticsProvider;
        this.flagsProvider = flagsProvider;
        this.analyticsEventsProvider = analyticsEventsProvider;
        this.deviceRegistrationProvider = deviceRegistrationProvider;
        this.enabledLiveDataProvider = enabledLiveDataProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
        this.pinSetupProvider = pinSetupProvider;
        this.securityProvider = securityProvider;
        this.syncOptionsProvider = syncOptionsProvider;
        this.userLiveDataProvider = userLiveDataProvider;
        this.localeProvider = localeProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(SettingsPreferencesFragment instance) {
        injectAnalytics(instance, analyticsProvider.get());
        injectFlags(instance, flagsProvider.get());
        injectAnalyticsEvents(instance, analyticsEventsProvider.get());
        injectDeviceRegistration(instance, deviceRegistrationProvider.get());
        injectEnabledLiveData(instance, enabledLiveDataProvider.get());
        injectPreferences(instance, preferencesProvider.get());
        injectSession(instance, sessionProvider.get());
        injectPinSetup(instance, pinSetupProvider.get());
        injectSecurity(instance, securityProvider.get());
        injectSyncOptions(instance, syncOptionsProvider.get());
        injectUserLiveData(instance, userLiveDataProvider.get());
        injectLocale(instance, localeProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * The parameter is typed Provider<ApiVersion> even though the field is named for analytics.
     * The assignment compiles only if the field has that same type.
     */
    public static void injectAnalytics(SettingsPreferencesFragment instance, Provider<ApiVersion> analyticsTrackerProvider) {
        instance.apiVersionProvider = analyticsTrackerProvider;
    }

    /**
     * This and injectAnalyticsEvents both take Provider<AppseeAnalyticsTracker> but write two
     * separate fields. Swapping the two calls would swap which field gets which provider.
     */
    public static void injectFlags(SettingsPreferencesFragment instance, Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider) {
        instance.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
    }

    public static void injectAnalyticsEvents(SettingsPreferencesFragment instance, Provider<AppseeAnalyticsTracker> analyticsEventsProvider) {
        instance.analyticsTrackerProvider = analyticsEventsProvider;
    }

    /**
     * Stores a Provider, so the ImpersonationViewModel is fetched through get() later and not at
     * injection time.
     */
    public static void injectDeviceRegistration(SettingsPreferencesFragment instance, Provider<ImpersonationViewModel> deviceRegistrationManagerProvider) {
        instance.impersonationRepositoryProvider = deviceRegistrationManagerProvider;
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
