/*
 * A video player view with a 16:9 frame. It stacks three children in one container: a control
 * overlay, a preview, and a web-based player. `playVideo` stores the URL, parent key and playback
 * mode, then shows the preview. `showEmbeddedPlayer` creates or re-attaches the player and loads
 * it through `playVideoInternal`. Player callbacks (`onVideoStateChanged`, the progress listener)
 * update the controls and record per-video state in `VideoAnalytics`, keyed by URL, parent key and
 * `videoKey`. `setFullScreenResult` brings a position back from full screen and restores the
 * embedded or inline player.
 */
package com.zennetec.sdk.ui.videoplayer

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.zennetec.lang.R
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.VideoDrawables
import com.zennetec.sdk.rest.models.general.MediaModel.PlaybackMode
import com.zennetec.sdk.rest.models.sgv.views.LinearLayoutSGVModel
import com.zennetec.sdk.rest.models.sgv.views.VideoPreviewSGVModel
import com.zennetec.sdk.ui.sgv.views.VideoPreviewSGVView
import com.zennetec.sdk.utils.AccessibilityUtils
import com.zennetec.sdk.utils.NetworkSecurityUtils
import com.zennetec.mobilesky.utils.UrlUtils2
import com.zennetec.sdk.utils.VideoAnalytics
import com.zennetec.sdk.utils.VideoUrlUtils
import com.zennetec.sdk.utils.ViewUtils
import app.model.ThemeColors
import app.video.VideoState
import javax.inject.Inject
import javax.inject.Provider
import com.zennetec.sdk.databinding.VideoControlsBinding
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import timber.log.Timber

