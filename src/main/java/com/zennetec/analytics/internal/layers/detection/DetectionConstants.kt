/*
 * Groups detection constants; the three keyboard states are the Int values that
 * KeyboardDetectionLayer stores and broadcasts.
 */
package com.zennetec.analytics.internal.layers.detection

object DetectionConstants {

    private const val DELAY_SHORT_MS = 200L

    private const val DELAY_MEDIUM_MS = 500L

    private const val DELAY_LONG_MS = 1000L

    // Keyboard states
    const val STATE_HIDDEN = 0
    const val STATE_VISIBLE = 1
    const val STATE_FULLSCREEN = 2
}
