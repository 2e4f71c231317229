/*
 * Copies the capture time tags and the GPS latitude and longitude tags from a source EXIF block
 * into a file on disk. Any failure is logged, not thrown.
 */
package com.zennetec.mobilesky.utils

import android.media.ExifInterface
import java.io.File
import timber.log.Timber

/**
 * A Utility function that copies the main EXIF attributes from one [ExifInterface] into another File.
 */
fun copyExifAttributes(sourceExif: ExifInterface, target: File) {

    try {
        // Reads the target's existing EXIF. A tag missing from the source is skipped, so the
        // target keeps its own value for that tag.
        val localFileExif = ExifInterface(target.absolutePath)
        listOf(
            ExifInterface.TAG_DATETIME,
            ExifInterface.TAG_DATETIME_ORIGINAL,
            ExifInterface.TAG_GPS_LATITUDE,
            ExifInterface.TAG_GPS_LONGITUDE
        )
            .forEach { tag ->
                sourceExif.getAttribute(tag)?.let { value ->
                    localFileExif.setAttribute(tag, value)
                }
            }
        // Writes the changes back to the file; without this call the attributes set above stay
        // only in memory.
        localFileExif.saveAttributes()
    } catch (e: Exception) {
        Timber.e(e)
    }
}
