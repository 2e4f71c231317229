/*
 * Fills thirteen fields of a SettingsPreferencesFragment from thirteen providers held by the
 * injector. injectMembers walks the providers in declaration order, calls get() on each once, and
 * passes the result to a static setter that writes one fragment field. Four providers yield
 * dagger.internal.Provider objects: API version, the two analytics trackers and impersonation.
 * Those dependencies stay unresolved inside the fragment until it asks for them. The rest arrive
 * as resolved objects or as LiveData, and each static setter can be called alone to set one field.
 */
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
 * and no ordering between calls.
 */
public final class SettingsPreferencesFragmentMembersInjector implements MembersInjector<SettingsPreferencesFragment> {
    /**
     * This is a provider of a provider. The outer get() runs at injection, and the inner
     * Provider<ApiVersion> is stored on the fragment to be resolved later.
     */
    private final javax.inject.Provider<Provider<ApiVersion>> apiVersionProviderProvider;
    private final javax.inject.Provider<Provider<AppseeAnalyticsTracker>> appseeAnalyticsTrackerProviderProvider;
    /**
     * Has the same type as appseeAnalyticsTrackerProviderProvider,
     * Provider<Provider<AppseeAnalyticsTracker>>. The compiler cannot catch these two being
     * swapped in the constructor's argument list, so the caller's argument order alone decides
     * which fragment field gets which provider.
     */
    private final javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsTrackerProviderProvider;
    private final javax.inject.Provider<Provider<ImpersonationViewModel>> impersonationRepositoryProviderProvider;
    /**
     * Yields a LiveData<Boolean>. The injector stores the LiveData object and never reads its
     * value.
     */
    private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
    /**
     * Provides a DeviceHelper that is stored in the fragment field networkHelper. The provider and
     * field names differ from the type, so search by type when tracing this dependency.
     */
    private final javax.inject.Provider<DeviceHelper> networkHelperProvider;
    private final javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider;
    private final javax.inject.Provider<PinLockManager> pinManagerProvider;
    private final javax.inject.Provider<AccessibilityVoiceOver> settingsAccessibilityVoiceOverProvider;
    private final javax.inject.Provider<LanguageAccessibilityVoiceOver> settingsLanguageAccessibilityVoiceOverProvider;
    /**
     * Despite its name, this provider yields LiveData<ThemeColors>, not a ThemeColors value.
     */
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;
    private final javax.inject.Provider<ThemeRepository> themeRepositoryProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Apart from the two identically typed analytics providers, each parameter has a distinct
     * type, so any other misordering fails to compile.
     */
    public SettingsPreferencesFragmentMembersInjector(javax.inject.Provider<Provider<ApiVersion>> apiVersionProviderProvider, javax.inject.Provider<Provider<AppseeAnalyticsTracker>> appseeAnalyticsTrackerProviderProvider, javax.inject.Provider<Provider<AppseeAnalyticsTracker>> analyticsTrackerProviderProvider, javax.inject.Provider<Provider<ImpersonationViewModel>> impersonationRepositoryProviderProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<DeviceHelper> networkHelperProvider, javax.inject.Provider<OfflineModeManager> offlineModeTrackerProvider, javax.inject.Provider<PinLockManager> pinManagerProvider, javax.inject.Provider<AccessibilityVoiceOver> settingsAccessibilityVoiceOverProvider, javax.inject.Provider<LanguageAccessibilityVoiceOver> settingsLanguageAccessibilityVoiceOverProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider, javax.inject.Provider<ThemeRepository> themeRepositoryProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.apiVersionProviderProvider = apiVersionProviderProvider;
        this.appseeAnalyticsTrackerProviderProvider = appseeAnalyticsTrackerProviderProvider;
        this.analyticsTrackerProviderProvider = analyticsTrackerProviderProvider;
        this.impersonationRepositoryProviderProvider = impersonationRepositoryProviderProvider;
        this.isDarkProvider = isDarkProvider;
        this.networkHelperProvider = networkHelperProvider;
        this.offlineModeTrackerProvider = offlineModeTrackerProvider;
        this.pinManagerProvider = pinManagerProvider;
        this.settingsAccessibilityVoiceOverProvider = settingsAccessibilityVoiceOverProvider;
        this.settingsLanguageAccessibilityVoiceOverProvider = settingsLanguageAccessibilityVoiceOverProvider;
        this.themeColorsProvider = themeColorsProvider;
        this.themeRepositoryProvider = themeRepositoryProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * If a get() throws, the remaining calls are skipped and later fields such as viewModelFactory
     * stay unset. Repeated calls on one fragment overwrite every field with new get() results.
     */
    @Override
    public void injectMembers(SettingsPreferencesFragment instance) {
        injectApiVersionProvider(instance, apiVersionProviderProvider.get());
        injectAppseeAnalyticsTrackerProvider(instance, appseeAnalyticsTrackerProviderProvider.get());
        injectAnalyticsTrackerProvider(instance, analyticsTrackerProviderProvider.get());
        injectImpersonationRepositoryProvider(instance, impersonationRepositoryProviderProvider.get());
        injectIsDark(instance, isDarkProvider.get());
        injectNetworkHelper(instance, networkHelperProvider.get());
        injectOfflineModeTracker(instance, offlineModeTrackerProvider.get());
        injectPinManager(instance, pinManagerProvider.get());
        injectSettingsAccessibilityVoiceOver(instance, settingsAccessibilityVoiceOverProvider.get());
        injectSettingsLanguageAccessibilityVoiceOver(instance, settingsLanguageAccessibilityVoiceOverProvider.get());
        injectThemeColors(instance, themeColorsProvider.get());
        injectThemeRepository(instance, themeRepositoryProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectApiVersionProvider(SettingsPreferencesFragment instance, Provider<ApiVersion> apiVersionProvider) {
        instance.apiVersionProvider = apiVersionProvider;
    }

    /**
     * This and injectAnalyticsTrackerProvider both take Provider<AppseeAnalyticsTracker> but write two
     * separate fields. Swapping the two calls would swap which field gets which provider.
     */
    public static void injectAppseeAnalyticsTrackerProvider(SettingsPreferencesFragment instance, Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider) {
        instance.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
    }

    public static void injectAnalyticsTrackerProvider(SettingsPreferencesFragment instance, Provider<AppseeAnalyticsTracker> analyticsTrackerProvider) {
        instance.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    /**
     * Stores a Provider<ImpersonationViewModel> in a field named impersonationRepositoryProvider.
     * The fragment resolves the view model only when it calls get() on that provider.
     */
    public static void injectImpersonationRepositoryProvider(SettingsPreferencesFragment instance, Provider<ImpersonationViewModel> impersonationRepositoryProvider) {
        instance.impersonationRepositoryProvider = impersonationRepositoryProvider;
    }

    public static void injectIsDark(SettingsPreferencesFragment instance, LiveData<Boolean> isDark) {
        instance.isDark = isDark;
    }

    public static void injectNetworkHelper(SettingsPreferencesFragment instance, DeviceHelper networkHelper) {
        instance.networkHelper = networkHelper;
    }

    public static void injectOfflineModeTracker(SettingsPreferencesFragment instance, OfflineModeManager offlineModeTracker) {
        instance.offlineModeTracker = offlineModeTracker;
    }

    public static void injectPinManager(SettingsPreferencesFragment instance, PinLockManager pinManager) {
        instance.pinManager = pinManager;
    }

    public static void injectSettingsAccessibilityVoiceOver(SettingsPreferencesFragment instance, AccessibilityVoiceOver settingsAccessibilityVoiceOver) {
        instance.settingsAccessibilityVoiceOver = settingsAccessibilityVoiceOver;
    }

    public static void injectSettingsLanguageAccessibilityVoiceOver(SettingsPreferencesFragment instance, LanguageAccessibilityVoiceOver settingsLanguageAccessibilityVoiceOver) {
        instance.settingsLanguageAccessibilityVoiceOver = settingsLanguageAccessibilityVoiceOver;
    }

    /**
     * The parameter is named themeColorsLiveData but the method writes the field themeColors. Its
     * LiveData<ThemeColors> type differs from the plain and Provider forms the other injectors in
     * this package pass to their injectThemeColors methods.
     */
    public static void injectThemeColors(SettingsPreferencesFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
        instance.themeColors = themeColorsLiveData;
    }

    public static void injectThemeRepository(SettingsPreferencesFragment instance, ThemeRepository themeRepository) {
        instance.themeRepository = themeRepository;
    }

    public static void injectViewModelFactory(SettingsPreferencesFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
