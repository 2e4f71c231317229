package com.zennetec.nowchat.utilities

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log

object UriUtils {

  /**
   * This assumes the first row has a DISPLAY_NAME column; the cursor is closed even if reading
   * throws.
   */
  fun getFileNameFromUri(contentResolver: ContentResolver, uri: Uri): String {
    val cursor = contentResolver.query(uri, null, null, null, null)
      ?: throw Exception("Cursor is null for URI: $uri")

    val fileName = try {
      cursor.moveToFirst()
      val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
      cursor.getString(nameIndex)
    } finally {
      cursor.close()
    }
    return fileName
  }

  /**
   * The size comes from statSize, which can be -1 when unknown.
   */
  fun getFileSizeFromUri(contentResolver: ContentResolver, uri: Uri): Long {
    val parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r")
      ?: throw Exception("File not found for URI: $uri")

    val fileSize = parcelFileDescriptor.statSize
    parcelFileDescriptor.close() // Always close the file descriptor
    return fileSize
  }

  /**
   * Calculates the sum of file sizes for a list of URIs.
   *
   * @param contentResolver from target class
   * @param uris the list of URIs for which the file sizes need to be summed
   * @return the total size of all files combined
   */
  fun getSumOfFileSizes(
    contentResolver: ContentResolver, uris: List<Uri>
  ): Long {
    // One failing URI throws and aborts the whole sum, and unknown (-1) sizes count as zero.
    var totalSize = 0L

    for (uri in uris) {
      val fileSize = getFileSizeFromUri(contentResolver, uri)
      Log.d("getSumOfFileSizes", "File size for URI $uri: $fileSize")
      totalSize += fileSize.coerceAtLeast(0L)
    }

    Log.d("getSumOfFileSizes", "Total size: $totalSize")
    return totalSize
  }
}
