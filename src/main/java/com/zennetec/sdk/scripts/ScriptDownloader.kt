/*
 * Wraps the callback-based file download of RestClient in an RxJava Single that yields the local
 * file path once the download reports success.
 */
package com.zennetec.sdk.scripts

import app.download.DownloadCallback
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.general.UrlModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * This class downloads scripts
 */
class ScriptDownloader @javax.inject.Inject constructor(private val restClient: RestClient) {

    /**
     * Nothing is requested until the Single is subscribed; each subscription starts a new download
     * into temporaryFile.
     */
    fun download(filename: String, temporaryFile: String): Single<String> {
        return Single.create { emitter: SingleEmitter<String> ->
            restClient.downloadFile(
                false,
                UrlModel(filename),
                ScriptDownloadCallback(emitter, temporaryFile), "script", temporaryFile
            )
        }
    }

    class ScriptDownloadCallback(private val emitter: SingleEmitter<String>, private val temporaryFile: String) : DownloadCallback<Map<String, String>> {
        override fun onProgress(percent: Int) {

        }

        /**
         * The result map is ignored; subscribers get back the temporaryFile path they passed in.
         */
        override fun onSuccess(result: Map<String, String>) {
            emitter.onSuccess(temporaryFile)
        }

        override fun onError(e: Exception) {
            emitter.onError(e)
        }
    }
}
