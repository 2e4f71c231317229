/*
 * Supplies a BiometricKeyManager built by AppModule.createBiometricKeyManager from a KeyStore, a
 * KeyGenerator and a Cipher. All three are taken from their own providers on every get, so each
 * call may receive new instances. A null manager from the module is rejected with a
 * NullPointerException.
 */
package app.di;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import com.zennetec.mobilesky.ui.pin.BiometricKeyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PinCipherHelperFactory implements Factory<BiometricKeyManager> {
  private final AppModule module;

  private final Provider<KeyStore> keyStoreProvider;

  private final Provider<KeyGenerator> keyGeneratorProvider;

  private final Provider<Cipher> cipherProvider;

  public PinCipherHelperFactory(AppModule module, Provider<KeyStore> keyStoreProvider,
      Provider<KeyGenerator> keyGeneratorProvider, Provider<Cipher> cipherProvider) {
    this.module = module;
    this.keyStoreProvider = keyStoreProvider;
    this.keyGeneratorProvider = keyGeneratorProvider;
    this.cipherProvider = cipherProvider;
  }

  public static PinCipherHelperFactory create(AppModule module,
      Provider<KeyStore> keyStoreProvider, Provider<KeyGenerator> keyGeneratorProvider,
      Provider<Cipher> cipherProvider) {
    return new PinCipherHelperFactory(module, keyStoreProvider, keyGeneratorProvider, cipherProvider);
  }

  public static BiometricKeyManager proxyProvidePinCipherHelper(AppModule instance,
      KeyStore keyStore, KeyGenerator keyGenerator, Cipher cipher) {
    return Preconditions.checkNotNullFromProvides(instance.createBiometricKeyManager(keyStore, keyGenerator, cipher));
  }

  @Override
  public BiometricKeyManager get() {
    // Arguments are evaluated left to right, so the key store, key generator and cipher providers
    // are asked in that order before the module runs.
    return proxyProvidePinCipherHelper(module, keyStoreProvider.get(), keyGeneratorProvider.get(), cipherProvider.get());
  }
}
