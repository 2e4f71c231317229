/*
 * Carries a floor's reservable items and floor identifiers across Android parcels and converts
 * them to and from ReservableItemResponse. writeToParcel writes the item count, then each item,
 * then floorId, floorName and inputFloorId. CREATOR.createFromParcel reads them back in that same
 * order. The companion's toModel and fromModel extensions map between this UI type and the model
 * type item by item.
 */
package com.zennetec.mobilesky.indoorMap.presentation.reservation

import android.os.Parcel
import android.os.Parcelable
import app.indoormap.reservation.ReservableItemResponse

internal data class ReservableUiItemResponse(
    val reservableItems: List<ReservableUiItem>,
    val floorId: String,
    val floorName: String,
    val inputFloorId: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservableUiItemResponse> = object :
            Parcelable.Creator<ReservableUiItemResponse> {
            override fun newArray(size: Int): Array<ReservableUiItemResponse?> {
                return arrayOfNulls(size)
            }

            // Any change to the write order must be mirrored here. For example, two items are
            // parcelled as 2, item, item, then the three strings. The !! calls rely on
            // writeToParcel never storing a null, which holds because all three fields are
            // non-null Strings.
            override fun createFromParcel(parcel: Parcel): ReservableUiItemResponse {
                // Items follow their count directly, without per-item presence flags
                val size = parcel.readInt()
                val reservableItems = ArrayList<ReservableUiItem>(size)
                for (i in 0 until size) {
                    reservableItems.add(ReservableUiItem.CREATOR.createFromParcel(parcel))
                }
                return ReservableUiItemResponse(
                    reservableItems = reservableItems,
                    floorId = parcel.readString()!!,
                    floorName = parcel.readString()!!,
                    inputFloorId = parcel.readString()!!

                )
            }
        }

        /**
         * Maps each item with ReservableUiItem.toModel and keeps the list order; fromModel below
         * is its inverse, using ReservableUiItem.fromModel.
         */
        fun ReservableUiItemResponse.toModel(): ReservableItemResponse {
            return ReservableItemResponse(
                reservableItems = reservableItems.map(ReservableUiItem::toModel),
                floorId = floorId,
                inputFloorId = inputFloorId,
                floorName = floorName
            )
        }

        fun ReservableItemResponse.fromModel(): ReservableUiItemResponse {
            return ReservableUiItemResponse(
                reservableItems = reservableItems.map { ReservableUiItem.fromModel(it) },
                floorId = floorId,
                floorName = floorName,
                inputFloorId = inputFloorId
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(reservableItems.size)
        reservableItems.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(floorId)
        dest.writeString(floorName)
        dest.writeString(inputFloorId)
    }
}
