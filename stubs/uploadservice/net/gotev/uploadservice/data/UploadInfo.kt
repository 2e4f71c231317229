// Stand-in for Android Upload Service 4.x (net.gotev:uploadservice, uploadservice-okhttp), which the
// registry does not serve (only 3.x). Written from this project's callers.
package net.gotev.uploadservice.data

/** Where an upload stands: bytes sent of the total, when it started, and its files. */
data class UploadInfo(
    val uploadId: String,
    val startTime: Long = 0,
    val uploadedBytes: Long = 0,
    val totalBytes: Long = 0,
    val numberOfRetries: Int = 0,
    val files: List<UploadFile> = emptyList()
) {
    /** Seconds since the upload started. */
    val elapsedTime: Long
        get() = (System.currentTimeMillis() - startTime) / 1000

    /** 0..100; 0 while the total is unknown. */
    val progressPercent: Int
        get() = if (totalBytes <= 0) 0 else (uploadedBytes * 100 / totalBytes).toInt()
}
