/*
 * Downloads a URL with OkHttp into an output stream from the file store and reports progress,
 * success or failure to a DownloadCallback on the main dispatcher. downloadFile builds a client
 * for the call whose interceptor wraps the response body in ProgressResponseBody, records the Call
 * in callsByUrl, and enqueues it. The enqueued callback then either copies the body to the stream
 * or reports an error. Listener calls and callback-side changes to callsByUrl and completedUrls
 * are launched in scope, so they run on the main thread. cancelDownload drops and cancels the
 * call, and a callback that finds the call canceled returns without notifying the listener.
 */
package app.download

import com.zennetec.storage.FileStore
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logging
import okhttp3.Call
import okhttp3.Callback
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer
import okio.sink

/**
 * Downloads files and notifies listener via callback.
 */
public class FileDownloader2 @Inject constructor(private val fileVault: FileStore,
                                                private val okHttpClient: OkHttpClient) {

  /**
   * SupervisorJob keeps one failed launched block from cancelling the scope for later downloads;
   * Main.immediate runs the block at once when the launch already happens on the main thread.
   */
  private val scope = CoroutineScope(
      SupervisorJob() + Dispatchers.Main.immediate)

  /**
   * Holds the Call of each download in flight, keyed by URL; downloadFile adds the entry and
   * cancel or result delivery removes it, and a second download of the same URL replaces the
   * earlier entry.
   */
  private val callsByUrl = HashMap<String, Call>()
  /**
   * Entries are only ever added, so isDownloaded stays true once a URL has succeeded and repeated
   * successes add duplicates.
   */
  private val completedUrls = ArrayList<String>()

  /**
   * Does nothing when no call is recorded for the URL; otherwise the enqueued callback sees
   * isCanceled, closes the stream and returns.
   */
  public fun cancelDownload(url: String) {
    callsByUrl.remove(url)?.let {
      it.cancel()
      Logging.log("download cancelled")
    }
  }

  public fun isDownloading(url: String): Boolean {
    return callsByUrl.containsKey(url)
  }

  public fun isDownloaded(url: String): Boolean {
    return completedUrls.contains(url)
  }

  public fun downloadFile(url: String, listener: DownloadCallback<Map<String, String>>,
                          shouldClearTextCookies: Boolean, vararg namespace: String) {
    // The stream is opened before the request exists, so every exit path in the callback below
    // closes it; on success the listener gets Content-type and Content-Disposition, with missing
    // headers as empty strings.
    val outputStream = fileVault.openOutputStream(*namespace)
    val request = Request.Builder().url(url).get().build()
    val httpClientBuilder = when {
      // newBuilder shares the injected client's settings, and with NO_COOKIES this download
      // neither sends nor stores cookies.
      shouldClearTextCookies -> okHttpClient.newBuilder().cookieJar(CookieJar.NO_COOKIES)
      else -> okHttpClient.newBuilder()
    }
    // Shadows the injected client, so the progress interceptor for this listener is added only to
    // this call's client.
    val okHttpClient = httpClientBuilder
        .addInterceptor { chain -> interceptWithProgress(listener, this, chain) }
        .build()
    val call = okHttpClient.newCall(request)
    callsByUrl[url] = call
    call.enqueue(object : Callback {
      override fun onFailure(call: Call, e: IOException) {
        // The stream is closed for every failure, and a canceled call ends here without a listener
        // call.
        outputStream.close()
        if (call.isCanceled()) {
          return
        }
        Logging.log("download failed")
        // Like the other branches this removal runs in the main scope.
        scope.launch {
          callsByUrl.remove(url)
          listener.onError(e)
        }
      }

      override fun onResponse(call: Call, response: Response) {
        if (call.isCanceled()) {
          response.close()
          outputStream.close()
          return
        }
        val responseBody = response.body
        if (responseBody == null) {
          outputStream.close()
          Logging.log("download body missing")
          scope.launch {
            callsByUrl.remove(url)
            listener.onError(IOException("Null response!"))
          }
          return
        }
        // 404 and 499 are checked before the generic isSuccessful test because both are
        // unsuccessful codes and would otherwise get the generic message.
        if (response.code == 404) {
          responseBody.close()
          outputStream.close()
          scope.launch {
            val message = "File download returned 404 error. Resource was not found for ${url}"
            callsByUrl.remove(url)
            listener.onError(IOException(message))
          }
          return
        }

        if (response.code == 499) {
          responseBody.close()
          outputStream.close()
          scope.launch {
            val message = "Unable to download file in offline mode: ${url}"
            callsByUrl.remove(url)
            listener.onError(IOException(message))
          }
          return
        }

        // Any other code outside 200–299, for example 500, yields "File download returned 500
        // error for <url>".
        if (!response.isSuccessful) {
          responseBody.close()
          outputStream.close()
          scope.launch {
            val message = "File download returned ${response.code} error for ${url}"
            callsByUrl.remove(url)
            listener.onError(IOException(message))
          }
          return
        }
        // The body is written to the stream opened above; on failure the listener gets the
        // exception and the URL is removed from callsByUrl.
        try {
          // This is the ProgressResponseBody installed by the interceptor, so each read inside
          // readAll posts a progress update.
          val inputStream = responseBody.source()
          val bufferedSink = outputStream.sink().buffer()
          inputStream.readAll(bufferedSink)
          // Closing the buffered sink flushes the remaining bytes to the output stream before
          // success is reported.
          bufferedSink.close()
          inputStream.close()
          Logging.log("download succeeded")
          val map = HashMap<String, String>()
          map["Content-type"] = (response.header("Content-type") ?: "")
          map["Content-Disposition"] = (response.header("Content-Disposition") ?: "")
          scope.launch {
            callsByUrl.remove(url)
            completedUrls.add(url)
            listener.onSuccess(map)
          }
        } catch (e: Exception) {
          // Any exception from copying or closing lands here; the stream is closed and the
          // exception goes to the listener on the main scope.
          Logging.apply {
            log("downloaded file could not be saved")
            error(e)
          }
          outputStream.close()
          scope.launch {
            callsByUrl.remove(url)
            listener.onError(e)
          }
        }
      }
    })
    Logging.log("download started")
  }

  /**
   * Runs on OkHttp's thread for the call; a response with a null body passes through unchanged,
   * and downloader is the FileDownloader2 instance whose scope receives progress updates.
   */
  private fun interceptWithProgress(
      listener: DownloadCallback<*>,
      downloader: FileDownloader2,
      chain: Interceptor.Chain
  ): Response {
    val response = chain.proceed(chain.request())
    val body = response.body ?: return response
    return response.newBuilder()
        .body(ProgressResponseBody(body, listener, downloader.scope))
        .build()
  }

  /** Reports read progress to the listener as a percentage of the content length. */
  private class ProgressResponseBody(
      private val responseBody: ResponseBody,
      private val progressListener: DownloadCallback<*>,
      private val mainScope: CoroutineScope) : ResponseBody() {
    private var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long {
      return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
      return responseBody.contentType()
    }

    override fun source(): BufferedSource {
      return bufferedSource ?: wrapSource(responseBody.source()).buffer()
    }

    private fun wrapSource(source: Source): Source {
      return object : ForwardingSource(source) {
        private var totalBytesRead = 0L

        override fun read(sink: Buffer, byteCount: Long): Long {
          val bytesRead = super.read(sink, byteCount)

          // End of stream (-1) adds nothing; the percentage uses the full content length, so 250
          // of 1000 bytes gives 25.
          totalBytesRead += if (bytesRead != -1L) bytesRead else 0
          val progress = (totalBytesRead * 100f / responseBody.contentLength()).toInt()
          // An unknown length (-1) makes progress negative once bytes are read, so nothing is
          // posted; every non-negative read, including the final -1 read, posts an update, so the
          // same percentage can repeat.
          if (progress >= 0) {
            mainScope.launch { progressListener.onProgress(progress) }
          }
          return bytesRead
        }
      }
    }
  }

  public companion object
}
