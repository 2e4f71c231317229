/*
 * Plays one video full screen and hands its position back to the screen that opened it.
 * Launcher.launch reads the URL, current second and playback mode from a SuperVideoView, tags that
 * view with a random id and starts the activity with those values as intent extras. onCreate
 * resumes playback from the extras. saveResult returns the same extra keys with the player's
 * current second and playing state, so the caller can match the tag and continue. The companion
 * also keeps the last launched video key for releasing the player, plus a flag for whether the
 * activity is started.
 */
package com.zennetec.sdk.ui.videoplayer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import com.zennetec.nowviews.lang.CustomLanguageBaseActivity
import com.zennetec.sdk.LayoutRes
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.general.MediaModel
import com.zennetec.sdk.utils.VideoAnalytics
import app.model.ThemeColors
import com.zennetec.sdk.databinding.FullScreenVideoBinding
import java.util.UUID

class FullScreenVideoActivity : CustomLanguageBaseActivity() {

    @javax.inject.Inject
    lateinit var themeColorsProvider: javax.inject.Provider<ThemeColors>
    lateinit var binding: FullScreenVideoBinding

    private val videoUrlExtra
        get() = intent?.getStringExtra("video_url")
    private val timestampExtra
        get() = intent?.getIntExtra("video_timestamp", 0) ?: 0
    private val isAutoPlayExtra
        get() = intent?.getBooleanExtra("video_is_autoplay", true) ?: true
    private val playbackModeExtra
        get() = intent?.getStringExtra("video_playback_mode") ?: "fullscreen"
    private val viewTagExtra
        get() = intent?.getStringExtra("fullscreen_view_tag")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because themeColorsProvider is lateinit and is read a few
        // lines below.
        RestClient.getInstance().component.inject(this)
        binding = FullScreenVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.header.setHeaderBackgroundColor(themeColorsProvider.get().statusBarColor)
        binding.header.setHeaderTextColor(themeColorsProvider.get().screenHeaderTextColor)
        setSupportActionBar(binding.header.toolbar)
        window.statusBarColor = themeColorsProvider.get().statusBarColor

        // Registered before the early return, so back still records a result and finishes even
        // when no URL was passed.
        onBackPressedDispatcher.addCallback(this) {
            saveResult()
            finish()
        }
        val videoUrlExtra = videoUrlExtra ?: return

        // The player runs in INLINE mode here, while the mode string from the extras is returned
        // unchanged by saveResult; timestamp defaults to 0 and autoplay to true when absent.
        binding.videoView.playVideoInternal(
            videoUrl = videoUrlExtra,
            parentKey = null,
            playbackMode = MediaModel.PlaybackMode.INLINE,
            timestamp = timestampExtra,
            isAutoPlay = isAutoPlayExtra,
            isFullscreenMode = true,
        )
        binding.videoView.fullScreenListener = {
            saveResult()
            finish()
        }
        binding.header.backButton.setOnClickListener {
            // Goes through the dispatcher so the callback above saves the result before finishing.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun saveResult() {
        setResult(RESULT_OK, Intent().apply {
            putExtra("fullscreen_view_tag", viewTagExtra)
            // The current second and playing state let the caller resume at the same point and in
            // the same play state.
            putExtra("video_timestamp", binding.videoView.currentSecond)
            putExtra("video_is_autoplay", binding.videoView.isPlaying())
            putExtra("video_playback_mode", playbackModeExtra)
        })
    }

    override fun onDestroy() {
        // The result is saved only when the destroy is not part of a configuration change.
        if (!isChangingConfigurations) {
            saveResult()
        }
        super.onDestroy()
        // currentVideoKey is shared companion state, so it holds the key from the most recent
        // launch.
        VideoAnalytics.releasePlayer(videoUrlExtra, null, currentVideoKey)
    }

    override fun onStart() {
        super.onStart()
        foreground = true
    }

    override fun onStop() {
        super.onStop()
        foreground = false
    }

    companion object Launcher {
        private var currentVideoKey = ""

        // True while the full-screen player is started
        private var foreground = false

        val isForeground get() = foreground

        fun launch(superVideoView: SuperVideoView) {
            val tag = "FullScreenVideoActivity-${UUID.randomUUID()}"
            val url = superVideoView.videoUrl
            currentVideoKey = superVideoView.videoKey
            if (!url.isNullOrBlank()) {
                superVideoView.context.run {
                    val activity = this as? Activity
                    // A null mode maps to inline as well as INLINE.
                    val playbackMode = if (superVideoView.playbackMode == MediaModel.PlaybackMode.FULL) "fullscreen" else "inline"
                    val intent = createIntent(this!!, url, superVideoView.currentSecond, true, playbackMode, tag)
                    if (activity != null) {
                        // The tag set on the view comes back as fullscreen_view_tag in the result,
                        // identifying the view the result belongs to.
                        superVideoView.tag = tag
                        activity.startActivityForResult(intent, 4234)
                    } else {
                        // A context that is not an Activity gets no result back, so the playback
                        // position is not returned.
                        startActivity(intent)
                    }
                }
            }
        }

        private fun createIntent(
            context: Context,
            videoUrl: String,
            timestamp: Int,
            isAutoplay: Boolean,
            playbackMode: String,
            tag: String?,
        ): Intent {
            return Intent(context, FullScreenVideoActivity::class.java).apply {
                putExtra("video_url", videoUrl)
                putExtra("video_timestamp", timestamp)
                putExtra("video_is_autoplay", isAutoplay)
                putExtra("video_playback_mode", playbackMode)
                tag?.let { putExtra("fullscreen_view_tag", it) }
            }
        }
    }
}
