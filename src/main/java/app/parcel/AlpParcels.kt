/*
 * Moves AlpItemModel values through a Parcel, each one wrapped with Parcels.wrap; a list is
 * written as its count followed by its items, and a null list is written as a count of -1.
 */
package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.clp.AlpItemModel
import org.parceler.Parcels

fun Parcel.readAlpItem(): AlpItemModel? {
    return Parcels.unwrap<AlpItemModel?>(readParcelable(AlpItemModel::class.java.classLoader))
}

fun Parcel.readAlpItemList(): List<AlpItemModel?>? {
    val length = readInt()
    // Any negative count is read as a null list, which matches the -1 the writer uses for null.
    if (length < 0) {
        return null
    }
    val list: MutableList<AlpItemModel?> = ArrayList()
    for (propertyIndex in 0 until length) {
        val property = readAlpItem()
        // Items that unwrap to null are skipped, so the list can be shorter than length.
        if (property != null) {
            list.add(property)
        }
    }
    return list
}

fun List<AlpItemModel>?.writeAlpItemList(parcel: Parcel, flag: Int) {
    parcel.writeInt(this?.size ?: (-1))
    if (this == null) {
        return
    }
    forEach { parcel.writeParcelable(Parcels.wrap(it), flag) }
}
