package app.custommap

import com.zennetec.mobilesky.repository.ReferenceListItem

/**
 * Equality and hash both include the mutable isSelected flag. Changing it while the item sits in a
 * hash-based set or map makes it unfindable.
 */
class FloorItem(val referenceListItem: ReferenceListItem?, var isSelected: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FloorItem) return false

        if (referenceListItem != other.referenceListItem) return false
        return (isSelected == other.isSelected)
    }

    override fun hashCode(): Int =
        31 * (referenceListItem?.hashCode() ?: 0) + isSelected.hashCode()

    override fun toString(): String =
        "ParameterCustomMapFloorSwitcherItem(referenceListItem=$referenceListItem, isSelected=$isSelected)"
}
