/*
 * Declares a member injector for AppNotAllowedErrorDialogFragment, plus a nested factory that
 * creates such an injector for a given fragment instance.
 */
package app.di;

import com.zennetec.custom_properties.AppNotAllowedErrorDialogFragment;

import dagger.android.AndroidInjector;

/**
 * The subcomponent for AppNotAllowedErrorDialogFragment
 */
public interface AppNotAllowedDialogSubcomponent extends AndroidInjector<AppNotAllowedErrorDialogFragment> {

    interface Builder extends AndroidInjector.Factory<AppNotAllowedErrorDialogFragment> {
    }
}
