package deviceutils

import android.content.Context
import android.content.res.Configuration
import com.zennetec.sdk.utils.AccessibilityUtils

/** Whether the screen is at least large (a tablet). */
fun Context.isTablet(): Boolean = AccessibilityUtils.isTablet(this)

/** Whether the screen is in landscape orientation now. */
fun Context.isLandscape(): Boolean =
    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
