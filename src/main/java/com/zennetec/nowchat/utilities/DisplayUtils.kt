package com.zennetec.nowchat.utilities

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.ceil

class DisplayUtils {

    companion object {
        fun dpToPx(resources: Resources, dp: Int): Int {
            // Rounds up, so any fractional pixel counts as a whole one, e.g. 1.5 px becomes 2.
            return ceil(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    dp.toFloat(),
                    resources.displayMetrics
                )
            ).toInt()
        }

        /**
         * Density-independent pixels to whole pixels with the system density, rounded to the
         * nearest pixel, e.g. 100 dp on a 2.0 density screen gives 200.
         */
        fun toPixels(dp: Double): Int =
            Math.round(dp * Resources.getSystem().displayMetrics.density).toInt()

        fun getScreenHeight(): Int {
            // Uses system metrics with no activity context, so it can differ from the window's
            // usable height.
            return Resources.getSystem().displayMetrics.heightPixels
        }
    }
}
