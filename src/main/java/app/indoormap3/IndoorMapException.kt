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

    /** The floor input is missing, hidden, or its reference list gave no floors. */
    object FloorInputUnavailable : IndoorMapException()

    /**
     * The reservable items lie on no floor of the floor reference list.
     *
     * @property floors The floors of the reference list
     */
    data class SelectedFloorNotInReferenceList(val floors: List<app.indoormap.floor.FloorItem>) : IndoorMapException()
}
