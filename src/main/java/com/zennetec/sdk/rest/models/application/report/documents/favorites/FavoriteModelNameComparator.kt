/*
 * Orders favorites alphabetically by title, ignoring case. A missing title counts as empty, so it
 * sorts first.
 */
package com.zennetec.sdk.rest.models.application.report.documents.favorites

class FavoriteModelNameComparator: Comparator<FavoriteModel> {
    override fun compare(one: FavoriteModel, another: FavoriteModel): Int {
        return one.getTitle().compareTo(another.getTitle(), true)
    }
}
