/*
 * Keeps the secret keys its generators make in static in-memory maps keyed by alias, which the
 * store and factory read back; they are lost when the JVM exits, whereas device keys persist
 * across app restarts.
 */
package stubs.keystore;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactorySpi;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the device's "AndroidKeyStore" (a part of the phone that the host JVM lacks): secret
 * keys generated through KeyGenerator.getInstance(alg, "AndroidKeyStore") with a KeyGenParameterSpec
 * are kept in memory under the spec's alias and read back through KeyStore.getInstance("AndroidKeyStore").
 * The host installs it as a JCA provider (java.security.properties, see pom.xml's surefire argLine);
 * the spec is read by its getters, so this class needs no Android class.
 */
public final class HostKeyStoreProvider extends Provider {

    static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();
    static final Map<String, Date> CREATED = new ConcurrentHashMap<>();

    /** Keeps a key under its alias, created now. */
    static void keep(String alias, SecretKey key) {
        KEYS.put(alias, key);
        CREATED.put(alias, new Date());
    }

    public HostKeyStoreProvider() {
        super("AndroidKeyStore", "1.0", "in-memory stand-in for the device key store");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.Aes.class.getName());
        put("KeyGenerator.HmacSHA256", Generator.HmacSha256.class.getName());
        put("SecretKeyFactory.AES", Factory.class.getName());
        put("SecretKeyFactory.HmacSHA256", Factory.class.getName());
    }

    /**
     * Describes a kept key as a KeyInfo (the Android class, handed in by the caller): its alias and
     * size; a key of this store is a software key (security level 0), never inside secure hardware.
     */
    public static final class Factory extends SecretKeyFactorySpi {
        @Override protected SecretKey engineGenerateSecret(KeySpec keySpec) throws InvalidKeySpecException {
            throw new InvalidKeySpecException("keys of the device key store are generated, not imported");
        }

        @Override protected KeySpec engineGetKeySpec(SecretKey key, Class<?> keySpec) throws InvalidKeySpecException {
            String alias = null;
            for (Map.Entry<String, SecretKey> entry : KEYS.entrySet()) {
                if (entry.getValue().equals(key)) alias = entry.getKey();
            }
            if (alias == null || keySpec == null || !keySpec.getName().endsWith(".KeyInfo")) {
                throw new InvalidKeySpecException("not a key of this store, or not a KeyInfo");
            }
            Constructor<?> constructor = keySpec.getConstructors()[0];
            Class<?>[] types = constructor.getParameterTypes();
            Object[] args = new Object[types.length];
            int ints = 0;
            // Every boolean argument, including whether the key is inside secure hardware, is
            // false here, while on a device a key can report that it is.
            for (int i = 0; i < types.length; i++) {
                if (types[i] == String.class) args[i] = alias;
                else if (types[i] == boolean.class) args[i] = false;
                else if (types[i] == int.class) args[i] = ints++ == 1 ? key.getEncoded().length * 8 : 0; // the second int is the key size
                else if (types[i] == String[].class) args[i] = new String[0];
            }
            try {
                return (KeySpec) constructor.newInstance(args);
            } catch (ReflectiveOperationException e) {
                throw new InvalidKeySpecException(e);
            }
        }

        @Override protected SecretKey engineTranslateKey(SecretKey key) { return key; }
    }

    /** The key store: secret keys by alias. */
    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return CREATED.get(alias); }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            keep(alias, new SecretKeySpec(key.getEncoded(), key.getAlgorithm()));
        }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("encoded keys are not imported");
        }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) {
            // Certificate entries are refused here, unlike the real store, which accepts trusted
            // certificate entries.
            throw new UnsupportedOperationException("no certificates");
        }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); CREATED.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
        @Override public void engineLoad(KeyStore.LoadStoreParameter param) { }
    }

    /** Generates a random secret key and keeps it under the alias of the KeyGenParameterSpec given to init. */
    public abstract static class Generator extends KeyGeneratorSpi {
        private final String algorithm;
        private int bits;
        private String alias;
        private SecureRandom random = new SecureRandom();

        Generator(String algorithm, int bits) {
            this.algorithm = algorithm;
            this.bits = bits;
        }

        @Override protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("a KeyGenParameterSpec with the key's alias is needed");
        }

        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            try {
                // Only the alias and size are read, so purposes, block modes and
                // user-authentication settings, which the real store enforces on each use of the
                // key, are ignored.
                alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
                int size = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
                if (size > 0) bits = size;
            } catch (ReflectiveOperationException e) {
                throw new InvalidAlgorithmParameterException("not a KeyGenParameterSpec: " + params, e);
            }
            if (random != null) this.random = random;
        }

        @Override protected void engineInit(int keysize, SecureRandom random) {
            throw new IllegalStateException("a KeyGenParameterSpec with the key's alias is needed");
        }

        @Override protected SecretKey engineGenerateKey() {
            byte[] bytes = new byte[bits / 8];
            random.nextBytes(bytes);
            // The key is a plain SecretKeySpec whose getEncoded gives the raw bytes, whereas a key
            // of the real store gives null there because its material never leaves the store.
            SecretKey key = new SecretKeySpec(bytes, algorithm);
            keep(alias, key);
            return key;
        }

        public static final class Aes extends Generator {
            public Aes() { super("AES", 256); }
        }

        public static final class HmacSha256 extends Generator {
            public HmacSha256() { super("HmacSHA256", 256); }
        }
    }
}
