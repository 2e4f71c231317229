/*
 * Assembles a SecureDbKeyProvider from eight injected dependencies: a KeyStore, a KeyGenerator, a
 * Mac, a String, a SecretKeyFactory, a Base64Encoder, a CrashLogger and a BuildInfoProvider. The
 * constructor stores only providers; get() resolves each of them at call time and passes the
 * values in a fixed order to newInstance, which calls the SecureDbKeyProvider constructor. Nothing
 * is cached, so every get() builds a new SecureDbKeyProvider from whatever the providers return at
 * that moment.
 */
package com.zennetec.storage;

import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;

public final class SecureDbKeyProviderFactory implements dagger.internal.Factory<SecureDbKeyProvider> {
    /**
     * Each field holds a provider rather than a value, so every get() asks for its dependency
     * again.
     */
    private final dagger.internal.Provider<KeyStore> keyStoreProvider;
    private final dagger.internal.Provider<KeyGenerator> keyGeneratorProvider;
    private final dagger.internal.Provider<Mac> macProvider;
    /**
     * The String supplied here reaches SecureDbKeyProvider as its firebaseId argument.
     */
    private final dagger.internal.Provider<String> firebaseIdProvider;
    private final dagger.internal.Provider<SecretKeyFactory> secretKeyFactoryProvider;
    private final dagger.internal.Provider<SecureDbKeyProvider.Base64Encoder> base64EncoderProvider;
    private final dagger.internal.Provider<logging.CrashLogger> crashLoggerProvider;
    private final dagger.internal.Provider<SecureDbKeyProvider.BuildInfoProvider> buildInfoProvider;

    /**
     * The providers are only stored; none is called here, so constructing this factory obtains no
     * key store, generator or other dependency.
     */
    public SecureDbKeyProviderFactory(
            dagger.internal.Provider<KeyStore> keyStoreProvider,
            dagger.internal.Provider<KeyGenerator> keyGeneratorProvider,
            dagger.internal.Provider<Mac> macProvider,
            dagger.internal.Provider<String> firebaseIdProvider,
            dagger.internal.Provider<SecretKeyFactory> secretKeyFactoryProvider,
            dagger.internal.Provider<SecureDbKeyProvider.Base64Encoder> base64EncoderProvider,
            dagger.internal.Provider<logging.CrashLogger> crashLoggerProvider,
            dagger.internal.Provider<SecureDbKeyProvider.BuildInfoProvider> buildInfoProvider) {
        this.keyStoreProvider = keyStoreProvider;
        this.keyGeneratorProvider = keyGeneratorProvider;
        this.macProvider = macProvider;
        this.firebaseIdProvider = firebaseIdProvider;
        this.secretKeyFactoryProvider = secretKeyFactoryProvider;
        this.base64EncoderProvider = base64EncoderProvider;
        this.crashLoggerProvider = crashLoggerProvider;
        this.buildInfoProvider = buildInfoProvider;
    }

    /**
     * Static entry point that forwards to the constructor with the providers in the same order.
     */
    public static SecureDbKeyProviderFactory create(
            dagger.internal.Provider<KeyStore> keyStoreProvider,
            dagger.internal.Provider<KeyGenerator> keyGeneratorProvider,
            dagger.internal.Provider<Mac> macProvider,
            dagger.internal.Provider<String> firebaseIdProvider,
            dagger.internal.Provider<SecretKeyFactory> secretKeyFactoryProvider,
            dagger.internal.Provider<SecureDbKeyProvider.Base64Encoder> base64EncoderProvider,
            dagger.internal.Provider<logging.CrashLogger> crashLoggerProvider,
            dagger.internal.Provider<SecureDbKeyProvider.BuildInfoProvider> buildInfoProvider) {
        return new SecureDbKeyProviderFactory(
                keyStoreProvider,
                keyGeneratorProvider,
                macProvider,
                firebaseIdProvider,
                secretKeyFactoryProvider,
                base64EncoderProvider,
                crashLoggerProvider,
                buildInfoProvider);
    }

    /**
     * Arguments are forwarded positionally to SecureDbKeyProvider, so their order here must match
     * its constructor; this is usable directly when the dependencies are already resolved.
     */
    public static SecureDbKeyProvider newInstance(
            KeyStore keyStore, KeyGenerator keyGenerator, Mac mac, String firebaseId,
            SecretKeyFactory secretKeyFactory, SecureDbKeyProvider.Base64Encoder base64Encoder,
            logging.CrashLogger crashLogger, SecureDbKeyProvider.BuildInfoProvider buildInfoProvider) {
        return new SecureDbKeyProvider(
                keyStore,
                keyGenerator,
                mac,
                firebaseId,
                secretKeyFactory,
                base64Encoder,
                crashLogger,
                buildInfoProvider);
    }

    @Override
    public SecureDbKeyProvider get() {
        // The providers are queried in argument order, KeyStore first and BuildInfoProvider last;
        // an exception from any of them stops the call before SecureDbKeyProvider is created.
        return newInstance(
                keyStoreProvider.get(),
                keyGeneratorProvider.get(),
                macProvider.get(),
                firebaseIdProvider.get(),
                secretKeyFactoryProvider.get(),
                base64EncoderProvider.get(),
                crashLoggerProvider.get(),
                buildInfoProvider.get());
    }
}
