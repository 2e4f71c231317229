/*
 * Assigns the two injected fields of an SSOReturnActivity. injectMembers reads the theme-color
 * LiveData provider, then the AuthenticationManager provider, and writes each value through a
 * static setter that other code can also call on its own.
 */
package com.zennetec.mobilesky.ui.environments;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.auth.AuthenticationManager;

import dagger.MembersInjector;

public final class SSOReturnActivity_MembersInjector implements MembersInjector<SSOReturnActivity> {
    /**
     * stateProvider supplies a LiveData of ThemeColors, which injectState stores in the activity's
     * state field.
     */
    private final javax.inject.Provider<LiveData<ThemeColors>> stateProvider;
    private final javax.inject.Provider<AuthenticationManager> authSessionProvider;

    public SSOReturnActivity_MembersInjector(javax.inject.Provider<LiveData<ThemeColors>> stateProvider, javax.inject.Provider<AuthenticationManager> authSessionProvider) {
        this.stateProvider = stateProvider;
        this.authSessionProvider = authSessionProvider;
    }

    @Override
    public void injectMembers(SSOReturnActivity instance) {
        injectState(instance, stateProvider.get());
        injectAuthSession(instance, authSessionProvider.get());
    }


    public static void injectState(SSOReturnActivity instance, LiveData<ThemeColors> state) {
        instance.state = state;
    }

    public static void injectAuthSession(SSOReturnActivity instance, AuthenticationManager authSession) {
        instance.authSession = authSession;
    }
}
