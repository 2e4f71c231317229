@file:JvmName("PermissionGroups")

package app.permissions

import android.Manifest

/** Configured Record Audio Permission for operations that require
 *  the application to access the users microphone. */
fun recordAudioPermissions(): Array<String> {
    // Returns a fresh array on every call, so callers may filter or modify it without affecting
    // others.
    return arrayOf(Manifest.permission.RECORD_AUDIO)
}

/** Configured Camera Permission for operations that require
 *  the application to access a device camera. */
fun cameraPermissions(): Array<String> {
    // Returns a fresh single-element array on each call, the same as the record-audio helper.
    return arrayOf(Manifest.permission.CAMERA)
}
