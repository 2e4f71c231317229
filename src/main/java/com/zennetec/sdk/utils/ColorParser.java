package com.zennetec.sdk.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;

/**
 * Parses the colors the server sends ("#RRGGBB", "#AARRGGBB", "RRGGBB" or a color name) and
 * converts the server's dp sizes and icon codepoints for views.
 */
public final class ColorParser {

    private ColorParser() {
    }

    /**
     * Returns the parsed color, or defaultColor when the string is null, empty or not a color.
     * A missing "#" is added, so "FF0000" parses as red.
     */
    public static int parseColor(String color, int defaultColor) {
        if (color == null) {
            return defaultColor;
        }
        String value = color.trim();
        if (value.isEmpty()) {
            return defaultColor;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            if (!value.startsWith("#")) {
                try {
                    return Color.parseColor("#" + value);
                } catch (IllegalArgumentException ignored) {
                    // falls through to the default
                }
            }
            return defaultColor;
        }
    }

    /** Same as {@link #parseColor(String, int)}. */
    public static int parse(String color, int defaultColor) {
        return parseColor(color, defaultColor);
    }

    /** Same as {@link #parseColor(String, int)}. */
    public static int parseOrDefault(String color, int defaultColor) {
        return parseColor(color, defaultColor);
    }

    /** Whole pixels for a size in dp. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(toDimension(context, dp));
    }

    /** Whole pixels for a size in dp. */
    public static int toPixels(Context context, float dp) {
        return Math.round(toDimension(context, dp));
    }

    /** Pixels (not rounded) for a size in dp. */
    public static float toDimension(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Turns an icon codepoint as the server sends it ("e900", "\ue900", "0xe900", "&#xe900;") into
     * the glyph string; any other value is returned unchanged.
     */
    public static String decodeGlyph(String codepoint) {
        if (TextUtils.isEmpty(codepoint)) {
            return codepoint;
        }
        String hex = codepoint.trim();
        if (hex.startsWith("\\u") || hex.startsWith("0x") || hex.startsWith("0X")) {
            hex = hex.substring(2);
        } else if (hex.startsWith("&#x") && hex.endsWith(";")) {
            hex = hex.substring(3, hex.length() - 1);
        }
        if (hex.length() < 4 || hex.length() > 6 || !hex.matches("[0-9a-fA-F]+")) {
            return codepoint;
        }
        return new String(Character.toChars(Integer.parseInt(hex, 16)));
    }
}
