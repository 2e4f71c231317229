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

        fun getScreenHeight(): Int {
            // Uses system metrics with no activity context, so it can differ from the window's
            // usable height.
            return Resources.getSystem().displayMetrics.heightPixels
        }
    }
}
