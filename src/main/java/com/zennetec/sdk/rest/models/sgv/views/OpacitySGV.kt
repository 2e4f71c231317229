package com.zennetec.sdk.rest.models.sgv.views

import kotlin.math.roundToInt

/**
 * A view drawn with an opacity, given as an alpha from 0 to 255.
 */
interface OpacitySGV {
    fun getOpacity(): Int

    companion object {
        private const val OPAQUE = 255

        /**
         * A fraction from 0 to 1 as an alpha from 0 to 255 (clamped); no value means opaque.
         */
        fun convertOpacityToInt(opacity: Double?): Int =
            if (opacity == null) OPAQUE else (opacity.coerceIn(0.0, 1.0) * OPAQUE).roundToInt()
    }
}
