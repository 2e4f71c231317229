package app.scan.di;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.input.DialogFactory;
import app.model.ThemeColors;
import app.permissions.PermissionFacade;

import com.zennetec.mobilesky.parameter.input.barcode.single_scan.BarcodeSingleScanBinder;
import com.zennetec.mobilesky.parameter.input.barcode.single_scan.ParameterBarcodeSingleScanModalFragment;

import dagger.MembersInjector;

/**
 * Each method sets one field on a fragment that already exists, so these run after construction.
 */
public final class BarcodeSingleScanModalFragmentInjector implements MembersInjector<ParameterBarcodeSingleScanModalFragment> {
    private final javax.inject.Provider<BarcodeSingleScanBinder> scanViewModelProvider;
    private final javax.inject.Provider<LiveData<Boolean>> scanningEnabledProvider;
    private final javax.inject.Provider<DialogFactory> analyticsTrackerProvider;
    private final javax.inject.Provider<PermissionFacade> navigatorProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> scanStateProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public BarcodeSingleScanModalFragmentInjector(javax.inject.Provider<BarcodeSingleScanBinder> scanViewModelProvider, javax.inject.Provider<LiveData<Boolean>> scanningEnabledProvider, javax.inject.Provider<DialogFactory> analyticsTrackerProvider, javax.inject.Provider<PermissionFacade> navigatorProvider, javax.inject.Provider<LiveData<ThemeColors>> scanStateProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.scanViewModelProvider = scanViewModelProvider;
        this.scanningEnabledProvider = scanningEnabledProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.navigatorProvider = navigatorProvider;
        this.scanStateProvider = scanStateProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(ParameterBarcodeSingleScanModalFragment instance) {
        injectScanViewModel(instance, scanViewModelProvider.get());
        injectScanningEnabled(instance, scanningEnabledProvider.get());
        injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectScanState(instance, scanStateProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * The method name does not match what it sets: it assigns barcodeSingleScanHelper, not a view
     * model, so callers must go by the parameter type.
     */
    public static void injectScanViewModel(ParameterBarcodeSingleScanModalFragment parameterBarcodeSingleScanModalFragment, BarcodeSingleScanBinder barcodeSingleScanBinder) {
        parameterBarcodeSingleScanModalFragment.barcodeSingleScanHelper = barcodeSingleScanBinder;
    }

    /**
     * Assigns darkLiveData even though the name says scanning-enabled.
     */
    public static void injectScanningEnabled(ParameterBarcodeSingleScanModalFragment parameterBarcodeSingleScanModalFragment, LiveData<Boolean> liveData) {
        parameterBarcodeSingleScanModalFragment.isDark = liveData;
    }

    /**
     * Sets parameterDialogHelper from a DialogFactory, not an analytics tracker.
     */
    public static void injectAnalyticsTracker(ParameterBarcodeSingleScanModalFragment parameterBarcodeSingleScanModalFragment, DialogFactory dialogFactory) {
        parameterBarcodeSingleScanModalFragment.parameterDialogHelper = dialogFactory;
    }

    /**
     * Sets permissionFacade, not a navigator.
     */
    public static void injectNavigator(ParameterBarcodeSingleScanModalFragment parameterBarcodeSingleScanModalFragment, PermissionFacade permissionFacade) {
        parameterBarcodeSingleScanModalFragment.permissionFacade = permissionFacade;
    }

    /**
     * Sets themeColorsLiveData, not a scan state.
     */
    public static void injectScanState(ParameterBarcodeSingleScanModalFragment parameterBarcodeSingleScanModalFragment, LiveData<ThemeColors> liveData) {
        parameterBarcodeSingleScanModalFragment.themeColorsLiveData = liveData;
    }

    public static void injectViewModelFactory(ParameterBarcodeSingleScanModalFragment parameterBarcodeSingleScanModalFragment, ViewModelProvider.Factory factory) {
        parameterBarcodeSingleScanModalFragment.viewModelFactory = factory;
    }
}
