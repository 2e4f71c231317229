/*
 * Callbacks a video player uses to report state, title, playback position, seeking, progress,
 * toggles, completion and errors.
 */
package app.video

interface VideoPlayerListener {
    fun onVideoStateChanged(videoState: VideoState)
    fun onVideoTitleChanged(videoTitle: String)
    fun onPlaybackSecond(second: Int)
    fun onPlayToggled()
    fun onPlaybackEnded()
    fun onSeekTo(seconds: Int)
    fun onProgressChanged(fraction: String)
    fun onError(message: String)
}
