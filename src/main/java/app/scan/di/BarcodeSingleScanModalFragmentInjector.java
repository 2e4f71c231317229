/*
 * Fills the dependency fields of an existing ParameterBarcodeSingleScanModalFragment. The
 * constructor stores six providers; injectMembers resolves each one and passes the value to the
 * matching static setter, which writes it into the fragment's field. The static setters can also
 * be called on their own to set a single field. None of this runs during fragment construction, so
 * the fragment may read these fields only after injectMembers has been applied.
 */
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
 * Holds providers, not values, so one injector can serve many fragments and resolve fresh values
 * for each.
 */
public final class BarcodeSingleScanModalFragmentInjector implements MembersInjector<ParameterBarcodeSingleScanModalFragment> {
    private final javax.inject.Provider<BarcodeSingleScanBinder> barcodeSingleScanHelperProvider;
    /**
     * Supplies isDark as LiveData<Boolean>, so the fragment can observe changes instead of holding
     * one fixed value.
     */
    private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
    private final javax.inject.Provider<DialogFactory> parameterDialogHelperProvider;
    private final javax.inject.Provider<PermissionFacade> permissionFacadeProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
    /**
     * Supplies a ViewModelProvider.Factory, the androidx interface that ViewModelProvider uses to
     * construct view models.
     */
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Only stores the providers; none is resolved until injectMembers runs.
     */
    public BarcodeSingleScanModalFragmentInjector(javax.inject.Provider<BarcodeSingleScanBinder> barcodeSingleScanHelperProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<DialogFactory> parameterDialogHelperProvider, javax.inject.Provider<PermissionFacade> permissionFacadeProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.barcodeSingleScanHelperProvider = barcodeSingleScanHelperProvider;
        this.isDarkProvider = isDarkProvider;
        this.parameterDialogHelperProvider = parameterDialogHelperProvider;
        this.permissionFacadeProvider = permissionFacadeProvider;
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(ParameterBarcodeSingleScanModalFragment instance) {
        // Each provider's get() runs once per injectMembers call, in this order; the fields do not
        // depend on each other, so the order only decides when each provider is asked.
        injectBarcodeSingleScanHelper(instance, barcodeSingleScanHelperProvider.get());
        injectIsDark(instance, isDarkProvider.get());
        injectParameterDialogHelper(instance, parameterDialogHelperProvider.get());
        injectPermissionFacade(instance, permissionFacadeProvider.get());
        injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Writes the field with no null check, so passing null clears it.
     */
    public static void injectBarcodeSingleScanHelper(ParameterBarcodeSingleScanModalFragment parameterBarcodeSingleScanModalFragment, BarcodeSingleScanBinder barcodeSingleScanHelper) {
        parameterBarcodeSingleScanModalFragment.barcodeSingleScanHelper = barcodeSingleScanHelper;
    }

    public static void injectIsDark(ParameterBarcodeSingleScanModalFragment parameterBarcodeSingleScanModalFragment, LiveData<Boolean> isDark) {
        parameterBarcodeSingleScanModalFragment.isDark = isDark;
    }

    public static void injectParameterDialogHelper(ParameterBarcodeSingleScanModalFragment parameterBarcodeSingleScanModalFragment, DialogFactory parameterDialogHelper) {
        parameterBarcodeSingleScanModalFragment.parameterDialogHelper = parameterDialogHelper;
    }

    public static void injectPermissionFacade(ParameterBarcodeSingleScanModalFragment parameterBarcodeSingleScanModalFragment, PermissionFacade permissionFacade) {
        parameterBarcodeSingleScanModalFragment.permissionFacade = permissionFacade;
    }

    /**
     * The theme colors arrive as LiveData<ThemeColors>, whereas PopupFragmentInjector takes a
     * ThemeColorsLiveData.
     */
    public static void injectThemeColorsLiveData(ParameterBarcodeSingleScanModalFragment parameterBarcodeSingleScanModalFragment, LiveData<ThemeColors> themeColorsLiveData) {
        parameterBarcodeSingleScanModalFragment.themeColorsLiveData = themeColorsLiveData;
    }

    /**
     * Calling this or any other setter again overwrites the earlier value.
     */
    public static void injectViewModelFactory(ParameterBarcodeSingleScanModalFragment parameterBarcodeSingleScanModalFragment, ViewModelProvider.Factory viewModelFactory) {
        parameterBarcodeSingleScanModalFragment.viewModelFactory = viewModelFactory;
    }
}
