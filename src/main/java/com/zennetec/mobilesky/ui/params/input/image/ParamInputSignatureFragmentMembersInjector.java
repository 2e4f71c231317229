/*
 * Assigns the fragment's four @Inject fields from their providers. injectMembers calls get on each
 * provider once per call and sets the file store, view model factory, theme LiveData and parameter
 * view model factory, in that order. Each static inject method sets one field and can be used on
 * its own. Assignment is direct, so those fields must stay non-private and in this package.
 */
package com.zennetec.mobilesky.ui.params.input.image;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.storage.FileStore;

import dagger.MembersInjector;

import app.barcode.di.ViewModelFactory2;

import app.model.ThemeColors;

public final class ParamInputSignatureFragmentMembersInjector implements MembersInjector<ParamInputSignatureFragment> {
    private final javax.inject.Provider<FileStore> fileVaultProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> themeStateProvider;
    private final javax.inject.Provider<ViewModelFactory2> paramViewModelFactoryProvider;

    /**
     * Providers are only stored here; no dependency is obtained until injectMembers runs.
     */
    public ParamInputSignatureFragmentMembersInjector(javax.inject.Provider<FileStore> fileVaultProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> themeStateProvider, javax.inject.Provider<ViewModelFactory2> paramViewModelFactoryProvider) {
        this.fileVaultProvider = fileVaultProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.themeStateProvider = themeStateProvider;
        this.paramViewModelFactoryProvider = paramViewModelFactoryProvider;
    }

    @Override
    public void injectMembers(ParamInputSignatureFragment instance) {
        injectFileVault(instance, fileVaultProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectThemeState(instance, themeStateProvider.get());
        injectParamViewModelFactory(instance, paramViewModelFactoryProvider.get());
    }


    /**
     * Each static setter writes one field directly, with no check on the value passed.
     */
    public static void injectFileVault(ParamInputSignatureFragment paramInputSignatureFragment, FileStore fileStore) {
        paramInputSignatureFragment.fileVault = fileStore;
    }

    public static void injectViewModelFactory(ParamInputSignatureFragment paramInputSignatureFragment, ViewModelProvider.Factory factory) {
        paramInputSignatureFragment.viewModelFactory = factory;
    }

    public static void injectThemeState(ParamInputSignatureFragment paramInputSignatureFragment, LiveData<ThemeColors> liveData) {
        paramInputSignatureFragment.themeState = liveData;
    }

    public static void injectParamViewModelFactory(ParamInputSignatureFragment paramInputSignatureFragment, ViewModelFactory2 paramViewModelFactory2) {
        paramInputSignatureFragment.paramViewModelFactory = paramViewModelFactory2;
    }
}
