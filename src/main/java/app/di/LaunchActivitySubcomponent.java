/*
 * Declares a member injector for LaunchActivity, plus a nested factory that creates it for one
 * activity.
 */
package app.di;

import com.zennetec.mobilesky.LaunchActivity;

import dagger.android.AndroidInjector;

/**
 * The subcomponent for LaunchActivity
 */
public interface LaunchActivitySubcomponent extends AndroidInjector<LaunchActivity> {

    interface Builder extends AndroidInjector.Factory<LaunchActivity> {
    }
}
