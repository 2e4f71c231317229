package ui.map

import domain.MapSelection

/**
 * The campus the map shows now, null when it shows none.
 */
data class CampusEvent(val campus: MapSelection.Campus?)
