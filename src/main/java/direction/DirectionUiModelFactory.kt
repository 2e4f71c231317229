package direction

import directions.DirectionStepModel
import uimodel.DirectionUiModel

/**
 * Turns one route instruction of the navigation into the row the directions list shows.
 */
interface DirectionUiModelFactory {
    fun create(directionStep: DirectionStepModel): DirectionUiModel
}
