package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An attachment the template defines for an input (its "Attachments"): a file already on the
 * instance, which the parameter screen lists next to the files picked on the device.
 */
@Parcelize
class InputAttachment(
    @SerializedName("AttachmentURL") val attachmentUrl: String? = null,
    @SerializedName("ContentType") val contentType: String? = null,
    @SerializedName("FileSize") val fileSize: Long = 0,
    @SerializedName("FileName") val fileName: String = "",
    @SerializedName("CreatedOn") val createdOn: Long? = null,
    @SerializedName("ThumbnailURL") val thumbnailUrl: String? = null,
) : Parcelable
