/*
 * Static helpers for reversing a per-character XOR on strings, deleting files by path and opening
 * a buffered UTF-8 writer; the methods share no state and can be called in any order.
 */
package com.zennetec.analytics.internal.utils;

import androidx.annotation.NonNull;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public final class FileUtils {
    // Reverses the alternating XOR applied to stored strings, walking from the end.
    public static String decode(Object encoded) {
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            // Keys alternate from the end: for length 3, indices 2 and 0 use 0x4b and index 1 uses
            // 0x12; for length 2, index 1 uses 0x4b and index 0 uses 0x12; an empty string returns
            // empty and a non-String argument throws ClassCastException.
            chars[index] = (char) (text.charAt(index) ^ 0x4b);
            int previous = index - 1;
            if (previous < 0) {
                break;
            }
            index -= 2;
            chars[previous] = (char) (text.charAt(previous) ^ 0x12);
        }
        return new String(chars);
    }

    static public void deleteFiles(final @NonNull String... files) {
        for (String dir: files) {
            // The boolean result of delete is ignored, so paths that do not exist or cannot be
            // removed are skipped silently.
            new File(dir).delete();
        }
    }

    public static Writer openWriter(final @NonNull String fileName)
            throws FileNotFoundException {
        // Creates or truncates the file; the caller owns the returned writer and must close it to
        // flush the buffer and release the stream.
        final FileOutputStream outStream = new FileOutputStream(fileName);
        return new BufferedWriter(new OutputStreamWriter(outStream, StandardCharsets.UTF_8));
    }
}
