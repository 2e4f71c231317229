/*
 * Defines the Dagger Android injector type for DiagnosticsFragment. Its nested Builder creates
 * that injector from a fragment instance.
 */
package app.di.fragments;

import com.zennetec.mobilesky.ui.dynamic_menu.setting.DiagnosticsFragment;

import dagger.android.AndroidInjector;

/**
 * @see DiagnosticsFragment
 */
public interface DiagnosticsFragmentSubcomponentFactory extends AndroidInjector<DiagnosticsFragment> {
    interface Builder extends AndroidInjector.Factory<DiagnosticsFragment> {}
}
