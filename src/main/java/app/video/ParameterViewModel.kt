package app.video

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * The JavaScript interface of the video player pages: the page reports the player's events by
 * calling these methods (named like the [VideoPlayerListener] callbacks), and each is handed to
 * [listener] on the main thread, since the WebView calls them on its own bridge thread.
 */
class ParameterViewModel(private val listener: VideoPlayerListener) {

    private val mainHandler = Handler(Looper.getMainLooper())

    /** [state] is a [VideoState] name (any case); an unknown name is reported as UNKNOWN. */
    @JavascriptInterface
    fun onVideoStateChanged(state: String?) {
        val videoState = VideoState.values().firstOrNull { it.name.equals(state, ignoreCase = true) } ?: VideoState.UNKNOWN
        mainHandler.post { listener.onVideoStateChanged(videoState) }
    }

    @JavascriptInterface
    fun onVideoTitleChanged(title: String?) {
        mainHandler.post { listener.onVideoTitleChanged(title.orEmpty()) }
    }

    /** The player's current time; whole seconds are passed on. */
    @JavascriptInterface
    fun onPlaybackSecond(seconds: Float) {
        mainHandler.post { listener.onPlaybackSecond(seconds.toInt()) }
    }

    @JavascriptInterface
    fun onPlayToggled() {
        mainHandler.post { listener.onPlayToggled() }
    }

    @JavascriptInterface
    fun onPlaybackEnded() {
        mainHandler.post { listener.onPlaybackEnded() }
    }

    @JavascriptInterface
    fun onSeekTo(seconds: Float) {
        mainHandler.post { listener.onSeekTo(seconds.toInt()) }
    }

    @JavascriptInterface
    fun onProgressChanged(fraction: String?) {
        mainHandler.post { listener.onProgressChanged(fraction.orEmpty()) }
    }

    @JavascriptInterface
    fun onError(message: String?) {
        mainHandler.post { listener.onError(message.orEmpty()) }
    }
}
