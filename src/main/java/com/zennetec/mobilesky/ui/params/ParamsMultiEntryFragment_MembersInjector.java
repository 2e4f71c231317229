package com.zennetec.mobilesky.ui.params;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.storage.FileStore;
import inputform.InputFormScreenPropertyProvider;
import app.resources2.OfflineModeManager;
import app.permissions.PermissionDelegate;
import app.model.ThemeColors;

/**
 * Writes dependencies straight into the fragment's fields. Each method sets only the field it
 * names.
 */
public final class ParamsMultiEntryFragment_MembersInjector implements dagger.MembersInjector<ParamsMultiEntryFragment> {

    /**
     * Stores the given FileStore in the fragment's fileVault field.
     */
    public static void injectStorage(ParamsMultiEntryFragment instance, FileStore fileVault) {
        instance.fileVault = fileVault;
    }

    public static void injectTracker(ParamsMultiEntryFragment instance,
                                     InputFormScreenPropertyProvider inputFormScreenPropertyProvider) {
        instance.inputFormScreenPropertyProvider = inputFormScreenPropertyProvider;
    }

    /**
     * Stores the LiveData unchanged in isDarkLiveData.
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
                                       ParamsAccessibility paramsAccessibility) {
        instance.paramsAccessibility = paramsAccessibility;
    }

    public static void injectSettings(ParamsMultiEntryFragment instance,
                                      PermissionDelegate permissionHelper) {
        instance.permissionHelper = permissionHelper;
    }

    public static void injectStateLiveData(ParamsMultiEntryFragment instance,
                                           LiveData<ThemeColors> themeColorsLiveData) {
        instance.themeColorsLiveData = themeColorsLiveData;
    }

    /**
     * The fragment uses this factory to obtain its ViewModels.
     */
    public static void injectViewModelFactory(ParamsMultiEntryFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
