package navigation

import app.map.model.NavigationData
import direction.DirectionUiModelFactory

/**
 * Each direction step becomes one row through [directionUiModelFactory]; the distance is the
 * total remaining distance, already formatted by the navigation.
 */
class NavigationDataUiModelFactoryImpl(
    private val directionUiModelFactory: DirectionUiModelFactory,
) : NavigationDataUiModelFactory {

    override fun create(navigationData: NavigationData): NavigationDataUiModel =
        NavigationDataUiModel(
            steps = navigationData.directionSteps.map { directionUiModelFactory.create(it) },
            distance = navigationData.totalRemainingDistance,
            estimatedTimeOfArrival = navigationData.estimatedTimeOfArrival,
        )
}
