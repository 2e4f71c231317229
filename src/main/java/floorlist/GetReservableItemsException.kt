package floorlist

/** Loading the reservable items of a floor failed; the screen then shows the floor's error state. */
class GetReservableItemsException(cause: Throwable? = null) : Exception(cause)
