// Host stand-in for SQLCipher: the answers SQLCipher gives itself, where plain SQLite has none (a status pragma, the value-level encryption functions).
package net.zetetic.database.sqlcipher;

import android.database.MatrixCursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Databases opened through the stand-in answer, on their {@code query(String, Object[])}:
 * <ul>
 * <li>{@code PRAGMA cipher_fips_status}: 0, this is no FIPS-validated build;</li>
 * <li>{@code select sqlcipher_vle_hmac(?)}: HMAC-SHA256 of the blob under the database key (the same
 * value each time, usable as a name);</li>
 * <li>{@code select sqlcipher_vle_encrypt(?)} / {@code sqlcipher_vle_decrypt(?)}: the blob under
 * AES-256-CTR with a random salt and IV, authenticated with HMAC-SHA512: 96 bytes longer than the
 * plain blob (salt 16, IV 16, MAC 64). A blob that fails its MAC decrypts to NULL.</li>
 * </ul>
 * Everything else goes to the plain SQLite database.
 */
final class CipherFunctions {
    private static final Pattern FIPS_STATUS = Pattern.compile(
            "^\\s*PRAGMA\\s+cipher_fips_status\\s*;?\\s*$", Pattern.CASE_INSENSITIVE);
    private static final Pattern VALUE_FUNCTION = Pattern.compile(
            "^\\s*select\\s+sqlcipher_vle_(hmac|encrypt|decrypt)\\s*\\(\\s*\\?\\s*\\)\\s*;?\\s*$",
            Pattern.CASE_INSENSITIVE);
    private static final int SALT = 16;
    private static final int IV = 16;
    private static final int MAC = 64;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final byte[] key;

    CipherFunctions(byte[] key) {
        this.key = key == null ? new byte[0] : key.clone();
    }

    /** The helper whose databases answer as above, keyed by the database's passphrase. */
    SupportSQLiteOpenHelper helper(SupportSQLiteOpenHelper helper) {
        return proxy(SupportSQLiteOpenHelper.class, (proxy, method, args) -> {
            Object result = invoke(method, helper, args);
            return result instanceof SupportSQLiteDatabase ? database((SupportSQLiteDatabase) result) : result;
        });
    }

    SupportSQLiteDatabase database(SupportSQLiteDatabase db) {
        return proxy(SupportSQLiteDatabase.class, (proxy, method, args) -> {
            // Only a bare select of one of these functions with one placeholder, sent through
            // query(String, Object[]), is answered. In SQLCipher they are ordinary SQL functions,
            // so the same call inside other SQL, or sent through another query or exec method,
            // reaches plain SQLite here, which has no such function.
            if (method.getName().equals("query") && args != null && args.length == 2 && args[0] instanceof String) {
                String sql = (String) args[0];
                if (FIPS_STATUS.matcher(sql).matches()) {
                    return row("cipher_fips_status", "0");
                }
                Matcher function = VALUE_FUNCTION.matcher(sql);
                if (function.matches()) {
                    Object[] bound = (Object[]) args[1];
                    byte[] value = bound != null && bound.length == 1 && bound[0] instanceof byte[] ? (byte[]) bound[0] : null;
                    return row("sqlcipher_vle_" + function.group(1).toLowerCase(), value == null ? null : apply(function.group(1).toLowerCase(), value));
                }
            }
            return invoke(method, db, args);
        });
    }

    private byte[] apply(String function, byte[] value) throws GeneralSecurityException {
        switch (function) {
            case "hmac":
                return mac("HmacSHA256", key, value, 0, value.length);
            case "encrypt": {
                byte[] out = new byte[SALT + IV + value.length + MAC];
                RANDOM.nextBytes(out);
                byte[] salt = Arrays.copyOfRange(out, 0, SALT);
                Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, encryptionKey(salt), new IvParameterSpec(out, SALT, IV));
                byte[] encrypted = cipher.doFinal(value);
                System.arraycopy(encrypted, 0, out, SALT + IV, encrypted.length);
                byte[] tag = mac("HmacSHA512", macKey(salt), out, 0, out.length - MAC);
                System.arraycopy(tag, 0, out, out.length - MAC, MAC);
                return out;
            }
            default: {
                if (value.length < SALT + IV + MAC) {
                    return null;
                }
                byte[] salt = Arrays.copyOfRange(value, 0, SALT);
                byte[] tag = mac("HmacSHA512", macKey(salt), value, 0, value.length - MAC);
                if (!MessageDigest.isEqual(tag, Arrays.copyOfRange(value, value.length - MAC, value.length))) {
                    return null;
                }
                Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, encryptionKey(salt), new IvParameterSpec(value, SALT, IV));
                return cipher.doFinal(value, SALT + IV, value.length - SALT - IV - MAC);
            }
        }
    }

    private SecretKeySpec encryptionKey(byte[] salt) throws GeneralSecurityException {
        return new SecretKeySpec(derive(salt, (byte) 1), "AES");
    }

    private byte[] macKey(byte[] salt) throws GeneralSecurityException {
        return derive(salt, (byte) 2);
    }

    private byte[] derive(byte[] salt, byte purpose) throws GeneralSecurityException {
        byte[] input = Arrays.copyOf(salt, salt.length + 1);
        input[salt.length] = purpose;
        return mac("HmacSHA256", key, input, 0, input.length);
    }

    private static byte[] mac(String algorithm, byte[] key, byte[] data, int offset, int length)
            throws GeneralSecurityException {
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(key.length == 0 ? new byte[1] : key, algorithm));
        mac.update(data, offset, length);
        return mac.doFinal();
    }

    private static MatrixCursor row(String column, Object value) {
        MatrixCursor cursor = new MatrixCursor(new String[] {column});
        cursor.addRow(new Object[] {value});
        return cursor;
    }

    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
    }

    private static Object invoke(java.lang.reflect.Method method, Object target, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
