/*
 * Models an upload reply parsed by Gson into a result, an optional error and a session. It parcels
 * itself as a single JSON string rather than field by field. Both writing and reading use the Gson
 * instance from the RestClient singleton's component. The reply can also turn the session's
 * notifications into alert models.
 */
package com.zennetec.sdk.rest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.google.gson.Gson
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.AttachmentSessionResponse
import com.zennetec.sdk.rest.models.NotificationType
import com.zennetec.sdk.rest.models.actions.AlertModel
import kotlinx.parcelize.Parceler

data class UploadAttachmentResponse(
    @SerializedName("result")
    var result: UploadAttachmentResult? = null,

    @SerializedName("error")
    var error: UploadAttachmentError? = null,

    @SerializedName("session")
    var session: AttachmentSessionResponse
) : Parcelable {

    // Parcels the response as its JSON form
    companion object : Parceler<UploadAttachmentResponse> {

        /**
         * Exposed as a static field because Android locates a Parcelable's creator through a
         * static CREATOR.
         */
        @JvmField
        val CREATOR = Creator()

        fun fromJson(response: String): UploadAttachmentResponse =
            getGson().fromJson(response, UploadAttachmentResponse::class.java)

        override fun create(parcel: Parcel): UploadAttachmentResponse =
            getGson().fromJson(parcel.readString(), UploadAttachmentResponse::class.java)

        override fun UploadAttachmentResponse.write(dest: Parcel, flags: Int) {
            dest.writeString(getGson().toJson(this))
        }

        /**
         * Lazy, so RestClient is only reached on the first parse or parcel. RestClient must be set
         * up by then.
         */
        private val gsonProvider: Lazy<Gson> = lazy { RestClient.getInstance().component.gson }

        fun getGson() = gsonProvider.value
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(dest, flags)
    }

    /**
     * Each alert gets an empty title. Notification types other than ERROR or INFO, null included,
     * map to a null alert type.
     */
    fun toAlertModels() = session.notifications.map { AlertModel("", it.text, it.type.toAlertType()) }
    private fun NotificationType?.toAlertType() = when (this) {
            NotificationType.ERROR -> AlertModel.AlertType.error
            NotificationType.INFO -> AlertModel.AlertType.info
            else -> null
        }
    /**
     * Returns an empty string when there is no error or its message is null.
     */
    fun getErrorMessage(): String = error?.message ?: ""

    class Creator : android.os.Parcelable.Creator<UploadAttachmentResponse> {
        override fun createFromParcel(parcel: Parcel) =
            UploadAttachmentResponse.create(parcel)

        override fun newArray(size: Int) = arrayOfNulls<UploadAttachmentResponse>(size)

    }

}
