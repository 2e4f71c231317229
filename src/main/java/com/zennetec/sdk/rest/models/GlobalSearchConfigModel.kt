package com.zennetec.sdk.rest.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Model that contains the available search sources. Lets users override the default search source configuration.
 *
 * @param id the identifier for the created global search configuration.
 * @param placeholder the string shown in the search box when it is empty.
 * @param globalSearchSources a list of all search sources available in the search box.
 * @param isSuggestionEnabled flag indicating if suggestions are allowed as user types in the search box.
 * @param searchAppConfigId the Search App Config ID.
 * @param storeAppId the Store App ID.
 * @param isVisionApiEnabled flag indicating if the Vision api results should be displayed if present.
 * @param serverSearchType the string to specify the search type to the server.
 * @param isMultiContentEnabled flag indicating if search result can have more than one page.
 * @property isValid returns true if any of id, searchAppConfigId, globalSearchSources or storeAppId is set
 * @constructor Create GlobalSearchConfigModel - not meant to be directly instantiated
 *
 */
data class GlobalSearchConfigModel internal constructor(
    @SerializedName("Id") var id: String?,
    @SerializedName("Placeholder") var placeholder: String?,
    @SerializedName("SearchSources") private var globalSearchSources: List<GlobalSearchSource>?,
    @SerializedName("IsSuggestionEnabled") private var isSuggestionEnabled: Boolean?,
    @SerializedName("SearchContextConfigId") var searchAppConfigId: String?,
    @SerializedName("SearchContextApplicationId") var storeAppId: String?,
    @SerializedName("IsVisionApiEnabled") private var isVisionApiEnabled: Boolean?,
    @SerializedName("SearchType") var serverSearchType: String?,
    @SerializedName("IsMultiContentEnabled") private var isMultiContentEnabled: Boolean?
) : Parcelable {

    /**
     * A null source list is reported as empty so callers need no null check.
     */
    fun getGlobalSearchSources(): List<GlobalSearchSource> =
        globalSearchSources ?: emptyList()

    /**
     * Unset flags read as false.
     */
    fun isMultiContentEnabled(): Boolean =
        isMultiContentEnabled ?: false

    /**
     * Placeholder, flags and serverSearchType do not count; an empty but non-null source list
     * still makes the model valid.
     */
    fun isValid(): Boolean =
        this.id != null || this.searchAppConfigId != null || this.globalSearchSources != null || this.storeAppId != null

    fun isVisionApiEnabled(): Boolean =
        isVisionApiEnabled ?: false

    /**
     * Field order here must match the constructor argument order in createFromParcel exactly,
     * since Parcel has no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(placeholder)
        // Nullable values are written as a 0/1 presence flag followed by the value, so null
        // survives the round trip distinct from empty or false.
        if (globalSearchSources == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Size precedes the entries so the reader can rebuild a list of that length.
            dest.writeInt(globalSearchSources!!.size)
            for (globalSearchSource in globalSearchSources!!) {
                globalSearchSource.writeToParcel(dest, flags)
            }
        }
        // A null Boolean writes only the flag; a set one writes flag 1 then 1 for true or 0 for
        // false, e.g. false becomes 1,0.
        if (isSuggestionEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSuggestionEnabled!!) 1 else 0)
        }
        dest.writeString(searchAppConfigId)
        dest.writeString(storeAppId)
        if (isVisionApiEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isVisionApiEnabled!!) 1 else 0)
        }
        dest.writeString(serverSearchType)
        if (isMultiContentEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isMultiContentEnabled!!) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GlobalSearchConfigModel> {
        override fun createFromParcel(parcel: Parcel): GlobalSearchConfigModel {
            return GlobalSearchConfigModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<GlobalSearchSource>(size).apply {
                        for (i in 0 until size) {
                            add(GlobalSearchSource.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GlobalSearchConfigModel?> = arrayOfNulls(size)
    }

}
