/*
 * Reports which kinds of collection are blocked: analytics, general, file, gallery, location and
 * photo.
 */
package app.support

interface CollectionPolicy {
    fun isAnalyticsBlocked(): Boolean
    fun isCollectionBlocked(): Boolean
    fun isFileCollectionBlocked(): Boolean
    fun isGalleryCollectionBlocked(): Boolean
    fun isLocationCollectionBlocked(): Boolean
    fun isPhotoCollectionBlocked(): Boolean
}
