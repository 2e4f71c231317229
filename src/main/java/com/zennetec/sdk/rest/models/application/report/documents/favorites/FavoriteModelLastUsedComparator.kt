/*
 * Orders favorites by last-used date, most recent first. A missing date counts as 0, so it sorts
 * last.
 */
package com.zennetec.sdk.rest.models.application.report.documents.favorites

class FavoriteModelLastUsedComparator: Comparator<FavoriteModel> {
    override fun compare(one: FavoriteModel, another: FavoriteModel): Int {
       return  another.getLastUsedDate().compareTo(one.getLastUsedDate())
    }
}
