/*
 * Fills the injectable fields of a ParamsMultiEntryFragment from eight javax.inject providers
 * given to the constructor. injectMembers calls get() on each provider in a fixed order and hands
 * each result to a matching static setter, and each setter assigns one fragment field. The static
 * setters can also be called on their own to set a single field. Apart from the provider
 * references, no state is kept between calls.
 */
package com.zennetec.mobilesky.ui.params;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.storage.FileStore;
import properties.InputFormScreenPropertyProvider;
import app.resources2.OfflineModeManager;
import app.permissions.PermissionDelegate;
import app.model.ThemeColors;

public final class ParamsMultiEntryFragment_MembersInjector implements dagger.MembersInjector<ParamsMultiEntryFragment> {
    /**
     * Each provider feeds exactly one fragment field, but the provider names do not match the
     * fields they fill: storageProvider fills fileVault, trackerProvider fills
     * inputFormScreenPropertyProvider, navigatorProvider fills offlineModeTracker,
     * argumentsProvider fills paramsAccessibility and settingsProvider fills permissionHelper.
     */
    private final javax.inject.Provider<FileStore> storageProvider;
    private final javax.inject.Provider<InputFormScreenPropertyProvider> trackerProvider;
    private final javax.inject.Provider<LiveData<Boolean>> booleanLiveDataProvider;
    private final javax.inject.Provider<OfflineModeManager> navigatorProvider;
    private final javax.inject.Provider<ParamAccessibilityHelper> argumentsProvider;
    private final javax.inject.Provider<PermissionDelegate> settingsProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> stateLiveDataProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Only stores the provider references and calls get() on none of them, so no dependency is
     * resolved until injectMembers runs.
     */
    public ParamsMultiEntryFragment_MembersInjector(javax.inject.Provider<FileStore> storageProvider, javax.inject.Provider<InputFormScreenPropertyProvider> trackerProvider, javax.inject.Provider<LiveData<Boolean>> booleanLiveDataProvider, javax.inject.Provider<OfflineModeManager> navigatorProvider, javax.inject.Provider<ParamAccessibilityHelper> argumentsProvider, javax.inject.Provider<PermissionDelegate> settingsProvider, javax.inject.Provider<LiveData<ThemeColors>> stateLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.storageProvider = storageProvider;
        this.trackerProvider = trackerProvider;
        this.booleanLiveDataProvider = booleanLiveDataProvider;
        this.navigatorProvider = navigatorProvider;
        this.argumentsProvider = argumentsProvider;
        this.settingsProvider = settingsProvider;
        this.stateLiveDataProvider = stateLiveDataProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(ParamsMultiEntryFragment instance) {
        // Each get() runs just before its setter, in the order below. If a provider throws, the
        // fields assigned before it keep their new values and the later ones are left untouched.
        injectStorage(instance, storageProvider.get());
        injectTracker(instance, trackerProvider.get());
        injectBooleanLiveData(instance, booleanLiveDataProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectArguments(instance, argumentsProvider.get());
        injectSettings(instance, settingsProvider.get());
        injectStateLiveData(instance, stateLiveDataProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }


    /**
     * Assigns whatever is passed, including null, with no check, and so overwrites any value set
     * earlier.
     */
    public static void injectStorage(ParamsMultiEntryFragment instance, FileStore fileVault) {
        instance.fileVault = fileVault;
    }

    public static void injectTracker(ParamsMultiEntryFragment instance,
                                     InputFormScreenPropertyProvider inputFormScreenPropertyProvider) {
        instance.inputFormScreenPropertyProvider = inputFormScreenPropertyProvider;
    }

    /**
     * The fragment receives the LiveData object itself, not its current value, so it sees later
     * changes only by observing it.
     */
    public static void injectBooleanLiveData(ParamsMultiEntryFragment instance,
                                             LiveData<Boolean> isDarkLiveData) {
        instance.isDarkLiveData = isDarkLiveData;
    }

    public static void injectNavigator(ParamsMultiEntryFragment instance,
                                       OfflineModeManager offlineModeTracker) {
        instance.offlineModeTracker = offlineModeTracker;
    }

    public static void injectArguments(ParamsMultiEntryFragment instance,
                                       ParamAccessibilityHelper paramsAccessibility) {
        instance.paramsAccessibility = paramsAccessibility;
    }

    public static void injectSettings(ParamsMultiEntryFragment instance,
                                      PermissionDelegate permissionHelper) {
        instance.permissionHelper = permissionHelper;
    }

    /**
     * As with isDarkLiveData, the LiveData object is stored as is, and its value is read only by
     * the fragment's observers.
     */
    public static void injectStateLiveData(ParamsMultiEntryFragment instance,
                                           LiveData<ThemeColors> themeColorsLiveData) {
        instance.themeColorsLiveData = themeColorsLiveData;
    }

    /**
     * The factory is assigned last in injectMembers, after every other field has been set.
     */
    public static void injectViewModelFactory(ParamsMultiEntryFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
