package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import parceling.ParcelAdapter

/**
 * Both directions go through the SGV converter, so the format stays in one place.
 */
object SgvModelListParceler : ParcelAdapter<List<SGVModel>?> {
    override fun List<SGVModel>?.writeToParcel(parcel: Parcel, flags: Int) =
        SGVModel.SgvModelListConverter.writeToParcel(this, parcel)

    override fun readFromParcel(parcel: Parcel): List<SGVModel>? = SGVModel.SgvModelListConverter.readFromParcel(parcel)
}
