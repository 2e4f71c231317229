package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.sgv.ItemView
import parceling.ParcelAdapter

/**
 * Single-view adapter built on the ItemViewParcels helpers.
 */
object ItemViewParceler : ParcelAdapter<ItemView?> {
    override fun ItemView?.writeToParcel(parcel: Parcel, flags: Int) = writeItemView(parcel, flags)

    override fun readFromParcel(parcel: Parcel): ItemView? = parcel.readItemView()
}
