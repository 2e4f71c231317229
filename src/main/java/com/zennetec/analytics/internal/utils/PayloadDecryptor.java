/*
 * Decrypts a byte buffer laid out as salt, IV and ciphertext: decrypt copies the two 16-byte
 * headers, deriveKey turns the password and salt into a key, and a cipher initialised with that
 * key and IV decrypts what follows.
 */
package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.constants.Constants;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts payloads whose key is derived from a password and a salt stored in front of the data.
 */
public final class PayloadDecryptor {
    private static int IV_LENGTH = 16;
    /**
     * Iteration count and key length in bits passed to PBEKeySpec for the derivation.
     */
    private static int ITERATIONS = 1000;
    private static int KEY_BITS = 128;

    private static SecretKey deriveKey(
        String key,
        byte[] salt
    ) throws NoSuchAlgorithmException, InvalidKeySpecException {

        byte[] encoded = SecretKeyFactory.getInstance(Constants.decodeString("")).generateSecret(new PBEKeySpec(key.toCharArray(), salt, ITERATIONS, KEY_BITS)).getEncoded();
        return new SecretKeySpec(encoded, SetMultimap.decode(""));
    }

    /**
     * Input layout: a 16-byte key-derivation salt, a 16-byte IV, then the ciphertext.
     */
    public static byte[] decrypt(byte[] data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(Constants.decodeString(""));
        byte[] salt = new byte[IV_LENGTH];
        // An input shorter than 32 bytes makes this copy or the next throw before any key is
        // derived.
        System.arraycopy(data, 0, salt, 0, IV_LENGTH);

        byte[] iv = new byte[IV_LENGTH];
        System.arraycopy(data, IV_LENGTH, iv, 0, IV_LENGTH);

        SecretKey secretKey = deriveKey(key, salt);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
        // Decrypts only the bytes after both headers; a 100-byte input yields a 68-byte ciphertext
        // range starting at offset 32.
        return cipher.doFinal(data, IV_LENGTH * 2, data.length - IV_LENGTH * 2);
    }
}
