/*
 * Builds the turn-by-turn data shown during navigation from a NavigationInfo, turning raw
 * distances and durations into display strings. A missing step list or distance format gives a
 * failed Result instead of throwing.
 */
package app.map.model

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel.Floor
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel.IndoorMapBuilding
import directions.DirectionStepModel
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale
import app.navigation3.NavigationInfo

public data class NavigationData(
  public val directionSteps: List<DirectionStepModel>,
  public val totalRemainingDistance: String,
  public val currentStepRemainingDistance: String,
  public val estimatedTimeOfArrival: String,
  public val floor: Floor?,
  public val building: IndoorMapBuilding?,
) {
  public companion object {
    public fun NavigationInfo.toAgnosticModel(
      building: IndoorMapBuilding?,
      floor: Floor?,
    ): Result<NavigationData> {
      // A null nextSteps fails, but an empty list succeeds and leaves the current step text empty.
      val mappedSteps = nextSteps?.map { DirectionStepModel.fromDirectionStep(it, building) } ?: return Result.failure(
        IllegalStateException("Failed to map next steps to agnostic model"),
      )
      val distanceFormat = distanceFormat ?: return Result.failure(
        IllegalStateException("Failed to get distance format"),
      )
      return Result.success(
        NavigationData(
          directionSteps = mappedSteps,
          totalRemainingDistance = formatTotalDistance(distance, distanceFormat),
          currentStepRemainingDistance = formatCurrentStep(mappedSteps),
          estimatedTimeOfArrival = duration.formatEta(),
          floor = floor,
          building = building,
        ),
      )
    }

    /**
     * Replaces the literal "%f" token, not a format specifier, with the whole distance clamped to
     * at least 1, so 0.4 gives "1" and 12.9 gives "12".
     */
    private fun formatTotalDistance(totalDistance: Double, distanceFormat: String): String =
      distanceFormat.replace(
        "%f",
        maxOf(1, totalDistance.toInt()).toString(),
      )

    private fun formatCurrentStep(directionSteps: List<DirectionStepModel>): String = directionSteps.firstOrNull()?.let { step ->
      val displayText = step.instruction
      // metres to feet for imperial units
      val displayDistance =
        step.distance?.let { if (step.unitSystem == "imperial") it * 3.28084 else it }
      displayText?.let {
        // An imperial distance of 10.0 becomes 32.8084 and shows as 32; a missing or sub-1
        // distance shows as 1.
        it.replace("%f", maxOf(1, displayDistance?.toInt() ?: 1).toString())
      }
    } ?: ""

    /**
     * Adds the duration, cut to whole seconds, to the current time and formats it as a short clock
     * time in the default locale.
     */
    private fun Double.formatEta(): String = DateFormat.getTimeInstance(
      DateFormat.SHORT,
      Locale.getDefault(),
    )
      .format(
        Calendar.getInstance(Locale.getDefault())
          .apply { add(Calendar.SECOND, (this@formatEta).toInt()) }
          .time,
      )
  }
}
