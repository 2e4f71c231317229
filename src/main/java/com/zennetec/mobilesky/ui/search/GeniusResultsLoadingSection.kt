/*
 * A search list item with no payload beyond its type, for the genius results loading state; two
 * instances are equal exactly when their types match, and only the type drives hashing and text.
 */
package com.zennetec.mobilesky.ui.search

internal class GeniusResultsLoadingSection(
        override val type: SearchListItem.SearchListItemType
) :
        SearchListItem() {

    override fun getSectionType(): SearchListItem.SearchListItemType = type

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeniusResultsLoadingSection) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "GeniusResultsLoadingSection(type=$type)"
    }
}
