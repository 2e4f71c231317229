/*
 * A Dagger-style factory that builds a BearerHeaderFormatter from seven providers. The constructor
 * and create only store the providers. Each get() resolves all seven in field order and hands the
 * values to newInstance, which creates a new formatter. Because resolution happens on each call,
 * every formatter gets whatever the providers return at that moment.
 */
package com.zennetec.sdk.auth;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.utils.CrashlyticsUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;
import telemetry.Telemetry;

public final class AuthConfigFactory implements Factory<BearerHeaderFormatter> {

    private final Provider<AuthenticationManager> endpointProvider;

    private final Provider<RestClient> environmentManagerProvider;

    private final Provider<Telemetry> loggerProvider;

    private final Provider<CrashlyticsUtils> utilsProvider;

    /**
     * This and the next field are both Provider<String>, so they are told apart only by position:
     * swapping the fifth and sixth arguments to the constructor or create compiles fine but
     * silently swaps the two strings in the formatter.
     */
    private final Provider<String> clientIdProvider;

    private final Provider<String> redirectUriProvider;

    private final Provider<ChatSession> targetEnvironmentProvider;

    public AuthConfigFactory(Provider<AuthenticationManager> provider, Provider<RestClient> provider2, Provider<Telemetry> provider3, Provider<CrashlyticsUtils> provider4, Provider<String> provider5, Provider<String> provider6, Provider<ChatSession> provider7) {
        this.endpointProvider = provider;
        this.environmentManagerProvider = provider2;
        this.loggerProvider = provider3;
        this.utilsProvider = provider4;
        this.clientIdProvider = provider5;
        this.redirectUriProvider = provider6;
        this.targetEnvironmentProvider = provider7;
    }

    public static AuthConfigFactory create(Provider<AuthenticationManager> provider, Provider<RestClient> provider2, Provider<Telemetry> provider3, Provider<CrashlyticsUtils> provider4, Provider<String> provider5, Provider<String> provider6, Provider<ChatSession> provider7) {
        return new AuthConfigFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * The two String parameters are passed straight through in the same order, so the formatter's
     * fifth and sixth constructor arguments receive them exactly as supplied.
     */
    public static BearerHeaderFormatter newInstance(AuthenticationManager authenticationManager, RestClient sdkSessionManager, Telemetry telemetry, CrashlyticsUtils crashlyticsUtils, String str, String str2, ChatSession sessionComponent) {
        return new BearerHeaderFormatter(authenticationManager, sdkSessionManager, telemetry, crashlyticsUtils, str, str2, sessionComponent);
    }

    @Override
    public BearerHeaderFormatter get() {
        // Providers are resolved left to right before the constructor runs, so if any provider
        // throws, no formatter is created and the later providers are not called.
        return newInstance(this.endpointProvider.get(), this.environmentManagerProvider.get(), this.loggerProvider.get(), this.utilsProvider.get(), this.clientIdProvider.get(), this.redirectUriProvider.get(), this.targetEnvironmentProvider.get());
    }
}
