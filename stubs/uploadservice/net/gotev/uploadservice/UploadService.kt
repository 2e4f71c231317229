// Stand-in for Android Upload Service 4.x (net.gotev:uploadservice, uploadservice-okhttp), which the
// registry does not serve (only 3.x). Written from this project's callers.
package net.gotev.uploadservice

import java.util.Collections

/**
 * The running uploads. (In the library this is the Android service that runs them; here each
 * runs as a task on UploadServiceConfig's thread pool.)
 */
class UploadService private constructor() {
    companion object {
        private val tasks = Collections.synchronizedMap(LinkedHashMap<String, UploadTask>())

        /** Ids of the uploads not yet ended, oldest first. */
        @JvmStatic
        val taskList: List<String>
            get() = synchronized(tasks) { ArrayList(tasks.keys) }

        /** Stops the upload with this id; it ends with a UserCancelledUploadException. */
        @JvmStatic
        fun stopUpload(uploadId: String) {
            tasks[uploadId]?.cancel()
        }

        @JvmStatic
        fun stopAllUploads() {
            synchronized(tasks) { ArrayList(tasks.values) }.forEach { it.cancel() }
        }

        internal fun start(task: UploadTask): String {
            synchronized(tasks) {
                check(!tasks.containsKey(task.uploadId)) { "Upload ${task.uploadId} is already running" }
                tasks[task.uploadId] = task
            }
            UploadServiceConfig.threadPool.execute(task)
            return task.uploadId
        }

        internal fun finished(task: UploadTask) {
            tasks.remove(task.uploadId)
        }
    }
}
