/*
 * Reads and writes a Redirection through a Parcel by wrapping it with Parcels.wrap; the reader
 * unwraps it using Redirection's class loader.
 */
package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.general.Redirection
import org.parceler.Parcels

fun Parcel.readRedirection(): Redirection? {
    return Parcels.unwrap<Redirection?>(readParcelable(Redirection::class.java.classLoader))
}

fun Redirection?.writeRedirection(parcel: Parcel, flag: Int) {
    parcel.writeParcelable(Parcels.wrap(this), flag)
}
