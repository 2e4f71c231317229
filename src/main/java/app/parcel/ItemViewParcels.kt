/*
 * Extension helpers move ItemView and SectionItem values through a Parcel, singly or as lists,
 * wrapping each element with Parcels.wrap. A list is written as a count followed by that many
 * elements, and each reader must be paired with its matching writer.
 */
package app.parcel

import android.os.Parcel
import com.zennetec.sdk.rest.models.clp.sections.SectionItem
import com.zennetec.sdk.rest.models.sgv.ItemView
import org.parceler.Parcels

fun Parcel.readItemView(): ItemView? {
    return Parcels.unwrap<ItemView?>(readParcelable(ItemView::class.java.classLoader))
}

fun Parcel.readItemViewList(): List<ItemView>? {
    val size = readInt()
    // Only -1 means a null list, matching writeItemViewList; any other negative count gives an
    // empty list because the loop does not run.
    if (size == -1) {
        return null
    }
    val itemViews = mutableListOf<ItemView>()
    for (i in 0 until size) {
        // Entries that unwrap to null are dropped, so the result can be shorter than size.
        readItemView()
            ?.apply {
                itemViews.add(this)
            }
    }

    return itemViews
}

fun Parcel.readSectionItem(): SectionItem? {
    return Parcels.unwrap<SectionItem?>(readParcelable(SectionItem::class.java.classLoader))
}

fun Parcel.readSectionItemList(): List<SectionItem> {
    val sectionItemList = mutableListOf<SectionItem>()
    // This format has no null marker, and a negative count gives an empty list.
    val size = readInt()
    for (i in 0 until size) {
        readSectionItem()?.apply {
            sectionItemList.add(this)
        }
    }
    return sectionItemList
}

fun List<SectionItem>.writeSectionItemList(parcel: Parcel, flags: Int) {
    parcel.writeInt(size)
    forEach { sectionItem ->
        parcel.writeParcelable(Parcels.wrap(sectionItem), flags)
    }
}

fun ItemView?.writeItemView(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(Parcels.wrap(this), flags)
}

fun List<ItemView>?.writeItemViewList(parcel: Parcel, flags: Int) {
    if (this == null) {
        parcel.writeInt(-1)
        return
    }
    parcel.writeInt(size)
    forEach { itemView ->
        itemView.writeItemView(parcel, flags)
    }
}
