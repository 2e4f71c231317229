package com.zennetec.sdk.ui.videoplayer

import android.graphics.Color

/**
 * The player options that [VideoWebView] fills into the Vimeo player page. Autoplay and controls
 * are set for each video; the others stay as the in-app player shows every video: not looped,
 * with sound, without the title overlay, inline, at the quality the player picks.
 */
internal class PlayerSettings {
    var isAutoPlay = false
    var isControls = true
    var isLoop = false
    var isMuted = false
    var isShowTitle = false
    var isPlaysInline = true

    /** Colour of the player controls. */
    fun color(): Int = Color.WHITE

    /** Colour behind the video. */
    fun backgroundColor(): Int = Color.BLACK

    /** "auto" lets the player choose the quality. */
    fun quality(): String = "auto"
}
