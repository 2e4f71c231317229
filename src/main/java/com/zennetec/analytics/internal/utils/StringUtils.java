/*
 * Static string helpers for joining, blank checks, URL encoding, character shifting, hex digests,
 * date formatting, stream reading and file-extension parsing. Text-to-byte conversions share the
 * single charset field, and digest, encoding, date-pattern and delimiter names come from
 * Constants.decodeString. Null or blank input gives null, an empty string or the input unchanged
 * depending on the method, so callers must check which one each returns.
 */
package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.constants.Constants;
import android.annotation.TargetApi;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.Buffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@SuppressWarnings("WeakerAccess")
public final class StringUtils {

    @Nullable
    public static String join(@Nullable Iterable values, @NonNull String separator) {
        // Null and empty both give null rather than an empty string; the iterable is iterated here
        // to check and again by TextUtils.join.
        if (values == null || values.iterator().hasNext() == false) {
            return null;
        }

        return TextUtils.join(separator, values);
    }

    @Nullable
    public static String join(@Nullable Object[] values, @NonNull String separator) {
        if (values == null || values.length == 0) {
            return null;
        }

        return TextUtils.join(separator, values);
    }

    @Nullable
    public static String removeLastChar(@Nullable String value) {
        // Null and empty are returned as they are; "abc" gives "ab".
        if (value == null || value.length() <= 0) {
            return value;
        }
        return value.substring(0, value.length() - 1);
    }

    @Nullable
    public static String urlEncode(@Nullable String value) {
        // Whitespace-only input counts as blank and also gives null.
        if (isBlank(value)) {
            return null;
        }

        try {
            return URLEncoder.encode(value, Constants.decodeString(""));
        } catch (UnsupportedEncodingException e) {
            // If the encoding name is not supported, the error is logged and the value comes back
            // unencoded.
            AnalyticsLogger.logFormatted(e, Constants.decodeString(""), value);
            return value;
        }

    }

