/*
 * Assembles a SecureDbKeyProvider from test parts and asks whether its key counts as secure
 * hardware. The parts are an in-memory PKCS12 key store holding an HMAC key under the provider's
 * alias, a SecretKeyFactory whose key spec for any key is a KeyInfo built by reflection, and build
 * info that claims StrongBox on SDK 31.
 */
package com.zennetec.storage;

import android.app.Application;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertFalse;

import android.security.keystore.KeyInfo;
import java.lang.reflect.Constructor;
import java.security.KeyStore;
import java.security.spec.KeySpec;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.SecretKeyFactorySpi;
import javax.crypto.spec.SecretKeySpec;
import logging.NoOpCrashLogger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On a StrongBox device (API 31+), a database key kept at the software level is not secure hardware. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SecureDbKeyProviderTest {

    @Test
    public void softwareKeyIsNotSecureHardwareOnAStrongBoxDevice() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        // Loading with a null stream creates an empty store. Without it, setKeyEntry throws
        // KeyStoreException because the store is not initialized.
        keyStore.load(null, null);
        // The same password string, "device", is passed to the provider below.
        keyStore.setKeyEntry(SecureDbKeyProvider.SECURE_DB_ALIAS, new SecretKeySpec(new byte[32], "HmacSHA256"),
                "device".toCharArray(), null);
        // Every number of this KeyInfo is 0, so its security level is KeyProperties.SECURITY_LEVEL_SOFTWARE.
        Constructor<?> constructor = KeyInfo.class.getDeclaredConstructors()[0];
        // The first declared constructor is taken whatever its parameters are, and each argument
        // is chosen by type: false for boolean, 0 for int, and null for every other type.
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = types[i] == boolean.class ? Boolean.FALSE : types[i] == int.class ? Integer.valueOf(0) : null;
        }
        KeyInfo softwareKeyInfo = (KeyInfo) constructor.newInstance(args);
        // The anonymous subclass, closed by the empty braces further down, is what lets the test
        // call SecretKeyFactory's protected constructor. The provider argument is null.
        SecretKeyFactory keyFactory = new SecretKeyFactory(new SecretKeyFactorySpi() {
            @Override
            protected SecretKey engineGenerateSecret(KeySpec keySpec) {
                return null;
            }

            // Both the key and the requested spec class are ignored, so every key the provider
            // inspects reports this software-level KeyInfo.
            @Override
            protected KeySpec engineGetKeySpec(SecretKey key, Class<?> keySpec) {
                return softwareKeyInfo;
            }

            @Override
            protected SecretKey engineTranslateKey(SecretKey key) {
                return key;
            }
        }, null, "HmacSHA256") { };
        SecureDbKeyProvider.BuildInfoProvider strongBoxDevice = new SecureDbKeyProvider.BuildInfoProvider() {
            @Override
            public boolean supportsStrongBox() {
                return true;
            }

            @Override
            public int getSdkVersion() {
                return 31;
            }
        };

        SecureDbKeyProvider provider = new SecureDbKeyProvider(keyStore, KeyGenerator.getInstance("HmacSHA256"),
                Mac.getInstance("HmacSHA256"), "device", keyFactory, bytes -> "", NoOpCrashLogger.INSTANCE, strongBoxDevice);

        assertFalse(provider.isSecureHardware());
    }
}
