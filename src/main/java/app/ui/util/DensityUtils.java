/*
 * Converts between dp, sp and pixels using the display metrics of a Context, View or Resources.
 * dpToPxCached keeps the density factor from the first view it sees in static fields and reuses it
 * on later calls. The other methods read the metrics again each time.
 */
package app.ui.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.DimenRes;

public final class DensityUtils {

    private static float cachedDensity = 0f;
    private static boolean densityReady = false;

    public static float dpToPx(float dp, Context context) {
        int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        // densityDpi divided by the 160 dpi baseline gives the scale; for example, 480 dpi gives
        // 3.0, so 8 dp becomes 24 px.
        float density = densityDpi / (DisplayMetrics.DENSITY_DEFAULT * 1f);
        return dp * density;
    }

    // This method is useful if conversion will be executed many times, like in onBindViewHolder or bindData would be used
    public static float dpToPxCached(View view, float dp) {
        // The factor is read only on the first call; later calls reuse it even when given a view
        // whose metrics differ.
        if (!densityReady) {
            initDensity(view);
        }

        return dp * cachedDensity;
    }

    public static float resourceToDp(@DimenRes int dimensionId, Resources res) {
        Float dimen = res.getDimension(dimensionId);
        float density = res.getDisplayMetrics().density;
        return dimen / density;
    }

    private static void initDensity(View view) {
        int densityDpi = view.getResources().getDisplayMetrics().densityDpi;
        cachedDensity = densityDpi / (DisplayMetrics.DENSITY_DEFAULT * 1f);
        densityReady = true;
    }

    public static float pxToSp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int spToPx(Float sp, Resources res) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, res.getDisplayMetrics());
    }
}
