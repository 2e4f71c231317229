package com.zennetec.sdk.ui.videoplayer

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.PowerManager
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import com.zennetec.sdk.StringRes
import com.zennetec.sdk.mam.ui.views.WebView
import com.zennetec.mobilesky.utils.UrlUtils2
import webview.WebViewInitializer
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.video.ContentStateHandler
import app.video.ParameterViewModel
import app.video.VideoPlayerListener
import app.video.VideoState
import timber.log.Timber
import app.youtube.YouTubePlayerParams

internal class VideoWebView @SuppressLint("MAMProgrammaticViewDerivationIssue") constructor(
  context: Context
) : WebView(context), ContentStateHandler, VideoPlayerListener {

  private var playerReady = false
  private var needsReload = false
  var videoUrl: String? = null
    private set
  private var pendingVideo: PendingVideo? = null

  // Duration of the current video (in seconds)
  var videoDuration = 0
    private set

  // Current actual play second
  var currentSecond = 0
    private set

  /**
   * loadUrl must run on the main thread. Main.immediate runs the block inline when the caller is
   * already on the main thread, and posts it otherwise. SupervisorJob keeps one failed launch from
   * cancelling the others.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

  private val jsBridge = ParameterViewModel(this)

  private var playerVars = YouTubePlayerParams()
  private val playerSettings = PlayerSettings()

  private val videoStateListeners: MutableSet<VideoStateListener> = mutableSetOf()

  var progressListener: ((progress: Int, currentSecond: Int, duration: Int) -> Unit)? = null

  fun addVideoStateListener(videoStateListener: VideoStateListener) {
    videoStateListeners.add(videoStateListener)
  }

  fun clearVideo() {
    videoUrl = null
    playerReady = false
    needsReload = false
    // Blanks the page and returns the settings to cached mode, leaving no video loaded.
    loadUrl("about:blank")
    configureSettings(true)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // needsReload is set only when playback ends. A configuration change after that reloads the
    // same URL from the last known second, with the last autoplay and controls choices.
    if (needsReload) {
      loadVideo2(videoUrl, currentSecond, playerSettings.isAutoPlay, playerSettings.isControls)
    }
  }

  override fun clear() {
    removeAllViews()
    destroy()
  }

  override fun onPlaybackSecond(second: Int) {
    // Repeated reports of the same second are dropped, so the progress listener fires only on
    // change.
    if (currentSecond != second) {
      log("onVideoTime: $second")
      currentSecond = second
      reportProgress()
    }
  }

  override fun onPlayToggled() {
    playerReady = true
    needsReload = false

    // Load a pending video (if any)
    pendingVideo?.let { pending ->
      pendingVideo = null
      loadPendingVideo(pending)
      currentSecond = pending.timestamp
      reportProgress()
    }
  }

  override fun onPlaybackEnded() {
    // Reset state
    playerReady = false
    needsReload = true
    onVideoStateChanged(VideoState.UNSTARTED)
  }

  override fun onSeekTo(seconds: Int) {
    // The reported value is kept as the video duration, and progress is recomputed only when it
    // changes.
    if (videoDuration != seconds) {
      log("onVideoDuration: $seconds")
      videoDuration = seconds
      reportProgress()
    }
  }

  override fun onProgressChanged(fraction: String) {
    // No action needed.
  }

  override fun onError(message: String) {
    for (videoStateListener in videoStateListeners) {
      videoStateListener.onError(message)
    }
    // Listeners are told about the error first, and then playback is stopped and progress is reset
    // to 0.
    stop()
  }

  override fun onVideoStateChanged(videoState: VideoState) {
    // The state is stored before the listeners are notified, so a listener that reads videoState
    // sees the new value.
    this.videoState = videoState
    for (videoStateListener in videoStateListeners) {
      videoStateListener.onVideoStateChanged(videoState)
    }
  }

  override fun onVideoTitleChanged(videoTitle: String) {
    log("onVideoTitle: $videoTitle")
    for (videoStateListener in videoStateListeners) {
      videoStateListener.onVideoTitleChanged(videoTitle)
    }
  }

  override fun refresh() {
    jsPauseVideo()
  }

  override fun setOnline(isOnline: Boolean) {
    if (isOnline) {
      onVideoStateChanged(VideoState.ONLINE)
    } else {
      onVideoStateChanged(VideoState.OFFLINE)
    }
  }

  /**
   * Rewind to the beginning
   */
  fun rewind() {
    currentSecond = 0
    reportProgress()
    // Progress is reset locally before the page seeks, so the listener sees 0 right away.
    jsSeekTo(0, true)
  }

  fun removeVideoStateListener(videoStateListener: VideoStateListener) {
    videoStateListeners.remove(videoStateListener)
  }

  fun seekTo2(second: Int) {
    log("seekTo: $second")
    currentSecond = second
    jsSeekTo(second)
  }

  val videoProgress: Int
    get() {
      // Example: second 30 of a 120-second video gives 30 / 120 * 100 = 25. The result is
      // truncated toward zero, and it is 0 while the duration is still unknown.
      return if (currentSecond > 0 && videoDuration > 0) {
        // Full progress based on the video's duration
        (currentSecond.toFloat() / videoDuration * 100).toInt()
      } else {
        0
      }
    }

  var videoState: VideoState = VideoState.UNKNOWN
    private set

  /**
   * Stops the video and resets the progress.
   */
  fun stop() {
    currentSecond = 0
    reportProgress()
    jsStopVideo()
  }

  private fun log(text: String) {
    Timber.d("VideoWebView(${Integer.toHexString(hashCode())}) ->> $text")
  }

  init {
    configureSettings(true)
  }

  private fun jsStopVideo() {
    scope.launch {
      loadUrl("javascript:stopVideo()")
    }
  }

  private fun reportProgress() {
    progressListener?.invoke(videoProgress, currentSecond, videoDuration)
  }

  private fun reset() {
    playerReady = false
    needsReload = false

    // Current actual play second
    currentSecond = 0

    // Total video duration
    videoDuration = 0

    onVideoStateChanged(VideoState.UNKNOWN)
  }

  /**
   * @param videoUrl      URL of the video.
   * @param timestamp     Timestamp (in seconds) at which you'd like to load the video.
   * @param isAutoPlay    Whether playback starts automatically.
   * @param showControls  Whether the player controls are shown.
   */
  fun loadVideo2(
    videoUrl: String?,
    timestamp: Int,
    isAutoPlay: Boolean,
    showControls: Boolean
  ) {
    // A null or blank URL clears the player. A URL that is neither YouTube nor Vimeo after
    // conversion changes nothing and keeps the current video and state.
    videoUrl?.takeIf { it.isNotBlank() }?.let { newUrl ->
      // Adjust or ignore URL.
      val url2 = UrlUtils2.url2Embedded(newUrl)
      if (UrlUtils2.youTubeUrl(url2)) {
        val videoId = extractEmbedId(url2)
        if (videoId.isNullOrBlank()) {
          // Reset to unknown URL and state
          clearVideo()
        } else {
          this.videoUrl = url2
          loadEmbeddedVideo(videoId, timestamp, isAutoPlay, showControls)
        }
      } else if (UrlUtils2.vimeoUrl(url2)) {
        val videoId = extractVideoId(url2)
        if (videoId.isNullOrBlank()) {
          // Reset to unknown URL and state
          clearVideo()
        } else {
          this.videoUrl = url2
          loadVimeoVideo(videoId, timestamp, isAutoPlay, showControls)
        }
      }
    } ?: clearVideo()
  }

  private fun extractEmbedId(url: String?): String? {
    return Regex("embed/([A-Za-z0-9_-]+)\\?*").find(url ?: "")?.groupValues?.last()
  }

  private fun extractVideoId(url: String?): String? {
    // Takes the last run of id characters that directly follows a slash: the id that ends the
    // embed path (player.vimeo.com/video/<id>); earlier matches are the host and "video".
    return Regex("/([A-Za-z0-9_-]+)\\?*").findAll(url ?: "").lastOrNull()?.groupValues?.last()
  }

  /**
   * @param videoId       Video Id
   * @param timestamp     Timestamp (in seconds) at which you'd like to load the video.
   * @param isAutoPlay    Whether playback starts automatically.
   * @param showControls  Whether the player controls are shown.
   */
  fun loadVimeoVideo(
    videoId: String,
    timestamp: Int,
    isAutoPlay: Boolean,
    showControls: Boolean
  ) {
    loadVimeoPlayer(videoId, timestamp, isAutoPlay, showControls)
    reportProgress()
  }

  /**
   * @param videoId       Video Id
   * @param timestamp     Timestamp (in seconds) at which you'd like to load the video.
   * @param isAutoPlay    Whether playback starts automatically.
   * @param showControls  Whether the player controls are shown.
   */
  fun loadEmbeddedVideo(
    videoId: String,
    timestamp: Int,
    isAutoPlay: Boolean,
    showControls: Boolean
  ) {
    // The JavaScript loadVideo call only works once the player page has reported ready through
    // onPlayToggled. Until then, the request is stored in pendingVideo and the page is loaded
    // first.
    if (playerReady) {
      videoDuration = 0
      jsLoadVideo(videoId, timestamp, isAutoPlay)
      currentSecond = timestamp
    } else {
      // Mark as pending and load player with options for the follow-up video.
      // The pending video is loaded once the player is ready.
      pendingVideo = PendingVideo(videoId, timestamp, isAutoPlay)
      loadPlayer(isAutoPlay, showControls)
    }
    reportProgress()
  }

  /**
   * Plays the video only while the device is interactive.
   */
  fun playIfInteractive() {
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    // Playback starts only while the screen is interactive. Otherwise the call does nothing.
    if (powerManager.isInteractive) {
      jsPlayVideo()
    }
  }

  fun setProgress(progress: Int) {
    // Inverse of videoProgress. Example: a 120-second video at progress 25 gives 120 / 100 * 25 =
    // 30 seconds. With a duration of 0, the result is always second 0.
    val newTimeSec = (videoDuration / 100f * progress).toInt()
    seekTo2(newTimeSec)
  }

  private fun jsLoadVideo(
    videoId: String,
    timestamp: Int,
    loadImmediately: Boolean
  ) {
    scope.launch {
      loadUrl("javascript:loadVideo('$videoId', $timestamp, $loadImmediately)")
    }
  }

  private fun jsPauseVideo() {
    scope.launch {
      loadUrl("javascript:pauseVideo()")
    }
  }

  private fun jsPlayVideo() {
    scope.launch {
      loadUrl("javascript:playVideo()")
    }
  }

  private fun jsSeekTo(second: Int, shouldAdvance: Boolean = false) {
    scope.launch {
      loadUrl("javascript:seekTo(${second.toFloat()},$shouldAdvance)")
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  fun configureSettings(enabledCache: Boolean) {
    settings.javaScriptEnabled = true
    // Lets the page start playback without a user tap, which autoplay needs.
    settings.mediaPlaybackRequiresUserGesture = false
    if (enabledCache) {
      // Cached mode prefers cached resources and enables storage and file access. Otherwise the
      // cache and storage are turned off.
      settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
      settings.databaseEnabled = true
      settings.domStorageEnabled = true
      settings.allowFileAccess = true
    } else {
      settings.cacheMode = WebSettings.LOAD_NO_CACHE
      settings.databaseEnabled = false
      settings.domStorageEnabled = false
      settings.allowFileAccess = false
    }
  }

  private fun readRawHtml(rawHTML: Int): String {
    return try {
      val input: InputStream = resources.openRawResource(rawHTML)
      val reader = BufferedReader(InputStreamReader(input, "utf-8"))
      val buffer = StringBuilder()
      var line: String?
      while (reader.readLine().also { line = it } != null) {
        buffer.append(
          line + "\n"
        )
      }
      input.close()
      buffer.toString()
    } catch (e: Exception) {
      // Any failure to open or read the resource is rethrown as one RuntimeException, and the
      // cause is not attached.
      throw RuntimeException("Can't parse HTML file containing the player.")
    }
  }

  fun toHexColor(color: Int): String {
    // Drops the alpha byte and pads to six hex digits. Example: 0xFF336699 becomes "336699", and
    // 0x0000FF becomes "0000FF".
    return "%06X".format(0xFFFFFF and color)
  }

  /**
   * @param videoId    Video ID
   * @param startAtSec Timestamp
   */
  private fun loadVimeoPlayer(videoId: String?, startAtSec: Int, autoPlay: Boolean, showControls: Boolean) {
    // Clears the ready flag, the times and the state before a new page replaces the player.
    reset()
    // The Vimeo page expects the bridge under "JsBridge", while the embedded page expects
    // "PlayerBridge". Each name must match the script in its HTML resource.
    addJavascriptInterface(jsBridge, "JsBridge")
    playerSettings.isAutoPlay = autoPlay
    playerSettings.isControls = showControls
    // Each placeholder in the raw HTML is replaced with the current player settings before the
    // page is loaded. A placeholder missing from the resource is left as is.
    val htmlData: String = readRawHtml(StringRes.vimeoPlayerHtml).replace(
      "<VIDEO_URL>", "https://vimeo.com/$videoId",
    ).replace(
      "<AUTOPLAY>", playerSettings.isAutoPlay.toString(),
    ).replace(
      "<LOOP>", playerSettings.isLoop.toString(),
    ).replace(
      "<MUTED>", playerSettings.isMuted.toString(),
    ).replace(
      "<CONTROLS>", playerSettings.isControls.toString(),
    ).replace(
      "<TITLE>", playerSettings.isShowTitle.toString(),
    ).replace(
      "<COLOR>", toHexColor(playerSettings.color()),
    ).replace(
      "<BACKGROUND_COLOR>", toHexColor(playerSettings.backgroundColor()),
    ).replace(
      "<QUALITY>", playerSettings.quality(),
    ).replace(
      "<PLAYSINLINE>", playerSettings.isPlaysInline.toString(),
    )
    loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null)
    webChromeClient = PosterChromeClient()
    // initVimeoPlayer is defined by the loaded HTML, so it can only be called once the page has
    // finished loading.
    webViewClient = object : WebViewInitializer() {
      override fun onPageFinished(webView: android.webkit.WebView, url: String) {
        scope.launch {
          loadUrl("javascript:initVimeoPlayer($startAtSec, $autoPlay)")
        }
        currentSecond = startAtSec
        reportProgress()
      }
    }
  }

  /**
   * @param isAutoPlay    Whether playback starts automatically.
   * @param showControls  Whether the player controls are shown.
   */
  private fun loadPlayer(isAutoPlay: Boolean, showControls: Boolean) {
    reset()
    addJavascriptInterface(jsBridge, "PlayerBridge")
    playerVars = playerVars.setAutoPlay(isAutoPlay)
    playerVars = playerVars.setControls(showControls)
    val html: String =
      readRawHtml(StringRes.embeddedPlayerHtml)
        .replace("<<injectedPlayerVars>>", playerVars.toString())
    // The embedded page is given the origin from playerVars as its base URL. The Vimeo page is
    // loaded with a null base instead.
    loadDataWithBaseURL(playerVars.getOrigin(), html, "text/html", "utf-8", null)
    webChromeClient = FullscreenPosterChromeClient()
  }

  private fun loadPendingVideo(pendingVideo: PendingVideo) {
    jsLoadVideo(pendingVideo.videoId, pendingVideo.timestamp, pendingVideo.isAutoPlay)
  }

  internal open class CustomViewChromeClient : WebChromeClient() {
    override fun onShowCustomView(paramView: View, paramCustomViewCallback: CustomViewCallback) {
      Timber.d("-> onShowCustomView")
    }

    override fun onHideCustomView() {
      Timber.d("-> onHideCustomView")
    }
  }

  internal class FullscreenPosterChromeClient : CustomViewChromeClient() {
    override fun getDefaultVideoPoster(): Bitmap {
      // getDefaultVideoPoster may return null, but this override must return a non-null Bitmap, so
      // a 1x1 bitmap is used instead.
      var poster: Bitmap? = super.getDefaultVideoPoster()
      if (poster == null) {
        // Fall back to a 1x1 bitmap when no poster is available.
        poster = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
      }
      return poster
    }
  }

  internal class PosterChromeClient : WebChromeClient() {
    override fun getDefaultVideoPoster(): Bitmap {
      var poster: Bitmap? = super.getDefaultVideoPoster()
      if (poster == null) {
        // Fall back to a 1x1 bitmap when no poster is available.
        poster = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
      }
      return poster
    }
  }

  /**
   * Holds a load request made before the player was ready, and is replayed in onPlayToggled.
   */
  private data class PendingVideo(
    val videoId: String,
    val timestamp: Int,
    val isAutoPlay: Boolean
  )
}
