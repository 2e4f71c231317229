package com.zennetec.sdk.rest.models.sgv;

/**
 * Named text styles of the server-defined views; the views map each to a typeface and size.
 */
public enum Typography {
    LARGE_TITLE,
    TITLE1,
    TITLE2,
    TITLE3,
    HEADLINE,
    SUBHEAD1,
    SUBHEAD2,
    BODY,
    HIGHLIGHTED_VALUE,
    CAPTION1,
    CAPTION2,
    INDICATOR;

    /**
     * The style named by a text, any case; null for null or an unknown name.
     */
    public static Typography getValue(String typography) {
        if (typography == null) {
            return null;
        }
        for (Typography value : values()) {
            if (value.name().equalsIgnoreCase(typography)) {
                return value;
            }
        }
        return null;
    }
}
