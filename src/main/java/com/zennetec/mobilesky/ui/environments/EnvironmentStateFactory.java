/*
 * A Dagger Factory that produces an EnvironmentsListViewModel from seven dependencies. The
 * constructor and create only store the providers. Each get call resolves every provider once, in
 * constructor-parameter order, and passes the values to newInstance, so each call yields a new
 * view model. The DemoEnvironmentHelper comes from its own provider, a type that
 * EnvironmentModelFlagFactory in this package can supply.
 */
package com.zennetec.mobilesky.ui.environments;

import app.support.AppSettings;

import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.sdk.RestClient;

import environment.EnvironmentStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnvironmentStateFactory implements Factory<EnvironmentsListViewModel> {

    private final Provider<EnvironmentRepository> environmentRepositoryProvider;
    private final Provider<EnvironmentStatusRepository> environmentStatusRepositoryProvider;
    /**
     * This provider yields a RestClient even though it is named sessionManagerProvider. Its value
     * becomes the view model's third constructor argument.
     */
    private final Provider<RestClient> sessionManagerProvider;
    private final Provider<DemoEnvironmentHelper> environmentStateProvider;
    private final Provider<EnvironmentLoginStatusCacheRepository> loginStatusCacheRepositoryProvider;
    /**
     * Its unboxed value is passed to the enableInstance parameter of the view model.
     */
    private final Provider<Boolean> customInstancesAllowedProvider;
    private final Provider<AppSettings> appSettingsProvider;

    public EnvironmentStateFactory(
            Provider<EnvironmentRepository> environmentRepositoryProvider,
            Provider<EnvironmentStatusRepository> environmentStatusRepositoryProvider,
            Provider<RestClient> sessionManagerProvider,
            Provider<DemoEnvironmentHelper> environmentStateProvider,
            Provider<EnvironmentLoginStatusCacheRepository> loginStatusCacheRepositoryProvider,
            Provider<Boolean> customInstancesAllowedProvider,
            Provider<AppSettings> appSettingsProvider
    ) {
        this.environmentRepositoryProvider = environmentRepositoryProvider;
        this.environmentStatusRepositoryProvider = environmentStatusRepositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.environmentStateProvider = environmentStateProvider;
        this.loginStatusCacheRepositoryProvider = loginStatusCacheRepositoryProvider;
        this.customInstancesAllowedProvider = customInstancesAllowedProvider;
        this.appSettingsProvider = appSettingsProvider;
    }

    /**
     * Static entry point for wiring code. It wraps the providers without calling any of them, so
     * nothing is resolved until get runs.
     */
    public static EnvironmentStateFactory create(
            Provider<EnvironmentRepository> environmentRepositoryProvider,
            Provider<EnvironmentStatusRepository> environmentStatusRepositoryProvider,
            Provider<RestClient> sessionManagerProvider,
            Provider<DemoEnvironmentHelper> environmentStateProvider,
            Provider<EnvironmentLoginStatusCacheRepository> loginStatusCacheRepositoryProvider,
            Provider<Boolean> customInstancesAllowedProvider,
            Provider<AppSettings> appSettingsProvider
    ) {
        return new EnvironmentStateFactory(
                environmentRepositoryProvider,
                environmentStatusRepositoryProvider,
                sessionManagerProvider,
                environmentStateProvider,
                loginStatusCacheRepositoryProvider,
                customInstancesAllowedProvider,
                appSettingsProvider
        );
    }

    /**
     * Builds the view model from values that are already resolved, with no providers involved. The
     * arguments map one to one, in the same order, onto the EnvironmentsListViewModel constructor,
     * so both parameter lists must change together.
     */
    public static EnvironmentsListViewModel newInstance(
            EnvironmentRepository environmentRepository,
            EnvironmentStatusRepository environmentStatusRepository,
            RestClient sessionManager,
            DemoEnvironmentHelper environmentState,
            EnvironmentLoginStatusCacheRepository loginStatusCacheRepository,
            boolean enableInstance,
            AppSettings appSettings
    ) {
        return new EnvironmentsListViewModel(
                environmentRepository,
                environmentStatusRepository,
                sessionManager,
                environmentState,
                loginStatusCacheRepository,
                enableInstance,
                appSettings
        );
    }

    /**
     * Each provider is asked once per call. The custom-instances flag is unboxed with
     * booleanValue(), so a null Boolean throws a NullPointerException before any view model
     * exists, after the first five providers have already been resolved.
     */
    @Override
    public EnvironmentsListViewModel get() {
        return newInstance(
                environmentRepositoryProvider.get(),
                environmentStatusRepositoryProvider.get(),
                sessionManagerProvider.get(),
                environmentStateProvider.get(),
                loginStatusCacheRepositoryProvider.get(),
                customInstancesAllowedProvider.get().booleanValue(),
                appSettingsProvider.get()
        );
    }
}
