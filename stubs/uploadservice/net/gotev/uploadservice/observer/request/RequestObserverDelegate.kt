// Stand-in for Android Upload Service 4.x (net.gotev:uploadservice, uploadservice-okhttp), which the
// registry does not serve (only 3.x). Written from this project's callers.
package net.gotev.uploadservice.observer.request

import android.content.Context
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse

/** Hears the uploads, on the main thread. onCompleted follows onSuccess or onError of each upload. */
interface RequestObserverDelegate {
    fun onProgress(context: Context, uploadInfo: UploadInfo)

    fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse)

    fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable)

    fun onCompleted(context: Context, uploadInfo: UploadInfo)

    /** An upload ended while no observer was registered; called on the next registration. */
    fun onCompletedWhileNotObserving()
}