class SuperVideoView(
    context: Context,
    attrs: AttributeSet?,
) : SixteenByNineFrameLayout(context, attrs), VideoStateListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Inflated in `init` or by `ensureControlsBinding`. Almost every method reads it without
     * checking, so it must exist before any of them runs.
     */
    lateinit var controlsBinding: VideoControlsBinding

    @Inject
    lateinit var themeColors: Provider<ThemeColors>
    /**
     * When set, this replaces launching `FullScreenVideoActivity`, both for the full-screen button
     * and in `handlePlaybackMode`.
     */
    var fullScreenListener: ((SuperVideoView) -> Unit)? = null
    lateinit var videoPreviewView: VideoPreviewSGVView
    /**
     * Created by `showEmbeddedPlayer` and replaced in `setFullScreenResult`. Members that read it
     * before the first `showEmbeddedPlayer` call throw `UninitializedPropertyAccessException`.
     */
    internal lateinit var videoWebView: VideoWebView
    /**
     * Holds the controls root, the preview and the player. Views added later draw above earlier
     * ones.
     */
    var videoContainer: FrameLayout = FrameLayout(context)
    /**
     * A cancelled `Timer` cannot schedule again, so `restartHideTimer` swaps in a new instance
     * each time.
     */
    private var hideTimer = Timer()
    var videoUrl: String? = null
        private set
    /**
     * A random UUID per view, used as the third key of the `VideoAnalytics` state. `playVideo` may
     * replace it with another view's key to continue that session.
     */
    lateinit var videoKey: String
        private set
    var parentKey: String? = null
        private set
    var playbackMode: PlaybackMode? = null
        private set

    /**
     * False after an OFFLINE event or when `playVideo` finds an empty video id. While false, the
     * controls ignore touches and accessibility clicks.
     */
    private var online = true
    /**
     * Read once at construction. When true, only the unavailable message is shown and no control
     * listeners are bound.
     */
    private var isDisabled = false
    /**
     * A one-shot flag set by `showEmbeddedPlayer`. The next UNSTARTED event consumes it to run
     * `handlePlaybackMode`.
     */
    private var resumeOnUnstarted = false
    private var videoState = VideoState.UNKNOWN
    val currentSecond: Int
        get() {
            return videoWebView.currentSecond
        }

    internal val player: VideoWebView
        /**
         * Return current video player
         *
         * @return current player
         */
        get() = videoWebView

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The key and mode are set before injection so that the defaults exist even when the view
     * starts disabled.
     */
    init {
        videoKey = UUID.randomUUID().toString()
        playbackMode = PlaybackMode.FULL
        online = true
        RestClient.getInstance().component.inject(this)
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        contentDescription = getResources().getString(R.string.common_file_type_video)
        videoContainer.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        videoContainer.contentDescription = getResources().getString(R.string.common_file_type_video)
        isDisabled = RestClient.getInstance().isSecureConnection
        // Both branches end with the container added. The disabled branch inflates the controls
        // through `showUnavailableState` but skips `bindControlListeners`.
        if (isDisabled) {
            showUnavailableState()
            addView(videoContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        } else {
            controlsBinding =
                VideoControlsBinding.inflate(
                    LayoutInflater.from(getContext()),
                    videoContainer,
                    true
                )
            addView(videoContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            bindControlListeners()
        }
    }

    /**
     * Safe to call repeatedly: each setter replaces the previous listener. `playVideo` and
     * `showEmbeddedPlayer` call it again after re-adding the controls.
     */
    private fun bindControlListeners() {
        // Play does not start playback directly. `toggleControls` creates the embedded player when
        // needed, and the player's own flow starts it.
        controlsBinding.playButton.setOnClickListener(OnClickListener { view: View? ->
            this.toggleControls()
        })
        controlsBinding.pauseButton.setOnClickListener(OnClickListener { view: View? ->
            if (UrlUtils2.isVideoUrl(videoWebView.videoUrl)) {
                userStopped = true
            }
            // After refreshing the player, `showControls` restarts the hide timer so the controls
            // stay up after the tap.
            videoWebView.refresh()
            this.showControls()
        })
        controlsBinding.rewindButton.setOnClickListener(OnClickListener { view: View? ->
            videoWebView.rewind()
            this.showControls()
        })
        // Open full-screen video
        controlsBinding.fullScreenButton.setOnClickListener(OnClickListener { view: View? ->
            if (fullScreenListener != null) {
                fullScreenListener!!.invoke(this)
            } else {
                FullScreenVideoActivity.launch(this)
            }
        })
        controlsBinding.seekBar.setOnSeekBarChangeListener(this)
        // Clicks toggle the controls only with accessibility enabled; otherwise touches do
        controlsBinding.getRoot().setOnClickListener(OnClickListener { view: View? ->
            if (AccessibilityUtils.isAccessibilityEnabled(getContext()) && online &&
                NetworkSecurityUtils.isNetworkSecure(getContext())
            ) {
                toggleControls()
            }
        })
        // Toggles on finger-up only, so one tap toggles once. Returning true even when offline
        // stops touches from reaching views underneath.
        controlsBinding.getRoot().setOnTouchListener(OnTouchListener { view: View?, motionEvent: MotionEvent ->
            if (online && NetworkSecurityUtils.isNetworkSecure(getContext())) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    toggleControls()
                }
            }
            true
        })
    }

    private var userStopped = false
    private fun bindProgressListener() {
        videoWebView.progressListener = progressListener
    }

    /**
     * The getter builds a new lambda on every read. The player holds whichever instance
     * `bindProgressListener` handed it.
     */
    private val progressListener: (Int, Int, Int) -> Unit
        get() = { progress, currentSecond, _ ->
            Timber.Forest
                .d("Progress: progress:" + progress + ", currentSecond:" + currentSecond)
            if (videoUrl != null) {
                // Records the current position, and whether the video is playing, so a later
                // `playVideoInternal` or `toggleControls` can resume or inspect it.
                VideoAnalytics.putVideoState(
                    videoWebView,
                    videoUrl,
                    parentKey,
                    videoKey,
                    currentSecond,
                    videoState == VideoState.PLAYING
                )
            }
            controlsBinding.seekBar.setProgress(progress)
            updateTimeLabel(currentSecond)
            if (currentSecond != 0 && currentSecond == videoWebView.videoDuration) {
                videoWebView.stop()
            }
        }

    private fun updateTimeLabel(currentSecond: Int) {
        controlsBinding.timeLabel.setText(formatTime(currentSecond))
    }

    /**
     * Hours and minutes are placed into the pattern unpadded; seconds (and minutes when hours
     * exist) are zero-padded. For example, 3725 gives 1 hour, 2 minutes, 5 seconds, which formats
     * as "1:02:05", and 65 gives "1:05".
     */
    fun formatTime(timeInSeconds: Int): String {
        // Calculate hours, minutes, and remaining seconds
        val hours = timeInSeconds / 3600
        val minutes = timeInSeconds % 3600 / 60
        val seconds = timeInSeconds % 60

        // Format based on whether hours are present
        if (hours > 0) {
            val format = "$hours:%02d:%02d"
            return String.format(format, minutes, seconds)
        } else {
            val format = "$minutes:%02d"
            return String.format(format, seconds)
        }
    }

    /**
     * Also reached from the constructor when disabled, which is why it inflates the controls
     * first.
     */
    private fun showUnavailableState() {
        ensureControlsBinding()
        controlsBinding.controlsContainer.setVisibility(GONE)
        controlsBinding.unavailableContainer.setVisibility(VISIBLE)
        val frameParams = controlsBinding.getRoot().layoutParams
        // MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 fall outside 1..107, so those heights keep
        // the icon. Only an explicit small pixel height hides it.
        val frameHeight = frameParams.height
        // Hide the icon when the layout height is below 108 px
        if (frameHeight in 1..107) {
            controlsBinding.unavailableIcon.setVisibility(GONE)
        } else {
            controlsBinding.unavailableIcon.setImageResource(VideoDrawables.unavailableImage)
        }
        controlsBinding.unavailableMessage.setText(com.zennetec.sdk.R.string.video_unavailable_err_msg)
        controlsBinding.unavailableContainer.setVisibility(VISIBLE)
    }

    /**
     * Restart the timer that hides the controls
     */
    private fun restartHideTimer() {
        hideTimer.cancel()
        hideTimer = Timer()
        // Keep the controls visible longer when accessibility is enabled
        val context = getContext()
        // Once raised to 10000 ms, the shared delay is never lowered again. Every instance then
        // waits 10 s.
        if (context != null) {
            if (AccessibilityUtils.isAccessibilityEnabled(context)) {
                controlsHideDelay = 10000
            }
        }
        hideTimer.schedule(
            (object : TimerTask() {
                override fun run() {
                    mainHandler.post(HideControlsTask(this@SuperVideoView))
                }
            }),
            controlsHideDelay
        )
    }

    private fun ensureControlsBinding() {
        if (!::controlsBinding.isInitialized) {
            controlsBinding =
                VideoControlsBinding.inflate(
                    LayoutInflater.from(getContext()),
                    videoContainer,
                    true
                )
        }
    }

    /**
     * Used when the player reports ONLINE. It restarts from second 0 without autoplay, in the
     * embedded (not full-screen) path.
     */
    private fun replayCurrentVideo() {
        playVideoInternal(
            videoUrl,
            parentKey,
            playbackMode ?: PlaybackMode.FULL,
            0,
            false,
            false,
            false
        )
    }

    /**
     * Resolves how to load a URL. A stored session resumes at its recorded second. Otherwise a new
     * not-playing state is recorded at `timestamp`, then the URL is loaded into the existing
     * player, or `showEmbeddedPlayer` is called. That call runs this method again, and the nested
     * call looks up the state recorded here.
     */
    fun playVideoInternal(
        videoUrl: String?,
        parentKey: String?,
        playbackMode: PlaybackMode,
        timestamp: Int = 0,
        isAutoPlay: Boolean = false,
        isFullscreenMode: Boolean = false,
        hideOverlay: Boolean = false
    ) {
        this.videoUrl = videoUrl
        this.parentKey = parentKey
        this.playbackMode = playbackMode
        // Hiding the overlay also removes its touch and click listeners, so the hidden controls
        // cannot be toggled.
        if (hideOverlay) {
            ViewUtils.hide(controlsBinding.getRoot())
            controlsBinding.getRoot()
                .setOnTouchListener(null)
            controlsBinding.getRoot()
                .setOnClickListener(null)
        }
        // The fields are stored before this check, so a null URL still clears the previous URL.
        if (videoUrl == null) {
            return
        }
        val session =
            VideoAnalytics.getVideoState(videoUrl, parentKey, videoKey)
        if (session != null) {
            var active = true
            // Full-screen playback always starts active. Embedded playback resumes only if the
            // stored session was playing.
            if (!isFullscreenMode) {
                active = session.isPlaying
            }
            videoWebView.loadVideo2(
                videoUrl,
                session.timestamp,
                active,
                hideOverlay
            )
            return
        }
        VideoAnalytics.putVideoState(
            null,
            videoUrl,
            parentKey,
            videoKey,
            timestamp,
            false
        )

        if (::videoWebView.isInitialized) {
            videoWebView.loadVideo2(videoUrl, timestamp, isAutoPlay, hideOverlay)
        } else {
            showEmbeddedPlayer(false, false, hideOverlay)
        }
    }

    /**
     * Does nothing until `setupVideoPreview` has created a preview.
     */
    fun removeVideoPreview() {
        if (::videoPreviewView.isInitialized) {
            videoContainer.removeView(videoPreviewView.getView())
        }
    }

    fun addVideoStateListener(videoStateListener: VideoStateListener) {
        videoWebView.addVideoStateListener(videoStateListener)
    }

    /**
     * Only records a not-playing state at second 0 for the given URL. The player and the
     * `videoUrl` field stay unchanged.
     */
    fun loadVideo(videoUrl: String?) {
        VideoAnalytics.putVideoState(null, videoUrl, parentKey, videoKey, 0, false)
    }

    /**
     * Each call pushes back the automatic hide by the current `controlsHideDelay`.
     */
    fun showControls() {
        Timber.d("Show controls")
        controlsBinding.controlsContainer.setVisibility(VISIBLE)
        restartHideTimer()
    }

    /**
     * Show embedded player
     *
     * @param removeVideoPreview whether the video preview is removed first
     */
    fun showEmbeddedPlayer(removeVideoPreview: Boolean, backFromFullScreen: Boolean = false, hideOverlay: Boolean = false) {
        Timber.Forest
            .d("TEST>> showEmbeddedPlayer removeVideoPreview: $removeVideoPreview, videoPreviewView.isInitialized: ${::videoPreviewView.isInitialized}")
        if (removeVideoPreview) {
            this.removeVideoPreview()
        }

        // A new player is made on first use or after full screen. Otherwise the existing one is
        // detached first, because `addView` throws if the child already has a parent.
        if (!::videoWebView.isInitialized || backFromFullScreen) {
            videoWebView = VideoWebView(context)
        } else if (videoContainer.indexOfChild(videoWebView) != -1) {
            videoContainer.removeView(videoWebView)
        }
        bindProgressListener()
        attachStateListener(this)
        videoContainer.addView(videoWebView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // The controls are re-added after the player so they draw above it.
        refreshControlsView()
        bindControlListeners()

        // Apply the playback mode once the player reports UNSTARTED
        resumeOnUnstarted = true
        // This uses the stored URL and mode from start at second 0. A stored session overrides
        // that start point inside `playVideoInternal`.
        playVideoInternal(videoUrl, parentKey, playbackMode ?: PlaybackMode.FULL, 0, false, false, hideOverlay)
    }

    /**
     * Skipped while the full-screen activity is in front or before any `playVideo` call. Otherwise
     * it detaches the player and runs `playVideo`, which rebuilds the controls and the preview.
     */
    fun restoreEmbeddedPlayer() {
        if (FullScreenVideoActivity.isForeground || !::videoPreviewView.isInitialized) {
            return
        }
        addVideoStateListener(this)
        videoContainer.removeView(videoWebView)
        playVideo(videoUrl, parentKey, playbackMode ?: PlaybackMode.FULL)
    }

    /**
     * Every state change is recorded first. The player reference is passed only while PLAYING,
     * along with the current second.
     */
    override fun onVideoStateChanged(state: VideoState) {
        Timber.d("Video sate is: ${state}")
        videoState = state
        if (videoUrl != null) {
            VideoAnalytics.putVideoState(
                if (state == VideoState.PLAYING) videoWebView else null,
                videoUrl,
                parentKey,
                videoKey,
                currentSecond,
                state == VideoState.PLAYING
            )
        }
        when (state) {
            VideoState.OFFLINE -> {
                online = false
                // hiding controls for offline mode
                showUnavailableState()
            }
            VideoState.ONLINE -> {
                online = true
                // setup current video data
                replayCurrentVideo()
            }
            // Runs the playback mode only once per `showEmbeddedPlayer` call. Later UNSTARTED
            // events do nothing.
            VideoState.UNSTARTED -> if (resumeOnUnstarted) {
                resumeOnUnstarted = false
                handlePlaybackMode(playbackMode)
            }
            VideoState.PLAYING -> {
                controlsBinding.playButton.setVisibility(GONE)
                controlsBinding.pauseButton.setVisibility(VISIBLE)
                controlsBinding.rewindButton.setVisibility(GONE)
            }
            VideoState.PAUSED -> {
                controlsBinding.playButton.setVisibility(VISIBLE)
                controlsBinding.pauseButton.setVisibility(GONE)
                controlsBinding.rewindButton.setVisibility(GONE)
                // While full screen is in front, `restoreEmbeddedPlayer` returns early, so pausing
                // there leaves the embedded view unchanged.
                restoreEmbeddedPlayer()
            }
            VideoState.ENDED -> videoWebView.stop()
            else -> {
                controlsBinding.playButton.setVisibility(GONE)
                controlsBinding.pauseButton.setVisibility(GONE)
                controlsBinding.rewindButton.setVisibility(GONE)
            }
        }
    }

    /**
     * Null or empty titles are ignored, so the content description set in `init` stays.
     */
    override fun onVideoTitleChanged(name: String?) {
        if (name != null && name.length != 0) {
            contentDescription = name
        }
    }

    /**
     * True only for VISIBLE. INVISIBLE or GONE both count as hidden.
     */
    val isControlsVisible: Boolean
        /**
         * Return the current visibility state of controls.
         */
        get() = controlsBinding.controlsContainer.getVisibility() == VISIBLE

    fun isPlaying(): Boolean {
        return videoState == VideoState.PLAYING
    }

    override fun onError(message: String) {
        Timber.Forest
            .e("Video error - embedded video player: %s", message)
        showUnavailableState()
    }

    /**
     * Fire when user change level seek bar
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            val seekTo = (videoWebView.videoDuration / 100f * progress).toInt()
            Timber.d("SeekTo -> second:" + seekTo)
            videoWebView.setProgress(progress)
            updateTimeLabel(seekTo)
            showControls()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    /**
     * Other videos are stopped first. INLINE plays in place and marks this key as current. FULL
     * clears that key, restores the embedded view, then goes full screen. A null or other mode
     * goes full screen without touching the current key.
     */
    fun handlePlaybackMode(playbackMode: PlaybackMode?) {
        VideoAnalytics.stopOtherVideos(videoUrl, parentKey, videoKey)
        when (playbackMode) {
            PlaybackMode.INLINE -> {
                VideoAnalytics.setCurrentVideoKey(videoKey)
                videoWebView.playIfInteractive()
            }
            PlaybackMode.FULL -> {
                VideoAnalytics.clearCurrentVideoKey()
                restoreEmbeddedPlayer()
                if (fullScreenListener != null) {
                    fullScreenListener!!.invoke(this)
                } else {
                    FullScreenVideoActivity.launch(this)
                }
            }
            else -> {
                if (fullScreenListener != null) {
                    fullScreenListener!!.invoke(this)
                } else {
                    FullScreenVideoActivity.launch(this)
                }
            }
        }
    }

    /**
     * The play button is hidden only while playing, so a paused player keeps its play button for
     * the next time the controls appear.
     */
    fun hideControls() {
        Timber.d("Hide controls")
        if (videoWebView.videoState == VideoState.PLAYING) {
            controlsBinding.playButton.setVisibility(GONE)
        }
        controlsBinding.controlsContainer.setVisibility(GONE)
    }

    /**
     * Stores the video, re-adds the controls and builds a new preview above them. `online` becomes
     * false when the view is disabled or the extracted id is an empty string; a null id counts as
     * online. Listeners are rebound only once the view has a parent.
     */
    fun playVideo(
        videoUrl: String?,
        parentKey: String? = null,
        playbackMode: PlaybackMode = PlaybackMode.FULL
    ) {
        this.videoUrl = videoUrl
        this.parentKey = parentKey
        this.playbackMode = playbackMode
        refreshControlsView()
        setupVideoPreview()
        val normalizedUrl = UrlUtils2.normalize(videoUrl)
        val normalizedId = VideoUrlUtils.extractVideoId(normalizedUrl)
        online = !isDisabled && (normalizedId == null || normalizedId.isNotEmpty())
        if (parent != null) {
            bindControlListeners()
        }
        // Inline hand-off: if the view marked as current has a playing session for the same URL
        // and parent, this view adopts that key and shows the player at once.
        if (playbackMode == PlaybackMode.INLINE && VideoAnalytics.getCurrentVideoKey().isNotEmpty()) {
            val session = VideoAnalytics.getVideoState(videoUrl, parentKey, VideoAnalytics.getCurrentVideoKey())
            if (session != null && session.isPlaying) {
                videoKey = VideoAnalytics.getCurrentVideoKey()
                VideoAnalytics.clearCurrentVideoKey()
                showEmbeddedPlayer(true)
            }
        }
    }

    /**
     * Clearing `tag` comes first. The returned second becomes a percentage of the old player's
     * duration, for example 30 s of 120 s gives 25, and 0 skips the division.
     */
    fun setFullScreenResult(data: Intent) {
        tag = null
        // get resume data
        val timestamp = data.getIntExtra("video_timestamp", 0)
        val progress = if (timestamp == 0) {
            0
        } else {
            (timestamp * 100f / videoWebView.videoDuration).toInt()
        }
        controlsBinding.seekBar.setProgress(progress)
        updateTimeLabel(timestamp)
        VideoAnalytics.putVideoState(
            videoWebView,
            videoUrl,
            parentKey,
            videoKey,
            timestamp,
            videoState == VideoState.PLAYING
        )
        // A fresh player is created before the mode-specific restore. The previous instance has
        // already been used for the progress report above, and is detached here.
        videoContainer.removeView(videoWebView)
        videoWebView.removeVideoStateListener(this)
        videoWebView = VideoWebView(context)
        // FULL restores the embedded view through `restoreEmbeddedPlayer`. Any other mode reloads
        // as INLINE through `playVideo`.
        if (playbackMode == PlaybackMode.FULL) {
            restoreEmbeddedPlayer()
        } else {
            playVideo(videoUrl, parentKey, PlaybackMode.INLINE)
        }
    }

    /**
     * Removing before adding avoids the double-parent exception and moves the controls to the top
     * of the container.
     */
    fun refreshControlsView() {
        if (videoContainer.indexOfChild(controlsBinding.getRoot()) != -1) {
            videoContainer.removeView(controlsBinding.getRoot())
        }
        videoContainer.addView(
            controlsBinding.getRoot(),
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
    }

    /**
     * The old preview is removed first, so at most one preview stays in the container. The new one
     * is added last, above the controls.
     */
    fun setupVideoPreview() {
        removeVideoPreview()
        val attachment =
            VideoPreviewSGVModel("111", videoUrl)
        videoPreviewView =
            VideoPreviewSGVView(
                getContext(),
                attachment,
                LinearLayoutSGVModel.Orientation.VERTICAL,
                parentKey,
                themeColors
            )
        videoContainer.addView(
            videoPreviewView.getView(),
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Same effect as `addVideoStateListener`. Both require the player to exist.
     */
    fun attachStateListener(videoStateListener: VideoStateListener) {
        videoWebView.addVideoStateListener(videoStateListener)
    }

    /**
     * After stopping other videos, the embedded player is (re)created, and the preview removed,
     * when there is no player yet or the stored session is not playing. The controls then flip
     * visibility.
     */
    fun toggleControls() {
        VideoAnalytics.stopOtherVideos(videoUrl, parentKey, videoKey)
        val session = VideoAnalytics.getVideoState(videoUrl, parentKey, videoKey)
        if (!::videoWebView.isInitialized || session != null && !session.isPlaying) {
            showEmbeddedPlayer(true)
        }
        if (isControlsVisible) {
            hideControls()
        } else {
            showControls()
        }
    }

    /**
     * Posted from the hide timer. It holds the view strongly until the task has run.
     */
    private class HideControlsTask(superVideoView: SuperVideoView) : Runnable {
        private val ref: SuperVideoView

        init {
            ref = superVideoView
        }

        override fun run() {
            ref.hideControls()
        }
    }

    companion object {
        // Shared by all instances
        private var controlsHideDelay: Long = 3000
    }
}
