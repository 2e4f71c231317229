/*
 * Builds an IMAGE-typed server value whose payload is a flat list of ImageData, one for each
 * stored image file that reads without error. Each entry carries the file key, the content type
 * and the Base64 text of the file. Unlike the non-legacy variant, it includes the encoded text
 * whatever the connection, and it has no encryption settings. A read failure is logged and that
 * image is skipped, and a failure while closing the reader is also logged, so neither stops the
 * loop.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import android.util.Base64
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue
import com.zennetec.storage.FileStore
import java.io.FileNotFoundException
import java.io.IOException
import timber.log.Timber

internal class LegacyImageServerParamValue @Throws(FileNotFoundException::class) constructor(imageParamValue: ImageParamValue, fileVault: FileStore) : ServerParamValue<ArrayList<LegacyImageServerParamValue.ImageData>>(
    imageParamValue.id,
    ParamFieldModel.ParamType.IMAGE,
    ArrayList<LegacyImageServerParamValue.ImageData>().let { imageDataList ->
      for (imageData in imageParamValue.imageData) {
        val reader = fileVault.openReader(imageData.fileKey)
        try {
          imageDataList.add(
              LegacyImageServerParamValue.ImageData(
                  imageData.fileKey,
                  imageData.contentType,
                  Base64.encodeToString(reader.readBytes(), Base64.DEFAULT)))
        } catch (e: IOException) {
          Timber.e(e)
        } finally {
          try {
            reader.close()
          } catch (e: IOException) {
            Timber.e(e)
          }
        }
      }
      imageDataList
    }) {
  internal class ImageData(
      @SerializedName("Filename") internal var filename: String,
      @SerializedName("ContentType") internal var contentType: String,
      @SerializedName("Base64Image") internal var base64Image: String)
}
