package app.indoormap3

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel

/**
 * Sealed class representing domain-specific error scenarios for indoor map operations.
 */
sealed class IndoorMapException : Throwable() {

    /** Map instance has not been initialized yet */
    object MapNotLoaded : IndoorMapException()

    /** Map is currently initializing or loading */
    object MapLoading : IndoorMapException()

    /** Map is in an error state and cannot perform the operation */
    object MapError : IndoorMapException()

    /** Map is unavailable */
    object MapUnavailable : IndoorMapException()

    /**
     * No items are available on the current floor.
     *
     * @property floors The floors reported with this error
     */
    data class NoItemsAvailableOnCurrentFloor(val floors: List<IndoorMapModel.Floor>) : IndoorMapException()
}
