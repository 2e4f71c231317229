/*
 * A search list item that carries one genius results template model along with the item type it
 * was built with; equality, hashing and the text form depend on both values, as a data class's
 * would.
 */
package com.zennetec.mobilesky.ui.search

import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel

internal class GeniusResultsListSection(
        override val type: SearchListItem.SearchListItemType,
        private var geniusResults: GeniusResultsTemplateModel
) :
        SearchListItem() {

    /**
     * Returns the type given at construction, so one class can stand under any SearchListItemType.
     */
    override fun getSectionType(): SearchListItem.SearchListItemType = type

    fun getGeniusResults(): GeniusResultsTemplateModel = geniusResults

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeniusResultsListSection) return false

        if (type != other.type) return false
        if (geniusResults != other.geniusResults) return false

        return true
    }

    /**
     * Combines both fields with the usual 31 multiplier, so sections equal under equals share a
     * hash code, as hashed collections require.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + geniusResults.hashCode()
        return result
    }

    override fun toString(): String {
        return "GeniusResultsListSection(type=$type, geniusResults=$geniusResults)"
    }
}
