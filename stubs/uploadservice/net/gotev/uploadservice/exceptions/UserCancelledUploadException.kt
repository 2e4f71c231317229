// Stand-in for Android Upload Service 4.x (net.gotev:uploadservice, uploadservice-okhttp), which the
// registry does not serve (only 3.x). Written from this project's callers.
package net.gotev.uploadservice.exceptions

/** The upload was stopped through UploadService.stopUpload or stopAllUploads. */
class UserCancelledUploadException : Throwable("User cancelled upload")
