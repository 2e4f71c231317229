package app.indoormap.reservation2

/** The name IndoorMapModule and the reservation screen use for the point-of-interest card binder. */
typealias PointOfInterestBinder = IndoorMapReservationSelectedPointOfInterestViewHolderBinder
