/*
 * Lets @Parcelize fields of type ActionModel go through a Parcel by wrapping the model with
 * Parcels.wrap on write and unwrapping the read Parcelable on create.
 */
package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import org.parceler.Parcels
import kotlinx.parcelize.Parceler

object ActionModelParceler : Parceler<ActionModel?> {
    override fun ActionModel?.write(parcel: Parcel, flags: Int) =
        parcel.writeParcelable(Parcels.wrap(this), flags)

    override fun create(parcel: Parcel): ActionModel? =
        Parcels.unwrap<ActionModel?>(parcel.readParcelable(ActionModel::class.java.classLoader))
}
