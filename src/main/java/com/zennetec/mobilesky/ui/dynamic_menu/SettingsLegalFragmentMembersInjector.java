/*
 * Assigns the three dependencies that SettingsLegalFragment declares with @Inject: the theme
 * LiveData, the view model factory and the file store. injectMembers resolves each stored provider
 * once per call and passes the value to a static method that writes the fragment's package-visible
 * field.
 */
package com.zennetec.mobilesky.ui.dynamic_menu;

import androidx.lifecycle.LiveData;

import com.zennetec.storage.FileStore;

import app.model.ThemeColors;
import app.barcode.di.ViewModelFactory2;

/**
 * Injects Dagger dependencies into the supplied {@link SettingsLegalFragment}
 * (using the {@code injectXXX} methods in this class).
 */
public final class SettingsLegalFragmentMembersInjector implements dagger.MembersInjector<SettingsLegalFragment> {
    private final javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider;
    private final javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider;
    private final javax.inject.Provider<FileStore> fileStorageProvider;

    public SettingsLegalFragmentMembersInjector(javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider, javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider, javax.inject.Provider<FileStore> fileStorageProvider) {
        this.viewStateProvider = viewStateProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.fileStorageProvider = fileStorageProvider;
    }

    /**
     * Fields are assigned in declaration order, and no value is checked, so a null from a provider
     * is stored as null. The fragment reads viewState and viewModelFactory in onCreateView, and
     * reads fileStorage only when an asset is copied.
     */
    @Override
    public void injectMembers(SettingsLegalFragment instance) {
        injectViewState(instance, viewStateProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectFileStorage(instance, fileStorageProvider.get());
    }


    public static void injectViewState(SettingsLegalFragment instance, LiveData<ThemeColors> viewState) {
        instance.viewState = viewState;
    }

    public static void injectViewModelFactory(SettingsLegalFragment instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectFileStorage(SettingsLegalFragment instance, FileStore fileStorage) {
        instance.fileStorage = fileStorage;
    }
}
