package com.zennetec.sdk.utils

/**
 * Where a file of an upload stands, from being picked to being posted on the record (or failing).
 */
sealed class UploadFileStatus {
    /** Nothing has been done with the file yet. */
    object Idle : UploadFileStatus()
    /** Picked, its size and content not checked yet. */
    object Unvalidated : UploadFileStatus()
    /** Refused by the checks; it is shown as failed and never sent. */
    object ValidationFailed : UploadFileStatus()
    /** Being copied and compressed for sending. */
    object Preparing : UploadFileStatus()
    /** In the upload queue. */
    object Queued : UploadFileStatus()
    /** Waiting for the file before it to finish. */
    object Waiting : UploadFileStatus()
    /** Handed to the upload manager, not started. */
    object Pending : UploadFileStatus()
    /** Being sent. */
    object Uploading : UploadFileStatus()
    /** Sent; the instance is processing it. */
    object Processed : UploadFileStatus()
    /** Sent and held by the instance for review. */
    object Review : UploadFileStatus()
    /** Attached to the record. */
    object Posted : UploadFileStatus()
    /** Failed; the file's error or business rules say why. */
    object Failed : UploadFileStatus()
}
