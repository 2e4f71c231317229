/*
 * A Dagger Factory that builds a DemoEnvironmentHelper from an EnvironmentModel and a boolean
 * flag. create only wraps the two providers, and get reads each provider once per call before
 * passing the values to newInstance, so each get returns a new helper.
 */
package com.zennetec.mobilesky.ui.environments;

import com.zennetec.sdk.auth.environments.EnvironmentModel;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnvironmentModelFlagFactory implements Factory<DemoEnvironmentHelper> {

    private final Provider<EnvironmentModel> modelProvider;
    private final Provider<Boolean> flagProvider;

    public EnvironmentModelFlagFactory(Provider<EnvironmentModel> modelProvider, Provider<Boolean> flagProvider) {
        this.modelProvider = modelProvider;
        this.flagProvider = flagProvider;
    }

    public static EnvironmentModelFlagFactory create(Provider<EnvironmentModel> modelProvider, Provider<Boolean> flagProvider) {
        return new EnvironmentModelFlagFactory(modelProvider, flagProvider);
    }

    public static DemoEnvironmentHelper newInstance(EnvironmentModel model, boolean flag) {
        return new DemoEnvironmentHelper(model, flag);
    }

    @Override
    public DemoEnvironmentHelper get() {
        // booleanValue() unboxes the flag, so a null Boolean from flagProvider throws before the
        // helper is built.
        return newInstance(
                modelProvider.get(),
                flagProvider.get().booleanValue()
        );
    }
}