    public static String stackTraceToString(StackTraceElement[] elements) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement element: elements) {
            // Stops at the first null element and drops everything after it; each element ends
            // with a newline, so an empty array gives an empty string.
            if (element == null) {
                break;
            }
            sb.append(element.toString());
            sb.append('\n');
        }
        return sb.toString();
    }

    @NonNull
    public static String getFileExtension(@NonNull String name) {
        // Every occurrence of a pattern formatted with "zip" is removed first, then the extension
        // is taken after the first delimiter, so later segments stay in the result.
        return getExtension(name.replace(String.format(Constants.decodeString(""), "zip"), ""), true);
    }

    public static String shiftChars(@Nullable final String string, int offset) {
        if (offset != 0 && isBlank(string) == false) {
            int length = string.length();
            CharBuffer charBuffer = CharBuffer.allocate(length);

            for (int index = 0; index < length; ++index) {
                // The sum is cast back to a 16-bit char and wraps: offset 1 turns 'a' (97) into
                // 'b' (98); null, empty or whitespace-only input and offset 0 return the input
                // untouched.
                char character = (char)((int)string.charAt(index) + offset);
                charBuffer.put(character);
            }

            // After the puts the position equals length and CharBuffer.toString covers position to
            // limit, so without the rewind to 0 the result would be empty.
            return ((Buffer) charBuffer).rewind().toString();
        }

        return string;
    }

    @NonNull
    public static String hashString(@NonNull final String string) throws Exception {
        // Bytes are taken with the shared charset, then digested and hex-encoded by
        // digestBytesToHex.
        return digestBytesToHex(StringUtils.getBytes(string));
    }

    @Nullable
    public static String hashBytes(@Nullable final byte[] bytes) throws NoSuchAlgorithmException {
        if (bytes == null) {
            return null;
        }

        byte[] digest = MessageDigest.getInstance(Constants.decodeString("")).digest(bytes);
        StringBuilder sb = new StringBuilder(digest.length * 4);

        for (byte value : digest) {
            // Masking with 0xFF makes a byte of -1 print as "ff" instead of "ffffffff"; 0x0a gives
            // "a" and is padded to "0a", so each byte yields two characters.
            String hexString = Integer.toHexString(0xFF & value);
            if (hexString.length() == 1) {
                sb.append('0');
            }
            sb.append(hexString);
        }

        return sb.toString();
    }

    /*
        Hex representation of the first bytes / 2 bytes of the digest.
     */
    @NonNull
    public static String truncatedHash(@NonNull final String message, final int bytes)
            throws NoSuchAlgorithmException, UnsupportedEncodingException {
        byte[] digest = MessageDigest.getInstance(Constants.decodeString("")).digest(getBytes(message));
        int capacity = digest.length * 4;
        StringBuilder sb = new StringBuilder(capacity);
        // bytes counts hex characters rounded down to even: 8 uses 4 digest bytes and gives 8
        // characters, 7 gives 6, 0 or 1 gives an empty string, and the full digest is the cap.
        int length = Math.min(bytes / 2, digest.length);

        for (int i = 0; i < length; i++) {
            String hexString = Integer.toHexString(0xFF & digest[i]);
            if (hexString.length() == 1) {
                sb.append('0');
            }
            sb.append(hexString);
        }

        return sb.toString();
    }

    @NonNull
    public static String formatUtc(@NonNull final Date date) {
        // A new formatter per call because SimpleDateFormat is not thread-safe; Locale.ENGLISH
        // keeps names and digits independent of the device locale.
        SimpleDateFormat df = new SimpleDateFormat(Constants.decodeString(""), Locale.ENGLISH);
        df.setTimeZone(TimeZone.getTimeZone(Constants.decodeString("")));
        return df.format(date);
    }

    public static boolean isNullOrBlank(@Nullable CharSequence cs) {
        return cs == null || isBlank(cs.toString());
    }

    public static boolean isBlank(@Nullable final String string) {
        // trim drops characters up to U+0020, so a string of only spaces, tabs or newlines is
        // blank.
        return string == null || string.trim().length() == 0;
    }

    @NonNull
    public static String formatDate(@NonNull final Date date) {
        // Uses the device's default locale and time zone, unlike formatUtc.
        SimpleDateFormat df = new SimpleDateFormat(Constants.decodeString(""));
        return df.format(date);
    }

    public static boolean equalsIgnoreCaseTrimmed(@Nullable final String string1, @Nullable final String string2) {
        if (string1 == null && string2 == null) {
            return true;
        }

        if (string1 == null || string2 == null) {
            return false;
        }

        // Two nulls count as equal and one null as unequal; lowercasing uses the device's default
        // locale.
        return string1.trim().toLowerCase().equals(string2.trim().toLowerCase());
    }

    @NonNull
    public static String replicate(@Nullable final String string, int times) {
        // new char[times] is a string of times NUL characters in which each occurrence of the
        // decoded pattern is replaced by string; a negative times throws
        // NegativeArraySizeException.
        return new String(new char[times]).replace(Constants.decodeString(""), string);
    }

    public static boolean hasExtension(@NonNull final String name, @Nullable final String extension) {
        // Uses the first-delimiter rule after the zip pattern is removed, while equalsExtension
        // uses the last delimiter with no removal.
        return getFileExtension(name).equals(extension);
    }

    public static boolean equalsExtension(@Nullable final String fileName, @NonNull final String extension) {
        // A null or blank fileName yields an empty extension, which equals only an empty extension
        // argument; the extracted side is already lowercase.
        return getExtension(fileName, false).equals(extension);
    }

    public static String readAll(@NonNull final InputStream inputStream) throws IOException {
        // The try-with-resources also closes the passed stream, so the caller must not reuse it.
        try (InputStream is = inputStream;
             InputStreamReader isr = new InputStreamReader(is, charset);
             BufferedReader reader = new BufferedReader(isr)) {
            StringBuilder out = new StringBuilder(100);
            for (;;) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // readLine strips line terminators and none are added back, so "a\nb" reads as
                // "ab".
                out.append(line);
            }
            return out.toString();
        }
    }

    @Nullable
    public static String getPrefixBeforeDot(@Nullable String str) {
        if (isBlank(str)) {
            return null;
        }

        // Only the first delimiter counts, so a string with two delimiters keeps just its first
        // segment.
        int indexOfDot = str.indexOf(Constants.decodeString(""));
        if (indexOfDot < 1) { // index at zero is invalid too.
            return null;
        }

        return str.substring(0, indexOfDot);
    }

    @TargetApi(9)
    static public byte[] getBytes(String str) {
        // Uses the shared charset field, not the platform default.
        return str.getBytes(charset);
    }

    @NonNull
    public static String getExtension(@Nullable final String fileName, boolean firstDelimiter) {
        if (StringUtils.isBlank(fileName)) {
            return "";
        }

        // With two delimiters in the name, true returns everything after the first and false only
        // the last segment; the result is lowercased either way.
        int index = firstDelimiter
                ? fileName.indexOf(Constants.decodeString(""))
                : fileName.lastIndexOf(Constants.decodeString(""));

        if (index < 0) {
            return "";
        }
        // A trailing delimiter leaves nothing after it and gives an empty string, as do a missing
        // delimiter and a blank name.
        return fileName.substring(index + 1).toLowerCase();
    }

    @NonNull
    public static String digestBytesToHex(@NonNull final byte[] input) throws Exception {
        MessageDigest md = MessageDigest.getInstance(Constants.decodeString(""));
        md.update(input);
        byte[] bytes = md.digest();
        int capacity = bytes.length * 4;
        StringBuilder hexBuffer = new StringBuilder(capacity);
        for (byte B : bytes) {
            int i = 0xff & B;
            String hexByte = Integer.toHexString(i);
            // Each byte is masked to 0..255 before conversion, and the decoded padding is
            // prepended until the hex is at least two characters long.
            while (hexByte.length() < 2) {
                hexByte = Constants.decodeString("") + hexByte;
            }
            hexBuffer.append(hexByte);
        }
        return hexBuffer.toString();
    }

    /**
     * Charset.forName throws on an unknown or unsupported name, which would fail class
     * initialization and make every method here unusable.
     */
    private static final Charset charset = Charset.forName(Constants.decodeString(""));
}
