package app.support

/**
 * The policy when no device management applies: no category of data is blocked.
 */
class DefaultCollectionPolicy : CollectionPolicy {
    override fun isAnalyticsBlocked(): Boolean = false
    override fun isCollectionBlocked(): Boolean = false
    override fun isFileCollectionBlocked(): Boolean = false
    override fun isGalleryCollectionBlocked(): Boolean = false
    override fun isLocationCollectionBlocked(): Boolean = false
    override fun isPhotoCollectionBlocked(): Boolean = false
}
