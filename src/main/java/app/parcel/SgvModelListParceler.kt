/*
 * Sends SGVModel lists in both directions through SGVModel.SgvModelListConverter, so the parcel
 * format is that converter's and the two sides match.
 */
package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import kotlinx.parcelize.Parceler

object SgvModelListParceler : Parceler<List<SGVModel>?> {
    override fun List<SGVModel>?.write(parcel: Parcel, flags: Int) =
        SGVModel.SgvModelListConverter.writeToParcel(this, parcel)

    override fun create(parcel: Parcel): List<SGVModel>? = SGVModel.SgvModelListConverter.readFromParcel(parcel)
}
