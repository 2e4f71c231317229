package app.indoormap.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.indoormap3.IndoorMapInitializer
import auth.AuthTokenProvider
import org.maplibre.android.maps.MapLibreMapOptions
import org.maplibre.android.maps.MapView
import torvotra.ThemeStyleSource

/**
 * The instance's indoor map: a map view that follows the owner's lifecycle, and the controller
 * the screens drive it with.
 */
@SuppressLint("ViewConstructor")
class IndoorMapView(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    options: MapLibreMapOptions,
    authTokenProvider: AuthTokenProvider,
    themeStyleSource: ThemeStyleSource,
) : FrameLayout(context), DefaultLifecycleObserver {

    private val mapView = MapView(context, options)

    val mapController: IndoorMapInitializer =
        IndoorMapViewController(mapView, authTokenProvider, themeStyleSource)

    init {
        addView(mapView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mapView.onCreate(null)
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) = mapView.onStart()

    override fun onResume(owner: LifecycleOwner) = mapView.onResume()

    override fun onPause(owner: LifecycleOwner) = mapView.onPause()

    override fun onStop(owner: LifecycleOwner) = mapView.onStop()

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        if (!mapView.isDestroyed) mapView.onDestroy()
    }
}
