package com.zennetec.sdk.ui.videoplayer

import app.video.VideoState

/**
 * Video state listener that ignores every event; callers override only what they need.
 */
open class NoOpListener : VideoStateListener {
    override fun onVideoStateChanged(state: VideoState) {}

    override fun onVideoTitleChanged(name: String?) {}

    override fun onError(message: String) {}
}
