package app.indoormap.view

import android.graphics.PointF
import app.indoormap3.IndoorMapInitializer
import android.text.Html
import app.map.model.Coordinate
import app.map.model.DrareVel
import app.map.model.MapLegend
import auth.AuthTokenProvider
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import geometry.CartesianScreenCoordinate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import locationmodels.LocationProviderType
import mapstate.IndoorMapState
import okhttp3.OkHttpClient
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style
import org.maplibre.android.module.http.HttpRequestUtil
import torvotra.ThemeStyleSource
import kotlin.coroutines.resume

/**
 * Drives an [IndoorMapView]'s map: waits for the map, loads the themed style with the instance's
 * access token on every map request, and keeps the selected campus and floor.
 */
internal class IndoorMapViewController(
    private val mapView: MapView,
    private val authTokenProvider: AuthTokenProvider,
    private val themeStyleSource: ThemeStyleSource,
) : IndoorMapInitializer {

    private var map: MapLibreMap? = null
    private var templateFloor: IndoorMapModel.Floor? = null
    private var selectedFloorSysId: String? = null
    private var selectedCampusSysId: String? = null
    private val initializationState = MutableSharedFlow<IndoorMapState.Feature.Initialization>(replay = 1)

    override suspend fun initialize(): Result<Unit> {
        if (map != null) return Result.success(Unit)
        return suspendCancellableCoroutine { continuation ->
            mapView.getMapAsync { readyMap ->
                map = readyMap
                if (continuation.isActive) continuation.resume(Result.success(Unit))
            }
        }
    }

    override suspend fun loadTemplate(
        coroutineScope: CoroutineScope,
        indoorMapTemplateModel: IndoorMapTemplateModel.MapTemplateModel,
    ): Result<Unit> {
        val readyMap = map ?: return Result.failure(IllegalStateException("The map is not initialized"))
        val token = authTokenProvider.getToken().getOrElse { return Result.failure(it) }
        val styleJson = themeStyleSource.getThemeStyle().getOrElse { return Result.failure(it) }
        HttpRequestUtil.setOkHttpClient(
            OkHttpClient.Builder()
                .addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
                }
                .build(),
        )
        if (indoorMapTemplateModel is IndoorMapTemplateModel.Template) {
            templateFloor = indoorMapTemplateModel.floor
            selectedFloorSysId = indoorMapTemplateModel.floor?.sysId
        }
        return suspendCancellableCoroutine { continuation ->
            readyMap.setStyle(Style.Builder().fromJson(styleJson)) {
                if (continuation.isActive) continuation.resume(Result.success(Unit))
            }
        }
    }

    override suspend fun selectFloor(floorSysId: String?): Result<Unit> {
        selectedFloorSysId = floorSysId
        return Result.success(Unit)
    }

    override suspend fun startLocationTracking(
        locationProviderType: LocationProviderType,
        coroutineScope: CoroutineScope,
    ): Result<Unit> =
        Result.failure(UnsupportedOperationException("Location tracking is not available on this map view"))

    override suspend fun release(): Result<Unit> = runCatching {
        map = null
        if (!mapView.isDestroyed) mapView.onDestroy()
    }

    override fun suspend(): Result<Unit> = runCatching { mapView.onPause() }

    override fun observeState(): Flow<IndoorMapState.Feature.Initialization> = initializationState.asSharedFlow()

    override fun toGeoCoordinates(cartesianCoordinates: CartesianScreenCoordinate): Result<Coordinate> {
        val readyMap = map ?: return Result.failure(IllegalStateException("The map is not initialized"))
        val latLng = readyMap.projection.fromScreenLocation(PointF(cartesianCoordinates.x, cartesianCoordinates.y))
        val floor = templateFloor?.takeIf { it.sysId == selectedFloorSysId }
        return Result.success(
            if (floor != null) {
                Coordinate.IndoorCoordinate(floor, latLng.latitude, latLng.longitude)
            } else {
                Coordinate.OutdoorCoordinate(latLng.latitude, latLng.longitude)
            },
        )
    }

    override fun selectCampus(sysId: String): Result<Unit> {
        selectedCampusSysId = sysId
        return Result.success(Unit)
    }

    override fun reset(): Result<Unit> {
        selectedFloorSysId = templateFloor?.sysId
        selectedCampusSysId = null
        map?.resetNorth()
        return Result.success(Unit)
    }

    /**
     * The attributions of the loaded style's sources. Each source attribution is an HTML snippet;
     * its text becomes the title and its first link the URL.
     */
    override fun attributionData(): Result<List<DrareVel>> = runCatching {
        val style = map?.style ?: error("The map has no style loaded")
        style.sources
            .map { it.attribution }
            .filter { it.isNotBlank() }
            .distinct()
            .map { attribution ->
                DrareVel(
                    title = Html.fromHtml(attribution, Html.FROM_HTML_MODE_LEGACY).toString().trim(),
                    url = HREF.find(attribution)?.groupValues?.get(1).orEmpty(),
                )
            }
    }

    /** A MapLibre style carries no legend, so this map has no legend entries. */
    override fun legendData(): Result<List<MapLegend>> = Result.success(emptyList())

    private companion object {
        val HREF = Regex("href=[\"']([^\"']*)[\"']")
    }
}
