/*
 * Carries a reservable item's four ids through a Bundle: fromModel copies a ReservableItem in,
 * writeToParcel and CREATOR move it across a Parcel, and toModel gives back a ReservableItem with
 * the same ids.
 */
package com.zennetec.mobilesky.indoorMap.presentation.reservation

import android.os.Parcel
import android.os.Parcelable
import app.indoormap.reservation.ReservableItem

/**
 * Parcelable view of a [ReservableItem]; CREATOR reads the four strings in the order writeToParcel
 * writes them.
 */
internal data class ReservableUiItem(
    val itemId: String,
    val itemFloorId: String,
    val floorId: String,
    val inputFloorId: String,
) : Parcelable {
    fun toModel(): ReservableItem = ReservableItem(
        itemId = itemId,
        itemFloorId = itemFloorId,
        floorId = floorId,
        inputFloorId = inputFloorId,
    )

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId)
        dest.writeString(itemFloorId)
        dest.writeString(floorId)
        dest.writeString(inputFloorId)
    }

    companion object {
        fun fromModel(item: ReservableItem): ReservableUiItem = ReservableUiItem(
            itemId = item.itemId,
            itemFloorId = item.itemFloorId,
            floorId = item.floorId,
            inputFloorId = item.inputFloorId,
        )

        @JvmField
        val CREATOR: Parcelable.Creator<ReservableUiItem> = object : Parcelable.Creator<ReservableUiItem> {
            override fun newArray(size: Int): Array<ReservableUiItem?> = arrayOfNulls(size)

            // Each !! throws a NullPointerException if a read string is null, as when the parcel
            // was not written by writeToParcel; writeToParcel itself only writes the non-null
            // fields.
            override fun createFromParcel(parcel: Parcel): ReservableUiItem = ReservableUiItem(
                itemId = parcel.readString()!!,
                itemFloorId = parcel.readString()!!,
                floorId = parcel.readString()!!,
                inputFloorId = parcel.readString()!!,
            )
        }
    }
}
