package com.zennetec.sdk.ui.videoplayer

import app.video.VideoState

/**
 * Told by [VideoWebView] what its player reports: state changes, the video's title and errors.
 */
interface VideoStateListener {
    fun onVideoStateChanged(state: VideoState)
    fun onVideoTitleChanged(name: String?)
    fun onError(message: String)
}
