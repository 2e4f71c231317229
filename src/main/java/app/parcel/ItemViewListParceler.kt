/*
 * Connects the ItemView list helpers from ItemViewParcels to @Parcelize, so a null list is stored
 * as the -1 count those helpers write.
 */
package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.sgv.ItemView
import kotlinx.parcelize.Parceler

object ItemViewListParceler : Parceler<List<ItemView>?> {
    override fun List<ItemView>?.write(parcel: Parcel, flags: Int) = writeItemViewList(parcel, flags)

    override fun create(parcel: Parcel): List<ItemView>? = parcel.readItemViewList()
}
