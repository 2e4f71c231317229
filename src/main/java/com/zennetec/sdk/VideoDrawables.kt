package com.zennetec.sdk

/**
 * Drawables of the SDK video player.
 */
object VideoDrawables {
    /** Icon shown when a video cannot be played (offline, disabled, player error). */
    val unavailableImage: Int
        get() = DrawableRes.ic_video_unavailable
}
