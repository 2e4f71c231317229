/*
 * Pairs a ParamListItem with a selection flag and the param id of the item it came from, and
 * carries the flag through parcels and equality. Two items with the same base data but different
 * selection are unequal and hash differently. storedParamId takes no part in either.
 */
package com.zennetec.mobilesky.ui.params.input.list

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem
import java.util.Objects

/**
 * A [ParamListItem] that also keeps whether it is selected and the param id of the item it was made from.
 */
internal open class SelectedParamListItem : ParamListItem {
    private var selected = false

    private var sourceParamId = ""

    constructor(item: ParamListItem, isSelected: Boolean) : super(item) {
        selected = isSelected
        sourceParamId = item.paramId
    }

    open fun copy(): SelectedParamListItem {
        // The copy's stored id is read from this item's paramId, and its selection matches this
        // one.
        return SelectedParamListItem(this, selected)
    }

    val storedParamId: String
        get() = sourceParamId

    fun isSelected(): Boolean {
        return selected
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing classes exactly keeps a plain ParamListItem or any subclass from equaling an
        // instance of this type.
        if (other == null || javaClass != other.javaClass) return false
        if (!super.equals(other)) return false
        val that = other as SelectedParamListItem
        return selected == that.selected
    }

    override fun hashCode(): Int {
        return Objects.hash(super.hashCode(), selected)
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    /*
     * Parcelable methods
     */
    constructor(`in`: Parcel) : super(`in`) {
        // Any nonzero byte reads as selected. The byte must be read after the superclass fields,
        // matching the order writeToParcel uses.
        selected = `in`.readByte().compareTo(0.toByte()) != 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeByte((if (selected) 1 else 0).toByte())
    }

    class ParcelCreator : Parcelable.Creator<SelectedParamListItem> {
        override fun createFromParcel(`in`: Parcel): SelectedParamListItem {
            return SelectedParamListItem(`in`)
        }

        override fun newArray(size: Int): Array<SelectedParamListItem?> {
            return arrayOfNulls<SelectedParamListItem>(size)
        }
    }

    companion object {
        @JvmField val CREATOR = ParcelCreator()
    }
}
