package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.sgv.ItemView
import parceling.ParcelAdapter

/**
 * Uses the -1 null marker from ItemViewParcels, so null and empty lists stay distinct.
 */
object ItemViewListParceler : ParcelAdapter<List<ItemView>?> {
    override fun List<ItemView>?.writeToParcel(parcel: Parcel, flags: Int) = writeItemViewList(parcel, flags)

    override fun readFromParcel(parcel: Parcel): List<ItemView>? = parcel.readItemViewList()
}
