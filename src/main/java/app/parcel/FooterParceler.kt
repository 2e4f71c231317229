/*
 * Lets @Parcelize fields of type Footer go through a Parcel by wrapping it with Parcels.wrap on
 * write and unwrapping it on create, using Footer's class loader.
 */
package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.application.report.documents.Footer
import org.parceler.Parcels
import kotlinx.parcelize.Parceler

object FooterParceler : Parceler<Footer?> {
    override fun Footer?.write(parcel: Parcel, flags: Int) = parcel.writeParcelable(Parcels.wrap(this), flags)

    override fun create(parcel: Parcel): Footer? =
        Parcels.unwrap<Footer?>(parcel.readParcelable(Footer::class.java.classLoader))
}
