/*
 * Declares a member injector for LogoutExplanationFragment, with a nested factory that builds that
 * injector for a given fragment.
 */
package app.di;

import com.zennetec.mobilesky.ui.environments.LogoutExplanationFragment;

import dagger.android.AndroidInjector;

/**
 * The subcomponent for LogoutExplanationFragment
 */
public interface LogoutExplanationSubcomponent extends AndroidInjector<LogoutExplanationFragment> {

    interface Builder extends AndroidInjector.Factory<LogoutExplanationFragment> {
    }
}
