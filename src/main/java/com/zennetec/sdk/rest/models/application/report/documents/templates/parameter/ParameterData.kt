package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.RestClient
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * The data of a parameter screen: the document it belongs to ([id]), the values of its inputs and
 * variables, the files attached per input, extra data per input (update times, action data) and
 * the client's own data. [isReadyForWriteback] tells whether the values were prepared for a write
 * back action (see [prepareForWritebackAction]).
 */
@Parcelize
data class ParameterData(
    @SerializedName("Id") var id: String? = null,
    @SerializedName("InputValues") var inputValues: ParameterDataValueMap? = ParameterDataValueMap(),
    @SerializedName("VariableValues") var variableValues: ParameterDataValueMap? = null,
    @SerializedName("Attachments") var attachments: Map<String, List<AttachedFile>>? = null,
    @SerializedName("AdditionalInputData") val additionalInputData: MutableMap<String, AdditionalInputData>? = null,
    @SerializedName("ClientData") val clientData: JsonElement? = null,
    @SerializedName("IsReadyForWriteback") var isReadyForWriteback: Boolean = false,
) : Parcelable {

    /**
     * A copy for a write back action: the input values of the given [inputs] only (by name), marked
     * ready for the write back.
     */
    fun prepareForWritebackAction(inputs: List<Input>?): ParameterData {
        val names = inputs.orEmpty().mapNotNull { it.name }.toSet()
        val values = inputValues?.filterKeys { it in names }?.let { ParameterDataValueMap(it) }
        return copy(inputValues = values, isReadyForWriteback = true)
    }

    companion object : Parceler<ParameterData> {
        /** The session's Gson, which knows the parameter value types. */
        val gson: Gson by lazy {
            RestClient.getInstance().getComponent().getGson()
        }

        // Like ParameterTemplateModel, the data travels through parcels as one JSON text.
        override fun create(parcel: Parcel): ParameterData =
            gson.fromJson(parcel.readString(), ParameterData::class.java)

        override fun ParameterData.write(parcel: Parcel, flags: Int) {
            parcel.writeString(gson.toJson(this))
        }
    }
}
