/*
 * Builds the reservation map's view from a template, puts it in the given container as its only
 * child, and turns that view's map controller into a reservation controller. The view provider
 * must return the ServiceNowView kind. A failed view creation, or any other view kind, is thrown
 * as an exception from invoke rather than returned as a failed Result. The controller provider's
 * own Result is returned as is.
 */
package reservation.usecase

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.indoormap3.ReservationController
import app.indoormap.provider.MapControllerProvider
import app.indoormap.provider.MapControllerSource
import app.indoormap.view.MapViewProvider
import app.indoormap.view.MapViewResult
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel

class CreateReservationsMapControllerUseCase(
    private val mapViewProvider: MapViewProvider,
    private val mapControllerProvider: MapControllerProvider
) {
    suspend operator fun invoke(
        mapLayoutContainer: FrameLayout,
        lifecycleOwner: LifecycleOwner,
        reservationTemplateModel: IndoorMapTemplateModel.ReservationTemplateModel
    ): Result<ReservationController> {
        val mapViewResult =
            mapViewProvider.createView(
            context = mapLayoutContainer.context,
            lifecycleOwner = lifecycleOwner,
            indoorMapTemplateModel = reservationTemplateModel
        ).getOrThrow()
        if (mapViewResult !is MapViewResult.ServiceNowView) {
            throw IllegalArgumentException("The only supported map view here is Mapwize")
        }
        val mapView = mapViewResult.mapView
        mapLayoutContainer.apply {
            // Clearing first keeps repeated calls from stacking several map views in the same
            // container.
            removeAllViews()
            addView(mapView)
        }
        return mapControllerProvider.provide(MapControllerSource.IndoorMap(mapView.mapController))
    }
}
