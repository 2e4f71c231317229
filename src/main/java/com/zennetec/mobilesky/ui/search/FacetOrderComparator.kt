/*
 * Sorts facets by ascending order; facets without an order count as Int.MAX_VALUE, so they sort
 * last and tie with each other.
 */
package com.zennetec.mobilesky.ui.search

import com.zennetec.sdk.rest.models.application.report.documents.templates.search.Facet
import java.util.Comparator

class FacetOrderComparator : Comparator<Facet> {

    override fun compare(o1: Facet, o2: Facet): Int {
        val order1 = o1.order ?: Int.MAX_VALUE
        val order2 = o2.order ?: Int.MAX_VALUE

        return compareValues(order1, order2)
    }
}
