/*
 * Exposes each typography size as a static int for Java and Kotlin callers. The values are
 * resource ids, not pixel sizes, so they must be resolved through Resources before use.
 */
package com.zennetec.sdk;

/**
 * Dimension resource ids of the SGV typography text sizes.
 */
public final class SgvDimens {
    public static final int largeTitleTextSize = R.dimen.sgv_large_title_text_size;
    public static final int title1TextSize = R.dimen.sgv_title1_text_size;
    public static final int title2TextSize = R.dimen.sgv_title2_text_size;
    public static final int highlightedValueTextSize = R.dimen.sgv_highlighted_value_text_size;
    public static final int bodyTextSize = R.dimen.sgv_body_text_size;
    public static final int subheadTextSize = R.dimen.sgv_subhead_text_size;
    public static final int caption1TextSize = R.dimen.sgv_caption1_text_size;
    public static final int caption2TextSize = R.dimen.sgv_caption2_text_size;

    /**
     * The private constructor means nothing can create an instance, so the class only holds
     * constants.
     */
    private SgvDimens() {
    }
}
