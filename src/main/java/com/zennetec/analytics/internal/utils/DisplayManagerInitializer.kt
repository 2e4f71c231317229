package com.zennetec.analytics.internal.utils

import android.hardware.display.DisplayManager
import com.zennetec.analytics.internal.layers.detection.base.ViewUtils

internal object DisplayManagerInitializer : () -> DisplayManager {

    override fun invoke() =
            AppContextHolder.application.getSystemService(ViewUtils.unscramble("")) as DisplayManager
}
