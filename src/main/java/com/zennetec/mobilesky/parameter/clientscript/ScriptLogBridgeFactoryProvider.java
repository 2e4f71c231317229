/*
 * Builds a ScriptLogBridgeFactory around a ClientScriptLogger taken from the injected provider.
 * get() resolves that provider on each call and wraps the result in a new factory, while create
 * and newInstance expose the same two steps to other generated code.
 */
package com.zennetec.mobilesky.parameter.clientscript;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScriptLogBridgeFactoryProvider implements Factory<ScriptLogBridgeFactory> {
    private final Provider<ClientScriptLogger> clientScriptProvider;

    public ScriptLogBridgeFactoryProvider(Provider<ClientScriptLogger> clientScriptProvider) {
        this.clientScriptProvider = clientScriptProvider;
    }

    public static ScriptLogBridgeFactoryProvider create(Provider<ClientScriptLogger> clientScriptProvider) {
        return new ScriptLogBridgeFactoryProvider(clientScriptProvider);
    }

    public static ScriptLogBridgeFactory newInstance(ClientScriptLogger clientScript) {
        return new ScriptLogBridgeFactory(clientScript);
    }

    @Override
    public ScriptLogBridgeFactory get() {
        return newInstance(clientScriptProvider.get());
    }
}
