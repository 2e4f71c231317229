/*
 * Bundles an Intent to launch, a request code and a callback taking two ints and a nullable
 * Intent. The three subclasses, for library, camera and attaching a file, only pass these values
 * through to the base class.
 */
package com.zennetec.nowchat.models

import android.content.Intent

sealed class FileUploadActionType(
    val intent: Intent,
    val requestCode: Int,
    val func: (Int, Int, Intent?) -> Unit
) {
    class OpenLibrary(intent: Intent, requestCode: Int, onFileSelected: (Int, Int, Intent?) -> Unit) : FileUploadActionType(intent, requestCode, onFileSelected)
    class OpenCamera(intent: Intent, requestCode: Int, onFileSelected: (Int, Int, Intent?) -> Unit) : FileUploadActionType(intent, requestCode, onFileSelected)
    class AttachFile(intent: Intent, requestCode: Int, onFileSelected: (Int, Int, Intent?) -> Unit) : FileUploadActionType(intent, requestCode, onFileSelected)
}
