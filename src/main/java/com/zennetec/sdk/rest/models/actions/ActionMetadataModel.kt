/*
 * Metadata for an action (id, name, tab, display options, parameter form, offline scripts and an
 * offline flag), read from JSON by Gson and sent through Android Parcels. writeToParcel and
 * Creator.createFromParcel share one fixed layout: three strings, a flagged visualization, the
 * form through ParamFormNetworkParceler, a flagged and counted script list, and then the offline
 * flag. A field added to one side must go in at the same position on the other, or every later
 * read is misaligned. paramFields gives the first form section's fields, or an empty list when the
 * form, its sections or that first section is missing.
 */
package com.zennetec.sdk.rest.models.actions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.params.ParamFormNetworkModel
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import app.parcel.ParamFormNetworkParceler
import kotlinx.parcelize.parcelableCreator

data class ActionMetadataModel(
    @SerializedName("Id") var id: String?,
    @SerializedName("Name") var name: String?,
    @SerializedName("tabId") var tabId: String?,
    @SerializedName("Visualization") var visualization: ActionVisualization?,
    @SerializedName("Form") var paramFormNetworkModel: ParamFormNetworkModel?,
    @SerializedName("OfflineScripts") var offlineScripts: List<OfflineScript>?,
    @SerializedName("AvailableOffline") var isAvailableOffline: Boolean = false
) : Parcelable {

    /**
     * Convenience property for getting the fields of the first form section
     */
    val paramFields: List<ParamFieldModel>
        get() = paramFormNetworkModel?.sections?.getOrNull(0)?.fields ?: emptyList()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(name)
            writeString(tabId)
            // A 0 flag stands for null, so the reader can skip the nested object.
            if (visualization == null) {
                writeInt(0)
            } else {
                writeInt(1)
                visualization!!.writeToParcel(dest, flags)
            }
            // The form is written by the parceler's write extension and read back by
            // ParamFormNetworkParceler.create at the same position; the layout it writes is set by
            // that parceler.
            with(ParamFormNetworkParceler) { paramFormNetworkModel.write(dest, flags) }
            // The list is written as a presence flag, a count, and then each script. For example,
            // two scripts give 1, 2, script, script, while null gives only 0.
            if (offlineScripts == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(offlineScripts!!.size)
                offlineScripts!!.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            // The boolean goes in as 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (isAvailableOffline) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<ActionMetadataModel> {

        override fun createFromParcel(parcel: Parcel): ActionMetadataModel = parcel.run {
            ActionMetadataModel(
                id = parcel.readString(),
                name = parcel.readString(),
                tabId = parcel.readString(),
                visualization = readInt().run {
                    // The visualization is read only when the flag is nonzero, which mirrors the
                    // writer.
                    if (this == 0) null else ActionVisualization.CREATOR.createFromParcel(parcel)
                },
                paramFormNetworkModel = ParamFormNetworkParceler.create(parcel),
                offlineScripts = readInt().run {
                    // The count is read only after a nonzero flag, and the list is presized to
                    // that count.
                    if (this == 0) null else readInt().let { count ->
                        ArrayList<OfflineScript>(count).apply {
                            // Each script is rebuilt through the CREATOR of OfflineScript, which
                            // parcelableCreator looks up.
                            repeat(count) { add(parcelableCreator<OfflineScript>().createFromParcel(parcel)) }
                        }
                    }
                },
                isAvailableOffline = parcel.readInt() != 0
            )
        }
        override fun newArray(size: Int): Array<ActionMetadataModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ActionMetadataModel> = Creator()
    }
}
