/*
 * Lets @Parcelize fields of type ParamFormNetworkModel go through a Parcel by wrapping the model
 * with Parcels.wrap when writing and unwrapping it with the model's class loader when creating.
 */
package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.application.report.params.ParamFormNetworkModel
import org.parceler.Parcels
import kotlinx.parcelize.Parceler

object ParamFormNetworkParceler : Parceler<ParamFormNetworkModel?> {
    override fun ParamFormNetworkModel?.write(parcel: Parcel, flags: Int) =
        parcel.writeParcelable(Parcels.wrap(this), flags)

    override fun create(parcel: Parcel): ParamFormNetworkModel? =
        Parcels.unwrap<ParamFormNetworkModel?>(parcel.readParcelable(ParamFormNetworkModel::class.java.classLoader))
}
