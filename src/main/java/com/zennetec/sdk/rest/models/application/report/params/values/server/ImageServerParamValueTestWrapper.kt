/*
 * Wraps the stream-to-bytes and Base64 steps in an injectable class that the image value's
 * constructor takes as a parameter; the DEFAULT flag wraps the encoded lines.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import android.util.Base64
import javax.inject.Inject
import java.io.IOException
import java.io.InputStream

class ImageServerParamValueTestWrapper @Inject constructor() {
  fun encodeToB64String(bytes: ByteArray): String {
    return Base64.encodeToString(bytes, Base64.DEFAULT)
  }

  @Throws(IOException::class)
  fun toByteArray(inputStream: InputStream): ByteArray {
    return inputStream.readBytes()
  }
}
