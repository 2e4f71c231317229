/*
 * Returns the application's DisplayManager, fetched as a system service from the application
 * context and cast to that type.
 */
package com.zennetec.analytics.internal.utils

import com.zennetec.analytics.constants.Constants
import android.hardware.display.DisplayManager

internal object DisplayManagerInitializer : () -> DisplayManager {

    override fun invoke() =
            AppContextHolder.getApplication().getSystemService(Constants.decodeString("")) as DisplayManager
}
