package app.indoormap.reservation2

/**
 * The reservation screen's point of interest under the name the poi mappers and the state factory
 * use: the same card item (id, placeId, floorId, isSelected) as [IndoorMapReservationPointOfInterestItem].
 */
typealias ReservationPointOfInterestItem = IndoorMapReservationPointOfInterestItem
