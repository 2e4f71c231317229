package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.general.Redirection
import parceling.ParcelAdapter

/**
 * Delegates to the RedirectionParcel helpers to keep one format.
 */
object RedirectionParceler : ParcelAdapter<Redirection?> {
    override fun Redirection?.writeToParcel(parcel: Parcel, flags: Int) = writeRedirection(parcel, flags)

    override fun readFromParcel(parcel: Parcel): Redirection? = parcel.readRedirection()
}
