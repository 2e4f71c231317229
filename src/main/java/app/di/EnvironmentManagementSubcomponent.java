/*
 * Declares a member injector for EnvironmentManagementActivity, plus a nested factory that builds
 * that injector for a given activity.
 */
package app.di;

import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;

import dagger.android.AndroidInjector;

/**
 * The subcomponent for EnvironmentManagementActivity
 */
public interface EnvironmentManagementSubcomponent extends AndroidInjector<EnvironmentManagementActivity> {

    interface Builder extends AndroidInjector.Factory<EnvironmentManagementActivity> {
    }
}
