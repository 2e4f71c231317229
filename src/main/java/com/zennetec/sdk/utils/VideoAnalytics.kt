package com.zennetec.sdk.utils

import app.video.ContentStateHandler

/**
 * Keeps track of video players and their playback states.
 *
 **/
internal object VideoAnalytics {
  private var currentVideoKey: String? = null
  private val videoStates = LinkedHashMap<VideoKey, VideoState>()
  private val previewUrls = LinkedHashMap<String, String>()

  /**
   * Data class equality is what makes lookups work. A null parentKey is a distinct key part, so
   * (url, null, k) never matches (url, "home", k).
   */
  data class VideoKey(val videoUrl: String?, val parentKey: String?, val videoKey: String)

  data class VideoState(var timestamp: Int, var isPlaying: Boolean, var player: ContentStateHandler?)

  /**
   * Copies the id->previewUrl to in-memory storage
   */
  fun cachePreviewUrl(videoId: String, videoPreviewUrl: String) {
    previewUrls[videoId] = videoPreviewUrl
  }

  /**
   * Releases and disconnects every player
   */
  fun releasePlayers() {
    // Entries are kept, so timestamp and isPlaying survive; only the player is detached.
    videoStates.values.filter { it.player != null }.forEach {
      it.player?.clear()
      it.player = null
    }
  }

  /**
   * Releases and disconnects the player
   */
  fun releasePlayer(videoUrl: String?, parentKey: String?, videoKey: String) {
    // A null url can never match a stored entry, because putVideoState skips it, so it is a no-op.
    videoUrl?.let { url ->
      videoStates[VideoKey(url, parentKey, videoKey)]?.let {
        it.player?.clear()
        it.player = null
      }
    }
  }

  /**
   * Returns currentVideoKey, or empty string.
   */
  fun getCurrentVideoKey(): String {
    return currentVideoKey ?: ""
  }

  /**
   * Returns the state of a video player
   * @param videoUrl the url used to identify players in the list
   * @param homeKey root content
   * @param videoKey specifies non-root or secondary content
   */
  fun getVideoState(videoUrl: String?, homeKey: String?, videoKey: String): VideoState? {
    return videoUrl?.let {
      videoStates[VideoKey(videoUrl, homeKey, videoKey)]
    }
  }

  /**
   * Returns the preview url associated with the given videoId
   */
  fun getPreviewUrl(videoId: String): String? {
    return previewUrls[videoId]
  }

  /**
   * Iterates through list of playing video and refreshes players
   */
  fun stopPlayingVideos() {
    for (video in videoStates.values) {
      // The entry stays in the map with isPlaying unchanged; only the player reference is dropped,
      // after refresh().
      video.takeIf { it.isPlaying && it.player != null  }?.let {
        it.player?.refresh()
        it.player = null
      }
    }
  }

  /**
   * Iterates through the videos and stops the other players.
   * @param videoUrl the url to check current video key against and is used to ID the player.
   * @param homeKey root content.
   * @param videoKey uniquely identifies video player.
   */
  fun stopOtherVideos(videoUrl: String?, homeKey: String?, videoKey: String) {
    val currentVideoKey = VideoKey(videoUrl, homeKey, videoKey)
    videoStates.iterator().forEach { video ->
      if (video.key != currentVideoKey && video.value.isPlaying && video.value.player != null) {
        video.value.player?.refresh()
        video.value.player = null
      }
    }
  }

  fun clearCurrentVideoKey() {
    currentVideoKey = null
  }

  fun setCurrentVideoKey(videoKey: String) {
    currentVideoKey = videoKey
  }

  /**
   * Iterates through list of playing video and updates onlineStatus
   * @param isOnline determines whether internet is currently connected
   */
  fun updateOnlineStatus(isOnline: Boolean) {
    for (video in videoStates.values) {
      video.player?.let {
        it.setOnline(isOnline)
        // Going offline also refreshes every attached player. The players stay attached.
        if (!isOnline) {
          it.refresh()
        }
      }
    }
  }

  /**
   * Adds or updates a video state.
   * @param videoUrl the url used to identify players in the list
   * @param homeKey root content
   * @param videoKey uniquely identifies video player
   * @param position video scrubber position
   * @param isPlaying determines whether video is playing/paused
   */
  fun putVideoState(
    player: ContentStateHandler?,
    videoUrl: String?,
    homeKey: String?,
    videoKey: String?,
    position: Int,
    isPlaying: Boolean
  ) {
    if (!videoUrl.isNullOrEmpty() && !videoKey.isNullOrEmpty()) {
      // Replaces the whole state, player included. Calls with a null or empty url or videoKey
      // store nothing.
      videoStates[VideoKey(videoUrl, homeKey, videoKey)] = VideoState(position, isPlaying, player)
    }
  }

  /**
   * Changes the timestamp and updates playing value on the video state.
   */
  fun updateVideoState(
    videoUrl: String?,
    homeKey: String?,
    videoKey: String?,
    position: Int,
    isPlaying: Boolean
  ) {
    if (!videoUrl.isNullOrEmpty() && !videoKey.isNullOrEmpty()) {
      // Only changes an existing entry. If putVideoState never stored this key, nothing is
      // created. The player stays as it is.
      videoStates[VideoKey(videoUrl, homeKey, videoKey)]?.timestamp = position
      videoStates[VideoKey(videoUrl, homeKey, videoKey)]?.isPlaying = isPlaying
    }
  }
}
