/*
 * Pairs a possibly null attachment entry with a changeable selection flag, and both equality and
 * hashing use the two values, so the same entry with another flag counts as different.
 */
package app.custommap

import com.zennetec.mobilesky.repository.AttachmentListItem

class FloorItem(val listItem: AttachmentListItem?, var isSelected: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FloorItem) return false

        if (listItem != other.listItem) return false
        return (isSelected == other.isSelected)
    }

    override fun hashCode(): Int =
        31 * (listItem?.hashCode() ?: 0) + isSelected.hashCode()

    override fun toString(): String =
        "ParameterCustomMapFloorSwitcherItem(listItem=$listItem, isSelected=$isSelected)"
}
