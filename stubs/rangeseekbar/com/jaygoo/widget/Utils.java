// Stand-in for RangeSeekBar (com.github.Jay-Goo:RangeSeekBar 3.x), which the registry does not serve.
// Written from this project's callers: range, progress and step logic are real; drawing is plain.
package com.jaygoo.widget;

import android.content.Context;

public class Utils {
    /** Density-independent pixels to whole pixels, rounded. */
    public static int dp2px(Context context, float dpValue) {
        if (context == null) {
            return (int) dpValue;
        }
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
