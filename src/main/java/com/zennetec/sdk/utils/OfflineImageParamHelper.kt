package com.zennetec.sdk.utils

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody
import com.zennetec.sdk.rest.models.application.report.params.values.server.ImageServerParamValueTestWrapper
import com.zennetec.storage.FileStore
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

private const val KEY_FORM = "Form"
private const val KEY_TYPE = "Type"
private const val KEY_VALUE = "Value"
private const val KEY_FILENAME = "Filename"
private const val KEY_BASE64_IMAGE = "Base64Image"
private const val TYPE_IMAGE = "Image"

/**
 * Prepares the image params of queued write-back actions before they go to the script
 * environment: an image value whose data was left out (only the file store key in Filename, as on
 * a secure connection) gets its Base64Image read from the file store, so the value carries the
 * image itself, in the same Filename/ContentType/Base64Image shape the image params use.
 */
class OfflineImageParamHelper @Inject constructor(
    private val fileStore: FileStore,
    private val wrapper: ImageServerParamValueTestWrapper
) {

    // Only reads the form out of the body; the body keeps its own (typed) form unless an image
    // value was filled in.
    private val gson = Gson()

    /** Processes the image params of every request in the batch, in place. */
    fun process(body: PostOfflineWriteBackActionsBody) {
        body.requests.forEach { processParams(it) }
    }

    /** Processes the image params of one write-back body in place; a null body is left alone. */
    fun processParams(body: PostWriteBackActionBody?) {
        if (body == null) return
        val form = try {
            gson.toJsonTree(body).asJsonObject.get(KEY_FORM)
        } catch (e: RuntimeException) {
            Timber.e(e, "Unable to read the form of a write back action")
            null
        }
        if (form == null || !form.isJsonArray) return
        var changed = false
        for (param in form.asJsonArray) {
            if (param.isJsonObject && isImage(param.asJsonObject)) {
                changed = fillImageData(param.asJsonObject.get(KEY_VALUE)) || changed
            }
        }
        if (changed) {
            body.setForm(form.asJsonArray.toList())
        }
    }

    private fun isImage(param: JsonObject): Boolean {
        val type = param.get(KEY_TYPE)
        return type != null && type.isJsonPrimitive && TYPE_IMAGE == type.asString
    }

    /**
     * The value is a list of image data, or (the current shape) a list holding one list of image
     * data; both are walked.
     */
    private fun fillImageData(value: JsonElement?): Boolean {
        if (value == null) return false
        if (value.isJsonArray) {
            var changed = false
            for (item in value.asJsonArray) {
                changed = fillImageData(item) || changed
            }
            return changed
        }
        if (!value.isJsonObject) return false
        val imageData = value.asJsonObject
        val base64Image = imageData.get(KEY_BASE64_IMAGE)
        if (base64Image != null && !base64Image.isJsonNull) return false
        val fileKey = imageData.get(KEY_FILENAME)
        if (fileKey == null || !fileKey.isJsonPrimitive) return false
        return try {
            fileStore.openReader(fileKey.asString).use { reader ->
                imageData.addProperty(KEY_BASE64_IMAGE, wrapper.encodeToB64String(wrapper.toByteArray(reader)))
            }
            true
        } catch (e: IOException) {
            // A missing or unreadable file leaves the value as it was.
            Timber.e(e)
            false
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            false
        }
    }

    private fun JsonArray.toList(): List<JsonElement> = map { it }
}
