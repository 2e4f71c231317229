/*
 * Builds an IMAGE-typed server value by reading each stored image file named in the parameter and
 * Base64-encoding it through the wrapper. Each image that reads successfully becomes an ImageData
 * holding the file key, content type and encoded text, and on a secure connection the encoded text
 * is set to null. An IOException while reading is logged and that image is left out, and each
 * opened reader is closed either way. The resulting list is wrapped in a one-element outer list.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue
import com.zennetec.storage.FileStore
import java.io.IOException
import timber.log.Timber

internal class ImageServerParamValue @JvmOverloads constructor(
  imageParamValue: ImageParamValue,
  fileVault: FileStore,
  serviceNow: RestClient = RestClient.getInstance(),
  wrapper: ImageServerParamValueTestWrapper = ImageServerParamValueTestWrapper()
) :
    ServerParamValue<List<ArrayList<ImageServerParamValue.ImageData>>>(
        imageParamValue.id,
        ParamFieldModel.ParamType.IMAGE,
        ArrayList<ImageServerParamValue.ImageData>().let { imageDataList ->
          val isSecureConnection = serviceNow.isSecureConnection
          for (imageData in imageParamValue.imageData) {
            val reader = fileVault.openReader(imageData.fileKey)
            try {
              // Encoding runs even when its result is later dropped, so a read failure leaves the
              // image out on either kind of connection.
              val encodedImage = wrapper.encodeToB64String(wrapper.toByteArray(reader))
              val base64Image =
                  if (isSecureConnection) {
                      // encoded images are not sent when this is true
                      null
                  } else {
                      encodedImage
                  }

              imageDataList.add(
                  ImageServerParamValue.ImageData(
                      imageData.fileKey, imageData.contentType, base64Image
                  )
              )
            } catch (e: IOException) {
              Timber.e(e)
            } finally {
              reader.close()
            }
          }
          listOf(imageDataList)
        }
    ) {
  internal class ImageData(
      @SerializedName("Filename") internal var filename: String,
      @SerializedName("ContentType") internal var contentType: String,
      @SerializedName("Base64Image") var base64Image: String?
  )
}
