/*
 * Exposes the Redirection parcel helpers as a Parceler so @Parcelize fields of that type can use
 * them.
 */
package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.general.Redirection
import kotlinx.parcelize.Parceler

object RedirectionParceler : Parceler<Redirection?> {
    override fun Redirection?.write(parcel: Parcel, flags: Int) = writeRedirection(parcel, flags)

    override fun create(parcel: Parcel): Redirection? = parcel.readRedirection()
}
