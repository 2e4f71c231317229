package reservationdata

/** The floors of a reservation's floor reference list (the indoor map repository's response). */
typealias FloorListResponse = app.indoormap.model.FloorsResponse
