/*
 * Orders favorites by creation date, newest first when descending is true. Missing dates count as
 * 0.
 */
package com.zennetec.sdk.rest.models.application.report.documents.favorites

class FavoriteModelCreatedDateComparator(val descending: Boolean) : Comparator<FavoriteModel> {
    override fun compare(one: FavoriteModel, another: FavoriteModel): Int {
        if (descending) {
            return another.getCreationDate().compareTo(one.getCreationDate())
        }
        return one.getCreationDate().compareTo(another.getCreationDate())
    }
}
