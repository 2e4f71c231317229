/*
 * Maps Android configuration orientation codes to DisplayOrientation, either for a code passed in
 * or for the injected Configuration's current orientation. Both paths share one mapping.
 */
package com.zennetec.nowchat.utilities.display

import android.content.res.Configuration
import javax.inject.Inject

/**
 * A class providing utility methods for operations with [DisplayOrientation]
 */
internal class MobileDisplayOrientationProvider @Inject constructor(
    private val applicationConfiguration: Configuration
) : DisplayOrientationProvider {

    override fun findDisplayOrientationFromValue(orientationCode: Int): DisplayOrientation {
        return this.calculateOrientation(orientationCode)
    }

    override fun currentDisplayOrientation(): DisplayOrientation {
        return this.calculateOrientation(applicationConfiguration.orientation)
    }

    private fun calculateOrientation(orientationCode: Int): DisplayOrientation {
        // Only portrait and landscape are mapped; any other code, including ORIENTATION_UNDEFINED,
        // yields Undefined.
        return when (orientationCode) {
            Configuration.ORIENTATION_PORTRAIT -> DisplayOrientation.Portrait
            Configuration.ORIENTATION_LANDSCAPE -> DisplayOrientation.Landscape
            else -> DisplayOrientation.Undefined
        }
    }
}
