/*
 * Declares a member injector for AuthenticationService, plus a nested factory that builds one per
 * service instance.
 */
package app.di;

import com.zennetec.sdk.auth.AuthenticationService;

import dagger.android.AndroidInjector;

/**
 * The subcomponent for AuthenticationService
 */
public interface AuthenticationServiceSubcomponent extends AndroidInjector<AuthenticationService> {

    interface Builder extends AndroidInjector.Factory<AuthenticationService> {
    }
}
