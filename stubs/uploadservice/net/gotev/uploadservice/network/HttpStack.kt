// Stand-in for Android Upload Service 4.x (net.gotev:uploadservice, uploadservice-okhttp), which the
// registry does not serve (only 3.x). Written from this project's callers.
package net.gotev.uploadservice.network

import java.io.File

/** Sends one upload request. */
interface HttpStack {
    /**
     * Sends [file] as the body of a [method] request to [url] with [headers], and returns the
     * answer. [onProgress] hears the bytes written so far and returns false to stop the upload,
     * which then ends with an IOException.
     */
    fun upload(
        uploadId: String,
        method: String,
        url: String,
        headers: List<Pair<String, String>>,
        file: File,
        onProgress: (Long) -> Boolean
    ): ServerResponse
}
