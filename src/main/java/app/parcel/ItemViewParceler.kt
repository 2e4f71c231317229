/*
 * Adapts the single-ItemView read and write helpers from ItemViewParcels to the Parceler interface
 * used by @Parcelize.
 */
package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.sgv.ItemView
import kotlinx.parcelize.Parceler

object ItemViewParceler : Parceler<ItemView?> {
    override fun ItemView?.write(parcel: Parcel, flags: Int) = writeItemView(parcel, flags)

    override fun create(parcel: Parcel): ItemView? = parcel.readItemView()
}
