/*
 * MediaModel is itself Parcelable, so these helpers write and read it directly, without Parcels
 * wrapping.
 */
package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.general.MediaModel

fun Parcel.readMediaModel(): MediaModel? {
    return readParcelable(MediaModel::class.java.classLoader)
}

fun MediaModel?.writeMediaModel(parcel: Parcel, flag: Int) {
    parcel.writeParcelable(this, flag)
}
