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
        parameterBarcodeSingleScanModalFragment.darkLiveData = liveData;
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
