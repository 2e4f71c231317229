package bottomsheet

import android.content.res.Resources
import app.image.decode.ImageDecoder
import app.indoormap2.DistanceFormatter
import app.map.model.RouteOverviewData
import app.model.ThemeColors
import app.traveltime.TravelTimeFormatter
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel.FentelinTemplateModel
import direction.DirectionUiModelFactory
import directions.DirectionMode
import directions.DirectionOverview
import directions.DirectionSegment
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale
import navigation.NavigationDataUiModel

/**
 * The route overview's travel time is the route length over the chosen mode's average speed
 * (metres per second); its arrival time is that many seconds from now, in the locale's short time
 * style, as the navigation data formats its own arrival time. The length is shown in metres or
 * feet after the device's locale ([DistanceFormatter]).
 */
class BottomSheetUiStateFactoryImpl(
    private val resources: Resources,
    private val imageDecoder: ImageDecoder,
    private val directionUiModelFactory: DirectionUiModelFactory,
    private val travelTimeFormatter: TravelTimeFormatter,
) : BottomSheetUiStateFactory {

    override fun create(indoorMapTemplateModel: FentelinTemplateModel): BottomSheetUiState =
        BottomSheetUiState.DestinationOverview

    override fun createOverview(
        indoorMapTemplateModel: FentelinTemplateModel,
        navigationUiData: NavigationDataUiModel,
        isRouteLoading: Boolean,
        routeDistance: Double,
    ): BottomSheetUiState = BottomSheetUiState.Navigation(
        // The navigation reports no remaining duration, only the arrival time.
        estimatedTravelTime = "",
        remainingTravelDistance = navigationUiData.distance,
        estimatedTimeOfArrival = navigationUiData.estimatedTimeOfArrival,
    )

    override fun createRouteOverview(
        indoorMapTemplateModel: FentelinTemplateModel,
        segments: List<DirectionSegment>,
        currentStep: DirectionMode?,
        routeMetadata: RouteOverviewData,
        routeSummary: DirectionOverview,
        routeConfig: List<DirectionMode>,
        destinationName: String,
        themeColors: ThemeColors?,
    ): BottomSheetUiState {
        val meters = routeSummary.totalDistanceInMeters
        val speed = routeSummary.mode.averageSpeed
        val seconds = if (speed > 0f) meters / speed else 0.0
        return BottomSheetUiState.RouteOverview(
            estimatedTravelTime = travelTimeFormatter.format(seconds),
            remainingTravelDistance = formatDistance(meters),
            estimatedTimeOfArrival = formatArrival(seconds),
        )
    }

    private fun formatDistance(meters: Double): String {
        val distance = DistanceFormatter(meters, Locale.getDefault())
        return "${distance.distanceValue ?: 0} ${resources.getString(distance.unitLabelRes)}"
    }

    private fun formatArrival(seconds: Double): String =
        DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(
            Calendar.getInstance(Locale.getDefault())
                .apply { add(Calendar.SECOND, seconds.toInt()) }
                .time,
        )
}
