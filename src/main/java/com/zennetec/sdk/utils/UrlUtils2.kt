package com.zennetec.sdk.utils

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import retrofit2.Retrofit
import timber.log.Timber

object VideoUrlUtils {

  fun extractVideoId(url: String?): String {
    if (url.isNullOrEmpty()) return ""

    val videoUri = Uri.parse(url)

    return when {
      // Vimeo is tested first, so a url containing both hosts is read as Vimeo. getThumbnailUrl
      // tests YouTube first.
      isVimeoUrl(url) -> {
        videoUri.lastPathSegment ?: ""
      }

      isYoutubeUrl(url) -> {
        val videoId = videoUri.getQueryParameter("v")
          ?: videoUri.getQueryParameter("list")
          ?: videoUri.lastPathSegment
        if (videoId != null && videoId.length == 11 && Regex("^[A-Za-z0-9_-]{11}\$").matches(videoId)) {
          videoId
        } else {
          ""
        }
      }

      else -> {
        ""
      }
    }
  }

  fun fetchVimeoJsonFile(videoId: String, imageType: String): String {
    var thumbnailUrl = ""

    try {
      // The setting video.api.url points the video API at another host (a stand-in on this machine).
      val retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("video.api.url", "https://vimeo.com/")).build()
        .create(VideoApi::class.java)

      val waitFor = CoroutineScope(Dispatchers.IO).async {
        val response = retrofit.getVideo(videoId)

        if (response.isSuccessful) {
          try {
            val responseBody = response.body()

            responseBody?.let {
              val jsonArray = JSONArray(it.string());

              if (jsonArray.length() > 0) {
                val jsonObject = jsonArray.getJSONObject(0)

                thumbnailUrl = if (jsonObject != null && jsonObject.length() > 0) {
                  // getString throws if imageType is absent; the surrounding catch logs it and
                  // leaves thumbnailUrl "".
                  jsonObject.getString(imageType)
                } else {
                  Timber.d("getVimeoJsonFile() jsonObject is empty")

                  ""
                }
              } else {
                Timber.d("getVimeoJsonFile() jsonArray is empty")
              }
            } ?: run {
              Timber.d("getVimeoJsonFile() responseBody is null")
            }
          } catch (exception: Exception) {
            Timber.d("RETROFIT_ERROR %s", exception.message)
          }
        } else {
          Timber.d("RETROFIT_ERROR %s", response.code().toString())
        }
      }

      // Blocks the calling thread until the request ends. Errors inside the request are logged
      // there, and thumbnailUrl then stays "".
      runBlocking { waitFor.await() }
    } catch (exception: Exception) {
      Timber.d("RETROFIT_ERROR %s", exception.message)
    }

    return thumbnailUrl
  }

  private fun buildYoutubeThumbnailUrl(videoId: String): String {
    return if (videoId.isEmpty()) {
      ""
    } else {
      "https://img.youtube.com/vi/$videoId/mqdefault.jpg"
    }
  }

  fun isYoutubeUrl(url: String?): Boolean {
    // This is a substring match anywhere in the url, not a host check.
    return !url.isNullOrEmpty() && (url.contains("youtube.com") || url.contains("youtu.be"))
  }

  fun isVimeoUrl(url: String?): Boolean {
    return !url.isNullOrEmpty() && url.contains("vimeo.com")
  }

  fun isVideoUrl(url: String?): Boolean {
    return url != null && (isVimeoUrl(url) || isYoutubeUrl(url))
  }

  /*
   * Returns the thumbnail url of a YouTube or Vimeo video url, or an empty string.
   */
  fun getThumbnailUrl(url: String?): String {
    var thumbnailUrl = ""

    if (!url.isNullOrEmpty()) {
      val videoId = extractVideoId(url)

      thumbnailUrl = when {
        isYoutubeUrl(url) -> buildYoutubeThumbnailUrl(videoId)
        isVimeoUrl(url) -> getVimeoThumbnail(videoId)
        else -> ""
      }
    }

    return thumbnailUrl
  }

  /**
   * Calls Vimeo's JSON file and returns its thumbnail url to populate
   * thumbnail view. The result is kept in app memory so the call is
   * made only once per video.
   *
   * @param videoId Vimeo video id
   */
  fun getVimeoThumbnail(videoId: String): String {
    // First check if we have a cached value
    VideoAnalytics.getPreviewUrl(videoId)?.let {
      return it
    }

    // Vimeo doesn't have uri equivalent to the YouTube thumbnail, so the array of thumbnails is to be fetched
    val value = fetchVimeoJsonFile(videoId, "thumbnail_large")

    // Rather than making a call again, store
    // this small image value instead
    VideoAnalytics.cachePreviewUrl(videoId, value)

    return value
  }

  /**
   * Converts video url from youtube or vimeo into an embed link.
   * @param url the video url
   * @return embedded https video url.
   */
  fun getEmbedUrl(url: String): String {
    if (!isVideoUrl(url)) return url

    var embedUrl = ""
    val embedBuilder = Uri.Builder()
    val videoUri = Uri.parse(url)

    if (isVimeoUrl(url)) {
      val videoId = videoUri.lastPathSegment
      embedUrl = embedBuilder
        .scheme("https")
        .authority("player.vimeo.com")
        .appendPath("video")
        .appendPath(videoId)
        .appendQueryParameter("rel", "0")
        .appendQueryParameter("showinfo", "0")
        .toString()
    } else if (isYoutubeUrl(url)) {
      val videoId = if (videoUri.queryParameterNames.contains("v")) {
        videoUri.getQueryParameter("v")
      } else if (videoUri.queryParameterNames.contains("list")) {
        videoUri.getQueryParameter("list")
      } else {
        videoUri.lastPathSegment
      }
      embedBuilder
        .scheme("https")
        .authority("www.youtube.com")
        .appendPath("embed")

      // Checks the raw url text, not the query parameter names.
      if (url.contains("list")) {
        embedUrl = embedBuilder.appendQueryParameter("listType", "playlist")
          .appendQueryParameter("list", videoId)
          .appendQueryParameter("rel", "0")
          .appendQueryParameter("showinfo", "0")
          .toString()
      } else {
        embedUrl = embedBuilder
          .appendPath(videoId)
          .appendQueryParameter("rel", "0")
          .appendQueryParameter("showinfo", "0")
          .toString()
      }
    }
    // embedUrl is only non-empty when one of the branches above built it. Otherwise the input url
    // is returned unchanged.
    return if (embedUrl.isNotEmpty()) embedBuilder.toString() else url
  }
}
