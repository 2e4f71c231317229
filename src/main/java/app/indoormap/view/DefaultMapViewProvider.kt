package app.indoormap.view

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import auth.AuthTokenProvider
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import app.indoormap3.DirectionsController
import app.quadatec.InstanceDirectionsController
import com.zennetec.indoormap.repository.MapRepository
import mapprovider.MapControllerProvider
import mapprovider.MapControllerRequest
import torvotra.ThemeStyleSource

/**
 * Creates the instance's own map view for templates of the ServiceNow map provider; other
 * providers get [MapViewResult.Empty]. A failure to create the view comes back in the Result.
 * It also hands out the controller of the view it last created for a template's map, which draws
 * the map's data from the instance's map repository on it.
 */
class DefaultMapViewProvider(
    private val environmentUrl: String,
    private val authTokenProvider: AuthTokenProvider,
    private val themeStyleSource: ThemeStyleSource,
    private val mapOptionsFactory: MapOptionsFactory,
    private val mapRepository: MapRepository,
) : MapViewProvider, MapControllerProvider {

    private val controllers = mutableMapOf<String, Any>()

    override suspend fun getMapController(request: MapControllerRequest): Result<DirectionsController> = when (request) {
        is MapControllerRequest.ForMap -> (controllers[request.mapId] as? DirectionsController)?.let { Result.success(it) }
            ?: Result.failure(IllegalStateException("No map view drives map ${request.mapId}"))
    }

    override fun createView(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        indoorMapTemplateModel: IndoorMapTemplateModel,
    ): Result<MapViewResult> = runCatching {
        when (indoorMapTemplateModel.mapProvider) {
            MapProviderType.ServiceNow -> {
                val view = IndoorMapView(context, mapRepository, indoorMapTemplateModel)
                (indoorMapTemplateModel as? IndoorMapTemplateModel.FentelinTemplateModel)?.let {
                    controllers[it.id] = InstanceDirectionsController(mapRepository, view.venueMap)
                }
                MapViewResult.ServiceNowView(view)
            }

            else -> MapViewResult.Empty
        }
    }
}
