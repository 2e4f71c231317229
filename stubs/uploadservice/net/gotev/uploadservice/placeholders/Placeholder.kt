// Stand-in for Android Upload Service 4.x (net.gotev:uploadservice, uploadservice-okhttp), which the
// registry does not serve (only 3.x). Written from this project's callers.
package net.gotev.uploadservice.placeholders

import net.gotev.uploadservice.data.UploadInfo

/** Marks in notification texts that are replaced with the upload's figures as it runs. */
enum class Placeholder(val value: String) {
    ElapsedTime("[[ELAPSED_TIME]]"),
    UploadRate("[[UPLOAD_RATE]]"),
    Progress("[[PROGRESS]]"),
    UploadedFiles("[[UPLOADED_FILES]]"),
    RemainingFiles("[[REMAINING_FILES]]"),
    TotalFiles("[[TOTAL_FILES]]");

    override fun toString() = value

    companion object {
        /** [text] with every placeholder replaced by its figure for [info]. */
        fun replace(text: String, info: UploadInfo, done: Boolean): String {
            val seconds = info.elapsedTime.coerceAtLeast(1)
            val total = info.files.size
            val uploaded = if (done) total else 0
            return text.replace(ElapsedTime.value, "${info.elapsedTime / 60} min ${info.elapsedTime % 60} sec")
                .replace(UploadRate.value, "${info.uploadedBytes * 8 / 1000 / seconds} kbit/s")
                .replace(Progress.value, "${info.progressPercent}%")
                .replace(UploadedFiles.value, uploaded.toString())
                .replace(RemainingFiles.value, (total - uploaded).toString())
                .replace(TotalFiles.value, total.toString())
        }
    }
}
