package app.indoormap.view

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import auth.AuthTokenProvider
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import org.maplibre.android.MapLibre
import torvotra.ThemeStyleSource

/**
 * Creates the instance's own map view for templates of the ServiceNow map provider; other
 * providers get [MapViewResult.Empty]. A failure to create the view comes back in the Result.
 */
class DefaultMapViewProvider(
    private val environmentUrl: String,
    private val authTokenProvider: AuthTokenProvider,
    private val themeStyleSource: ThemeStyleSource,
    private val mapOptionsFactory: MapOptionsFactory,
) : MapViewProvider {

    override fun createView(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        indoorMapTemplateModel: IndoorMapTemplateModel,
    ): Result<MapViewResult> = runCatching {
        when (indoorMapTemplateModel.mapProvider) {
            MapProviderType.ServiceNow -> {
                MapLibre.getInstance(context)
                MapViewResult.ServiceNowView(
                    IndoorMapView(
                        context,
                        lifecycleOwner,
                        mapOptionsFactory.create(context, environmentUrl),
                        authTokenProvider,
                        themeStyleSource,
                    ),
                )
            }

            else -> MapViewResult.Empty
        }
    }
}
