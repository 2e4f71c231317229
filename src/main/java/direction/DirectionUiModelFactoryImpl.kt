package direction

import android.content.Context
import app.image.decode.ImageDecoder
import directions.DirectionStepModel
import uimodel.DirectionUiModel

/**
 * The instruction text gets the step's distance in place of "%f" (feet for the imperial unit
 * system, never below 1), as the navigation data formats its current step. A step carries no
 * image or floor of its own, so the row has neither.
 */
class DirectionUiModelFactoryImpl(
    private val context: Context,
    private val imageDecoder: ImageDecoder,
) : DirectionUiModelFactory {

    override fun create(directionStep: DirectionStepModel): DirectionUiModel {
        val displayDistance = directionStep.distance?.let {
            if (directionStep.unitSystem == "imperial") it * FEET_PER_METER else it
        }
        val title = directionStep.instruction
            ?.replace("%f", maxOf(1, displayDistance?.toInt() ?: 1).toString())
            .orEmpty()
        return DirectionUiModel(
            title = title,
            subtitle = directionStep.building?.title,
            floor = null,
            icon = null,
        )
    }

    private companion object {
        const val FEET_PER_METER = 3.28084
    }
}
